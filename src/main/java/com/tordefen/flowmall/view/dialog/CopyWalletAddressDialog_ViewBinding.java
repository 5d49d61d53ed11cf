/*
 * Attaches a CopyWalletAddressDialog to its layout. It stores the address text view and the QR
 * image view into the dialog, and sends clicks on the close and copy views to onViewClicked
 * without giving the dialog fields for those two views. The binding keeps its own references to
 * the clickable views so that unbind can detach their listeners. unbind then clears everything and
 * throws if called again.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class CopyWalletAddressDialog_ViewBinding implements Unbinder {
  private CopyWalletAddressDialog target;

  private View ivCloseView;
  private View tvCopyView;

  public CopyWalletAddressDialog_ViewBinding(CopyWalletAddressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CopyWalletAddressDialog_ViewBinding(final CopyWalletAddressDialog target, View source) {
    this.target = target;

    target.mTvWalletAddress = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'mTvWalletAddress'", TextView.class);
    target.mIvChainEwm = Utils.findRequiredViewAsType(source, R.id.iv_chain_ewm, "field 'mIvChainEwm'", ImageView.class);
    View view;
    // A missing id fails here with an exception naming onViewClicked, since these views back a
    // method rather than a field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CopyWalletAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWalletAddress = null;
    target.mIvChainEwm = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
