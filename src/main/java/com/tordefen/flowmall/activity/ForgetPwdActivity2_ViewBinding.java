/*
 * Binds ForgetPwdActivity2's confirm button, two password inputs and error text to views in its
 * window, and sends confirm clicks to onViewClicked. unbind undoes this.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.CustomPwdInputView;

public class ForgetPwdActivity2_ViewBinding implements Unbinder {
  private ForgetPwdActivity2 target;

  private View btnSureView;

  public ForgetPwdActivity2_ViewBinding(ForgetPwdActivity2 target) {
    // Looks views up in the decor view, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity2_ViewBinding(final ForgetPwdActivity2 target, View source) {
    this.target = target;

    View view;
    // The required lookup throws when btn_sure is missing, and castView throws if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureView = view;
    // A click that ButterKnife's debouncer judges too close to the previous one is ignored before
    // it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword3 = Utils.findRequiredViewAsType(source, R.id.et_password3, "field 'mEtPassword3'", CustomPwdInputView.class);
    target.mEtPassword4 = Utils.findRequiredViewAsType(source, R.id.et_password4, "field 'mEtPassword4'", CustomPwdInputView.class);
    target.mTvDifferentPwdError = Utils.findRequiredViewAsType(source, R.id.tv_different_pwd_error, "field 'mTvDifferentPwdError'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSure = null;
    target.mEtPassword3 = null;
    target.mEtPassword4 = null;
    target.mTvDifferentPwdError = null;

    // Detaching the listener drops its reference to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
