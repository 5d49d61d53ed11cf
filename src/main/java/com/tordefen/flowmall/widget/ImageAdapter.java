/*
 * Adapter for the Banner library: the library creates the image holders, and each bind sets a crop
 * scale and lets Glide load that item's image.
 */
package com.tordefen.flowmall.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tordefen.flowmall.bean.MarketBannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages: one image per MarketBannerBean, loaded from its image URL.
 */
public class ImageAdapter extends BannerImageAdapter<MarketBannerBean> {

    public ImageAdapter(List<MarketBannerBean> banners) {
        super(banners);
    }

    @Override
    public void onBindView(BannerImageHolder holder, MarketBannerBean data, int position, int size) {
        // Centre crop fills the page and trims overflow instead of leaving bars.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide.with(itemView) ties the request to that view's host, so loads are cancelled when
        // it goes away.
        Glide.with(holder.itemView).load(data.getImage()).into(holder.imageView);
    }
}
