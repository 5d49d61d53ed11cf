/*
 * Lists Ybq records with a labelled id, the creation date and a status text, plus two buttons
 * registered as child clicks for the host screen.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.YbqBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class YbqRecordAdapter extends BaseQuickAdapter<YbqBean, BaseViewHolder> {
    private Context mContext;

    public YbqRecordAdapter(Context context) {
        super(R.layout.item_ybq_record, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YbqBean item) {
        helper.setText(R.id.tv_cz_id, mContext.getString(R.string.cz_id) + item.getId());
        helper.setText(R.id.tv_time, item.getCreateDate());
        // Only jzqStatus 1 shows the success text; any other value, including 0, shows the failure
        // text.
        helper.setText(R.id.tv_state, "" + (item.getJzqStatus() == 1 ? "存证成功" : "存证失败"));
        helper.addOnClickListener(R.id.tv_down1);
        helper.addOnClickListener(R.id.tv_down2);
    }
}
