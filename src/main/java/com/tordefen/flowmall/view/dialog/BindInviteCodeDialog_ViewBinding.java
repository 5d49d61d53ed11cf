/*
 * Wires BindInviteCodeDialog's code input and title fields to its layout and sends taps on the
 * close, open and bind views to onViewClicked. unbind clears all of it and can run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class BindInviteCodeDialog_ViewBinding implements Unbinder {
  private BindInviteCodeDialog target;

  private View view7f090184;

  private View view7f0908e3;

  private View view7f0908e2;

  public BindInviteCodeDialog_ViewBinding(BindInviteCodeDialog target) {
    // Takes the decor view of the dialog's window as the lookup root, which holds the content only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BindInviteCodeDialog_ViewBinding(final BindInviteCodeDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent from the layout or the view is not of the
    // expected type.
    target.et_invitation_code = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'et_invitation_code'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // The view is kept only so unbind can remove its listener later.
    view7f090184 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_open, "method 'onViewClicked'");
    view7f0908e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_bind, "method 'onViewClicked'");
    view7f0908e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BindInviteCodeDialog target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_invitation_code = null;
    target.tv_title = null;

    // Clearing the listeners releases the anonymous classes that hold the dialog.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0908e3.setOnClickListener(null);
    view7f0908e3 = null;
    view7f0908e2.setOnClickListener(null);
    view7f0908e2 = null;
  }
}
