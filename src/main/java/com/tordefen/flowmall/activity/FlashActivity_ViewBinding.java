/*
 * Attaches FlashActivity's title, right-hand title text, balance text, exchange button, amount
 * field and right-hand row to its fields. Clicks on the exchange button, the right-hand row and
 * the all button are routed to the activity's onClick with the tapped view, whose id picks the
 * branch. unbind clears every field, detaches the three listeners, and throws if called twice.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class FlashActivity_ViewBinding implements Unbinder {
  private FlashActivity target;

  /**
   * The three click targets are held here so unbind can detach listeners from exactly the views
   * they were set on; the all button has no field in the activity, so this is the only reference
   * to it.
   */
  private View tvFastSdView;

  private View mLlRightView;

  private View tvAllView;

  public FlashActivity_ViewBinding(FlashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlashActivity_ViewBinding(final FlashActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mTobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'mTobBarRightText'", TextView.class);
    target.tv_ava = Utils.findRequiredViewAsType(source, R.id.tv_ava, "field 'tv_ava'", TextView.class);
    // Views that are both fields and click targets are found once, cast to their type, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_fast_sd, "field 'tv_fast_sd' and method 'onClick'");
    target.tv_fast_sd = Utils.castView(view, R.id.tv_fast_sd, "field 'tv_fast_sd'", TextView.class);
    tvFastSdView = view;
    // Passing p0 lets onClick switch on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onClick'");
    target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    mLlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTobBarRightText = null;
    target.tv_ava = null;
    target.tv_fast_sd = null;
    target.et_num = null;
    target.mLlRight = null;

    tvFastSdView.setOnClickListener(null);
    tvFastSdView = null;
    mLlRightView.setOnClickListener(null);
    mLlRightView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
