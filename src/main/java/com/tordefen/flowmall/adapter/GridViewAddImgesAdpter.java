package com.tordefen.flowmall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordefen.flowmall.R;

import java.util.List;

/**
 * Grid of picked images (file paths) with an "add" cell at the end while fewer than maxImages are
 * picked. Each image has a delete button that removes it from the caller's list. Taps on the cells
 * are left to the grid's OnItemClickListener.
 */
public class GridViewAddImgesAdpter extends BaseAdapter {

    private final List<?> images;
    private final Activity activity;
    private int maxImages = 9;

    /** images is kept by reference: the caller adds to it and calls notifyDataSetChanged. */
    public GridViewAddImgesAdpter(List<?> images, Activity activity) {
        this.images = images;
        this.activity = activity;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    @Override
    public int getCount() {
        return images.size() < maxImages ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_gv_add_img, parent, false);
        }
        ImageView ivImg = convertView.findViewById(R.id.iv_img);
        TextView tvAdd = convertView.findViewById(R.id.tv_add);
        TextView tvDelete = convertView.findViewById(R.id.tv_delete);
        if (position < images.size()) {
            ivImg.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            Glide.with(activity).load(images.get(position)).centerCrop().into(ivImg);
            tvDelete.setOnClickListener(v -> {
                images.remove(position);
                notifyDataSetChanged();
            });
        } else {
            ivImg.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvDelete.setOnClickListener(null);
        }
        return convertView;
    }
}
