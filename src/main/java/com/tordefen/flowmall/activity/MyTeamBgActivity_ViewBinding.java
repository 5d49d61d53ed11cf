/*
 * Binds MyTeamBgActivity's title TextView and RecyclerView by id in the constructor and nulls them
 * in unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class MyTeamBgActivity_ViewBinding implements Unbinder {
  private MyTeamBgActivity target;

  public MyTeamBgActivity_ViewBinding(MyTeamBgActivity target) {
    // Without an explicit source view, the lookup runs against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamBgActivity_ViewBinding(MyTeamBgActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view has the wrong type.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTeamBgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mRv = null;
  }
}
