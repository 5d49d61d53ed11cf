/*
 * Binds each trade detail row with avatar, nickname and creation time, plus the amount and price
 * formatted into the buy_psr and buy_price string resources.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.StorageMarketBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyTradeDetailAdapter extends BaseQuickAdapter<StorageMarketBean, BaseViewHolder> {

    private Context mContext;

    public MyTradeDetailAdapter(Context context) {
        super(R.layout.item_my_trade_detail, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageMarketBean item) {
        ImageView ivHead = helper.getView(R.id.civ_head);
        GlideUtil.load(mContext, item.getPhoto(), ivHead);
        // Amount and eth price are appended to empty strings first, so both resources must take a
        // string placeholder; for example, an amount of 5 is formatted as "5".
        helper.setText(R.id.tv_num, String.format(mContext.getString(R.string.buy_psr), item.getAmount() + ""));
        helper.setText(R.id.tv_price, String.format(mContext.getString(R.string.buy_price), item.getEthPrice() + ""));
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getCreateDate());
    }
}
