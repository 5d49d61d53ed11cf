/*
 * Asks the user to confirm selling a quantity with its unit and value. On confirm it sends userId,
 * shopId and number to the commissionSale API. A reply with code "000" shows a success toast,
 * closes the dialog and calls the listener with BUTTON_POSITIVE. Any other code, or an error,
 * shows an error toast and leaves the dialog open so the user can try again or cancel. Cancel only
 * closes the dialog.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.DoubleUtil;
import com.tordefen.flowmall.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts one sale lot of a bag item up for consignment sale (listed later in FarmSellOrderActivity).
 * On success the listener is told and the dialog closes.
 */
public class SellDialog extends BaseBottomDialog {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private DialogInterface.OnClickListener mListener;
    /**
     * Sent unchanged as the "number" field and also shown in the message.
     */
    private final Double saleNumber;
    private final String shopId;

    public SellDialog(Context context, Double saleNumber, String saleValue, String shopId, String unit) {
        super(context);
        this.saleNumber = saleNumber;
        this.shopId = shopId;
        setContentView(R.layout.dialog_farm_sell);
        ButterKnife.bind(this);
        // The quantity text is doubleToString6(saleNumber) followed directly by unit, with no
        // space between; saleValue is the second format argument.
        mTvMessage.setText(context.getString(R.string.farm_sell_message,
                DoubleUtil.doubleToString6(saleNumber) + unit, saleValue));
    }

    public SellDialog setListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // Confirm does not close the dialog here; closing waits for a successful reply.
        if (view.getId() == R.id.tv_sure) {
            commissionSale();
        } else {
            dismiss();
        }
    }

    private void commissionSale() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserBean().getId());
        map.put("shopId", shopId);
        map.put("number", saleNumber);
        RetrofitClient.getInstance().getApi().commissionSale(map)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(response -> {
                    // Compared with equals on getCode(), so only the exact string "000" counts as
                    // success.
                    if (response.getCode().equals("000")) {
                        ToastUtil.showCenterToast(response.getMessage(), ToastUtil.ToastType.SUCCESS);
                        dismiss();
                        if (mListener != null) {
                            // The dialog itself is passed as the DialogInterface, so the listener
                            // can tell which dialog finished.
                            mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                        }
                    } else {
                        ToastUtil.showCenterToast(response.getMessage(), ToastUtil.ToastType.ERROR);
                    }
                }, throwable -> {
                    // Falls back to toString() when the throwable has no message, so the toast
                    // always has text.
                    ToastUtil.showCenterToast(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(), ToastUtil.ToastType.ERROR);
                });
    }
}
