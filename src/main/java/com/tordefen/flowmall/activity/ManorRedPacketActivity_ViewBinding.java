/*
 * Looks up the RecyclerView of ManorRedPacketActivity and stores it in mRv, and clears that field
 * in unbind. The lookup fails at construction if R.id.mRv is missing or is not a RecyclerView, and
 * unbind may run only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ManorRedPacketActivity_ViewBinding implements Unbinder {
  private ManorRedPacketActivity target;

  public ManorRedPacketActivity_ViewBinding(ManorRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManorRedPacketActivity_ViewBinding(ManorRedPacketActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManorRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
