/*
 * Butter Knife binding for FarmPickOutDialog. It fills the dialog's text field and points both
 * button views at the dialog's onClick through debouncing listeners. unbind clears the field and
 * detaches both listeners, and it may run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class FarmPickOutDialog_ViewBinding implements Unbinder {
  private FarmPickOutDialog target;

  private View tvLjsqClickView;
  private View tvWaitFsClickView;

  @UiThread
  public FarmPickOutDialog_ViewBinding(FarmPickOutDialog target) {
    // The decor view only holds these ids after setContentView, which FarmPickOutDialog's
    // constructor calls before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmPickOutDialog_ViewBinding(final FarmPickOutDialog target, View source) {
    this.target = target;

    View view;
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // The buttons are click-only targets, so they are not stored on the dialog; they are kept here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ljsq, "method 'onClick'");
    tvLjsqClickView = view;
    // Debouncing drops a rapid second tap, so the confirm listener is not called twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_fs, "method 'onClick'");
    tvWaitFsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmPickOutDialog target = this.target;
    // Clearing target first makes any later unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;

    // Detaching the listeners stops the button views from keeping the dialog reachable after
    // unbind.
    tvLjsqClickView.setOnClickListener(null);
    tvLjsqClickView = null;
    tvWaitFsClickView.setOnClickListener(null);
    tvWaitFsClickView = null;
  }
}
