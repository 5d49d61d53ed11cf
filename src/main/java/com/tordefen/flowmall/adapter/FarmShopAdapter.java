/*
 * RecyclerView adapter for the farm shop grid, showing each product's name, image and MG price
 * with description and buy buttons exposed as child clicks.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FarmShopBean;
import com.tordefen.flowmall.utils.DoubleUtil;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FarmShopAdapter extends BaseQuickAdapter<FarmShopBean, BaseViewHolder> {
    private Context mContext;

    public FarmShopAdapter(Context context) {
        super(R.layout.item_farm_shop1, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FarmShopBean item) {
        // Appending "" shows a null product name as "null" rather than passing null to setText.
        holder.setText(R.id.tv_productName, item.getProductName() + "");
        ImageView homeBannerItemImage = holder.getView(R.id.iv_image);
        GlideUtil.load(mContext, item.getImage(), homeBannerItemImage);
        holder.addOnClickListener(R.id.tv_des);
        holder.addOnClickListener(R.id.tv_buy);
        // The MG price goes through doubleToString6 before "MG" is appended, and getProductPriceMg
        // is handed to it directly, so it must not be null.
        holder.setText(R.id.tv_price, DoubleUtil.doubleToString6(item.getProductPriceMg()) + "MG");
    }
}
