/*
 * Connects MyTeamMemberActivity's view fields to the views in its layout and later lets go of
 * them. The two-argument constructor finds each id under the given root with
 * findRequiredViewAsType and stores the view in the matching field. That call throws when the view
 * is missing or of another type. unbind clears the stored target first and then nulls every field.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeamMemberActivity_ViewBinding implements Unbinder {
  private MyTeamMemberActivity target;

  public MyTeamMemberActivity_ViewBinding(MyTeamMemberActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamMemberActivity_ViewBinding(MyTeamMemberActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvDirectNum = Utils.findRequiredViewAsType(source, R.id.tv_directNum, "field 'mTvDirectNum'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", RelativeLayout.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'mIvLight'", ImageView.class);
    target.mTvAllMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_allMemberCount, "field 'mTvAllMemberCount'", TextView.class);
    target.mTvSwNum = Utils.findRequiredViewAsType(source, R.id.tv_swNum, "field 'mTvSwNum'", TextView.class);
    target.mTvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'mTvRealname'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeamMemberActivity target = this.target;
    // Calling unbind a second time hits this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
    target.mCivHead = null;
    target.mTvNickname = null;
    target.mTvDirectNum = null;
    target.mTvActive = null;
    target.mLlItem = null;
    target.mIvLight = null;
    target.mTvAllMemberCount = null;
    target.mTvSwNum = null;
    target.mTvRealname = null;
  }
}
