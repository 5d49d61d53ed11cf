/*
 * Binds the web view of the explanation screen and wires the back row's click to the activity's
 * onClick; unbind drops the web view field and detaches the listener. Clicks go through
 * ButterKnife's debouncing listener, which drops a click that arrives right after an accepted one.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class FarmWebActivity_ViewBinding implements Unbinder {
  private FarmWebActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on, since the activity
   * holds no field for the back row.
   */
  private View llBack1View;

  public FarmWebActivity_ViewBinding(FarmWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmWebActivity_ViewBinding(final FarmWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    llBack1View = Utils.findRequiredView(source, R.id.ll_back1, "method 'onClick'");
    llBack1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FarmWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    llBack1View.setOnClickListener(null);
    llBack1View = null;
  }
}
