/*
 * Binds the intro dialog's description text view and wires its close icon, through a debouncing
 * listener, to onViewClicked. unbind clears both and fails if it is called twice.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class StorageWalletIntroDialog_ViewBinding implements Unbinder {
  private StorageWalletIntroDialog target;

  /**
   * Held so that unbind can remove the close icon's listener.
   */
  private View view7f090184;

  public StorageWalletIntroDialog_ViewBinding(StorageWalletIntroDialog target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public StorageWalletIntroDialog_ViewBinding(final StorageWalletIntroDialog target, View source) {
    this.target = target;

    View view;
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StorageWalletIntroDialog target = this.target;
    // Nulling target before clearing the fields lets a repeated call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDes = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
