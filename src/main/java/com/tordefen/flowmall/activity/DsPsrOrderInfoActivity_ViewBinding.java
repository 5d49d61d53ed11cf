/*
 * Binds DsPsrOrderInfoActivity's fourteen annotated TextView fields to views in a layout and
 * routes clicks on the view with id order to onClick. unbind reverses both. The constructor must
 * find every id in the source view, or the lookup throws. unbind nulls each field, removes the
 * click listener and clears target, so a second call fails.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class DsPsrOrderInfoActivity_ViewBinding implements Unbinder {
  private DsPsrOrderInfoActivity target;

  private View clickView;

  public DsPsrOrderInfoActivity_ViewBinding(DsPsrOrderInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DsPsrOrderInfoActivity_ViewBinding(final DsPsrOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'tobBarTitle'", TextView.class);
    // The et-named ids are bound as TextView, matching the field types declared in the activity.
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", TextView.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", TextView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", TextView.class);
    target.etBankAdd = Utils.findRequiredViewAsType(source, R.id.et_bank_add, "field 'etBankAdd'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvKsamount = Utils.findRequiredViewAsType(source, R.id.tv_ksamount, "field 'tvKsamount'", TextView.class);
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);
    target.tvCny = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'tvCny'", TextView.class);
    target.tobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'tobBarRightText'", TextView.class);
    target.tvSuc = Utils.findRequiredViewAsType(source, R.id.tv_suc, "field 'tvSuc'", TextView.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The order view has no field in the activity, only a click method, so the binding keeps it in
    // clickView for unbind to reach.
    view = Utils.findRequiredView(source, R.id.order, "method 'onClick'");
    clickView = view;
    // Debounced, so taps arriving in rapid succession are collapsed into a single call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DsPsrOrderInfoActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tobBarTitle = null;
    target.etBankName = null;
    target.etBankNum = null;
    target.etAccountName = null;
    target.etBankAdd = null;
    target.tvNum = null;
    target.tvAmount = null;
    target.tvKsamount = null;
    target.tvZk = null;
    target.tvCny = null;
    target.tobBarRightText = null;
    target.tvSuc = null;
    target.tvBh = null;
    target.tvRemark = null;

    // Clearing the listener drops its reference to the activity, which it holds through target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
