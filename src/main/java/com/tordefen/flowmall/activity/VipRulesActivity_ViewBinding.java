/*
 * Looks up the two required text views under the given root and assigns them to VipRulesActivity.
 * unbind() nulls them and throws if called a second time; there are no click listeners to detach.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class VipRulesActivity_ViewBinding implements Unbinder {
  private VipRulesActivity target;

  public VipRulesActivity_ViewBinding(VipRulesActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipRulesActivity_ViewBinding(VipRulesActivity target, View source) {
    this.target = target;

    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    VipRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTvContent = null;
  }
}
