/*
 * Connects the Alipay withdrawal screen's layout views to the activity's fields and sends taps on
 * the choose text and the confirm button to onViewClicked. unbind clears those fields and
 * listeners and may run only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

/**
 * Keeps the target and the two clickable views so that unbind can detach their listeners.
 */
public class MyWalletCashWithdrawalActivity_ViewBinding implements Unbinder {
  private MyWalletCashWithdrawalActivity target;

  private View tvChooseCashBankCardView;
  private View btnSureView;

  @UiThread
  public MyWalletCashWithdrawalActivity_ViewBinding(
      MyWalletCashWithdrawalActivity target) {
    // Binds against the activity's decor view, so each id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletCashWithdrawalActivity_ViewBinding(final MyWalletCashWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails immediately with the quoted field name.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    // This view is both the mTvChooseCashBankCard field and a click source, so it is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_choose_cash_bank_card, "field 'mTvChooseCashBankCard' and method 'onViewClicked'");
    target.mTvChooseCashBankCard = Utils.castView(view, R.id.tv_choose_cash_bank_card, "field 'mTvChooseCashBankCard'", TextView.class);
    tvChooseCashBankCardView = view;
    // The debouncing listener makes a quick double tap reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletCashWithdrawalActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTvChooseCashBankCard = null;
    target.mEtMoney = null;
    target.mBtnSure = null;

    // Removing the listeners keeps later taps from reaching the activity after unbind.
    tvChooseCashBankCardView.setOnClickListener(null);
    tvChooseCashBankCardView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
