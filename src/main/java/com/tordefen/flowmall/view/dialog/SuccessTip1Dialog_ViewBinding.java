/*
 * Binds the tip dialog's single message view and clears it on unbind; with no click targets, there
 * are no listeners to attach or detach.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class SuccessTip1Dialog_ViewBinding implements Unbinder {
  private SuccessTip1Dialog target;

  public SuccessTip1Dialog_ViewBinding(SuccessTip1Dialog target) {
    // Searches the window's decor view for the message view.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessTip1Dialog_ViewBinding(SuccessTip1Dialog target, View source) {
    this.target = target;

    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessTip1Dialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
  }
}
