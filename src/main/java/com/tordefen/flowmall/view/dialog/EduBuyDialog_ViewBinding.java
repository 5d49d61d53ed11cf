/*
 * Links EduBuyDialog's three labels to its fields, and routes both the close icon and the pay
 * button to its single onViewClicked, which tells them apart by view id. ButterKnife.bind in the
 * dialog's constructor creates it, and unbind undoes every field and listener it set.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class EduBuyDialog_ViewBinding implements Unbinder {
  private EduBuyDialog target;

  private View view2131296644;

  private View view2131298371;

  /**
   * Uses the window's decor view as the search root, which contains the layout only after
   * setContentView.
   */
  public EduBuyDialog_ViewBinding(EduBuyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EduBuyDialog_ViewBinding(final EduBuyDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type, so the layout must
    // define all three labels.
    target.mTvCny = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'mTvCny'", TextView.class);
    target.mTvMgPrice = Utils.findRequiredViewAsType(source, R.id.tv_mg_price, "field 'mTvMgPrice'", TextView.class);
    target.mTvMgNum = Utils.findRequiredViewAsType(source, R.id.tv_mg_num, "field 'mTvMgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296644 = view;
    // DebouncingOnClickListener suppresses quick repeat taps, so a double tap on close or pay does
    // not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediate_pay, "method 'onViewClicked'");
    view2131298371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EduBuyDialog target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCny = null;
    target.mTvMgPrice = null;
    target.mTvMgNum = null;

    // Detaching the listeners releases the references they hold to the dialog.
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131298371.setOnClickListener(null);
    view2131298371 = null;
  }
}
