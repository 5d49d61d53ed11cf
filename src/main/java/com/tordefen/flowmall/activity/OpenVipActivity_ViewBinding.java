/*
 * Finds the activity's title, pager, grid and three action rows in a root view, assigns them to
 * the activity's fields, and routes row clicks to onViewClicked. unbind undoes this exactly once:
 * it clears the fields and listeners, and a second call throws.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.MyGridView;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  /**
   * The row views are kept here so unbind can detach their listeners after it has cleared the
   * activity's fields.
   */
  private View viewLlOpenPu;

  private View viewLlOpenVip;

  private View viewLlUpdateVip;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // When no root is given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or has another type. The quoted text names the field
    // in that failure.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.ViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'ViewPager'", ViewPager.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_pu, "field 'll_open_pu' and method 'onViewClicked'");
    target.ll_open_pu = Utils.castView(view, R.id.ll_open_pu, "field 'll_open_pu'", LinearLayout.class);
    viewLlOpenPu = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_vip, "field 'll_open_vip' and method 'onViewClicked'");
    target.ll_open_vip = Utils.castView(view, R.id.ll_open_vip, "field 'll_open_vip'", LinearLayout.class);
    viewLlOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_vip, "field 'll_update_vip' and method 'onViewClicked'");
    target.ll_update_vip = Utils.castView(view, R.id.ll_update_vip, "field 'll_update_vip'", LinearLayout.class);
    viewLlUpdateVip = view;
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
    OpenVipActivity target = this.target;
    // Clearing target first makes any later unbind reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.ViewPager = null;
    target.mGridView = null;
    target.ll_open_pu = null;
    target.ll_open_vip = null;
    target.ll_update_vip = null;

    viewLlOpenPu.setOnClickListener(null);
    viewLlOpenPu = null;
    viewLlOpenVip.setOnClickListener(null);
    viewLlOpenVip = null;
    viewLlUpdateVip.setOnClickListener(null);
    viewLlUpdateVip = null;
  }
}
