/*
 * RecyclerView adapter for friend suggestions, showing each FriendBean's avatar and nickname with
 * a follow button whose taps go to the adapter's child-click listener.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FriendsAttentionAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    private Context mContext;

    public FriendsAttentionAdapter(Context context) {
        super(R.layout.item_add_attention, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendBean item) {
        holder.setText(R.id.tv_nickName, item.getNickName());
        ImageView headerImageView = holder.getView(R.id.civ_head);
        // The avatar loads asynchronously through GlideUtil using the context stored at
        // construction.
        GlideUtil.load(mContext, item.getPhoto(), headerImageView);
        holder.addOnClickListener(R.id.tv_attention);
    }
}
