/*
 * Binds each third-party app entry to a row showing its name, its remark as the description, and
 * its logo. GlideUtil loads the logo into the icon view using the context kept at construction.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.ApplicationHomeItemBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ThirdAppAdapter extends BaseQuickAdapter<ApplicationHomeItemBean, BaseViewHolder> {
    private Context mContext;

    public ThirdAppAdapter(Context context) {
        super(R.layout.item_app, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationHomeItemBean item) {
        helper.setText(R.id.tv_app_name, item.getAcnName());
        helper.setText(R.id.tv_app_des, item.getRemark());
        // The holder caches the views of each row, so repeated binds do not search the layout
        // again.
        ImageView imageView = helper.getView(R.id.iv_icon);
        GlideUtil.load(mContext, item.getAcnLogo(), imageView);
    }
}
