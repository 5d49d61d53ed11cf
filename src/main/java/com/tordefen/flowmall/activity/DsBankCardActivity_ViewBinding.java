/*
 * Fills DsBankCardActivity's title, four input fields, confirm button and six order-detail texts
 * from a source view. Debounced confirm clicks are routed to the activity's onViewClicked, which
 * takes no arguments. unbind, allowed only once, nulls every bound field and removes the confirm
 * listener.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class DsBankCardActivity_ViewBinding implements Unbinder {
  private DsBankCardActivity target;

  /**
   * Holds the confirm button only so unbind can remove its listener after the activity's btnSure
   * field has been cleared.
   */
  private View btnSureClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before binding.
   */
  public DsBankCardActivity_ViewBinding(DsBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DsBankCardActivity_ViewBinding(final DsBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has another type, naming the field in the
    // error.
    target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'tobBarTitle'", TextView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etBankAdd = Utils.findRequiredViewAsType(source, R.id.et_bank_add, "field 'etBankAdd'", EditText.class);
    // One lookup supplies both the btnSure field and the click target; a missing button fails with
    // a message naming both uses.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvKsamount = Utils.findRequiredViewAsType(source, R.id.tv_ksamount, "field 'tvKsamount'", TextView.class);
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);
    target.tvCny = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'tvCny'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    DsBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.tobBarTitle = null;
    target.etBankName = null;
    target.etBankNum = null;
    target.etAccountName = null;
    target.etBankAdd = null;
    target.btnSure = null;
    target.tvNum = null;
    target.tvAmount = null;
    target.tvKsamount = null;
    target.tvZk = null;
    target.tvCny = null;
    target.tvInfo = null;

    // The listener is removed through the saved view, since target.btnSure was nulled above.
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
  }
}
