/*
 * Binds UpdateTeamDialog's four TextView fields and routes iv_close, tv_recharge and tv_update
 * clicks to its onViewClicked, then reverses all of it in unbind. Fields are filled before the
 * listeners are set. The one-argument constructor searches the dialog window's decor view, so the
 * content layout must be in place. The dialog's constructor runs bind before feeQuery, which
 * relies on mTvFee and mTvTip5 already being assigned here.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class UpdateTeamDialog_ViewBinding implements Unbinder {
  private UpdateTeamDialog target;

  private View ivCloseView;

  private View tvRechargeView;

  private View tvUpdateView;

  public UpdateTeamDialog_ViewBinding(UpdateTeamDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateTeamDialog_ViewBinding(final UpdateTeamDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.mTvAvaAds = Utils.findRequiredViewAsType(source, R.id.tv_ava_ads, "field 'mTvAvaAds'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvTip5 = Utils.findRequiredViewAsType(source, R.id.tv_tip5, "field 'mTvTip5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the dialog's fields be nulled after this.target has already been
    // cleared.
    UpdateTeamDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views that the dialog holds.
    target.mTvAvaAds = null;
    target.mTvTitle = null;
    target.mTvFee = null;
    target.mTvTip5 = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
