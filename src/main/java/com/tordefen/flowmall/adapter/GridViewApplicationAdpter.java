/*
 * Reuses GridViewAdpter's cells and, for MerchantTypeBean items, overwrites the icon and text the
 * parent drew; other items keep the parent's drawing.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tordefen.flowmall.bean.MerchantTypeBean;
import com.tordefen.flowmall.utils.GlideUtil;

import java.util.List;

/**
 * Icon-and-name grid of applications (ApplicationHomeItemBean, drawn by GridViewAdpter) or of
 * merchant types (MerchantTypeBean: its name, and its drawable where it has one).
 */
public class GridViewApplicationAdpter extends GridViewAdpter {

    private final List<?> datas;
    private final Context context;

    public GridViewApplicationAdpter(Context context, List<?> data) {
        super(context, data);
        this.datas = data;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent builds or reuses the cell and tags it with the ViewHolder read below.
        View view = super.getView(position, convertView, parent);
        Object object = datas.get(position);
        if (object instanceof MerchantTypeBean) {
            MerchantTypeBean bean = (MerchantTypeBean) object;
            ViewHolder vh = (ViewHolder) view.getTag();
            // A drawable of 0 means none; the icon is then cleared so a recycled cell does not
            // keep the previous item's image.
            if (bean.getDrawableRes() != 0) {
                GlideUtil.load(context, bean.getDrawableRes(), vh.ivimage);
            } else {
                GlideUtil.clear(context, vh.ivimage);
            }
            // Set after the parent has drawn, so the type name replaces whatever text it wrote.
            vh.tv_text.setText(bean.getTname());
        }
        return view;
    }
}
