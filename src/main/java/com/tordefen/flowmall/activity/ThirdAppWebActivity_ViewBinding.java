/*
 * Binds ThirdAppWebActivity.mWebView to the layout's webView view, searching the window's decor
 * view by default, and sets that field back to null on unbind.
 */
package com.tordefen.flowmall.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class ThirdAppWebActivity_ViewBinding implements Unbinder {
  private ThirdAppWebActivity target;

  public ThirdAppWebActivity_ViewBinding(ThirdAppWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdAppWebActivity_ViewBinding(ThirdAppWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    ThirdAppWebActivity target = this.target;
    // Works only once: target is nulled first, so a second call throws instead of touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
