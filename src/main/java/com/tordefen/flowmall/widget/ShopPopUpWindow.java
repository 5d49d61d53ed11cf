/*
 * A full-width bottom popup lists farm shop items in a two-column grid under two tabs. The
 * constructor wires the tabs, the close button and the item buttons, then picks the first tab from
 * type. Each tab switch recolours both tabs and calls farmShop, which empties the grid and asks
 * FarmShopDialog.farmShop for that productType's list. When the list arrives, it replaces result
 * and the adapter data together, so a tapped position always indexes the list the grid shows.
 */
package com.tordefen.flowmall.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.FarmShopAdapter;
import com.tordefen.flowmall.bean.FarmShopBean;
import com.tordefen.flowmall.view.dialog.FarmShopBuyDialog;
import com.tordefen.flowmall.view.dialog.FarmShopDialog;
import com.tordefen.flowmall.view.dialog.FarmShopDesDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom farm shop with two tabs, seeds (type 0, productType 0) and props (type 1, productType 1).
 * Buying opens FarmShopBuyDialog and closes the shop; the description opens on top of it.
 */
public class ShopPopUpWindow extends PopupWindow {

    private final Activity activity;
    private final TextView tabSeed;
    private final TextView tabProp;
    private final FarmShopAdapter adapter;
    /**
     * Holds the same list the adapter shows; the item listeners read the tapped item from it by
     * position.
     */
    private List<FarmShopBean> result = new ArrayList<>();

    public ShopPopUpWindow(Activity activity, int type) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_shop, null);
        tabSeed = view.findViewById(R.id.tab_seed);
        tabProp = view.findViewById(R.id.tab_prop);
        tabSeed.setOnClickListener(v -> selectTab(0));
        tabProp.setOnClickListener(v -> selectTab(1));
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());

        RecyclerView rv = view.findViewById(R.id.rv_shop);
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new FarmShopAdapter(activity);
        rv.setAdapter(adapter);
        // The buy button closes the shop before the buy dialog opens, so only the buy dialog stays
        // on screen.
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.tv_buy) {
                dismiss();
                new FarmShopBuyDialog(activity, result.get(position)).show();
            } else if (v.getId() == R.id.tv_des) {
                new FarmShopDesDialog(activity, result.get(position)).show();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with the transparent background set below, so the back
        // key or a tap outside closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Any type other than 0 opens the props tab: type 0 gives tab 0, type 1 or type 2 gives
        // tab 1.
        selectTab(type == 0 ? 0 : 1);
    }

    private void selectTab(int productType) {
        // Only the tab matching productType gets the accent colour and the other gets the hint
        // colour, so exactly one tab looks selected.
        int selected = ContextCompat.getColor(activity, R.color.utils_accent);
        int normal = ContextCompat.getColor(activity, R.color.utils_hint);
        tabSeed.setTextColor(productType == 0 ? selected : normal);
        tabProp.setTextColor(productType == 1 ? selected : normal);
        farmShop(productType);
    }

    private void farmShop(int productType) {
        // A failed request leaves the list empty.
        result = new ArrayList<>();
        adapter.setNewData(result);
        // The callback swaps in the fetched list for both result and the adapter, so positions
        // stay in step.
        FarmShopDialog.farmShop(productType, list -> {
            result = list;
            adapter.setNewData(result);
        });
    }
}
