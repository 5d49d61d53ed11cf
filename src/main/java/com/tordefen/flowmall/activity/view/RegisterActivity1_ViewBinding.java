/*
 * Binds the first registration screen: it looks up the code field, next button, get-code button
 * and phone field under a root view and stores them in RegisterActivity1. Taps on the two buttons
 * are routed to its onViewClicked through debouncing listeners. unbind undoes this once, and a
 * second call throws.
 */
package com.tordefen.flowmall.activity.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.CountDownButton;
import com.tordefen.flowmall.widget.MyEditText;

public class RegisterActivity1_ViewBinding implements Unbinder {
  private RegisterActivity1 target;

  private View view7f08025c;

  private View view7f09019c;

  /**
   * Roots the lookup at the decor view, so the activity's content view must already be set.
   */
  public RegisterActivity1_ViewBinding(RegisterActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity1_ViewBinding(final RegisterActivity1 target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes these lookups throw IllegalStateException carrying the
    // quoted description.
    target.mEtSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_sms_verification_code, "field 'mEtSmsVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    // Kept only so that unbind can detach this button's listener.
    view7f08025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", CountDownButton.class);
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MyEditText.class);
  }

  /**
   * Nulls the target before the fields so a repeat call fails fast, then detaches both listeners
   * so the buttons stop referencing the activity.
   */
  @Override
  public void unbind() {
    RegisterActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSmsVerificationCode = null;
    target.btn_next = null;
    target.mGetCode = null;
    target.mEtPhone = null;

    view7f08025c.setOnClickListener(null);
    view7f08025c = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
  }
}
