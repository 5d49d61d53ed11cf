/*
 * Connects a CommonFarmDialog to its views. It finds the message, cancel and sure text views under
 * a root view, assigns them to the dialog's package-visible fields, and makes clicks on cancel and
 * sure call the dialog's onViewClicked. Each lookup throws an exception naming the field if the id
 * is absent or the view is not a TextView. unbind clears the fields and click listeners and
 * refuses a second call.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class CommonFarmDialog_ViewBinding implements Unbinder {
  private CommonFarmDialog target;

  private View tvCancelView;
  private View tvSureView;

  public CommonFarmDialog_ViewBinding(CommonFarmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonFarmDialog_ViewBinding(final CommonFarmDialog target, View source) {
    this.target = target;

    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a further tap that arrives before the current one has been
    // handled, so a fast double tap does not run the dialog callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonFarmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
    target.tv_cancel = null;
    target.tv_sure = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
