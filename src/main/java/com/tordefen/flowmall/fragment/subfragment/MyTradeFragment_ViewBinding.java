/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id, throwing at bind time if
 * either is missing or of another type. unbind nulls both fields. A second unbind throws because
 * the target reference is already cleared.
 */
package com.tordefen.flowmall.fragment.subfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyTradeFragment_ViewBinding implements Unbinder {
  private MyTradeFragment target;

  public MyTradeFragment_ViewBinding(MyTradeFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
