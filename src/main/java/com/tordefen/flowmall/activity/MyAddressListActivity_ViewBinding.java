/*
 * Links MyAddressListActivity's three view fields to views found by id under a root view, and
 * clears them again on unbind. Each lookup requires the id to exist with the right type; otherwise
 * it fails with a message that names the field.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyAddressListActivity_ViewBinding implements Unbinder {
  private MyAddressListActivity target;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   */
  public MyAddressListActivity_ViewBinding(MyAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressListActivity_ViewBinding(MyAddressListActivity target, View source) {
    this.target = target;

    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTobBarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAddressListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
