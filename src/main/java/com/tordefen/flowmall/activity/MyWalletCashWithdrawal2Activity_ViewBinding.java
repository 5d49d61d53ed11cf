/*
 * Connects the bank-card withdrawal screen's layout views to the activity's fields and sends taps
 * on the confirm button and the bind-card text to onViewClicked. The constructor does all the
 * wiring in one pass. unbind clears the fields and listeners and may run only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

/**
 * Keeps the target and the two clickable views so that unbind can detach their listeners.
 */
public class MyWalletCashWithdrawal2Activity_ViewBinding implements Unbinder {
  private MyWalletCashWithdrawal2Activity target;

  private View btnSureView;
  private View tvBindBankCardView;

  @UiThread
  public MyWalletCashWithdrawal2Activity_ViewBinding(
      MyWalletCashWithdrawal2Activity target) {
    // Binds against the activity's decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletCashWithdrawal2Activity_ViewBinding(final MyWalletCashWithdrawal2Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails fast with the quoted field name when the id is missing or has
    // the wrong type.
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    // The same view serves as both the mBtnSure field and the click source, so it is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureView = view;
    // Taps go through a debouncing listener, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acpBank = Utils.findRequiredViewAsType(source, R.id.acp_bank, "field 'acpBank'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_bank_card, "field 'tvBindBankCard' and method 'onViewClicked'");
    target.tvBindBankCard = Utils.castView(view, R.id.tv_bind_bank_card, "field 'tvBindBankCard'", TextView.class);
    tvBindBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInsufficientBalance = Utils.findRequiredViewAsType(source, R.id.tv_insufficient_balance, "field 'tvInsufficientBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletCashWithdrawal2Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mBtnSure = null;
    target.acpBank = null;
    target.tvBindBankCard = null;
    target.tvInsufficientBalance = null;

    // Detaching the listeners stops taps after unbind from reaching the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvBindBankCardView.setOnClickListener(null);
    tvBindBankCardView = null;
  }
}
