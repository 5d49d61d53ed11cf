/*
 * Binds ExtractionFailedDialog's message view and routes its close icon to onViewClicked when
 * ButterKnife.bind runs in the dialog's constructor; unbind clears the field and detaches the
 * listener.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ExtractionFailedDialog_ViewBinding implements Unbinder {
  private ExtractionFailedDialog target;

  private View view2131296644;

  public ExtractionFailedDialog_ViewBinding(ExtractionFailedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain both tv_message and iv_close, because each required lookup throws on a
   * missing view.
   */
  public ExtractionFailedDialog_ViewBinding(final ExtractionFailedDialog target, View source) {
    this.target = target;

    View view;
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296644 = view;
    // Repeated quick taps on close are suppressed, so dismiss is not triggered twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtractionFailedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check before it.
    this.target = null;

    target.mTvMessage = null;

    view2131296644.setOnClickListener(null);
    view2131296644 = null;
  }
}
