/*
 * Connects the views of DsOrderInfoActivity to its fields and sends taps on ll_right to its
 * onClick. The constructor looks up each id under a root view, casts it and stores it in the
 * matching field. unbind nulls the same fields and removes the listener, so it must come after the
 * constructor and may run only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class DsOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private DsOrderInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener; ll_right has no field of its own in the
   * activity.
   */
  private View view7f0904a9;

  public DsOrderInfoActivity_ViewBinding(DsOrderInfoActivity target) {
    // When only the activity is given, the window decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public DsOrderInfoActivity_ViewBinding(final DsOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and puts
    // the field text given here in the message.
    target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'tobBarTitle'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
    view7f0904a9 = view;
    // DebouncingOnClickListener ignores further taps until a re-enable message posted to the main
    // thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DsOrderInfoActivity target = this.target;
    // A second unbind throws rather than acting on fields that are already cleared.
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

    // Clearing the listener drops the anonymous class's reference to target.
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
  }
}
