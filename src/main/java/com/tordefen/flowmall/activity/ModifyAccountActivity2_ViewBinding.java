/*
 * Wires the activity's phone field, SMS code field, code button and confirm button from a view
 * tree. Clicks on both buttons are routed to onViewClicked through debouncing listeners. The two
 * clickable views are kept in fields so unbind can detach their listeners. unbind then nulls the
 * activity's view fields and works once; a second call throws.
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

public class ModifyAccountActivity2_ViewBinding implements Unbinder {
  private ModifyAccountActivity2 target;

  private View view7f090132;

  private View view7f090081;

  public ModifyAccountActivity2_ViewBinding(ModifyAccountActivity2 target) {
    // The one-argument form searches the window's decor view, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAccountActivity2_ViewBinding(final ModifyAccountActivity2 target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MyEditText.class);
    target.mEtSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_sms_verification_code, "field 'mEtSmsVerificationCode'", EditText.class);
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", CountDownButton.class);
    view7f090132 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyAccountActivity2 target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtSmsVerificationCode = null;
    target.mGetCode = null;
    target.mBtnSure = null;

    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
