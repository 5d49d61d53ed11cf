/*
 * Binds MyTeamCreateActivity's three TextViews by id and wires clicks on the tv_create_now view to
 * onViewClicked. That view is kept in view7f090804 so unbind can detach its listener. unbind nulls
 * every bound field and throws if run twice.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class MyTeamCreateActivity_ViewBinding implements Unbinder {
  private MyTeamCreateActivity target;

  /**
   * Holds the clicked view only so unbind can remove its listener later.
   */
  private View view7f090804;

  public MyTeamCreateActivity_ViewBinding(MyTeamCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamCreateActivity_ViewBinding(final MyTeamCreateActivity target, View source) {
    this.target = target;

    View view;
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Uses findRequiredView without a cast, since only a click listener is set. The description
    // names the target method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_create_now, "method 'onViewClicked'");
    view7f090804 = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that follows right after an
    // accepted one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyTeamCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRate = null;
    target.mTobBarTitle = null;
    target.mTvContent = null;

    // Removing the listener drops the anonymous listener's reference to the activity before the
    // field is cleared.
    view7f090804.setOnClickListener(null);
    view7f090804 = null;
  }
}
