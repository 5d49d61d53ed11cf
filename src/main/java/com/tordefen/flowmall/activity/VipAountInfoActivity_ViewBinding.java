/*
 * Fills in the four view fields of VipAountInfoActivity from its layout and clears them again on
 * unbind. ButterKnife.bind in the activity creates this binder.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VipAountInfoActivity_ViewBinding implements Unbinder {
  private VipAountInfoActivity target;

  public VipAountInfoActivity_ViewBinding(VipAountInfoActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout has to be in place
    // by then or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VipAountInfoActivity_ViewBinding(VipAountInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'tobBarTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VipAountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    this.target = null;

    target.mRv = null;
    target.llBack = null;
    target.tobBarTitle = null;
    target.mRefreshLayout = null;
  }
}
