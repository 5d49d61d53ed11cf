/*
 * Renders outgoing wallet records as rows showing the date, a negated amount and the destination
 * address. Tapping the address copies it to the system clipboard and shows a success toast.
 * convert binds each row and wires that click to copy, which uses the context stored at
 * construction.
 */
package com.tordefen.flowmall.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.CoinBillBean;
import com.tordefen.flowmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyWalletPsrOutAdapter extends BaseQuickAdapter<CoinBillBean, BaseViewHolder> {
    private Context mContext;

    public MyWalletPsrOutAdapter(Context context) {
        // Passing null data leaves the adapter empty until the hosting screen supplies records.
        super(R.layout.item_my_wallet_psr_out, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoinBillBean item) {
        helper.setText(R.id.tv_time, item.getCreateDate());
        // The minus sign is prepended to whatever text the amount holds, so an amount of 5 shows
        // as -5.
        helper.setText(R.id.tv_amount, "-" + item.getAmount());
        helper.setText(R.id.tv_address, item.getToAddress());
        helper.getView(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(item.getToAddress());
            }
        });
    }

    private void copy(String val) {
        try {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", val));
            ToastUtil.showCenterToast(mContext.getString(R.string.copy_success), ToastUtil.ToastType.SUCCESS);
        } catch (Exception e) {
        }
    }
}
