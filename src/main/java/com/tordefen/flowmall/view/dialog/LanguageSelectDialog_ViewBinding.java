/*
 * Binds LanguageSelectDialog's radio group mRg from the layout and clears it on unbind.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class LanguageSelectDialog_ViewBinding implements Unbinder {
  private LanguageSelectDialog target;

  public LanguageSelectDialog_ViewBinding(LanguageSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageSelectDialog_ViewBinding(LanguageSelectDialog target, View source) {
    this.target = target;

    // Throws if rg is missing, naming mRg in the message; the dialog's constructor reads mRg right
    // after binding.
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    LanguageSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind throws because target is now null.
    this.target = null;

    target.mRg = null;
  }
}
