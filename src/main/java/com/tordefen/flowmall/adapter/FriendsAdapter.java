/*
 * RecyclerView adapter for the friends list, showing each friend's avatar and nickname, a marker
 * that depends on pick status and an enter button exposed as a child click.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FriendsAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    private Context mContext;

    public FriendsAdapter(Context context) {
        super(R.layout.item_friend, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendBean item) {
        // Appending "" shows a null nickname as "null" instead of passing null.
        holder.setText(R.id.tv_nickName, item.getNickName() + "");
        ImageView headerImageView = holder.getView(R.id.civ_head);
        GlideUtil.load(mContext, item.getPhoto(), headerImageView);
        // The marker icon is visible only when pickStatus is 2 and hidden for every other value,
        // which also resets recycled rows.
        holder.getView(R.id.iv).setVisibility(item.getPickStatus() == 2 ? View.VISIBLE : View.GONE);
        // Taps on tv_in reach the adapter's OnItemChildClickListener with the row position.
        holder.addOnClickListener(R.id.tv_in);
    }
}
