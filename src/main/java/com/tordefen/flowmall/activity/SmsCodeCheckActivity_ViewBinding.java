/*
 * Connects SmsCodeCheckActivity's annotated fields and click handler to the views of its layout.
 * The one-argument constructor searches the window's decor view. A missing required view stops
 * binding with an exception that names the field or method. unbind clears the four fields and both
 * listeners, and it may run only once per binding.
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

public class SmsCodeCheckActivity_ViewBinding implements Unbinder {
  private SmsCodeCheckActivity target;

  private View btnSureView;
  private View getCodeView;

  public SmsCodeCheckActivity_ViewBinding(SmsCodeCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsCodeCheckActivity_ViewBinding(final SmsCodeCheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureView = view;
    // DebouncingOnClickListener passes one click and ignores further clicks until a re-enable
    // posted to the main thread runs, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons feed the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", CountDownButton.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_sms_verification_code, "field 'mEtSmsVerificationCode'", EditText.class);
  }

  @Override
  public void unbind() {
    SmsCodeCheckActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSure = null;
    target.mGetCode = null;
    target.mTvPhone = null;
    target.mEtSmsVerificationCode = null;

    // The view references kept in the constructor exist so that the listeners can be removed here.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
