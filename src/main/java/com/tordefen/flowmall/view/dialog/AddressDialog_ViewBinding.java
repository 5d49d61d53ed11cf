/*
 * Connects an AddressDialog to its layout. The constructor looks up the product name, name and
 * address text views into the dialog's fields. It routes taps on the change, sure and cancel views
 * to the dialog's onViewClicked, which tells the buttons apart by view id. The three click views
 * are kept in fields only so that unbind can detach their listeners later.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class AddressDialog_ViewBinding implements Unbinder {
  private AddressDialog target;

  private View tvChangeView;
  private View tvSureView;
  private View tvCancleView;

  /**
   * Searches from the dialog window's decor view, so the views are only found once the dialog's
   * content view has been set.
   */
  public AddressDialog_ViewBinding(AddressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressDialog_ViewBinding(final AddressDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'mTvProductName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    // DebouncingOnClickListener ignores taps that arrive before its reset runs on the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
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
    AddressDialog target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's text fields are null, so any later use of them throws a
    // NullPointerException.
    target.mTvProductName = null;
    target.mTvName = null;
    target.mTvAddress = null;

    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
