/*
 * Connects MyTradeDetailActivity's annotated fields to views found under a source view, and routes
 * clicks on ll_right to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the source. unbind reverses this once: it nulls every bound field and the saved
 * click view, and a second call throws.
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

public class MyTradeDetailActivity_ViewBinding implements Unbinder {
  private MyTradeDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View viewLlRight;

  public MyTradeDetailActivity_ViewBinding(MyTradeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTradeDetailActivity_ViewBinding(final MyTradeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTobBarTitle'", TextView.class);
    target.mTobBarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_text, "field 'mTobBarRightText'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // ll_right is looked up once and serves both as the mLlRight field and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onClick'");
    target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    viewLlRight = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so rapid repeated taps do
    // not each call onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyTradeDetailActivity target = this.target;
    // Clearing target before anything else makes any later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTobBarRightText = null;
    target.mTvOrderNum = null;
    target.mTvOrderTime = null;
    target.mOrderNum = null;
    target.mRv = null;
    target.mLlRight = null;

    // Removing the listener drops its reference to the activity.
    viewLlRight.setOnClickListener(null);
    viewLlRight = null;
  }
}
