/*
 * Connects tv_to_shop clicks to GoShopDialog.onViewClicked, which dismisses the dialog and opens
 * the shop popup.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class GoShopDialog_ViewBinding implements Unbinder {
  private GoShopDialog target;

  private View tvToShopView;

  public GoShopDialog_ViewBinding(GoShopDialog target) {
    // The decor view of the dialog's window is the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public GoShopDialog_ViewBinding(final GoShopDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_shop, "method 'onViewClicked'");
    tvToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this a repeat unbind throws; the stored tvToShopView lets the listener be removed
    // below.
    target = null;

    tvToShopView.setOnClickListener(null);
    tvToShopView = null;
  }
}
