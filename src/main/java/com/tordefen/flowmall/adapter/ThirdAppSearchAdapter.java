/*
 * Shows application search results as icon-and-name cells of item_gv. setData replaces the list
 * and redraws. getCount treats a null list as empty, so the grid can exist before the first result
 * arrives.
 */
package com.tordefen.flowmall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.ApplicationHomeItemBean;
import com.tordefen.flowmall.utils.GlideUtil;

import java.util.List;

/**
 * Search results of the application search: logo and name of each app. setData swaps in a new
 * result list; taps are handled by the grid's OnItemClickListener.
 */
public class ThirdAppSearchAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Not final, because setData replaces it with each new search.
     */
    private List<ApplicationHomeItemBean> datas;

    public ThirdAppSearchAdapter(Activity activity, List<ApplicationHomeItemBean> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    public void setData(List<ApplicationHomeItemBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null counts as zero, so getItem and getView are not reached while the list is null.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each cell is inflated once and reused afterwards; its views are looked up again on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_gv, parent, false);
        }
        ApplicationHomeItemBean bean = datas.get(position);
        ImageView ivIcon = convertView.findViewById(R.id.iv_icon);
        TextView tvText = convertView.findViewById(R.id.tv_text);
        // Both the logo and the name are rewritten each time, so a reused cell never shows the
        // previous app.
        GlideUtil.load(activity, bean.getAcnLogo(), ivIcon);
        tvText.setText(bean.getAcnName());
        return convertView;
    }
}
