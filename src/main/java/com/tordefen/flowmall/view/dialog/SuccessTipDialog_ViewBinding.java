package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

/**
 * Links a SuccessTipDialog to its layout. The constructor fills the title and message fields and
 * routes taps on the sure view to the no-argument onViewClicked, so the tapped view is not passed
 * on. unbind clears both fields and the listener, and it may run only once.
 */
public class SuccessTipDialog_ViewBinding implements Unbinder {
  private SuccessTipDialog target;

  private View tvSureView;

  /**
   * Uses the dialog window's decor view as the root, so the layout must already be set.
   */
  public SuccessTipDialog_ViewBinding(SuccessTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessTipDialog_ViewBinding(final SuccessTipDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    // Debouncing ignores a second tap made before the main-thread reset, so the listener fires
    // once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessTipDialog target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMessage = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
