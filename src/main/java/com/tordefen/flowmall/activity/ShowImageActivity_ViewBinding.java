/*
 * Finds ShowImageActivity's ViewPager when constructed and nulls it on unbind, which throws if run
 * a second time.
 */
package com.tordefen.flowmall.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShowImageActivity_ViewBinding(ShowImageActivity target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or the view is not a ViewPager.
    target.mShowViewPager = Utils.findRequiredViewAsType(source, R.id.show_view_pager, "field 'mShowViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShowImageActivity target = this.target;
    // A cleared target means bindings were already removed, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowViewPager = null;
  }
}
