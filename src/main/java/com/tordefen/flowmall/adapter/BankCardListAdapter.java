/*
 * RecyclerView adapter for bound bank cards: each row shows the bank name and a masked card number
 * and exposes an unbind button as a child click.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.BankCardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BankCardListAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {
    private Context mContext;

    public BankCardListAdapter(Context context) {
        super(R.layout.item_bank_card, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardBean item) {
        holder.setText(R.id.tv_card_name, item.getBankName());
        // getBankNumber must return a non-null value, since length() is called on it directly.
        String card_num = item.getBankNumber();
        // Numbers longer than five characters are cut to their last four, e.g. "6222021234567890"
        // becomes "7890"; numbers of five characters or fewer are shown whole after the mask
        // prefix.
        if (card_num.length() > 5) {
            card_num = card_num.substring(card_num.length() - 4);
        }
        holder.setText(R.id.tv_card_num, "**** **** **** **** " + card_num);
        holder.addOnClickListener(R.id.tv_unbind);
    }
}
