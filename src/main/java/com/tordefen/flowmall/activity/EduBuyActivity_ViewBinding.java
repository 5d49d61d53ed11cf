/*
 * ButterKnife view binding for EduBuyActivity: it fills the three bound fields and gives btn_sure
 * a debouncing listener that calls the no-argument onViewClicked. unbind clears the fields and
 * listener, and a second call throws.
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

public class EduBuyActivity_ViewBinding implements Unbinder {
  private EduBuyActivity target;

  /**
   * Kept so unbind can remove the listener on btn_sure.
   */
  private View view7f090081;

  @UiThread
  public EduBuyActivity_ViewBinding(EduBuyActivity target) {
    // Uses the activity's window decor view as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EduBuyActivity_ViewBinding(EduBuyActivity target, View source) {
    this.target = target;

    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument target method means the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduBuyActivity target = this.target;
    // target is cleared on the first call, so repeating unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mBtnSure = null;
    target.mTobBarTitle = null;

    // Clearing the listener releases the activity reference held by the click callback.
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
