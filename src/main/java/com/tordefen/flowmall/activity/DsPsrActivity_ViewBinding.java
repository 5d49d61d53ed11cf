/*
 * Connects the views of DsPsrActivity to its fields and sends taps on tv_city_pay to
 * onViewClicked. The constructor finds each id under a root view and casts it to the field's type.
 * unbind nulls the same fields and detaches the listener, and it may run only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.MyGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DsPsrActivity_ViewBinding implements Unbinder {
  private DsPsrActivity target;

  /**
   * The tv_city_pay view is kept so that unbind can remove its click listener.
   */
  private View view7f0907f6;

  public DsPsrActivity_ViewBinding(DsPsrActivity target) {
    // When only the activity is given, the window decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public DsPsrActivity_ViewBinding(final DsPsrActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'tobBarTitle'", TextView.class);
    target.tobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'tobBarRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvKy = Utils.findRequiredViewAsType(source, R.id.tv_ky, "field 'tvKy'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    // tv_city_pay is looked up once and used for both the tvCityPay field and the click, so the
    // error description names both.
    view = Utils.findRequiredView(source, R.id.tv_city_pay, "field 'tvCityPay' and method 'onViewClicked'");
    target.tvCityPay = Utils.castView(view, R.id.tv_city_pay, "field 'tvCityPay'", TextView.class);
    view7f0907f6 = view;
    // The debouncing listener ignores repeat taps until its posted re-enable has run, so a double
    // tap starts at most one agentApplySale1 call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DsPsrActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.llBack = null;
    target.tobBarTitle = null;
    target.tobBarRightText = null;
    target.llRight = null;
    target.tvKy = null;
    target.gv = null;
    target.tvCityPay = null;
    target.tvNull = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to target.
    view7f0907f6.setOnClickListener(null);
    view7f0907f6 = null;
  }
}
