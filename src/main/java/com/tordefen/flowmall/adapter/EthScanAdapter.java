/*
 * RecyclerView adapter for EthScanBean.PageBean entries, showing each entry's added amount,
 * deducted amount and creation day.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.EthScanBean;
import com.tordefen.flowmall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EthScanAdapter extends BaseQuickAdapter<EthScanBean.PageBean, BaseViewHolder> {
    private Context mContext;

    public EthScanAdapter(Context context) {
        super(R.layout.item_eth, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, EthScanBean.PageBean item) {
        // The amounts are turned into text by concatenation, so a null boxed value appears as
        // "null" rather than failing.
        holder.setText(R.id.tv_zeng, item.getAddAmount() + "");
        holder.setText(R.id.tv_xiao, item.getDesAmount() + "");
        // The creation date is reformatted by TimeUtils.timeYearMonthDay into a year-month-day
        // form before display.
        holder.setText(R.id.tv_ri, TimeUtils.timeYearMonthDay(item.getCreateDate()));
    }
}
