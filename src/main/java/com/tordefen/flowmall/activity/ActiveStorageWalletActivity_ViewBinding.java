/*
 * Wires ActiveStorageWalletActivity for ButterKnife. It fills the mCav agreement field and sends
 * clicks on the four activation views to onViewClicked with the tapped view, which the activity
 * tells apart by id. Each clickable view is kept so unbind can detach its listener. The
 * one-argument constructor searches the activity's decor view, and every lookup is required, so a
 * missing id throws during binding.
 */
package com.tordefen.flowmall.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.CustomAgreementView;

public class ActiveStorageWalletActivity_ViewBinding implements Unbinder {
  private ActiveStorageWalletActivity target;

  /**
   * These four views are held only so unbind can remove their listeners.
   */
  private View viewCnyActive;

  private View viewActiveUsdt;

  private View viewActiveMg;

  private View viewActivePsr;

  @UiThread
  public ActiveStorageWalletActivity_ViewBinding(ActiveStorageWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveStorageWalletActivity_ViewBinding(final ActiveStorageWalletActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCav = Utils.findRequiredViewAsType(source, R.id.cav, "field 'mCav'", CustomAgreementView.class);
    view = Utils.findRequiredView(source, R.id.tv_cny_active, "method 'onViewClicked'");
    viewCnyActive = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself, so a quick
    // double tap calls onViewClicked once rather than opening two dialogs or sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active_usdt, "method 'onViewClicked'");
    viewActiveUsdt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active_mg, "method 'onViewClicked'");
    viewActiveMg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active_psr, "method 'onViewClicked'");
    viewActivePsr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveStorageWalletActivity target = this.target;
    // A second unbind throws; target is nulled right after the check so that later calls fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCav = null;

    // Each listener is an anonymous class holding target, so removing it drops the view's
    // reference to the activity.
    viewCnyActive.setOnClickListener(null);
    viewCnyActive = null;
    viewActiveUsdt.setOnClickListener(null);
    viewActiveUsdt = null;
    viewActiveMg.setOnClickListener(null);
    viewActiveMg = null;
    viewActivePsr.setOnClickListener(null);
    viewActivePsr = null;
  }
}
