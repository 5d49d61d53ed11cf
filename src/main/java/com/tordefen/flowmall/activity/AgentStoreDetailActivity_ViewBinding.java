/*
 * Connects AgentStoreDetailActivity's eight text fields to views found by id, and sends clicks on
 * four more views to target.onViewClicked. unbind reverses this. The clickable views have no
 * matching fields on the activity, so they are looked up without a type cast. They are kept only
 * in private references, so their listeners can be cleared later. A missing id makes construction
 * throw, and calling unbind a second time throws as well.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class AgentStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private AgentStoreDetailActivity target;

  /**
   * Held only so unbind can detach the listener; the same holds for the other three View fields.
   */
  private View tvOpenStoreView;

  private View tvOpenCityView;

  private View orderView;

  private View llCodeView;

  public AgentStoreDetailActivity_ViewBinding(AgentStoreDetailActivity target) {
    // Searches the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public AgentStoreDetailActivity_ViewBinding(final AgentStoreDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType both finds the view and checks its type, throwing if the id is
    // absent or the class does not match.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tobBarTitle, "field 'mTobBarTitle'", TextView.class);
    target.tobBarRightText = Utils.findRequiredViewAsType(source, R.id.tobBarRightText, "field 'tobBarRightText'", TextView.class);
    target.tv_agentArea = Utils.findRequiredViewAsType(source, R.id.tv_agentArea, "field 'tv_agentArea'", TextView.class);
    target.tv_agentEndTime = Utils.findRequiredViewAsType(source, R.id.tv_agentEndTime, "field 'tv_agentEndTime'", TextView.class);
    target.tv_agentInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_agentInvitecode, "field 'tv_agentInvitecode'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idNumber = Utils.findRequiredViewAsType(source, R.id.tv_idNumber, "field 'tv_idNumber'", TextView.class);
    target.tv_totalRechargeCny = Utils.findRequiredViewAsType(source, R.id.tv_totalRechargeCny, "field 'tv_totalRechargeCny'", TextView.class);
    View view;
    // The message names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_open_store, "method 'onViewClicked'");
    tvOpenStoreView = view;
    // The debouncing listener suppresses rapid repeat taps, so each of the four views triggers
    // onViewClicked at most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_city, "method 'onViewClicked'");
    tvOpenCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onViewClicked'");
    llCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentStoreDetailActivity target = this.target;
    // Stops a double unbind before the listener views are touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound text views.
    target.mTobBarTitle = null;
    target.tobBarRightText = null;
    target.tv_agentArea = null;
    target.tv_agentEndTime = null;
    target.tv_agentInvitecode = null;
    target.tv_name = null;
    target.tv_idNumber = null;
    target.tv_totalRechargeCny = null;

    // Removes each listener and then drops its view, so no view keeps a listener that captures
    // target.
    tvOpenStoreView.setOnClickListener(null);
    tvOpenStoreView = null;
    tvOpenCityView.setOnClickListener(null);
    tvOpenCityView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
  }
}
