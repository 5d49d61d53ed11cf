/*
 * Wires FastSellDialog's three views and routes both the close and sell buttons to its
 * onViewClicked, which switches on the clicked view's id. The two clickable views are kept in
 * fields only so unbind can remove their listeners.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class FastSellDialog_ViewBinding implements Unbinder {
  private FastSellDialog target;

  private View ivCloseView;

  private View tvImmediateSellView;

  public FastSellDialog_ViewBinding(FastSellDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FastSellDialog_ViewBinding(final FastSellDialog target, View source) {
    this.target = target;

    View view;
    target.mTvSellCny = Utils.findRequiredViewAsType(source, R.id.tv_sell_cny, "field 'mTvSellCny'", TextView.class);
    target.mEtBuyNum = Utils.findRequiredViewAsType(source, R.id.et_buy_num, "field 'mEtBuyNum'", EditText.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before its
    // re-enable runnable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediate_sell, "method 'onViewClicked'");
    tvImmediateSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastSellDialog target = this.target;
    // A second unbind throws; target is cleared before the fields so that check keeps holding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSellCny = null;
    target.mEtBuyNum = null;
    target.mTvRate = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvImmediateSellView.setOnClickListener(null);
    tvImmediateSellView = null;
  }
}
