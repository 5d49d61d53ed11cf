/*
 * Connects an UnfollowDialog's iv_close and tv_sure views to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, and detaches them in unbind. The one-argument constructor searches
 * the dialog window's decor view, so the layout must already be set.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class UnfollowDialog_ViewBinding implements Unbinder {
  private UnfollowDialog target;

  private View ivCloseView;

  private View tvSureView;

  public UnfollowDialog_ViewBinding(UnfollowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnfollowDialog_ViewBinding(final UnfollowDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both listeners call the same method, which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
