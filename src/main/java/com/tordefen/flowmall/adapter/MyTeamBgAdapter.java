/*
 * Lists selectable team background images, loading each icon directly with Glide, and reports taps
 * on a row's select button as a child click to the host screen.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.TeamBgBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyTeamBgAdapter extends BaseQuickAdapter<TeamBgBean, BaseViewHolder> {

    private Context mContext;

    public MyTeamBgAdapter(Context context) {
        super(R.layout.item_team_bg, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBgBean item) {
        ImageView ivBg = helper.getView(R.id.iv_bg);
        // Glide.with(mContext) ties the load to the lifecycle of that context.
        Glide.with(mContext).load(item.getIcon()).into(ivBg);

        helper.addOnClickListener(R.id.tv_select_use);

    }

}
