/*
 * Shows coin bill records in the same row layout as the trade list, filling only the amount, time
 * and business type description.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.CoinBillBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyWalletDetaillAdapter extends BaseQuickAdapter<CoinBillBean, BaseViewHolder> {

    private Context mContext;

    public MyWalletDetaillAdapter(Context context) {
        // Reuses item_my_trade, so this adapter leaves the layout's avatar view untouched.
        super(R.layout.item_my_trade, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinBillBean item) {
        //流水类型 1、4 记为收入，其余为支出
        helper.setText(R.id.tv_amount, ((item.getFlowType() == 1 || item.getFlowType()==4) ? "+" : "-") + item.getAmount());
        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setText(R.id.tv_remark, item.getBusinessTypeDes());
    }

}
