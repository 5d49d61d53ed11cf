/*
 * Shows a team member row with nickname, masked account, avatar, a membership icon driven by
 * storage status and a highlight marker.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.utils.UserInfoUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 团队成员
 */
public class MyTeamMemberAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    private Context mContext;

    public MyTeamMemberAdapter(Context context) {
        super(R.layout.item_my_team_1, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        helper.setText(R.id.tv_name,"" + item.getNickName());
        helper.setText(R.id.tv_account,"" + UserInfoUtils.userPhoneDesensitization(item.getAccount()));

        ImageView ivHead = helper.getView(R.id.civ_head);
        GlideUtil.load(mContext, item.getPhoto(), ivHead);

        ImageView ivVip = helper.getView(R.id.iv_vip);
        // Status 0 hides the icon, status 1 shows icon_putong, and any other nonzero value shows
        // icon_gaoji. The image is still set while hidden, so a recycled row never keeps an old
        // icon once it becomes visible again.
        ivVip.setVisibility(item.getStorageStatus() == 0 ? View.GONE : View.VISIBLE);

        int type = item.getStorageStatus();
        if (type == 1) {
            //普通会员
            ivVip.setImageResource(R.drawable.icon_putong);
        } else {
            ivVip.setImageResource(R.drawable.icon_gaoji);
        }

        // Only an asStatus of 1 shows iv_light.
        helper.getView(R.id.iv_light).setVisibility(item.getAsStatus() == 1 ? View.VISIBLE : View.GONE);
    }

}
