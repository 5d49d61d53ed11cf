/*
 * Wires four views in MapSelectDialog's layout, tv_baidu, tv_gaode, tv_tencent and tv_cancle, so
 * that a click on any of them calls the dialog's onViewClicked with the clicked view. No fields of
 * the dialog are set; the views are held only so unbind can detach their listeners. The short
 * constructor uses the dialog window's decor view as the search root.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class MapSelectDialog_ViewBinding implements Unbinder {
  private MapSelectDialog target;

  /**
   * Held only for unbind and never handed to the dialog.
   */
  private View tvBaiduView;
  private View tvGaodeView;
  private View tvTencentView;
  private View tvCancleView;

  public MapSelectDialog_ViewBinding(MapSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapSelectDialog_ViewBinding(final MapSelectDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, so a removed view fails at bind time rather than
    // on click.
    view = Utils.findRequiredView(source, R.id.tv_baidu, "method 'onViewClicked'");
    tvBaiduView = view;
    // All four listeners forward to the same method, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gaode, "method 'onViewClicked'");
    tvGaodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tencent, "method 'onViewClicked'");
    tvTencentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapSelectDialog target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvBaiduView.setOnClickListener(null);
    tvBaiduView = null;
    tvGaodeView.setOnClickListener(null);
    tvGaodeView = null;
    tvTencentView.setOnClickListener(null);
    tvTencentView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
