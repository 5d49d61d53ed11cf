/*
 * Binds MyTeamDetailActivity's view fields and click handlers to views found under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. Each lookup fails if a required id is missing or has the wrong type. Both click
 * targets route to the activity's onClick through a debouncing listener.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeamDetailActivity_ViewBinding implements Unbinder {
  private MyTeamDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the tv_update2 view.
   */
  private View view7f0908f9;

  /**
   * Holds the rightImg view for the same reason.
   */
  private View view7f0904a9;

  public MyTeamDetailActivity_ViewBinding(MyTeamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamDetailActivity_ViewBinding(final MyTeamDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTobBarRightText = Utils.findRequiredViewAsType(source, R.id.topBarRightText, "field 'mTobBarRightText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAllMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_allMemberCount, "field 'mTvAllMemberCount'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvSwNum = Utils.findRequiredViewAsType(source, R.id.tv_swNum, "field 'mTvSwNum'", TextView.class);
    target.mIvHuangjin = Utils.findRequiredViewAsType(source, R.id.iv_huangjin, "field 'mIvHuangjin'", TextView.class);
    // tv_update2 is both bound to a field and given a click listener, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_update2, "field 'mTvUpdate2' and method 'onClick'");
    target.mTvUpdate2 = Utils.castView(view, R.id.tv_update2, "field 'mTvUpdate2'", TextView.class);
    view7f0908f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvInviteStorageNum = Utils.findRequiredViewAsType(source, R.id.tv_inviteStorageNum, "field 'mTvInviteStorageNum'", TextView.class);
    target.mLlInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'mLlInvite'", LinearLayout.class);
    // rightImg has no field, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.rightImg, "method 'onClick'");
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyTeamDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTobBarRightText = null;
    target.mRefreshLayout = null;
    target.mCivHead = null;
    target.mTvNickname = null;
    target.mTvAllMemberCount = null;
    target.mIvBg = null;
    target.mTvSwNum = null;
    target.mIvHuangjin = null;
    target.mTvUpdate2 = null;
    target.mTvInviteStorageNum = null;
    target.mLlInvite = null;

    // The listeners are removed so that the views no longer call into the activity after unbind.
    view7f0908f9.setOnClickListener(null);
    view7f0908f9 = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
  }
}
