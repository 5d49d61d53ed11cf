/*
 * RecyclerView adapter that shows each ProvinceBean as one row with its name and an apply button,
 * and leaves the handling of taps to whoever owns the adapter.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.ProvinceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AgentAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {
    private Context mContext;

    public AgentAdapter(Context context) {
        super(R.layout.item_agent, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProvinceBean item) {
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        holder.setText(R.id.tv_name, item.getName() + "");
        // Registers tv_apply with BaseQuickAdapter's child-click mechanism, so taps reach the
        // adapter's OnItemChildClickListener with the row position.
        holder.addOnClickListener(R.id.tv_apply);
    }
}
