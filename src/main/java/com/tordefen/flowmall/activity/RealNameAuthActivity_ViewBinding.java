/*
 * Links RealNameAuthActivity to its layout. It finds the title, the name and ID fields and the
 * confirm button by id, and assigns them to the activity's fields. The confirm button and the
 * overseas-account text both send clicks to onViewClicked through debouncing listeners. Only the
 * confirm button is also stored in a field. unbind clears the fields and both listeners, and a
 * second call throws.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  /**
   * Kept so that unbind can detach the confirm button's listener.
   */
  private View btnSureView;

  /**
   * The overseas-account view is kept only so that its listener can be detached; the activity has
   * no field for it.
   */
  private View tvAbroadAccountView;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // With no root view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    // One lookup serves both as the mBtnSure field and as the click target, which is why the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
    // This view is only wired for clicks, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_abroad_account, "method 'onViewClicked'");
    tvAbroadAccountView = view;
    // The debouncing listener ignores repeat taps in quick succession, so the status request is
    // not sent twice from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mBtnSure = null;
    target.mEtUsername = null;
    target.mEtIdCard = null;

    // Both listeners are removed so that neither view keeps a reference to the unbound activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvAbroadAccountView.setOnClickListener(null);
    tvAbroadAccountView = null;
  }
}
