/*
 * Links a TipsDialog to its layout. The constructor fills mTvMessage and routes taps on the sure
 * view to the no-argument onViewClicked. unbind clears the field and the listener, and it may run
 * only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  private View tvSureView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public TipsDialog_ViewBinding(TipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TipsDialog_ViewBinding(final TipsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_message is missing or is not a TextView.
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    // Debouncing keeps a quick double tap from calling the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TipsDialog target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
