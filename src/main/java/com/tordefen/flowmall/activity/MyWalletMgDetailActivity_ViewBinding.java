/*
 * Connects the wallet activity's annotated fields and click handler to its views. The constructor
 * looks up each required view under the given root and casts it into the target's field. It sets a
 * debouncing listener on the four clickable views, and each listener forwards to target.onClick.
 * unbind reverses this and may run only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.TextViewDINMedium;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyWalletMgDetailActivity_ViewBinding implements Unbinder {
  private MyWalletMgDetailActivity target;

  private View viewTvBind;
  private View viewBtnCds;
  private View viewBtnTurnIn;
  private View viewBtnWithdrawal;

  public MyWalletMgDetailActivity_ViewBinding(MyWalletMgDetailActivity target) {
    // With no root given, lookups start from the activity window's decor view, so the activity's
    // content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletMgDetailActivity_ViewBinding(final MyWalletMgDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or has
    // another type, so the field is never left null.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextViewDINMedium.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextViewDINMedium.class);
    target.mTvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'mTvA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onClick'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    viewTvBind = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a quick double tap
    // opens a single screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cds, "field 'mBtnCds' and method 'onClick'");
    target.mBtnCds = Utils.castView(view, R.id.btn_cds, "field 'mBtnCds'", TextView.class);
    viewBtnCds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlCds = Utils.findRequiredViewAsType(source, R.id.ll_cds, "field 'mLlCds'", LinearLayout.class);
    // The transfer-in and withdrawal buttons have no field; the view is kept only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_turn_in, "method 'onClick'");
    viewBtnTurnIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "method 'onClick'");
    viewBtnWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletMgDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvBalance = null;
    target.mTvAddress = null;
    target.mRefreshLayout = null;
    target.mTvUnit = null;
    target.mTvA = null;
    target.mTvBind = null;
    target.mBtnCds = null;
    target.mLlCds = null;

    // Listeners are cleared so the views stop holding references to this binding and, through the
    // captured target, the activity.
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
    viewBtnCds.setOnClickListener(null);
    viewBtnCds = null;
    viewBtnTurnIn.setOnClickListener(null);
    viewBtnTurnIn = null;
    viewBtnWithdrawal.setOnClickListener(null);
    viewBtnWithdrawal = null;
  }
}
