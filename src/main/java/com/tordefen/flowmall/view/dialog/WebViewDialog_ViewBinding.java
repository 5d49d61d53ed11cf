/*
 * Puts the layout's WebView into WebViewDialog's mWebView and forwards taps on the sure view to
 * the dialog's no-argument onViewClicked. unbind nulls the field and the listener, and it can run
 * only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class WebViewDialog_ViewBinding implements Unbinder {
  private WebViewDialog target;

  private View tvSureView;

  public WebViewDialog_ViewBinding(WebViewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewDialog_ViewBinding(final WebViewDialog target, View source) {
    this.target = target;

    View view;
    // Must succeed before the dialog's constructor configures the WebView, because that code reads
    // mWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewDialog target = this.target;
    // A second unbind throws rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
