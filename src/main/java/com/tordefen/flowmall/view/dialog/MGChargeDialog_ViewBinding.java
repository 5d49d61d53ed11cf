/*
 * Connects MGChargeDialog's four view fields to the views in its layout and routes clicks on
 * iv_close and tv_sure to its onClick. The single-argument constructor searches the dialog
 * window's decor view, so the content view must already be set. unbind reverses all of it and may
 * run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class MGChargeDialog_ViewBinding implements Unbinder {
  private MGChargeDialog target;

  private View ivCloseView;
  private View tvSureView;

  public MGChargeDialog_ViewBinding(MGChargeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MGChargeDialog_ViewBinding(final MGChargeDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that carry a click handler are looked up once, cast into the dialog's field, and also
    // kept here so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
  }

  @Override
  public void unbind() {
    MGChargeDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvSure = null;
    target.et_amount = null;

    // Removing the listeners stops these views from calling back into a dialog whose fields are
    // now null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
