/*
 * ButterKnife view binding for EditAddressActivity. The constructor looks up every bound id in the
 * source view and assigns it to the activity's fields. It gives tv_p_c_d, btn_sure and order a
 * debouncing click listener, each forwarding to onViewClicked with the clicked view. The clickable
 * views are also kept in their own fields so that unbind can detach their listeners. unbind clears
 * every field and works once only.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

/**
 * One instance exists per bind call and holds the activity until unbind sets target to null.
 */
public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * Held only so unbind can remove the click listener that was set on this view.
   */
  private View view7f090885;

  private View view7f090081;

  private View view7f0904a9;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // By default the activity's window decor view is searched, so every bound id must be somewhere
    // in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not the given class; the
    // quoted text names the field in that error.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'mTvConsigneeName'", TextView.class);
    target.mTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'mTvConsigneePhone'", EditText.class);
    // tv_p_c_d is both a field and a click target, so it is found once and then cast, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_p_c_d, "field 'mTvPCD' and method 'onViewClicked'");
    target.mTvPCD = Utils.castView(view, R.id.tv_p_c_d, "field 'mTvPCD'", TextView.class);
    view7f090885 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'mEtDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'mTobBarRightText'", TextView.class);
    target.mSc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'mSc'", SwitchCompat.class);
    // order is only a click target, with no field in the activity, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.order, "method 'onViewClicked'");
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // target is null after the first call, so a second unbind fails here instead of touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTvConsigneeName = null;
    target.mTvConsigneePhone = null;
    target.mTvPCD = null;
    target.mEtDetailAddress = null;
    target.mBtnSure = null;
    target.mTobBarRightText = null;
    target.mSc = null;

    // Removing the listeners stops the views holding the activity through the forwarding
    // callbacks.
    view7f090885.setOnClickListener(null);
    view7f090885 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
  }
}
