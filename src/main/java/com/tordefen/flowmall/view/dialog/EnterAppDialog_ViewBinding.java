/*
 * Assigns EnterAppDialog's description view and routes taps on the close icon and the enter button
 * to its onClick, which branches on view id. ButterKnife.bind creates it in the dialog's
 * constructor, and unbind clears both.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class EnterAppDialog_ViewBinding implements Unbinder {
  private EnterAppDialog target;

  private View view2131296644;

  private View view2131298337;

  /**
   * Looks up views under the dialog window's decor view, which is filled by setContentView.
   */
  public EnterAppDialog_ViewBinding(EnterAppDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterAppDialog_ViewBinding(final EnterAppDialog target, View source) {
    this.target = target;

    View view;
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    // Throws if the layout lacks iv_close, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onClick'");
    view2131298337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterAppDialog target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDes = null;

    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    // Removing the listeners drops their references to the dialog.
    view2131298337.setOnClickListener(null);
    view2131298337 = null;
  }
}
