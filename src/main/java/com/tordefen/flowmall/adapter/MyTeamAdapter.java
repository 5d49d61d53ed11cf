/*
 * Shows each team as a card with name, formatted member count and team photo, plus a background
 * that uses the team's calling-card image when one is present or a bundled drawable otherwise.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.MyTeamBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamBean, BaseViewHolder> {

    private Context mContext;

    public MyTeamAdapter(Context context) {
        super(R.layout.item_my_team, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean item) {
        helper.setText(R.id.tv_name,item.getTeamName());
        // The count is appended to an empty string before formatting, so all_member_count must use
        // a string placeholder, because a %d placeholder would throw here.
        helper.setText(R.id.tv_allMemberCount,String.format(mContext.getString(R.string.all_member_count),item.getSystemMemberNum()+""));

        ImageView ivHead = helper.getView(R.id.civ_head);
        GlideUtil.load(mContext,item.getTeamPhoto(),ivHead);

        ImageView ivBg = helper.getView(R.id.iv_bg);
        // Null and empty calling cards both take the default branch, since TextUtils.isEmpty
        // treats them alike.
        if(!TextUtils.isEmpty(item.getTeamCallingCard())){
            GlideUtil.loadBg(mContext,item.getTeamCallingCard(),ivBg);
        }else {
            GlideUtil.clear(mContext,ivBg);
            GlideUtil.load(mContext,R.drawable.bj_s,ivBg);
        }
    }


}
