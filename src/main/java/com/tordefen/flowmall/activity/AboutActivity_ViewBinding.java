/*
 * Connects AboutActivity's two TextView fields to the views with ids tv_tob_bar_title and
 * tv_content, and clears them again on unbind. The one-argument constructor searches the
 * activity's decor view. findRequiredViewAsType throws if an id is missing or has the wrong type,
 * and it names the field in the message.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws; target is nulled right after the check so that later calls fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTvContent = null;
  }
}
