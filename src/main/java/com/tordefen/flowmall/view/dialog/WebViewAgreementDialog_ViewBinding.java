/*
 * Binds WebViewAgreementDialog. The WebView lookup fills mWebView, which the dialog's server reply
 * later writes into. The sure and cancel views both go to onViewClicked(View), which checks the
 * id. unbind clears the field and both listeners, and it can run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class WebViewAgreementDialog_ViewBinding implements Unbinder {
  private WebViewAgreementDialog target;

  private View tvSureView;
  private View tvCancleView;

  public WebViewAgreementDialog_ViewBinding(WebViewAgreementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewAgreementDialog_ViewBinding(final WebViewAgreementDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no WebView with this id, naming mWebView in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    // Both listeners are debounced, so a fast double tap on confirm writes the flag and dismisses
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewAgreementDialog target = this.target;
    // Reading then nulling the target makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
