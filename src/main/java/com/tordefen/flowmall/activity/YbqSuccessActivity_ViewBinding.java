/*
 * Connects a YbqSuccessActivity's title text and attaches debouncing click listeners to tv_record
 * and tv_go_back, both calling onViewClicked. unbind nulls the title field and removes both
 * listeners, and it may run only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class YbqSuccessActivity_ViewBinding implements Unbinder {
  private YbqSuccessActivity target;

  /**
   * Keeps the tv_record view so unbind can remove its listener.
   */
  private View view2131298476;

  /**
   * Keeps the tv_go_back view for the same reason.
   */
  private View view2131298362;

  public YbqSuccessActivity_ViewBinding(YbqSuccessActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YbqSuccessActivity_ViewBinding(final YbqSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    view2131298476 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_back, "method 'onViewClicked'");
    view2131298362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YbqSuccessActivity target = this.target;
    // Because target was nulled on the first call, a second unbind throws here before it reaches
    // the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;

    view2131298476.setOnClickListener(null);
    view2131298476 = null;
    view2131298362.setOnClickListener(null);
    view2131298362 = null;
  }
}
