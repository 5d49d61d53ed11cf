/*
 * Fills the team settings screen's three text fields from the view tree and sends clicks on the
 * name, background and rule rows to onViewClicked. It keeps each row so unbind can remove its
 * listener. After unbind the activity's fields are null and the rows no longer call it.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class MyTeamSettingActivity_ViewBinding implements Unbinder {
  private MyTeamSettingActivity target;

  /**
   * Held only so unbind can detach the click listeners set below.
   */
  private View llTeamNameView;
  private View llTeamBgView;
  private View llTeamRuleView;

  public MyTeamSettingActivity_ViewBinding(MyTeamSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamSettingActivity_ViewBinding(final MyTeamSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTvTeamName'", TextView.class);
    target.mTvTeamBg = Utils.findRequiredViewAsType(source, R.id.tv_team_bg, "field 'mTvTeamBg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_team_name, "method 'onViewClicked'");
    llTeamNameView = view;
    // The debounced listener lets a quick double tap call the handler once, so it does not open
    // two screens. The clicked view is passed so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_bg, "method 'onViewClicked'");
    llTeamBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_rule, "method 'onViewClicked'");
    llTeamRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTeamSettingActivity target = this.target;
    // A second unbind fails here, before it touches views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTvTeamName = null;
    target.mTvTeamBg = null;

    // Removing each listener drops its captured reference to the activity.
    llTeamNameView.setOnClickListener(null);
    llTeamNameView = null;
    llTeamBgView.setOnClickListener(null);
    llTeamBgView = null;
    llTeamRuleView.setOnClickListener(null);
    llTeamRuleView = null;
  }
}
