/*
 * Binds the views of MyWalletCoinOutActivity's layout into the activity's fields and wires the
 * confirm button to its no-argument onClick(). The constructor looks up each required view by id.
 * It keeps the button so that unbind() can detach its listener. unbind() then nulls every bound
 * field, and it may run only once per binding.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

/**
 * Created once per activity instance, and holds the target only until unbind() clears it.
 */
public class MyWalletCoinOutActivity_ViewBinding implements Unbinder {
  private MyWalletCoinOutActivity target;

  /**
   * Keeps the confirm button so unbind() can remove the click listener set here.
   */
  private View viewbbe2;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's view tree.
   */
  public MyWalletCoinOutActivity_ViewBinding(MyWalletCoinOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletCoinOutActivity_ViewBinding(final MyWalletCoinOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // so layout changes surface at bind time rather than as later nulls.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'mTobBarTitle'", TextView.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    viewbbe2 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onClick() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvWfee = Utils.findRequiredViewAsType(source, R.id.tv_wfee, "field 'mTvWfee'", TextView.class);
    target.mTvAva = Utils.findRequiredViewAsType(source, R.id.tv_ava, "field 'mTvAva'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletCoinOutActivity target = this.target;
    // A second unbind() fails here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mEtNum = null;
    target.mBtnSure = null;
    target.mTvTitle = null;
    target.mTvAddress = null;
    target.mTvWfee = null;
    target.mTvAva = null;

    viewbbe2.setOnClickListener(null);
    viewbbe2 = null;
  }
}
