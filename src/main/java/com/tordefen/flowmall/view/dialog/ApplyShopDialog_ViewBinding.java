/*
 * Connects ApplyShopDialog's fields and click handler to views in its layout, and disconnects them
 * again. The two-argument constructor looks up the amount and tip text views by id and routes taps
 * on the close and confirm views to onViewClicked. unbind reverses each step and can run only
 * once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ApplyShopDialog_ViewBinding implements Unbinder {
  private ApplyShopDialog target;

  private View view7f090184;

  private View view7f0908cd;

  public ApplyShopDialog_ViewBinding(ApplyShopDialog target) {
    // Uses the decor view of the dialog's window as the lookup root, so it only works after the
    // dialog's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyShopDialog_ViewBinding(final ApplyShopDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the layout lacks the id or the
    // view has another type.
    target.mTvPsr = Utils.findRequiredViewAsType(source, R.id.tv_psr, "field 'mTvPsr'", TextView.class);
    target.mTvTip8 = Utils.findRequiredViewAsType(source, R.id.tv_tip8, "field 'mTvTip8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f090184 = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f0908cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyShopDialog target = this.target;
    // A second unbind has no target left and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPsr = null;
    target.mTvTip8 = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0908cd.setOnClickListener(null);
    view7f0908cd = null;
  }
}
