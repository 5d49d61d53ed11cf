/*
 * Binds DsActivity's top bar, balance text, grid, order list, empty-state text and refresh layout
 * from a source view. Clicks on the right-hand top-bar area and on the pay button go to the
 * activity's onViewClicked with the clicked view, and that method switches on the view's id. Both
 * listeners are debouncing, so a quick repeated tap is ignored. unbind clears every bound field
 * and both listeners, and it may run only once.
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

public class DsActivity_ViewBinding implements Unbinder {
  private DsActivity target;

  private View llRightClickView;

  private View tvCityPayClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public DsActivity_ViewBinding(DsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DsActivity_ViewBinding(final DsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has another type, and the error names the
    // field it was meant for.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'tobBarTitle'", TextView.class);
    target.tobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'tobBarRightText'", TextView.class);
    // One lookup serves both as the llRight field and as the click target; the view is also saved
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightClickView = view;
    // Passes the clicked view through so onViewClicked can tell this area from the pay button by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvKy = Utils.findRequiredViewAsType(source, R.id.tv_ky, "field 'tvKy'", TextView.class);
    // The grid is bound as MyGridView; the activity attaches its adapter later in
    // initRecyclerView.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    // The pay button follows the same pattern: one lookup for both the field and the listener,
    // plus a saved reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_city_pay, "field 'tvCityPay' and method 'onViewClicked'");
    target.tvCityPay = Utils.castView(view, R.id.tv_city_pay, "field 'tvCityPay'", TextView.class);
    tvCityPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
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

    // Listeners are detached through the saved views because the matching activity fields were
    // nulled just above.
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
    tvCityPayClickView.setOnClickListener(null);
    tvCityPayClickView = null;
  }
}
