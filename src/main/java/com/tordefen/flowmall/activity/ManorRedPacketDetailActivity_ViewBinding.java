/*
 * Finds the title text view, the RecyclerView and the SmartRefreshLayout of
 * ManorRedPacketDetailActivity and stores them in its fields, and unbind nulls them again. Each
 * lookup throws at construction if the id is missing or the view has another type.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ManorRedPacketDetailActivity_ViewBinding implements Unbinder {
  private ManorRedPacketDetailActivity target;

  public ManorRedPacketDetailActivity_ViewBinding(ManorRedPacketDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ManorRedPacketDetailActivity_ViewBinding(ManorRedPacketDetailActivity target,
      View source) {
    this.target = target;

    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.mTobBarTitle, "field 'mTobBarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManorRedPacketDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
