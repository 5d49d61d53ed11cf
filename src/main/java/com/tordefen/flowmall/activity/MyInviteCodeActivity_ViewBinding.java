/*
 * Links MyInviteCodeActivity's nine view fields to views found by id under a root view, and routes
 * clicks on btn_share, iv_psr and btn_save to its onClick. Each lookup requires the id to exist,
 * failing with a message that names the field or method. The three clickable views are kept so
 * unbind can detach their listeners after clearing the fields.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyInviteCodeActivity_ViewBinding implements Unbinder {
  private MyInviteCodeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnShareView;

  private View ivPsrView;

  private View btnSaveView;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   */
  public MyInviteCodeActivity_ViewBinding(MyInviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public MyInviteCodeActivity_ViewBinding(final MyInviteCodeActivity target, View source) {
    this.target = target;

    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTobBarTitle'", TextView.class);
    target.mTvhg = Utils.findRequiredViewAsType(source, R.id.tvhg, "field 'mTvhg'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.mIvEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'mIvEwm'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rb_vip_friend = Utils.findRequiredViewAsType(source, R.id.rb_vip_friend, "field 'rb_vip_friend'", RadioButton.class);
    target.rb_normal_friend = Utils.findRequiredViewAsType(source, R.id.rb_normal_friend, "field 'rb_normal_friend'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    // Reused for each clickable view in turn, and stored in its own field before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    btnShareView = view;
    // butterknife's DebouncingOnClickListener drops further clicks until a posted re-enable has
    // run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psr, "method 'onClick'");
    ivPsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInviteCodeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mTvhg = null;
    target.tv_nickname = null;
    target.mIvEwm = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.rb_vip_friend = null;
    target.rb_normal_friend = null;
    target.mRg = null;

    // Removing the listeners drops their reference to the activity after the fields have been
    // nulled.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    ivPsrView.setOnClickListener(null);
    ivPsrView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
