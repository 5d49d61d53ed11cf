/*
 * Fills MyWalletActivity's four bound fields with views found under a source view, which is the
 * decor view when none is given. No click handlers are set. unbind nulls the fields once and
 * throws if it is called again.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.NoScrollViewPager;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // type.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mRbEdu = Utils.findRequiredViewAsType(source, R.id.rb_edu, "field 'mRbEdu'", RadioButton.class);
    target.mRbMg = Utils.findRequiredViewAsType(source, R.id.rb_mg, "field 'mRbMg'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mRbEdu = null;
    target.mRbMg = null;
    target.mRg = null;
  }
}
