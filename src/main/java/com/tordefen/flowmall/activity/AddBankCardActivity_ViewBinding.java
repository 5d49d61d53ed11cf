/*
 * Binds AddBankCardActivity's title, four input fields and confirm button, and sends confirm
 * clicks to onViewClicked. The one-argument constructor searches the activity's decor view. Every
 * lookup is required and throws if an id is missing.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View btnSureView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_tob_bar_title, "field 'tobBarTitle'", TextView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etBankAdd = Utils.findRequiredViewAsType(source, R.id.et_bank_add, "field 'etBankAdd'", EditText.class);
    // btn_sure is both a field and a click target, so it is found once as a plain View, cast to
    // TextView for the field, and kept as btnSureView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    // The debouncing listener ignores a tap that arrives before it re-enables itself, so a quick
    // double tap sends one bind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws; target is nulled right after the check so that later calls fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tobBarTitle = null;
    target.etBankName = null;
    target.etBankNum = null;
    target.etAccountName = null;
    target.etBankAdd = null;
    target.btnSure = null;

    // The listener holds the activity, so removing it drops that reference from the button view.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
