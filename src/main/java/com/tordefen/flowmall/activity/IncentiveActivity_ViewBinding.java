/*
 * Wires three text views and one click target from IncentiveActivity's layout into the activity's
 * fields, and undoes that wiring in unbind. The constructor looks up every view from the given
 * root, so construction fails if any id is absent or has another view type, and unbind may run
 * only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class IncentiveActivity_ViewBinding implements Unbinder {
  private IncentiveActivity target;

  /**
   * Held so unbind can detach the click listener from this view.
   */
  private View llStartView;

  public IncentiveActivity_ViewBinding(IncentiveActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IncentiveActivity_ViewBinding(final IncentiveActivity target, View source) {
    this.target = target;

    View view;
    target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.mTobBarTitle, "field 'tobBarTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onClick'");
    llStartView = view;
    // Debounced, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IncentiveActivity target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tobBarTitle = null;
    target.tvNum = null;
    target.tv_rules = null;

    llStartView.setOnClickListener(null);
    llStartView = null;
  }
}
