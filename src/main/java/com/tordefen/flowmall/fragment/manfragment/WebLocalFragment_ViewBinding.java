/*
 * Assigns WebLocalFragment's two view fields from views looked up by id in the inflated layout and
 * clears them again on unbind.
 */
package com.tordefen.flowmall.fragment.manfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.view.progress.ColorfulProgressbar;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebLocalFragment_ViewBinding implements Unbinder {
  private WebLocalFragment target;

  public WebLocalFragment_ViewBinding(WebLocalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
    target.mCPb = Utils.findRequiredViewAsType(source, R.id.cpb, "field 'mCPb'", ColorfulProgressbar.class);
  }

  @Override
  public void unbind() {
    WebLocalFragment target = this.target;
    // target is nulled first, so any second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mCPb = null;
  }
}
