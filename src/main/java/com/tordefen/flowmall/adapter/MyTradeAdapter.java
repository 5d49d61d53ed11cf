/*
 * Formats trade records for one of two lists chosen by the type given at construction. Type 1
 * shows every record as a plus amount with the nickname or the fast-buy label. Any other type
 * shows fast orders as minus amounts and normal orders as a status word in the amount slot. Fast
 * orders get a fixed icon instead of the user's photo.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.StorageMarketBean;
import com.tordefen.flowmall.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyTradeAdapter extends BaseQuickAdapter<StorageMarketBean, BaseViewHolder> {

    private int mType;

    private Context mContext;

    private ColorStateList mAmountDefaultColor;

    public MyTradeAdapter(Context context, int type) {
        super(R.layout.item_my_trade, null);
        this.mContext = context;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageMarketBean item) {
        ImageView ivHead = helper.getView(R.id.civ_head);
        TextView tvAmountView = helper.getView(R.id.tv_amount);
        // The amount view's original colors are captured from the first bound row and reapplied on
        // every bind, so a recycled row tinted for the selling or cancelled state returns to the
        // layout color.
        if (mAmountDefaultColor == null) {
            mAmountDefaultColor = tvAmountView.getTextColors();
        }
        tvAmountView.setTextColor(mAmountDefaultColor);
        if(item.getIsFast() == 1){
            // 1-快速订单
            ivHead.setImageResource(R.drawable.kuaisu);
        }else {
            GlideUtil.load(mContext, item.getPhoto(), ivHead);
        }

        if (mType == 1) {
            helper.setText(R.id.tv_amount, "+" + item.getAmount());
            helper.setText(R.id.tv_remark, item.getIsFast() == 1 ? mContext.getString(R.string.fast_buy) : item.getNickName());
        } else {
            // Fast orders skip the status check and always show a minus amount.
            if(item.getIsFast() == 1){
                helper.setText(R.id.tv_amount, "-" + item.getAmount());
                helper.setText(R.id.tv_remark, mContext.getString(R.string.fast_sell));
            }else {
                //normal order
                if(item.getStatus() == 1){
                    //已完成（1），交易中（0），其他为已取消
                    helper.setText(R.id.tv_amount, mContext.getString(R.string.sell_complete));
                }else if(item.getStatus() == 0){
                    helper.setText(R.id.tv_amount, mContext.getString(R.string.selling));
                    TextView tvAmount = helper.getView(R.id.tv_amount);
                    tvAmount.setTextColor(Color.parseColor("#0091FF"));
                }else {
                    // Any status other than 0 or 1 lands here, so 2 and -1 both show sell_cancle
                    // in red.
                    helper.setText(R.id.tv_amount, mContext.getString(R.string.sell_cancle));
                    TextView tvAmount = helper.getView(R.id.tv_amount);
                    tvAmount.setTextColor(Color.parseColor("#F84A48"));
                }
                helper.setText(R.id.tv_remark, item.getNickName());
            }
        }
        helper.setText(R.id.tv_time, item.getCreateDate());
    }
}
