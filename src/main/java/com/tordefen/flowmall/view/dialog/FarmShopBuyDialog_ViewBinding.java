/*
 * Binds FarmShopBuyDialog's views and click handlers by resource id and undoes them in unbind. The
 * price, confirm and quantity views are looked up with required type checks. The minus, plus and
 * close buttons each forward to target.onClick through a DebouncingOnClickListener. Their View
 * references are kept so unbind can detach the listeners.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class FarmShopBuyDialog_ViewBinding implements Unbinder {
  private FarmShopBuyDialog target;

  private View jianView;
  private View jiaView;
  private View closeView;

  /**
   * Looks views up under the dialog window's decor view, so setContentView must already have run.
   */
  public FarmShopBuyDialog_ViewBinding(FarmShopBuyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmShopBuyDialog_ViewBinding(final FarmShopBuyDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.tv_qzf = Utils.findRequiredViewAsType(source, R.id.tv_qzf, "field 'tv_qzf'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_jian, "method 'onClick'");
    jianView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia, "method 'onClick'");
    jiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmShopBuyDialog target = this.target;
    // Clearing target marks the binding as released, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qzf = null;
    target.tv_price = null;
    target.et_num = null;

    jianView.setOnClickListener(null);
    jianView = null;
    jiaView.setOnClickListener(null);
    jiaView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
