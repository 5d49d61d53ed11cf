/*
 * Binds AgentDetailActivity's view fields to views found by id under a source view, and sends
 * clicks on seven views to target.onViewClicked. unbind undoes all of this. Every lookup is
 * required, so a missing id or a view of the wrong type makes construction throw, naming the field
 * or method in the message. Views that get a listener are also kept in private fields, so unbind
 * can detach the listeners. Only one unbind is allowed; a second call throws.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private AgentDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener. The other private View fields below serve
   * the same purpose.
   */
  private View tvStorePayView;

  private View tvDsView;

  private View tvCityPayView;

  private View tvOpenCityView;

  private View tvOpenStoreView;

  private View tvDsCityView;

  private View orderView;

  public AgentDetailActivity_ViewBinding(AgentDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AgentDetailActivity_ViewBinding(final AgentDetailActivity target, View source) {
    this.target = target;

    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tobBarTitle, "field 'mTobBarTitle'", TextView.class);
    target.ViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'ViewPager'", ViewPager.class);
    target.tobBarRightText = Utils.findRequiredViewAsType(source, R.id.tobBarRightText, "field 'tobBarRightText'", TextView.class);
    View view;
    // The description names both the field and the method, so the exception for a missing view
    // points at both of them.
    view = Utils.findRequiredView(source, R.id.tv_store_pay, "field 'tv_store_pay' and method 'onViewClicked'");
    // Type-checks the view that was just found instead of searching again, so one lookup serves
    // both the field and the listener.
    target.tv_store_pay = Utils.castView(view, R.id.tv_store_pay, "field 'tv_store_pay'", TextView.class);
    tvStorePayView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread has re-enabled
    // it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, so onViewClicked must tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ds, "field 'tv_ds' and method 'onViewClicked'");
    target.tv_ds = Utils.castView(view, R.id.tv_ds, "field 'tv_ds'", TextView.class);
    tvDsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_pay, "field 'tv_city_pay' and method 'onViewClicked'");
    target.tv_city_pay = Utils.castView(view, R.id.tv_city_pay, "field 'tv_city_pay'", TextView.class);
    tvCityPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_city, "field 'tv_open_city' and method 'onViewClicked'");
    target.tv_open_city = Utils.castView(view, R.id.tv_open_city, "field 'tv_open_city'", TextView.class);
    tvOpenCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_store, "field 'tv_open_store' and method 'onViewClicked'");
    target.tv_open_store = Utils.castView(view, R.id.tv_open_store, "field 'tv_open_store'", TextView.class);
    tvOpenStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two layout containers are only assigned and get no listener.
    target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", LinearLayout.class);
    target.ll_city = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ds_city, "field 'tv_ds_city' and method 'onViewClicked'");
    target.tv_ds_city = Utils.castView(view, R.id.tv_ds_city, "field 'tv_ds_city'", TextView.class);
    tvDsCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The order view has no field on the activity, so it is neither cast nor assigned; it only
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.order, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentDetailActivity target = this.target;
    // After the first unbind, target is null, so this rejects a second call instead of failing on
    // the null listener views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer refers to the views of its old layout.
    target.mTobBarTitle = null;
    target.ViewPager = null;
    target.tobBarRightText = null;
    target.tv_store_pay = null;
    target.tv_ds = null;
    target.tv_city_pay = null;
    target.tv_open_city = null;
    target.tv_open_store = null;
    target.ll_store = null;
    target.ll_city = null;
    target.tv_ds_city = null;
    target.mRv = null;
    target.mRefreshLayout = null;

    // Removes each stored listener, because the anonymous listeners capture target. Each view
    // reference is then dropped.
    tvStorePayView.setOnClickListener(null);
    tvStorePayView = null;
    tvDsView.setOnClickListener(null);
    tvDsView = null;
    tvCityPayView.setOnClickListener(null);
    tvCityPayView = null;
    tvOpenCityView.setOnClickListener(null);
    tvOpenCityView = null;
    tvOpenStoreView.setOnClickListener(null);
    tvOpenStoreView = null;
    tvDsCityView.setOnClickListener(null);
    tvDsCityView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
