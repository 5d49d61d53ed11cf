/*
 * Connects AgentCityDetailActivity's annotated fields to views in its layout and routes taps on
 * the order view to onClick. The constructor looks up each view by id. unbind later nulls those
 * fields and detaches the listener, and it may run only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgentCityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AgentCityDetailActivity target;

  /**
   * Kept so unbind can detach the click listener installed on the order view.
   */
  private View view2131297449;

  public AgentCityDetailActivity_ViewBinding(AgentCityDetailActivity target) {
    // When only the activity is given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AgentCityDetailActivity_ViewBinding(final AgentCityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.tobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'tobBarRightText'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_agentArea = Utils.findRequiredViewAsType(source, R.id.tv_agentArea, "field 'tv_agentArea'", TextView.class);
    target.tv_agentEndTime = Utils.findRequiredViewAsType(source, R.id.tv_agentEndTime, "field 'tv_agentEndTime'", TextView.class);
    target.tv_agentInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_agentInvitecode, "field 'tv_agentInvitecode'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idNumber = Utils.findRequiredViewAsType(source, R.id.tv_idNumber, "field 'tv_idNumber'", TextView.class);
    target.tv_totalRechargeCny = Utils.findRequiredViewAsType(source, R.id.tv_totalRechargeCny, "field 'tv_totalRechargeCny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order, "method 'onClick'");
    view2131297449 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AgentCityDetailActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.tobBarRightText = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.tv_agentArea = null;
    target.tv_agentEndTime = null;
    target.tv_agentInvitecode = null;
    target.tv_name = null;
    target.tv_idNumber = null;
    target.tv_totalRechargeCny = null;

    // Removing the listener drops its reference back to the activity.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
