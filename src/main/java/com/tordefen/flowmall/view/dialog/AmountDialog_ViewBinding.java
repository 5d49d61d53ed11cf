/*
 * Links an AmountDialog to its layout. The constructor fills mTvAmount and sends taps on the sure
 * and cancel views to the same onViewClicked, which checks the view id. unbind clears the field
 * and both listeners, and it may run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class AmountDialog_ViewBinding implements Unbinder {
  private AmountDialog target;

  private View tvSureView;
  private View tvCancleView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public AmountDialog_ViewBinding(AmountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AmountDialog_ViewBinding(final AmountDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_amount is absent or is not a TextView; the quoted text names the field in the
    // error.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    // The debouncing listener drops a repeat tap made before its main-thread reset, so one press
    // closes the dialog and confirms once.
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
    AmountDialog target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
