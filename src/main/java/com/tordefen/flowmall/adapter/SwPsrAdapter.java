/*
 * Shows the price and amount of each entry in the bean's first-eight list on the home row layout.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FirstEightBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SwPsrAdapter extends BaseQuickAdapter<FirstEightBean.First8ListBean, BaseViewHolder> {
    private Context mContext;

    public SwPsrAdapter(Context context) {
        super(R.layout.item_home, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstEightBean.First8ListBean item) {
        // Concatenating with an empty string turns the value into text, so it is displayed as
        // written and not passed to another setText overload.
        helper.setText(R.id.tv_price, item.getPrice() + "");
        helper.setText(R.id.tv_amount, item.getAmount() + "");
    }
}
