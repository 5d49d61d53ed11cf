/*
 * Fills red packet detail rows with the credited amount, the released amount after a fixed Chinese
 * prefix, and the creation date.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.RedPacketDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RedPacketDetailAdapter extends BaseQuickAdapter<RedPacketDetailBean, BaseViewHolder> {
    private Context mContext;

    public RedPacketDetailAdapter(Context context) {
        super(R.layout.item_red_pack_detail, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketDetailBean item) {
        // The plus sign is always prepended, so an amount of 12 becomes +12.
        helper.setText(R.id.tv_amount, "+" + item.getAmountPsr());
        helper.setText(R.id.tv_releasedAmount, "已释放 " + item.getReleasedAmount());
        helper.setText(R.id.tv_time, item.getCreateDate());
    }
}
