/*
 * Binds FarmUnLockDialog's tv_des from a source view and clears it again on unbind; the
 * one-argument constructor searches the dialog window's decor view.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class FarmUnLockDialog_ViewBinding implements Unbinder {
  private FarmUnLockDialog target;

  public FarmUnLockDialog_ViewBinding(FarmUnLockDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmUnLockDialog_ViewBinding(FarmUnLockDialog target, View source) {
    this.target = target;

    // Throws if tv_des is absent from the layout, naming the field in the message.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  public void unbind() {
    FarmUnLockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
  }
}
