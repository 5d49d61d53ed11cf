/*
 * Binds the deposit screen's title, both address texts and the QR image into the activity, and
 * sends taps on the copy button to onClick. Unbind nulls the four fields and removes the button's
 * listener; a second unbind throws.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class MyWalletCoinInActivity_ViewBinding implements Unbinder {
  private MyWalletCoinInActivity target;

  /**
   * Kept because it is the only view whose listener must be removed later.
   */
  private View tvCopyView;

  public MyWalletCoinInActivity_ViewBinding(MyWalletCoinInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletCoinInActivity_ViewBinding(final MyWalletCoinInActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mTvBindAddress = Utils.findRequiredViewAsType(source, R.id.tv_bind_address, "field 'mTvBindAddress'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'mIvEwm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    // Debounced, so a quick double tap calls onClick once; no view is passed because onClick takes
    // none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletCoinInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTvBindAddress = null;
    target.mTvAddress = null;
    target.mIvEwm = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
