/*
 * A plain ListView adapter for merchant entries: each row loads the merchant image through
 * GlideUtil and shows the name, phone and address. getView inflates a row once and caches its
 * child views in a ViewHold tag, so recycled rows skip the lookups.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.MerchantBean;
import com.tordefen.flowmall.utils.GlideUtil;

import java.util.List;

public class RightAdapter extends BaseAdapter{
    private Context context;
    /**
     * The list is kept by reference, so edits the caller makes to it appear after the list view is
     * refreshed.
     */
    private List<MerchantBean> mDatas;

    public RightAdapter(Context context, List<MerchantBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MerchantBean merchantBean = mDatas.get(position);
        ViewHold viewHold = null;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // views are looked up and stored in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_right,null);
            viewHold = new ViewHold();
            viewHold.iv_top_map=(ImageView) convertView.findViewById(R.id.iv_top_map);
            viewHold.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHold.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            viewHold.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(viewHold);
        } else  {
            viewHold = (ViewHold) convertView.getTag();
        }

        // Every field is rebound on each call, because a recycled row still shows the previous
        // merchant.
        GlideUtil.load(context, merchantBean.getImgUrl(),viewHold.iv_top_map);
        viewHold.tv_name.setText(merchantBean.getMname());
        viewHold.tv_phone.setText(merchantBean.getMphone());
        viewHold.tv_address.setText(merchantBean.getMaddress());

        return convertView;
    }

    private static class ViewHold{
        private ImageView iv_top_map;
        private TextView  tv_name;
        private TextView  tv_phone;
        private TextView  tv_address;
    }
}
