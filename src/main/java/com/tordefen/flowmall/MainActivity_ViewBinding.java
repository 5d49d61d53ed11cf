package com.tordefen.flowmall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTvTabShop;
  private View viewTvTabFarm;
  private View viewTvTabCart;
  private View viewTvTabMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_shop, "field 'mTvTabShop' and method 'onViewClicked'");
    target.mTvTabShop = Utils.castView(view, R.id.tv_tab_shop, "field 'mTvTabShop'", TextView.class);
    viewTvTabShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_farm, "field 'mTvTabFarm' and method 'onViewClicked'");
    target.mTvTabFarm = Utils.castView(view, R.id.tv_tab_farm, "field 'mTvTabFarm'", TextView.class);
    viewTvTabFarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_cart, "field 'mTvTabCart' and method 'onViewClicked'");
    target.mTvTabCart = Utils.castView(view, R.id.tv_tab_cart, "field 'mTvTabCart'", TextView.class);
    viewTvTabCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'mTvTabMine' and method 'onViewClicked'");
    target.mTvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'mTvTabMine'", TextView.class);
    viewTvTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLlTab = null;
    target.mTvTabShop = null;
    target.mTvTabFarm = null;
    target.mTvTabCart = null;
    target.mTvTabMine = null;
    target.mTvCartNum = null;

    viewTvTabShop.setOnClickListener(null);
    viewTvTabShop = null;
    viewTvTabFarm.setOnClickListener(null);
    viewTvTabFarm = null;
    viewTvTabCart.setOnClickListener(null);
    viewTvTabCart = null;
    viewTvTabMine.setOnClickListener(null);
    viewTvTabMine = null;
  }
}
