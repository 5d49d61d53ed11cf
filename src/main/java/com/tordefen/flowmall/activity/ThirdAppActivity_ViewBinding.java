/*
 * Binds ThirdAppActivity's title text view and recycler view by id from a root view, which
 * defaults to the window's decor view. unbind clears both fields and throws if the bindings were
 * already cleared; a missing or wrongly typed view throws during binding.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ThirdAppActivity_ViewBinding implements Unbinder {
  private ThirdAppActivity target;

  public ThirdAppActivity_ViewBinding(ThirdAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdAppActivity_ViewBinding(ThirdAppActivity target, View source) {
    this.target = target;

    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThirdAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mRv = null;
  }
}
