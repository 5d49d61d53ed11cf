/*
 * Binds ApplicationFragment's views for ButterKnife. The constructor looks up the banner and two
 * containers by id, failing if any is missing, and routes ll_s_app clicks to onClick. unbind nulls
 * those fields and removes the listener.
 */
package com.tordefen.flowmall.fragment.manfragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.youth.banner.Banner;

public class ApplicationFragment_ViewBinding implements Unbinder {
  private ApplicationFragment target;

  private View viewLlSApp;

  public ApplicationFragment_ViewBinding(final ApplicationFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mLlLast = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'mLlLast'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_s_app, "method 'onClick'");
    viewLlSApp = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mLlContainer = null;
    target.mLlLast = null;

    viewLlSApp.setOnClickListener(null);
    viewLlSApp = null;
  }
}
