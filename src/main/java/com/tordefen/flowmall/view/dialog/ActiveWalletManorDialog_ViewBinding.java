/*
 * Binds ActiveWalletManorDialog's views from the dialog's decor view or from a given root. It
 * fills mTvTip and sends taps on the close and activate views to onViewClicked through debouncing
 * listeners. It keeps both clickable views so unbind can remove their listeners; unbind clears the
 * target and the field, and a second unbind throws.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ActiveWalletManorDialog_ViewBinding implements Unbinder {
  private ActiveWalletManorDialog target;

  private View ivCloseView;
  private View tvActiveView;

  public ActiveWalletManorDialog_ViewBinding(ActiveWalletManorDialog target) {
    // The one-argument form looks the views up in the dialog's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveWalletManorDialog_ViewBinding(final ActiveWalletManorDialog target, View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener ignores a tap that follows right after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active, "method 'onViewClicked'");
    tvActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveWalletManorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvActiveView.setOnClickListener(null);
    tvActiveView = null;
  }
}
