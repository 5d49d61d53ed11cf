/*
 * RecyclerView adapter for a coin bill list showing each CoinBillBean's business description, date
 * and signed amount.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.CoinBillBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BillAdapter extends BaseQuickAdapter<CoinBillBean, BaseViewHolder> {
    private Context mContext;

    public BillAdapter(Context context) {
        super(R.layout.item_bill, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CoinBillBean item) {
        holder.setText(R.id.tv_title, item.getBusinessTypeDes());
        holder.setText(R.id.tv_time, item.getCreateDate());
        // Flow types 1, 4 and 5 get "+", and every other value, including ones not known here,
        // gets "-"; for example type 2 with amount 3 shows "-3".
        holder.setText(R.id.tv_amount, (item.getFlowType() == 1 || item.getFlowType() == 4 || item.getFlowType() == 5 ? "+" : "-") + item.getAmount());
    }
}
