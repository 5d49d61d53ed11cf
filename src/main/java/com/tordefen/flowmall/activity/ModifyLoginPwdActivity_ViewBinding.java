/*
 * Wires the activity's three password inputs and its confirm button from a view tree. It also
 * sends clicks on the confirm button and the forgot-password link to onClick through debouncing
 * listeners. The link is only a click target, with no field of its own. Both clickable views are
 * kept so unbind can detach their listeners after nulling the activity's fields. unbind can run
 * once; a second call throws.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.CustomPwdInputView;

public class ModifyLoginPwdActivity_ViewBinding implements Unbinder {
  private ModifyLoginPwdActivity target;

  private View view7f090081;

  private View view7f09082a;

  public ModifyLoginPwdActivity_ViewBinding(ModifyLoginPwdActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyLoginPwdActivity_ViewBinding(final ModifyLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'mEtPassword1'", CustomPwdInputView.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", CustomPwdInputView.class);
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", CustomPwdInputView.class);
    // The view is still stored, so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    view7f09082a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyLoginPwdActivity target = this.target;
    // A second unbind finds target null and throws, so teardown runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSure = null;
    target.mEtPassword1 = null;
    target.mEtPassword2 = null;
    target.mEtOldPassword = null;

    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f09082a.setOnClickListener(null);
    view7f09082a = null;
  }
}
