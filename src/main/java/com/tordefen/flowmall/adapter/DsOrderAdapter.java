/*
 * RecyclerView adapter for agent sale orders that shows the order info, creation date and a status
 * label whose text and color depend on the order status. It inflates item_ds_order, the same
 * layout AmountInfoAdapter uses.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.AgentSaleOrder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DsOrderAdapter extends BaseQuickAdapter<AgentSaleOrder, BaseViewHolder> {
    private Context mContext;

    public DsOrderAdapter(Context context) {
        super(R.layout.item_ds_order, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AgentSaleOrder item) {
        holder.setText(R.id.tv_nickName, item.getOrderInfo());
        holder.setText(R.id.tv_time, item.getCreateDate());
        // Status 0 is shown as pending review in the highlight color, 1 as completed and both 2
        // and 3 as cancelled in grey; any other status leaves tv_status with whatever text and
        // color the recycled view last held.
        switch (item.getStatus()) {
            case 0:
                holder.setText(R.id.tv_status, "待审核");
                // Resources.getColor(int) without a theme is deprecated on newer Android APIs, but
                // still returns the color resource value.
                holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_1173FB));
                break;
            case 1:
                holder.setText(R.id.tv_status, "已完成");
                holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_999999));
                break;
            case 2:
            case 3:
                holder.setText(R.id.tv_status, "已取消");
                holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_999999));
                break;
        }
    }
}
