/*
 * Lists VIP bill entries with their business description, the date and a signed amount formatted
 * by DoubleUtil.doubleToString6.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.VipBillBean;
import com.tordefen.flowmall.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VipBillAdapter extends BaseQuickAdapter<VipBillBean, BaseViewHolder> {
    private Context mContext;

    public VipBillAdapter(Context context) {
        super(R.layout.item_bill, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBillBean item) {
        helper.setText(R.id.tv_title, item.getBusinessTypeDes());
        helper.setText(R.id.tv_time, item.getCreateDate());
        // Flow types 1 and 4 get a plus sign, and every other type, for example 2, gets a minus.
        // The amount is converted with Double.valueOf before DoubleUtil formats it.
        helper.setText(R.id.tv_amount, (item.getFlowType() == 1 || item.getFlowType() == 4 ? "+" : "-") + DoubleUtil.doubleToString6(Double.valueOf(item.getAmount())));
    }
}
