/*
 * RecyclerView adapter for the farm bag, where one row layout serves two display modes chosen by
 * the type field, and a showMail flag decides whether the mail button is active. Owners set both
 * through setType and setShowMail, and the values apply to every row bound after the call. Tap
 * handling for the mail, description and sell buttons goes through BaseQuickAdapter's child-click
 * listener.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FarmShopBean;
import com.tordefen.flowmall.utils.DoubleUtil;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FarmPackageAdapter extends BaseQuickAdapter<FarmShopBean, BaseViewHolder> {
    private Context mContext;
    /**
     * showMail starts at 0, so the mail button stays inactive until setShowMail(1) is called; type
     * starts at 0, so rows use the description mode until setType changes it.
     */
    private int showMail = 0, type;

    public FarmPackageAdapter(Context context) {
        super(R.layout.item_farm_bag, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FarmShopBean item) {
        holder.setText(R.id.tv_productName, item.getProductName() + "");
        ImageView homeBannerItemImage = holder.getView(R.id.iv_image);
        GlideUtil.load(mContext, item.getImage(), homeBannerItemImage);
        TextView tv_mail = holder.getView(R.id.tv_mail);
        TextView tv_des = holder.getView(R.id.tv_des);
        TextView tv_sell = holder.getView(R.id.tv_sell);
        View v_1 = holder.getView(R.id.v_1);
        // The mail button is made visible before the switch so that a row recycled from a type 0
        // or 2 bind shows it again in type 1; a type value matched by no case also leaves it
        // visible.
        tv_mail.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                v_1.setVisibility(View.VISIBLE);
                tv_sell.setVisibility(View.VISIBLE);
                // Mail is active only when the adapter-wide showMail is 1 and this item's
                // mailStatus is 1; for example showMail 1 with mailStatus 0 greys the button out.
                if (showMail == 1 && item.getMailStatus() == 1) {
                    tv_mail.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    holder.addOnClickListener(R.id.tv_mail);
                } else {
                    tv_mail.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    // Clearing the listener and clickability undoes a listener attached when this
                    // recycled view last held an active row.
                    tv_mail.setOnClickListener(null);
                    tv_mail.setClickable(false);
                }
                tv_des.setVisibility(View.GONE);
                // In type 1 the price slot holds the weight formatted by doubleToString6 followed
                // by the unit instead of a price.
                holder.setText(R.id.tv_price, DoubleUtil.doubleToString6(Double.valueOf(item.getWeight())) + item.getUnit());
                break;
            case 2:
            case 0:
                tv_mail.setVisibility(View.GONE);
                tv_sell.setVisibility(View.GONE);
                tv_des.setVisibility(View.VISIBLE);
                // In types 0 and 2 the price slot shows the item count, e.g. "x2".
                holder.setText(R.id.tv_price, "x" + item.getNumber());
                v_1.setVisibility(View.GONE);
                break;
        }
        // These two child clicks are registered for every row whatever the type, including rows
        // where tv_sell is hidden.
        holder.addOnClickListener(R.id.tv_des);
        holder.addOnClickListener(R.id.tv_sell);
    }

    /**
     * The new type reaches only rows bound after the call, since no data-change notification is
     * sent here.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Like setType, the new value takes effect only for rows bound after it is set.
     */
    public void setShowMail(int showMail) {
        this.showMail = showMail;
    }
}
