/*
 * Wires the login screen's views into LoginActivity's fields and routes taps to its single
 * onViewClicked handler. The constructor looks up each view by resource id under a root view and
 * casts it to the field's type. For the six tappable views it also installs a debouncing listener
 * that forwards the tapped view, so the handler must tell them apart by id. unbind reverses all of
 * this and may run only once per binding.
 */
package com.tordefen.flowmall.activity.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.CountDownButton;
import com.tordefen.flowmall.widget.CustomAgreementView;
import com.tordefen.flowmall.widget.MyEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Each of the six view references keeps a tapped view so that unbind can remove its listener.
   * The tv_register view is held only here, because the activity has no field for it.
   */
  private View view7f09019c;

  private View view7f08025b;

  private View view7f08006a;

  private View view7f080067;

  private View view7f080158;

  private View view7f080156;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when an id is
    // absent under source. castView does the same on a type mismatch. A layout missing any of
    // these ids therefore fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", CountDownButton.class);
    view7f09019c = view;
    // DebouncingOnClickListener drops further taps that arrive in quick succession before it calls
    // doClick. A double tap on get_code reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    view7f08025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MyEditText.class);
    target.tvAccountError = Utils.findRequiredViewAsType(source, R.id.tv_account_error, "field 'tvAccountError'", TextView.class);
    target.tvAccountPwdError = Utils.findRequiredViewAsType(source, R.id.tv_account_pwd_error, "field 'tvAccountPwdError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tv_pwd_login' and method 'onViewClicked'");
    target.tv_pwd_login = Utils.castView(view, R.id.tv_pwd_login, "field 'tv_pwd_login'", TextView.class);
    view7f08006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_pwd_login, "field 'tv_no_pwd_login' and method 'onViewClicked'");
    target.tv_no_pwd_login = Utils.castView(view, R.id.tv_no_pwd_login, "field 'tv_no_pwd_login'", TextView.class);
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'onViewClicked'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCav = Utils.findRequiredViewAsType(source, R.id.cav, "field 'mCav'", CustomAgreementView.class);
    // The register link is bound only for clicks, with no field, so only the listener reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call. It clears the target first and nulls each view field so the activity
   * stops holding views. It then removes every listener so the views stop reaching the activity
   * through the forwarding callbacks.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetCode = null;
    target.mEtPassword = null;
    target.mBtnLogin = null;
    target.mEtPhone = null;
    target.tvAccountError = null;
    target.tvAccountPwdError = null;
    target.tv_pwd_login = null;
    target.tv_no_pwd_login = null;
    target.tv_forget_pwd = null;
    target.mCav = null;

    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f08025b.setOnClickListener(null);
    view7f08025b = null;
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
  }
}
