/*
 * Connects a YbqActivity's views to its fields and click handlers, and can undo that connection
 * later. The constructor finds the title text, the right-hand top-bar text and the WebView by
 * resource id and assigns them into the activity. It then gives the back icon and the apply button
 * debouncing click listeners that both call the activity's onViewClicked. unbind clears those
 * fields, detaches both listeners and may run only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class YbqActivity_ViewBinding implements Unbinder {
  private YbqActivity target;

  /**
   * Keeps the back-icon view so unbind can remove its click listener.
   */
  private View view2131297449;

  /**
   * Keeps the apply-button view for the same reason.
   */
  private View view2131298246;

  /**
   * Searches the window's decor view, so the activity's layout must already be set when this runs.
   */
  public YbqActivity_ViewBinding(YbqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YbqActivity_ViewBinding(final YbqActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.tobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'tobBarRightText'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297449 = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_ybq, "method 'onViewClicked'");
    view2131298246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YbqActivity target = this.target;
    // Clearing target first means a second unbind fails here, before it touches the view fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.tobBarRightText = null;
    target.mWebView = null;

    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
  }
}
