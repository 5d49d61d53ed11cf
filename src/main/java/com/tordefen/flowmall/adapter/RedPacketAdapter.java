/*
 * Binds each red packet to a row with its name and remaining PSR balance, and exposes the detail
 * label as a child click for the host to handle.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.RedPacketBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RedPacketAdapter extends BaseQuickAdapter<RedPacketBean, BaseViewHolder> {
    private Context mContext;

    public RedPacketAdapter(Context context) {
        super(R.layout.item_red_packet, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketBean item) {
        helper.setText(R.id.tv_red_type, item.getName());
        helper.setText(R.id.tv_num, item.getSurplusPsr());
        // Registering the id sends taps on the detail label to the adapter's item-child-click
        // listener instead of the row click.
        helper.addOnClickListener(R.id.tv_detail);
    }
}
