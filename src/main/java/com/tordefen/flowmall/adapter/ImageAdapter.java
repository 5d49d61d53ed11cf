/*
 * Binds each merchant display item to a list row that shows only one image, loaded from the item's
 * image URL through GlideUtil into the row's ImageView.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.MerchantDisplayBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ImageAdapter extends BaseQuickAdapter<MerchantDisplayBean, BaseViewHolder> {

    private Context mContext;

    public ImageAdapter(Context context) {
        // Passing null as the data starts the adapter with an empty list, and items are supplied
        // to it later.
        super(R.layout.item_image1, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDisplayBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        GlideUtil.load(mContext, item.getImgUrl(), imageView);
    }
}
