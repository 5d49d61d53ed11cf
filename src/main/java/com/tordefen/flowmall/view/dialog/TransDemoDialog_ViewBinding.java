/*
 * Links a TransDemoDialog to its layout. No fields are bound here; only taps on the sure view are
 * routed to onViewClicked. unbind detaches that listener and may run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class TransDemoDialog_ViewBinding implements Unbinder {
  private TransDemoDialog target;

  private View tvSureView;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  public TransDemoDialog_ViewBinding(TransDemoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransDemoDialog_ViewBinding(final TransDemoDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_sure is missing; the quoted text names the method it serves.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    // Debouncing ignores a second tap made before the main-thread reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransDemoDialog target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
