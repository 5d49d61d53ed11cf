/*
 * Binds storage market offers: the seller nickname, the available amount with a PSR suffix, one
 * icon per accepted payment flag, and the seller photo loaded by GlideUtil. The buy label is
 * registered as a child click for the host to act on.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.StorageMarketBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StorageMarketAdapter extends BaseQuickAdapter<StorageMarketBean, BaseViewHolder> {
    private Context mContext;

    public StorageMarketAdapter(Context context) {
        super(R.layout.item_storage_market, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageMarketBean item) {
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_number, item.getAmountAvl() + "PSR");
        // A flag of 1 shows its icon. Any other value uses GONE, so the hidden icon also gives up
        // its space and the remaining icons close up.
        helper.getView(R.id.iv_c).setVisibility(item.getIfCny() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_u).setVisibility(item.getIfUsdt() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_m).setVisibility(item.getIfMg() == 1 ? View.VISIBLE : View.GONE);
        ImageView iv_head = helper.getView(R.id.civ_head);
        GlideUtil.load(mContext, item.getPhoto(), iv_head);
        helper.addOnClickListener(R.id.tv_buy_his);
    }
}
