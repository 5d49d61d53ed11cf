/*
 * Binds ForgetPwdActivity1's five fields to views in its window and routes clicks on the get-code
 * and confirm views to onViewClicked. unbind undoes all of it.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.CountDownButton;
import com.tordefen.flowmall.widget.MyEditText;

public class ForgetPwdActivity1_ViewBinding implements Unbinder {
  private ForgetPwdActivity1 target;

  /**
   * Kept so unbind can detach the click listeners after the fields are cleared.
   */
  private View getCodeView;
  private View btnSureView;

  public ForgetPwdActivity1_ViewBinding(ForgetPwdActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity1_ViewBinding(final ForgetPwdActivity1 target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MyEditText.class);
    target.mEtSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_sms_verification_code, "field 'mEtSmsVerificationCode'", EditText.class);
    // The same view object serves as the mGetCode field and as the click source; castView fails if
    // it is not a CountDownButton.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", CountDownButton.class);
    getCodeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another. This
    // applies on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVerificationCodeError = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_error, "field 'mTvVerificationCodeError'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity1 target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtSmsVerificationCode = null;
    target.mGetCode = null;
    target.mBtnSure = null;
    target.mTvVerificationCodeError = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
