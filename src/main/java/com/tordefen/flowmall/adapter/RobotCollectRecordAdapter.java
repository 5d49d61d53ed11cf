/*
 * Lists automatic collection records on the shared bill row layout. The title is always the
 * auto-collect string and the time is the creation date. The amount line joins a label chosen by
 * the record's type code with the amount. Types 1 through 10 put a plus sign before the amount,
 * and types 11 through 25 append it as is.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.RobotCollectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RobotCollectRecordAdapter extends BaseQuickAdapter<RobotCollectBean, BaseViewHolder> {
    private Context mContext;

    public RobotCollectRecordAdapter(Context context) {
        super(R.layout.item_bill, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RobotCollectBean item) {
        // The title comes from resources, not from the item, so every record in this adapter
        // carries the same heading.
        helper.setText(R.id.tv_title, mContext.getString(R.string.auto_collect));
        helper.setText(R.id.tv_time, item.getCreateDate());
        // Starts empty, so a type outside 1 to 25 leaves the amount line blank instead of keeping
        // text from a recycled row.
        String title = "";
        // Types 2 and 6 share one label, as do 3 and 7, so each pair renders identically.
        switch (item.getType()) {
            case 1:
                // For type 1 with an amount of 8, the line reads the coin_tb string followed by
                // +8.
                title = mContext.getString(R.string.coin_tb) + ("+" + item.getAmount());
                break;
            case 2:
                title = mContext.getString(R.string.coin_jb) + ("+" + item.getAmount());
                break;
            case 3:
                title = mContext.getString(R.string.coin_yb) + ("+" + item.getAmount());
                break;
            case 4:
                title = mContext.getString(R.string.coin_zs) + ("+" + item.getAmount());
                break;
            case 5:
                title = mContext.getString(R.string.coin_jjff) + ("+" + item.getAmount());
                break;
            case 6:
                title = mContext.getString(R.string.coin_jb) + ("+" + item.getAmount());
                break;
            case 7:
                title = mContext.getString(R.string.coin_yb) + ("+" + item.getAmount());
                break;
            case 8:
                title = mContext.getString(R.string.coin_qd) + ("+" + item.getAmount());
                break;
            case 9:
                title = mContext.getString(R.string.coin_edu) + ("+" + item.getAmount());
                break;
            case 10:
                title = mContext.getString(R.string.coin_tzbjl) + ("+" + item.getAmount());
                break;
            // From here through type 22, every case uses the coin_hb label with no sign, so an
            // amount of 3 appears right after the label as 3.
            case 11:
                title = mContext.getString(R.string.coin_hb) + item.getAmount();
                break;
            case 12:
                title = mContext.getString(R.string.coin_hb) + (item.getAmount());
                break;
            case 13:
                title = mContext.getString(R.string.coin_hb) + (item.getAmount());
                break;
            case 14:
                title = mContext.getString(R.string.coin_hb) + (item.getAmount());
                break;
            case 15:
                title = mContext.getString(R.string.coin_hb) + (item.getAmount());
                break;
            case 16:
                title = mContext.getString(R.string.coin_hb) + (item.getAmount());
                break;
            case 17:
                title = mContext.getString(R.string.coin_hb) + (item.getAmount());
                break;
            case 18:
                title = mContext.getString(R.string.coin_hb) + (item.getAmount());
                break;
            case 19:
                title = mContext.getString(R.string.coin_hb) + (item.getAmount());
                break;
            case 20:
                title = mContext.getString(R.string.coin_hb) + (item.getAmount());
                break;
            case 21:
                title = mContext.getString(R.string.coin_hb) + (item.getAmount());
                break;
            case 22:
                title = mContext.getString(R.string.coin_hb) + (item.getAmount());
                break;
            // Types 23 to 25 each have their own label, again with the amount appended without a
            // sign.
            case 23:
                title = mContext.getString(R.string.coin_jhjl) + (item.getAmount());
                break;
            case 24:
                title = mContext.getString(R.string.coin_yqjl) + (item.getAmount());
                break;
            case 25:
                title = mContext.getString(R.string.coin_spqfjl) + (item.getAmount());
                break;
        }
        helper.setText(R.id.tv_amount, "" + title);
    }
}
