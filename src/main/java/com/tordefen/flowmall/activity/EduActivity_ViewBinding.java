/*
 * ButterKnife view binding for EduActivity: it fills the four bound fields and gives btn_sure a
 * debouncing listener that calls the no-argument onViewClicked. unbind clears the fields and
 * listener, and works once only.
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

public class EduActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null.
   */
  private EduActivity target;

  /**
   * Kept so unbind can detach the listener set on btn_sure.
   */
  private View view7f090081;

  @UiThread
  public EduActivity_ViewBinding(EduActivity target) {
    // Searches the activity's window decor view for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EduActivity_ViewBinding(EduActivity target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.mTvEduTip1 = Utils.findRequiredViewAsType(source, R.id.tv_edu_tip1, "field 'mTvEduTip1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mEtMoney = null;
    target.mBtnSure = null;
    target.mTvEduTip1 = null;

    // Detaching the listener stops btn_sure holding the activity after unbinding.
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
