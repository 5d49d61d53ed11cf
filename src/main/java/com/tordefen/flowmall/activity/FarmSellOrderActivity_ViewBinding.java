/*
 * Connects the farm sell order activity to its layout: the constructor finds the title text, the
 * list and the refresh layout by id in the source view, which defaults to the window's decor view,
 * and stores them in the activity's fields. ButterKnife's lookup throws when an id is absent or
 * the view has another type, so the layout must contain all three; unbind reverses the binding.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FarmSellOrderActivity_ViewBinding implements Unbinder {
  private FarmSellOrderActivity target;

  public FarmSellOrderActivity_ViewBinding(FarmSellOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmSellOrderActivity_ViewBinding(FarmSellOrderActivity target, View source) {
    this.target = target;

    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FarmSellOrderActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
