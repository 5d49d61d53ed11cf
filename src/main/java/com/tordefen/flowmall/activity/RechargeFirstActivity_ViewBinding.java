/*
 * Connects RechargeFirstActivity to its layout. It fills the amount field, confirm button and
 * title fields from the given root view and sends confirm clicks to the no-argument onViewClicked.
 * unbind clears those fields and the click listener so the views stop referencing the activity,
 * and it may be called only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class RechargeFirstActivity_ViewBinding implements Unbinder {
  private RechargeFirstActivity target;

  private View btnSureView;

  public RechargeFirstActivity_ViewBinding(RechargeFirstActivity target) {
    // Searches from the window's decor view, so the content view must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeFirstActivity_ViewBinding(final RechargeFirstActivity target, View source) {
    this.target = target;

    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureView = view;
    // Debounced: taps arriving before the listener re-enables itself are dropped, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeFirstActivity target = this.target;
    // Guards against a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mBtnSure = null;
    target.mTobBarTitle = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
