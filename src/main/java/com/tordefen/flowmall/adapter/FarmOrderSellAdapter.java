/*
 * RecyclerView adapter for farm sale records, showing the shop item name, quantity with unit,
 * price in MG and creation date.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FarmOrderSellBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FarmOrderSellAdapter extends BaseQuickAdapter<FarmOrderSellBean, BaseViewHolder> {
    private Context mContext;

    public FarmOrderSellAdapter(Context context) {
        super(R.layout.item_farm_order_sell, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FarmOrderSellBean item) {
        holder.setText(R.id.tv_name, item.getShopName());
        // getNumber and getAmount are dereferenced with toString, so both must be non-null; the
        // quantity and unit are joined directly, e.g. 3 and "kg" give "3kg".
        holder.setText(R.id.tv_num, item.getNumber().toString() + item.getShopUnit());
        // The price is suffixed with "MG" without a space, e.g. 12.5 becomes "12.5MG".
        holder.setText(R.id.tv_price, item.getAmount().toString() + "MG");
        holder.setText(R.id.tv_time, item.getCreateDate());
    }
}
