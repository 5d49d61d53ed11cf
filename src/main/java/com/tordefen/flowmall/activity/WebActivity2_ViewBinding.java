/*
 * Binds the activity's mAgentWeb field to the BridgeWebView with id webView, looked up under the
 * window's decor view unless another root is passed. findRequiredViewAsType fails when that view
 * is missing or of another type, and unbind nulls the field and throws if called a second time.
 */
package com.tordefen.flowmall.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebActivity2_ViewBinding implements Unbinder {
  private WebActivity2 target;

  public WebActivity2_ViewBinding(WebActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity2_ViewBinding(WebActivity2 target, View source) {
    this.target = target;

    target.mAgentWeb = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mAgentWeb'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    WebActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgentWeb = null;
  }
}
