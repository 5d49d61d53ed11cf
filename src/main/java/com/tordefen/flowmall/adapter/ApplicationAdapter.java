/*
 * RecyclerView adapter for ApplicationHomeBean items whose convert binds nothing, so every row
 * shows the item_app layout exactly as it was inflated.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.ApplicationHomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ApplicationAdapter extends BaseQuickAdapter<ApplicationHomeBean, BaseViewHolder> {
    private Context mContext;

    public ApplicationAdapter(Context context) {
        super(R.layout.item_app, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplicationHomeBean item) {

    }
}
