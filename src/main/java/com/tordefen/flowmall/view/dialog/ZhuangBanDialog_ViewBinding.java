/*
 * Binds only a click: the sure view calls ZhuangBanDialog's no-argument onViewClicked. unbind
 * removes that listener, and it can run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ZhuangBanDialog_ViewBinding implements Unbinder {
  private ZhuangBanDialog target;

  private View tvSureView;

  public ZhuangBanDialog_ViewBinding(ZhuangBanDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuangBanDialog_ViewBinding(final ZhuangBanDialog target, View source) {
    this.target = target;

    View view;
    // No field is written; the view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced wrapper drops the view argument, because the target method takes none.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZhuangBanDialog target = this.target;
    // Once the target is null, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
