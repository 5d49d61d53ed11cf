/*
 * Routes clicks on tv_to_shop to GoShop2Dialog.onViewClicked and detaches that listener on unbind.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class GoShop2Dialog_ViewBinding implements Unbinder {
  private GoShop2Dialog target;

  private View tvToShopView;

  public GoShop2Dialog_ViewBinding(GoShop2Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoShop2Dialog_ViewBinding(final GoShop2Dialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_to_shop is missing from the layout, naming onViewClicked in the message.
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
    // Clearing target makes a second unbind throw; the view reference is kept until here so its
    // listener can be removed.
    target = null;

    tvToShopView.setOnClickListener(null);
    tvToShopView = null;
  }
}
