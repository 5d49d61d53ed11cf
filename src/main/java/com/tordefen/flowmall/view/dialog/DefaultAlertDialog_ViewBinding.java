/*
 * Binds a DefaultAlertDialog. The message view and the sure button are stored in the dialog, and
 * clicks on the sure button go to onViewClicked. The sure view is also kept here, so unbind can
 * drop its listener after clearing the dialog's fields. A second unbind throws.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class DefaultAlertDialog_ViewBinding implements Unbinder {
  private DefaultAlertDialog target;

  private View tvSureView;

  public DefaultAlertDialog_ViewBinding(DefaultAlertDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DefaultAlertDialog_ViewBinding(final DefaultAlertDialog target, View source) {
    this.target = target;

    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    // The view found once by id is reused: castView checks that it is a TextView for the field,
    // and the same view then receives the click listener.
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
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
    DefaultAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
    target.mTvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
