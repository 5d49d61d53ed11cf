/*
 * RecyclerView adapter for flash exchange entries, whose mode is fixed at construction and decides
 * which date is shown; it also shows the start price, amount and an exchanged or waiting label.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FlashBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FlashAdapter extends BaseQuickAdapter<FlashBean, BaseViewHolder> {
    private Context mContext;
    /**
     * RECORD and WAIT are the mode values for the constructor; they are public static but not
     * final, so code elsewhere could reassign them.
     */
    public static int RECORD = 1;
    public static int WAIT = 2;
    private int type;

    /**
     * Only RECORD changes behaviour; WAIT and any other value take the else branch when a row is
     * bound.
     */
    public FlashAdapter(Context context, int type) {
        super(R.layout.item_flash, null);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, FlashBean item) {
        // A start price of exactly zero is shown as an empty field; getPsrStartPrice must not be
        // null since doubleValue is called on it.
        if (item.getPsrStartPrice().doubleValue() == 0d)
            holder.setText(R.id.tv_qi, "");
        else
            holder.setText(R.id.tv_qi, item.getPsrStartPrice() + "");
        holder.setText(R.id.tv_num, item.getAmount() + "");
        if (type == RECORD) {
            // Record mode shows the last update date, while every other mode shows getFcDate.
            holder.setText(R.id.tv_time, item.getUpdateDate() + "");
        } else {
            holder.setText(R.id.tv_time, item.getFcDate() + "");
        }
        // Status 1 reads as already exchanged and any other status as waiting.
        holder.setText(R.id.tv_status, item.getStatus() == 1 ? "已闪兑" : "待闪兑");
    }
}
