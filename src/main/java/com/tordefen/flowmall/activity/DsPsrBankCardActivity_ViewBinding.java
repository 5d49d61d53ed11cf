/*
 * Wires DsPsrBankCardActivity's annotated view fields and its confirm-button click to the views of
 * a layout, and undoes that wiring on unbind. The constructor looks up each id in the source view,
 * assigns the matching field, and attaches a listener on btn_sure that forwards to onViewClicked.
 * unbind clears every field, the button listener and its own target reference, so it can run only
 * once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class DsPsrBankCardActivity_ViewBinding implements Unbinder {
  private DsPsrBankCardActivity target;

  private View btnSureView;

  public DsPsrBankCardActivity_ViewBinding(DsPsrBankCardActivity target) {
    // With no view given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DsPsrBankCardActivity_ViewBinding(final DsPsrBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or of the
    // wrong type, so the layout must contain every id bound here.
    target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'tobBarTitle'", TextView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etBankAdd = Utils.findRequiredViewAsType(source, R.id.et_bank_add, "field 'etBankAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    // The button view is kept in its own field so unbind can still remove the listener after
    // target.btnSure has been nulled.
    btnSureView = view;
    // DebouncingOnClickListener drops taps arriving in rapid succession, so a double tap does not
    // open two password dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    DsPsrBankCardActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listener releases the anonymous listener, which holds the activity through
    // target.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
