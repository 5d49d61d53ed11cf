/*
 * Wires BindInviteCodeResultDialog's text, icon and button fields to its layout and routes taps on
 * the three button views to onViewClicked. Each button view serves as both a field and a click
 * target, so it is found once, cast to TextView and given a listener. The text and icon views are
 * only looked up. unbind clears fields and listeners and can run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class BindInviteCodeResultDialog_ViewBinding implements Unbinder {
  private BindInviteCodeResultDialog target;

  private View view7f0908e4;

  private View view7f0908e3;

  private View view7f0908e2;

  public BindInviteCodeResultDialog_ViewBinding(BindInviteCodeResultDialog target) {
    // The decor view of the dialog's window is the lookup root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindInviteCodeResultDialog_ViewBinding(final BindInviteCodeResultDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_open1, "field 'tv_to_open1' and method 'onViewClicked'");
    // The cast throws an exception naming the field when the view under this id is not a TextView.
    target.tv_to_open1 = Utils.castView(view, R.id.tv_to_open1, "field 'tv_to_open1'", TextView.class);
    view7f0908e4 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_open, "field 'tv_to_open' and method 'onViewClicked'");
    target.tv_to_open = Utils.castView(view, R.id.tv_to_open, "field 'tv_to_open'", TextView.class);
    view7f0908e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_bind, "field 'tv_to_bind' and method 'onViewClicked'");
    target.tv_to_bind = Utils.castView(view, R.id.tv_to_bind, "field 'tv_to_bind'", TextView.class);
    view7f0908e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Required lookups throw if the layout has no view with the id or it has another type.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindInviteCodeResultDialog target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_to_open1 = null;
    target.tv_to_open = null;
    target.tv_to_bind = null;
    target.tv_text = null;
    target.iv_icon = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog.
    view7f0908e4.setOnClickListener(null);
    view7f0908e4 = null;
    view7f0908e3.setOnClickListener(null);
    view7f0908e3 = null;
    view7f0908e2.setOnClickListener(null);
    view7f0908e2 = null;
  }
}
