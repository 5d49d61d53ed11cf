package com.tordefen.flowmall.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.ShopPopUpWindow;

/**
 * Takes an Activity because ShopPopUpWindow is built from one.
 */
public class GoShopDialog extends BaseCenterDialog {


    private Activity context;

    public GoShopDialog(Activity context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_go_shop);
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    @OnClick({R.id.tv_to_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_shop:
                // Dismisses first, then shows the shop popup at the bottom centre with no offset,
                // using the activity's decor view as the anchor.
                dismiss();
                ShopPopUpWindow window = new ShopPopUpWindow(context,1);
                window.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }
}
