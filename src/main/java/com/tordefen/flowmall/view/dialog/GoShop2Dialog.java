/*
 * A cancelable centred dialog whose tv_to_shop button closes it and opens a FarmShopDialog built
 * with the stored context and argument 1.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

public class GoShop2Dialog extends BaseCenterDialog {


    private Context context;

    public GoShop2Dialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.pop_go_shop);
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    @OnClick({R.id.tv_to_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_shop:
                // Dismissed first so this dialog does not stay open beneath the shop dialog.
                dismiss();
                FarmShopDialog farmShopDialog = new FarmShopDialog(context, 1);
                farmShopDialog.show();
                break;
        }
    }
}
