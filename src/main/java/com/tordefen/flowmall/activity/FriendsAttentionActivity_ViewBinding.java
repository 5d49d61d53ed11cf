/*
 * Connects FriendsAttentionActivity's annotated fields (title, list, refresh layout, phone field
 * and heading) to views in its layout, and sends clicks on the cancel text to its onClick. The
 * one-argument constructor searches the window's decor view. Each lookup throws if the view is
 * absent or has the wrong type. unbind nulls every bound field, detaches the click listener, and
 * may be called only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FriendsAttentionActivity_ViewBinding implements Unbinder {
  private FriendsAttentionActivity target;

  /**
   * Kept so unbind can remove the click listener from the cancel view.
   */
  private View view7f0907ea;

  @UiThread
  public FriendsAttentionActivity_ViewBinding(FriendsAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsAttentionActivity_ViewBinding(final FriendsAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view7f0907ea = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.mTobBarTitle = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mEtPhone = null;
    target.mTv = null;

    view7f0907ea.setOnClickListener(null);
    view7f0907ea = null;
  }
}
