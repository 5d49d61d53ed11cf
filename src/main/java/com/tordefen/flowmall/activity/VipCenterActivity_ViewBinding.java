/*
 * Connects VipCenterActivity to its layout. The constructor looks up each required view under the
 * root, assigns the activity's view fields and gives every clickable view a listener that forwards
 * to target.onClick. The clickable views are also kept in fields of this class so unbind() can
 * detach their listeners later. Construction needs the layout already in place, and unbind() may
 * run only once, because a second call finds target null and throws.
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

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), after which null marks the binding as already undone.
   */
  private VipCenterActivity target;

  /**
   * Each of these fields keeps one clickable view only so that unbind() can remove its listener;
   * for click-only views it is the sole reference held.
   */
  private View view2131298314;

  private View view2131298563;

  private View view2131298411;

  private View view2131298431;

  private View view2131297957;

  private View view2131298537;

  private View view2131298328;

  private View view2131298266;

  private View view2131298267;

  private View view2131298536;

  private View view2131298327;

  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.mLineChar = Utils.findRequiredViewAsType(source, R.id.mLineChar, "field 'mLineChar'", LineChart.class);
    target.tvPsr = Utils.findRequiredViewAsType(source, R.id.tv_psr, "field 'tvPsr'", TextView.class);
    target.tvMg = Utils.findRequiredViewAsType(source, R.id.tv_mg, "field 'tvMg'", TextView.class);
    // Views that are both fields and click targets are found untyped first and then cast, so the
    // same View can be stored for unbind().
    view = Utils.findRequiredView(source, R.id.tv_dayline, "field 'tvDayline' and method 'onClick'");
    target.tvDayline = Utils.castView(view, R.id.tv_dayline, "field 'tvDayline'", TextView.class);
    view2131298314 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has processed
    // the previous one, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weekline, "field 'tvWeekline' and method 'onClick'");
    target.tvWeekline = Utils.castView(view, R.id.tv_weekline, "field 'tvWeekline'", TextView.class);
    view2131298563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthline, "field 'tvMonthline' and method 'onClick'");
    target.tvMonthline = Utils.castView(view, R.id.tv_monthline, "field 'tvMonthline'", TextView.class);
    view2131298411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIsvip = Utils.findRequiredViewAsType(source, R.id.tv_isvip, "field 'tvIsvip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_openvip, "field 'tvOpenvip' and method 'onClick'");
    target.tvOpenvip = Utils.castView(view, R.id.tv_openvip, "field 'tvOpenvip'", TextView.class);
    view2131298431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tob_bar_right_text, "field 'tobBarRightText' and method 'onClick'");
    target.tobBarRightText = Utils.castView(view, R.id.tob_bar_right_text, "field 'tobBarRightText'", TextView.class);
    view2131297957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_freeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tv_freeze'", TextView.class);
    // From here on the views serve only as click targets and get no activity field.
    view = Utils.findRequiredView(source, R.id.tv_tq_psr, "method 'onClick'");
    view2131298537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dui_psr, "method 'onClick'");
    view2131298328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_mg, "method 'onClick'");
    view2131298266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_psr, "method 'onClick'");
    view2131298267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tq_mg, "method 'onClick'");
    view2131298536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dui_mg, "method 'onClick'");
    view2131298327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // The target field is cleared before any other work, so even an unbind that stops midway
    // counts as done and cannot run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.tvPrice = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.mLineChar = null;
    target.tvPsr = null;
    target.tvMg = null;
    target.tvDayline = null;
    target.tvWeekline = null;
    target.tvMonthline = null;
    target.tvIsvip = null;
    target.tvOpenvip = null;
    target.tvTip = null;
    target.tobBarRightText = null;
    target.tv_freeze = null;

    // Each anonymous listener holds target, so leaving it on the view would keep the activity
    // reachable from that view.
    view2131298314.setOnClickListener(null);
    view2131298314 = null;
    view2131298563.setOnClickListener(null);
    view2131298563 = null;
    view2131298411.setOnClickListener(null);
    view2131298411 = null;
    view2131298431.setOnClickListener(null);
    view2131298431 = null;
    view2131297957.setOnClickListener(null);
    view2131297957 = null;
    view2131298537.setOnClickListener(null);
    view2131298537 = null;
    view2131298328.setOnClickListener(null);
    view2131298328 = null;
    view2131298266.setOnClickListener(null);
    view2131298266 = null;
    view2131298267.setOnClickListener(null);
    view2131298267 = null;
    view2131298536.setOnClickListener(null);
    view2131298536 = null;
    view2131298327.setOnClickListener(null);
    view2131298327 = null;
  }
}
