/*
 * Connects BankCardListActivity's list, top-bar text and refresh-layout fields, and its
 * onViewClicked handler, to views found under the activity's decor view when ButterKnife.bind
 * runs. Each lookup is required and throws, naming the field, if the id is absent from the layout.
 * The tv_326 view gets the click listener. unbind nulls the fields, detaches that listener and
 * refuses a second call.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  private View viewOnClick;

  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'tobBarRightText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_326, "method 'onViewClicked'");
    viewOnClick = view;
    // The debounce stops a double tap from starting AddBankCardActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind throws instead of touching the
    // views again.
    this.target = null;

    target.mRv = null;
    target.tobBarRightText = null;
    target.mRefreshLayout = null;

    viewOnClick.setOnClickListener(null);
    viewOnClick = null;
  }
}
