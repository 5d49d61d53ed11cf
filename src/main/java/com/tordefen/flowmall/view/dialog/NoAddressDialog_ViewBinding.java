/*
 * Attaches one debounced click listener to tv_to_ws in NoAddressDialog's layout that forwards to
 * onViewClicked; no dialog fields are assigned. unbind detaches it once and throws if called
 * again.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class NoAddressDialog_ViewBinding implements Unbinder {
  private NoAddressDialog target;

  /**
   * Kept only so unbind can clear its listener.
   */
  private View tvToWsView;

  public NoAddressDialog_ViewBinding(NoAddressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoAddressDialog_ViewBinding(final NoAddressDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks tv_to_ws.
    view = Utils.findRequiredView(source, R.id.tv_to_ws, "method 'onViewClicked'");
    tvToWsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvToWsView.setOnClickListener(null);
    tvToWsView = null;
  }
}
