/*
 * Binds a team member's detail row with a real-name badge, the nickname, formatted direct, total
 * and sw counts, an activation badge, an avatar and a highlight marker. The activation badge and
 * the whole row are both registered as child clicks, so the host can tell a tap on the badge from
 * a tap elsewhere on the row.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyTeamDetailAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    private Context mContext;

    public MyTeamDetailAdapter(Context context) {
        super(R.layout.item_my_team_detail, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        TextView tvRealName = helper.getView(R.id.tv_realname);
        // Only a realStatus of exactly 1 takes this branch; every other value gets the wsm text,
        // the weishim background and grey text.
        if(item.getRealStatus() == 1){
            //已认证
            tvRealName.setText(mContext.getString(R.string.ysm));
            tvRealName.setBackgroundResource(R.drawable.shiming);
            tvRealName.setTextColor(Color.parseColor("#0073F8"));
        }else {
            tvRealName.setText(mContext.getString(R.string.wsm));
            tvRealName.setBackgroundResource(R.drawable.weishim);
            tvRealName.setTextColor(Color.parseColor("#666666"));
        }

        // Prefixing an empty string means a null nickname shows as the text null instead of being
        // passed to setText as null.
        helper.setText(R.id.tv_name,"" + item.getNickName());
        // Each count is converted to a string before formatting, so these three resources need
        // string placeholders.
        helper.setText(R.id.tv_directNum,String.format(mContext.getString(R.string.immediate_team_member),item.getDirectNum()+""));
        helper.setText(R.id.tv_allMemberCount,String.format(mContext.getString(R.string.all_member_count1),item.getAllMemberCount()+""));
        helper.setText(R.id.tv_swNum, String.format(mContext.getString(R.string.sw_num), item.getSwNum() + ""));

        TextView tvActive = helper.getView(R.id.tv_active);
        // Only a storage status of 0 shows unactive, and any other value shows active.
        if(item.getStorageStatus() == 0){
            tvActive.setText(mContext.getString(R.string.unactive));
            tvActive.setBackgroundResource(R.drawable.shape_bg_0073f8);
        }else {
            tvActive.setText(mContext.getString(R.string.active));
            tvActive.setBackgroundResource(R.drawable.shape_bg_73_22);
        }
        helper.addOnClickListener(R.id.tv_active);

        ImageView ivHead = helper.getView(R.id.civ_head);
        GlideUtil.load(mContext, item.getPhoto(), ivHead);
        helper.addOnClickListener(R.id.ll_item);

        helper.getView(R.id.iv_light).setVisibility(item.getAsStatus() == 1 ? View.VISIBLE : View.GONE);
    }

}
