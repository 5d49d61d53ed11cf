/*
 * RecyclerView adapter for farm orders: it binds the order id, courier company and tracking
 * number, recipient details, product name, weight with unit and product image. It then maps the
 * order status to a label and badge background, and shows or hides the courier block depending on
 * that same status.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FarmOrderBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FarmOrderAdapter extends BaseQuickAdapter<FarmOrderBean, BaseViewHolder> {
    private Context mContext;

    public FarmOrderAdapter(Context context) {
        super(R.layout.item_farm_order, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FarmOrderBean item) {
        holder.setText(R.id.tv_order_number, item.getId());
        holder.setText(R.id.tv_kdgs, item.getMailName());
        holder.setText(R.id.tv_kddh, item.getMailCode());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_phone, item.getMobile());
        holder.setText(R.id.tv_address, item.getAddress());
        holder.setText(R.id.tv_productName, item.getProductName());
        // Weight and unit are joined with no separator, e.g. weight 500 and unit "g" become
        // "500g".
        holder.setText(R.id.tv_g, item.getWeight()+item.getUnit());
        ImageView homeBannerItemImage = holder.getView(R.id.iv_img);
        GlideUtil.load(mContext, item.getImage(), homeBannerItemImage);
        // State 3 is cancelled, 0 is awaiting shipment, 1 is awaiting receipt, and any other value
        // falls through to completed.
        int state = item.getOrderStatus();
        ((TextView) holder.getView(R.id.tv_state)).setText(state == 3 ? "已取消" : (state == 0 ? "待发货" : (state == 1 ? "待收货" : "已完成")));
        ((TextView) holder.getView(R.id.tv_state)).setBackgroundResource(state == 3 ? R.drawable.shape_bg_f0f0f0_bbbbbb : R.drawable.shape_bg_87d73a_65ca22);
        // The courier info block is hidden only while the state is 0 and visible for every other
        // state, so a recycled row never keeps the previous row's visibility.
        holder.getView(R.id.ll_kd_info).setVisibility(state == 0 ? View.GONE : View.VISIBLE);
    }
}
