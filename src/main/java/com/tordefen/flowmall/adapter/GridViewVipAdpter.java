package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.bean.VipRowsBean;

import java.util.List;

/**
 * The reissued VIP gifts; VipRowsBean is a VipBean.RowsDTO, which GridViewAdpter already shows
 * (image, name and count).
 */
public class GridViewVipAdpter extends GridViewAdpter {

    public GridViewVipAdpter(Context context, List<VipRowsBean> data) {
        super(context, data);
    }
}
