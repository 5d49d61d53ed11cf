/*
 * Binds VipPacketDialog to its layout. Two RecyclerViews and three TextViews are looked up and
 * written into the dialog's fields, and clicks on the close image go to onViewClicked(View).
 * unbind nulls those fields and removes the close listener, so the dialog's views can be released.
 * It can run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class VipPacketDialog_ViewBinding implements Unbinder {
  private VipPacketDialog target;

  private View ivCloseView;

  public VipPacketDialog_ViewBinding(VipPacketDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipPacketDialog_ViewBinding(final VipPacketDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has moved
    // on, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipPacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRv1 = null;
    target.tv_title = null;
    target.tv_1 = null;
    target.tv_2 = null;

    // Clearing the listener releases the anonymous class, which holds a reference to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
