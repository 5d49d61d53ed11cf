/*
 * Binds MyWalletAdsOutActivity's six view fields to views found under a source view, which is the
 * window's decor view by default. Clicks on btn_sure go to the activity's onClick. unbind clears
 * the fields and detaches the click listener, and it can run only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class MyWalletAdsOutActivity_ViewBinding implements Unbinder {
  private MyWalletAdsOutActivity target;

  /**
   * Held so unbind can remove the click listener set on it.
   */
  private View viewBtnSure;

  public MyWalletAdsOutActivity_ViewBinding(MyWalletAdsOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletAdsOutActivity_ViewBinding(final MyWalletAdsOutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTobBarTitle'", TextView.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    viewBtnSure = view;
    // Debouncing stops a quick double tap from calling onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTvWfee = Utils.findRequiredViewAsType(source, R.id.tv_wfee, "field 'mTvWfee'", TextView.class);
    target.mTvAva = Utils.findRequiredViewAsType(source, R.id.tv_ava, "field 'mTvAva'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    MyWalletAdsOutActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mEtNum = null;
    target.mBtnSure = null;
    target.mTvWfee = null;
    target.mTvAva = null;
    target.mEtAddress = null;

    // Detaching drops the listener's reference to the activity.
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
