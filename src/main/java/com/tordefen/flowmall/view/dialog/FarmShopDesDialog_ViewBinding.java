/*
 * Binds FarmShopDesDialog's name text and web view and wires its back and close buttons to
 * target.onClick through debouncing listeners. unbind nulls both fields, detaches both listeners
 * and drops the button references. It can run only once; a second call throws.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class FarmShopDesDialog_ViewBinding implements Unbinder {
  private FarmShopDesDialog target;

  private View backView;
  private View closeView;

  public FarmShopDesDialog_ViewBinding(FarmShopDesDialog target) {
    // Roots the lookups at the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FarmShopDesDialog_ViewBinding(final FarmShopDesDialog target, View source) {
    this.target = target;

    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    // The button reference is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmShopDesDialog target = this.target;
    // target doubles as the bound flag: nulling it first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_productName = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
