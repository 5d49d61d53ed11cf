/*
 * RecyclerView adapter that lists agent users, each row showing an avatar, nickname, real name,
 * masked ID number, agent time and agent invite code taken from a UserBean. Rows start empty,
 * because the constructor passes null as the data list, and are filled through BaseQuickAdapter's
 * data methods.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.utils.UserInfoUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AgentDetailAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    private Context mContext;

    public AgentDetailAdapter(Context context) {
        super(R.layout.item_agent_detail, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean item) {
        // The avatar is loaded asynchronously through GlideUtil with the stored context, so that
        // context must stay valid while rows are bound.
        ImageView headerImageView = holder.getView(R.id.civ_head);
        GlideUtil.load(mContext, item.getPhoto(), headerImageView);
        holder.setText(R.id.tv_nickName, item.getNickName());
        holder.setText(R.id.tv_name, item.getRealName());
        // Only the ID number goes through custNoDesensitization before it is displayed; every
        // other field is shown as returned.
        holder.setText(R.id.tv_id, UserInfoUtils.custNoDesensitization(item.getIdNumber()));
        holder.setText(R.id.tv_time, item.getStoreAgentTime());
        holder.setText(R.id.tv_agentInvitecode, item.getStoreAgentInvitecode());
    }
}
