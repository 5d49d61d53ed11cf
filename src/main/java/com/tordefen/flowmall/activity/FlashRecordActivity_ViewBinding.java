/*
 * Binds FlashRecordActivity's title, list, right-hand title text and refresh layout to its fields,
 * and sends clicks on the right-hand row to onClick with the tapped view. unbind nulls those
 * fields and removes the listener; a second call throws because target is already null.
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

public class FlashRecordActivity_ViewBinding implements Unbinder {
  private FlashRecordActivity target;

  /**
   * The only reference to the right-hand row, since the activity binds no field for it; unbind
   * needs it to remove the listener.
   */
  private View mLlRightView;

  public FlashRecordActivity_ViewBinding(FlashRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlashRecordActivity_ViewBinding(final FlashRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'mTobBarRightText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
    mLlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlashRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mRv = null;
    target.mTobBarRightText = null;
    target.mRefreshLayout = null;

    // Removing the listener stops a late click from calling onClick on an activity whose fields
    // are already null.
    mLlRightView.setOnClickListener(null);
    mLlRightView = null;
  }
}
