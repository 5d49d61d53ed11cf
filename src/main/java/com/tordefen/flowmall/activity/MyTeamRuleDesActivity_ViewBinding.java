/*
 * Binds MyTeamRuleDesActivity's title and content TextViews by id under the given root, which
 * defaults to the window's decor view. unbind empties target before clearing the fields, so
 * calling it twice throws IllegalStateException.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class MyTeamRuleDesActivity_ViewBinding implements Unbinder {
  private MyTeamRuleDesActivity target;

  public MyTeamRuleDesActivity_ViewBinding(MyTeamRuleDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamRuleDesActivity_ViewBinding(MyTeamRuleDesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or names a view of
    // another type.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeamRuleDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTvContent = null;
  }
}
