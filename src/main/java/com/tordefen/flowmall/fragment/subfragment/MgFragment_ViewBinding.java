/*
 * Binds MgFragment's text views, list and refresh layout from the inflated view, and routes clicks
 * on three views to its one onViewClicked method. unbind works once; a second call finds target
 * null and throws.
 */
package com.tordefen.flowmall.fragment.subfragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MgFragment_ViewBinding implements Unbinder {
  private MgFragment target;

  /**
   * Kept only so unbind can remove the listeners, because the fragment has no fields for these
   * views.
   */
  private View btnRechargeView;
  private View btnTiquView;
  private View llFreezingMgView;

  /**
   * Each findRequired call throws if the id is missing or the view has another type, so a layout
   * error fails here at bind time rather than on first use.
   */
  public MgFragment_ViewBinding(final MgFragment target, View source) {
    this.target = target;

    target.tv_freezing_mg = Utils.findRequiredViewAsType(source, R.id.tv_freezing_mg, "field 'tv_freezing_mg'", TextView.class);
    target.mTvMgNum = Utils.findRequiredViewAsType(source, R.id.tv_mg_num, "field 'mTvMgNum'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    btnRechargeView = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession, so a double tap
    // reaches onViewClicked once. All three views share that handler, which must tell them apart
    // by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tiqu, "method 'onViewClicked'");
    btnTiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freezing_mg, "method 'onViewClicked'");
    llFreezingMgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_freezing_mg = null;
    target.mTvMgNum = null;
    target.mRv = null;
    target.mRefreshLayout = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnTiquView.setOnClickListener(null);
    btnTiquView = null;
    llFreezingMgView.setOnClickListener(null);
    llFreezingMgView = null;
  }
}
