/*
 * Binds the three text fields of SuccessCalculatorDialog and wires the close button, through a
 * debouncing listener, to onViewClicked, which takes no view argument. unbind clears the fields
 * and the listener and rejects a second call.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class SuccessCalculatorDialog_ViewBinding implements Unbinder {
  private SuccessCalculatorDialog target;

  /**
   * The close button has no field, so this reference is what lets unbind detach its listener.
   */
  private View view7f090073;

  public SuccessCalculatorDialog_ViewBinding(SuccessCalculatorDialog target) {
    // Looks up views under the dialog window's decor view, which is filled once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessCalculatorDialog_ViewBinding(final SuccessCalculatorDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with the quoted description.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvYgjg = Utils.findRequiredViewAsType(source, R.id.tv_ygjg, "field 'mTvYgjg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessCalculatorDialog target = this.target;
    // A second call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mTvYgjg = null;

    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
