/*
 * Shows visitors with their nickname, the record's time, and a photo that GlideUtil loads into the
 * head image.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VisitorAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    private Context mContext;

    public VisitorAdapter(Context context) {
        super(R.layout.item_vistor, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        // The empty-string prefix makes a null nickname or time show as the text "null" instead of
        // being passed as null.
        helper.setText(R.id.tv_name, "" + item.getNickName());
        helper.setText(R.id.tv_time, "" + item.getCreateTime());
        ImageView iv_head = helper.getView(R.id.civ_head);
        GlideUtil.load(mContext, item.getPhoto(), iv_head);
    }
}
