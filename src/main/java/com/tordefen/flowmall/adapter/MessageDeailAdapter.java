/*
 * Fills a message list row with each message's title, content and creation date, and switches the
 * row's dot icon between two drawables according to the read flag.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.MessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageDeailAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    private Context mContext;

    public MessageDeailAdapter(Context context) {
        super(R.layout.item_message, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateDate());

        ImageView ivDot = helper.getView(R.id.iv_dot);
        // Only an isRead value of exactly 1 picks xiaoxi_open; 0 or any other value falls back to
        // xiaoxi_close.
        ivDot.setImageResource(item.getIsRead()==1?R.drawable.xiaoxi_open:R.drawable.xiaoxi_close);
    }
}
