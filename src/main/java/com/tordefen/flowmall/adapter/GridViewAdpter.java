/*
 * ListView or GridView adapter that renders a list of mixed item types into one icon-and-text cell
 * layout, reusing cells through a tag-held ViewHolder. getView looks at each element's runtime
 * class to decide which getters fill the image and caption, so a single adapter serves IconBean,
 * ApplicationHomeItemBean and VipBean.RowsDTO lists.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.ApplicationHomeItemBean;
import com.tordefen.flowmall.bean.IconBean;
import com.tordefen.flowmall.bean.VipBean;
import com.tordefen.flowmall.utils.GlideUtil;

import java.util.List;

public class GridViewAdpter extends BaseAdapter {
    /**
     * The list is kept by reference rather than copied, so later changes to it appear once the
     * owning view refreshes.
     */
    private final List<? extends Object> datas;

    private final LayoutInflater inflater;
    private final Context context;

    public GridViewAdpter(Context context, List<? extends Object> data) {
        this.datas = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always 0, so AdapterView.getItemAtPosition
        // yields null and callers must read the element from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new cell is inflated and its ViewHolder stored in the tag only when no recycled view
        // is offered; otherwise the cached holder avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gv, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        Object object = datas.get(position);
        if (object instanceof IconBean) {
            IconBean bean = (IconBean) object;
            // IconBean passes a drawable resource id to GlideUtil, whereas the other two types
            // pass their own image values.
            GlideUtil.load(context, bean.getDrawableId(), vh.ivimage);
            vh.tv_text.setText(bean.getText());
        } else if (object instanceof ApplicationHomeItemBean) {
            ApplicationHomeItemBean bean = (ApplicationHomeItemBean) object;
            GlideUtil.load(context, bean.getAcnLogo(), vh.ivimage);
            vh.tv_text.setText(bean.getAcnName());
        } else if (object instanceof VipBean.RowsDTO) {
            VipBean.RowsDTO bean = (VipBean.RowsDTO) object;
            GlideUtil.load(context, bean.getImage(), vh.ivimage);
            // VIP rows show the name and count on two lines, e.g. name "Gold" and num 3 give
            // "Gold" then "X3".
            vh.tv_text.setText(bean.getName() + "\nX"+bean.getNum());
        }
        return convertView;
    }

    /**
     * Caches the cell's image and caption views; root keeps the inflated view that findViewById
     * searched.
     */
    public class ViewHolder {
        public View root;
        public ImageView ivimage;
        public TextView tv_text;

        public ViewHolder(View view) {
            root = view;
            ivimage = (ImageView) view.findViewById(R.id.iv_icon);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
        }
    }

}
