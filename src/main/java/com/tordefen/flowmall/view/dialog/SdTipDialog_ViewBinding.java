/*
 * Links an SdTipDialog to its layout. The constructor fills mTvMessage and sends taps on the sure
 * and cancel views to onViewClicked with the tapped view. unbind clears the field and both
 * listeners, and it may run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class SdTipDialog_ViewBinding implements Unbinder {
  private SdTipDialog target;

  private View tvSureView;
  private View tvCancleView;

  /**
   * Searches from the dialog window's decor view, so the layout must already be set.
   */
  public SdTipDialog_ViewBinding(SdTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SdTipDialog_ViewBinding(final SdTipDialog target, View source) {
    this.target = target;

    // Throws if tv_message is missing or is not a TextView; the quoted text names the field.
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    // The debouncing listener ignores a second tap made before its main-thread reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SdTipDialog target = this.target;
    // A repeat unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
