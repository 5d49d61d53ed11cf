/*
 * Binds VipDialog's grid and info fields and routes iv_close clicks to onClick, then reverses this
 * in unbind. The fields are assigned before VipDialog's constructor calls initRecyclerView, which
 * uses both. The one-argument constructor searches the dialog window's decor view.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class VipDialog_ViewBinding implements Unbinder {
  private VipDialog target;

  private View ivCloseView;

  public VipDialog_ViewBinding(VipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipDialog_ViewBinding(final VipDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if rv is missing or is not a GridView, and names the field in the error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", GridView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared. A second call throws.
    VipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvInfo = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
