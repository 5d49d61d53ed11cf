/*
 * Binds the title TextView and content LinearLayout of a WebActivity and wires clicks on the
 * ll_back1 view to its onViewClicked, using the window's decor view as the default root. The back
 * view is kept in llBack1 so unbind can detach its listener; unbind also clears both fields and
 * throws once the bindings are already cleared.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

@SuppressWarnings("UnusedAssignment")
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View llBack1;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back1, "method 'onViewClicked'");
    llBack1 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mLlContent = null;

    llBack1.setOnClickListener(null);
    llBack1 = null;
  }
}
