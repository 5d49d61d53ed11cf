/*
 * Renders each saved address as a row with name, phone, one joined address line and a default
 * badge, and reports taps on the edit icon as a child click for the host screen.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.view.View;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    private Context mContext;

    public MyAddressAdapter(Context context) {
        super(R.layout.item_my_address, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_phone, item.getMobile());
        // The parts are joined with no separator, and by Java string concatenation a null part
        // appears as the text null.
        helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getAddressInfo());

        helper.getView(R.id.tv_default).setVisibility(item.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        // A tap on iv_edit goes to the item-child click listener, not the row click.
        helper.addOnClickListener(R.id.iv_edit);
    }


}
