/*
 * Connects StorageHzActivity's annotated views and click handler to its layout. The one-argument
 * constructor searches the window's decor view. Each lookup requires its view to exist and throws,
 * naming the field or method, when it is missing. unbind can run once, and it clears the six
 * fields and both listeners.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class StorageHzActivity_ViewBinding implements Unbinder {
  private StorageHzActivity target;

  private View btnSureView;
  private View tvHzAllView;

  public StorageHzActivity_ViewBinding(StorageHzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StorageHzActivity_ViewBinding(final StorageHzActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEthBalanceAvl = Utils.findRequiredViewAsType(source, R.id.ethBalanceAvl, "field 'mEthBalanceAvl'", TextView.class);
    target.mExBalanceAvl = Utils.findRequiredViewAsType(source, R.id.exBalanceAvl, "field 'mExBalanceAvl'", TextView.class);
    target.mAvlHzNum = Utils.findRequiredViewAsType(source, R.id.avl_hz_num, "field 'mAvlHzNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The all text has no field on the activity. It is looked up only to attach the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_hz_all, "method 'onViewClicked'");
    tvHzAllView = view;
    // Both listeners debounce, so rapid taps reach onViewClicked once until the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StorageHzActivity target = this.target;
    // Called twice, unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mEtAccount = null;
    target.mEthBalanceAvl = null;
    target.mExBalanceAvl = null;
    target.mAvlHzNum = null;
    target.mBtnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvHzAllView.setOnClickListener(null);
    tvHzAllView = null;
  }
}
