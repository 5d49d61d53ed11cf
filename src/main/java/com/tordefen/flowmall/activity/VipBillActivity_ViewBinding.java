/*
 * Fills the title, list and refresh-layout fields of VipBillActivity from its layout and clears
 * them again on unbind.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VipBillActivity_ViewBinding implements Unbinder {
  private VipBillActivity target;

  public VipBillActivity_ViewBinding(VipBillActivity target) {
    // Uses the window's decor view as the search root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  public VipBillActivity_ViewBinding(VipBillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and puts the field
    // name in the message.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VipBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a repeated unbind throws IllegalStateException.
    this.target = null;

    target.mTobBarTitle = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
