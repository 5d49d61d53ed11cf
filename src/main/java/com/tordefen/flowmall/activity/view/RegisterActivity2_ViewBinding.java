/*
 * Binds the second registration screen: it stores both password views, the invitation code field,
 * the register button and the agreement view into RegisterActivity2. Taps on the register button
 * are forwarded to its onViewClicked through a debouncing listener. unbind clears these references
 * once and throws if called again.
 */
package com.tordefen.flowmall.activity.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.CustomAgreementView;
import com.tordefen.flowmall.widget.CustomPwdInputView;
import com.tordefen.flowmall.widget.MyEditText;

public class RegisterActivity2_ViewBinding implements Unbinder {
  private RegisterActivity2 target;

  private View view7f080065;

  /**
   * Looks views up under the decor view, which requires the content view to be set already.
   */
  public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes these lookups throw IllegalStateException with the
    // quoted description.
    target.mEtPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'mEtPassword1'", CustomPwdInputView.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", CustomPwdInputView.class);
    target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'mEtInvitationCode'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegistet' and method 'onViewClicked'");
    target.mBtnRegistet = Utils.castView(view, R.id.btn_register, "field 'mBtnRegistet'", TextView.class);
    // Only the register button gets a listener, so it alone is kept for unbind to detach.
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCav = Utils.findRequiredViewAsType(source, R.id.cav, "field 'mCav'", CustomAgreementView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeat call fail fast instead of touching fields that were
    // already nulled.
    RegisterActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPassword1 = null;
    target.mEtPassword2 = null;
    target.mEtInvitationCode = null;
    target.mBtnRegistet = null;
    target.mCav = null;

    view7f080065.setOnClickListener(null);
    view7f080065 = null;
  }
}
