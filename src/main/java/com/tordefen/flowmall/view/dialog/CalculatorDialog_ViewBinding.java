/*
 * Wires CalculatorDialog's price text and its two input fields to the layout and routes taps on
 * the close and calculate views to onViewClicked. unbind undoes this and can run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class CalculatorDialog_ViewBinding implements Unbinder {
  private CalculatorDialog target;

  private View view7f090184;

  private View view7f0907e5;

  public CalculatorDialog_ViewBinding(CalculatorDialog target) {
    // The decor view of the dialog's window is the lookup root, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public CalculatorDialog_ViewBinding(final CalculatorDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field name when the id is absent or the view type differs.
    target.mTvSsjg = Utils.findRequiredViewAsType(source, R.id.tv_ssjg, "field 'mTvSsjg'", TextView.class);
    target.mEtYgts = Utils.findRequiredViewAsType(source, R.id.et_ygts, "field 'mEtYgts'", EditText.class);
    target.mEtMtzfb = Utils.findRequiredViewAsType(source, R.id.et_mtzfb, "field 'mEtMtzfb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f090184 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calculat, "method 'onViewClicked'");
    view7f0907e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CalculatorDialog target = this.target;
    // After the first unbind the target is null, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSsjg = null;
    target.mEtYgts = null;
    target.mEtMtzfb = null;

    // Clearing the listeners releases the anonymous classes that hold the dialog.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0907e5.setOnClickListener(null);
    view7f0907e5 = null;
  }
}
