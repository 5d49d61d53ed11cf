/*
 * Assigns AountInfoActivity's list, back button, title and refresh layout from views found by id,
 * and nulls those fields in unbind. No listeners are set, so unbind only clears fields. A missing
 * id or a mismatched type throws during construction, and unbinding twice throws.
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

public class AountInfoActivity_ViewBinding implements Unbinder {
  private AountInfoActivity target;

  public AountInfoActivity_ViewBinding(AountInfoActivity target) {
    // Searches the window's decor view, so all four ids must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public AountInfoActivity_ViewBinding(AountInfoActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.tobBarTitle, "field 'tobBarTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AountInfoActivity target = this.target;
    // Rejects a second unbind, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.llBack = null;
    target.tobBarTitle = null;
    target.mRefreshLayout = null;
  }
}
