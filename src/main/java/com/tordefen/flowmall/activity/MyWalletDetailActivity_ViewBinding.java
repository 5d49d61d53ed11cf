/*
 * Binds the views of MyWalletDetailActivity's layout into its fields and routes taps on the bind
 * link, the deposit button and the withdrawal button to the single onClick(View). onClick(View)
 * tells the three apart by view id. Each clickable view is kept in a field so unbind() can detach
 * its listener after nulling the bound fields.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.TextViewDINMedium;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyWalletDetailActivity_ViewBinding implements Unbinder {
  private MyWalletDetailActivity target;

  /**
   * The three fields are the bind link, the deposit button and the withdrawal button, kept only so
   * unbind() can clear their listeners.
   */
  private View viewfd30;

  private View viewfd33;

  private View viewfd13;

  public MyWalletDetailActivity_ViewBinding(MyWalletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletDetailActivity_ViewBinding(final MyWalletDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextViewDINMedium.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextViewDINMedium.class);
    target.mTvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'mTvA'", TextView.class);
    // tv_bind is both bound to mTvBind and made clickable, so one lookup serves the field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onClick'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    viewfd30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The deposit and withdrawal buttons are not stored in the activity; they exist here only as
    // click sources.
    view = Utils.findRequiredView(source, R.id.btn_turn_in, "method 'onClick'");
    viewfd33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "method 'onClick'");
    viewfd13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletDetailActivity target = this.target;
    // Only one unbind() is allowed: the first call sets target to null, and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvBalance = null;
    target.mTvAddress = null;
    target.mRefreshLayout = null;
    target.mTvUnit = null;
    target.mTvA = null;
    target.mTvBind = null;

    viewfd30.setOnClickListener(null);
    viewfd30 = null;
    viewfd33.setOnClickListener(null);
    viewfd33 = null;
    viewfd13.setOnClickListener(null);
    viewfd13 = null;
  }
}
