/*
 * Lists outgoing transfers with time, destination address and a negative amount. Tapping the
 * address text copies it to the system clipboard and confirms with a centered success toast.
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

public class MyWalletMgOutAdapter extends BaseQuickAdapter<CoinBillBean, BaseViewHolder> {

    private Context mContext;

    public MyWalletMgOutAdapter(Context context) {
        super(R.layout.item_my_wallet_mg_out, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoinBillBean item) {
        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setText(R.id.tv_address, item.getToAddress());
        helper.setText(R.id.tv_amount, "-" + item.getAmount());

        // A new listener is set on every bind and captures the current item, so a recycled view
        // copies the address of the row it now shows.
        helper.getView(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(item.getToAddress());
            }
        });
    }

    private void copy(String content) {
        // Any exception during the copy is caught and ignored, and in that case no toast appears.
        try {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("Label", content);
            cmb.setPrimaryClip(cd);
            ToastUtil.showCenterToast(mContext.getString(R.string.copy_success),ToastUtil.ToastType.SUCCESS);
        } catch (Exception e) {
        }
    }
}
