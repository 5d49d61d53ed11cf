/*
 * Connects StorageMarketActivity to its layout: it looks up the views in a given root, stores six
 * of them in the activity's fields, and routes clicks on five of them to onViewClicked through
 * debouncing listeners. unbind reverses this once, clearing those fields and removing the
 * listeners.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StorageMarketActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private StorageMarketActivity target;

  /**
   * Click sources are kept so unbind can remove their listeners, including those with no field in
   * the activity.
   */
  private View ivSearchView;

  private View llFilterView;

  private View llMyTradeView;

  private View tvFastSellView;

  private View tvCancleView;

  public StorageMarketActivity_ViewBinding(StorageMarketActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StorageMarketActivity_ViewBinding(final StorageMarketActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when a required view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter' and method 'onViewClicked'");
    target.mLlFilter = Utils.castView(view, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // ll_my_trade, tv_fast_sell and tv_cancle have no activity field; only their views are kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_my_trade, "method 'onViewClicked'");
    llMyTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fast_sell, "method 'onViewClicked'");
    tvFastSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StorageMarketActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearch = null;
    target.mRlSearch = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mLlFilter = null;
    target.mEtPhone = null;

    // Removing the listeners means these views no longer call back into the activity after unbind.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llMyTradeView.setOnClickListener(null);
    llMyTradeView = null;
    tvFastSellView.setOnClickListener(null);
    tvFastSellView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
