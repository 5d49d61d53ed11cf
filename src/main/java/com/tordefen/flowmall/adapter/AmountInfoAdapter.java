/*
 * RecyclerView adapter for a ledger of amount changes: each AmountInfoBean row shows its business
 * description, creation date and a signed amount. It reuses the item_ds_order layout, so it relies
 * on the same tv_nickName, tv_time and tv_status ids that DsOrderAdapter fills with order data.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.AmountInfoBean;
import com.tordefen.flowmall.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AmountInfoAdapter extends BaseQuickAdapter<AmountInfoBean, BaseViewHolder> {
    private Context mContext;

    public AmountInfoAdapter(Context context) {
        super(R.layout.item_ds_order, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AmountInfoBean item) {
        // tv_nickName holds the business type description here even though the id suggests a
        // nickname, because the layout is shared with the order list.
        holder.setText(R.id.tv_nickName, item.getBusinessTypeDes());
        holder.setText(R.id.tv_time, item.getCreateDate());
        // Flow types 1 and 4 are shown with a plus sign, while 2 and 3 are shown with a minus. Any
        // other type clears tv_status.
        switch (item.getFlowType()) {
            case 1:
                // The amount is normalised with Double.valueOf and formatted by doubleToString6
                // before the sign is prefixed; a value Double.valueOf cannot convert throws during
                // binding and stops the row from being drawn.
                holder.setText(R.id.tv_status, "+" + DoubleUtil.doubleToString6(Double.valueOf(item.getAmount())));
                break;
            case 4:
                holder.setText(R.id.tv_status, "+" + DoubleUtil.doubleToString6(Double.valueOf(item.getAmount())));
                break;
            case 3:
                holder.setText(R.id.tv_status, "-" + DoubleUtil.doubleToString6(Double.valueOf(item.getAmount())));
                break;
            case 2:
                holder.setText(R.id.tv_status, "-" + DoubleUtil.doubleToString6(Double.valueOf(item.getAmount())));
                break;
            default:
                // Clearing the text matters because views are recycled, and without this a row
                // with an unknown type would keep the previous row's signed amount.
                holder.setText(R.id.tv_status, "");
                break;
        }
    }
}
