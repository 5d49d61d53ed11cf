/*
 * RecyclerView adapter for pending flash exchanges that writes each FlashBean's amount into the
 * start, end and remaining fields and shows its creation date.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FlashBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FlashWaitAdapter extends BaseQuickAdapter<FlashBean, BaseViewHolder> {
    private Context mContext;

    public FlashWaitAdapter(Context context) {
        super(R.layout.item_flash_wait, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FlashBean item) {
        // All three numeric fields show the same getAmount value, so they always match for a given
        // row.
        holder.setText(R.id.tv_start_num, item.getAmount() + "");
        holder.setText(R.id.tv_end_num, item.getAmount() + "");
        // String concatenation shows a null creation date as "null".
        holder.setText(R.id.tv_time, item.getCreateDate() + "");
        holder.setText(R.id.tv_remain_num, item.getAmount() + "");
    }
}
