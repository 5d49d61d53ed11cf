/*
 * Forwards debounced clicks on iv_close in PayTipDialog's layout to onViewClicked and assigns no
 * dialog fields; unbind removes that listener and throws if called a second time.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class PayTipDialog_ViewBinding implements Unbinder {
  private PayTipDialog target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View ivCloseView;

  public PayTipDialog_ViewBinding(PayTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayTipDialog_ViewBinding(final PayTipDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time when the layout has no iv_close.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
