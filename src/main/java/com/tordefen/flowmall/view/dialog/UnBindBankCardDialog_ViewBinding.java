/*
 * Connects an UnBindBankCardDialog's tv_unbind and tv_cancle views to its onViewClicked method,
 * and removes that wiring in unbind. The one-argument constructor looks the views up under the
 * dialog window's decor view, so the dialog's content must be set first. The two-argument form
 * accepts any root view. Both clicks go through ButterKnife's DebouncingOnClickListener.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class UnBindBankCardDialog_ViewBinding implements Unbinder {
  private UnBindBankCardDialog target;

  private View tvUnbindView;

  private View tvCancleView;

  public UnBindBankCardDialog_ViewBinding(UnBindBankCardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnBindBankCardDialog_ViewBinding(final UnBindBankCardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onViewClicked'");
    tvUnbindView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
