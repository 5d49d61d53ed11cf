/*
 * Connects StorageWalletActivity's annotated view fields and its click handler to views under a
 * root view, and later undoes that. The one-argument constructor uses the activity window's decor
 * view as the root. Each view is looked up by id; a missing view or one of the wrong type throws,
 * with the quoted description naming the field or method in the message. Eight views get a click
 * listener forwarding to onViewClicked, and each is kept in its own field so unbind can remove the
 * listener; unbind nulls everything and may run only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.github.mikephil.charting.charts.LineChart;
import com.youth.banner.Banner;

public class StorageWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null afterwards marks the bindings as released.
   */
  private StorageWalletActivity target;

  /**
   * Kept only so unbind can remove listeners; two of these views also back target fields, while
   * the other six have a listener and no field.
   */
  private View viewLlMyBlockchainAddress;
  private View viewTvSwitch;
  private View viewLlRecord;
  private View viewLlScan;
  private View viewTvCalculator;
  private View viewTvSd;
  private View viewTvTiqu;
  private View viewTvRecharge;

  public StorageWalletActivity_ViewBinding(StorageWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StorageWalletActivity_ViewBinding(final StorageWalletActivity target, View source) {
    this.target = target;

    // Reused for each clickable view and copied into its own field before the next lookup
    // overwrites it.
    View view;
    target.mTvRealTimeUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_time_unit_price, "field 'mTvRealTimeUnitPrice'", TextView.class);
    target.mTvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'mTvIncrease'", TextView.class);
    target.mTvYesterdayUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_unit_price, "field 'mTvYesterdayUnitPrice'", TextView.class);
    target.mTvAvailablePsr = Utils.findRequiredViewAsType(source, R.id.tv_available_psr, "field 'mTvAvailablePsr'", TextView.class);
    target.mTvFreezingPsr = Utils.findRequiredViewAsType(source, R.id.tv_freezing_psr, "field 'mTvFreezingPsr'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // Looked up untyped first so one view serves both the LinearLayout cast and the listener.
    view = Utils.findRequiredView(source, R.id.ll_my_blockchain_address, "field 'mLlMyBlockchainAddress' and method 'onViewClicked'");
    target.mLlMyBlockchainAddress = Utils.castView(view, R.id.ll_my_blockchain_address, "field 'mLlMyBlockchainAddress'", LinearLayout.class);
    viewLlMyBlockchainAddress = view;
    // The debouncing listener ignores rapid repeat clicks and passes the view to the shared
    // handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLjzfb = Utils.findRequiredViewAsType(source, R.id.tv_ljzfb, "field 'mTvLjzfb'", TextView.class);
    target.mTvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'mTvAllNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onViewClicked'");
    target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    viewTvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; this view has no click listener.
    target.mLlHS = Utils.findRequiredViewAsType(source, R.id.ll_h_s, "field 'mLlHS'", LinearLayout.class);
    // Click-only view: with no target field, the description names just the handler method.
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onViewClicked'");
    viewLlRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    viewLlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calculator, "method 'onViewClicked'");
    viewTvCalculator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sd, "method 'onViewClicked'");
    viewTvSd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiqu, "method 'onViewClicked'");
    viewTvTiqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StorageWalletActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the activity no longer refers to these views.
    target.mTvRealTimeUnitPrice = null;
    target.mTvIncrease = null;
    target.mTvYesterdayUnitPrice = null;
    target.mTvAvailablePsr = null;
    target.mTvFreezingPsr = null;
    target.mLineChart = null;
    target.mBanner = null;
    target.mLlMyBlockchainAddress = null;
    target.mTvLjzfb = null;
    target.mTvAllNum = null;
    target.mTvSwitch = null;
    target.mLlHS = null;

    // Removing each listener drops the view's reference to the target held through the listener.
    viewLlMyBlockchainAddress.setOnClickListener(null);
    viewLlMyBlockchainAddress = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
    viewLlRecord.setOnClickListener(null);
    viewLlRecord = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
    viewTvCalculator.setOnClickListener(null);
    viewTvCalculator = null;
    viewTvSd.setOnClickListener(null);
    viewTvSd = null;
    viewTvTiqu.setOnClickListener(null);
    viewTvTiqu = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
  }
}
