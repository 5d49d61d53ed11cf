/*
 * Bottom dialog that confirms mailing a farm shop item to an address. The constructor inflates
 * dialog_farm_mail, binds the views and fills in the product name, the recipient with phone
 * number, and the address joined from province, city, district and detail. Confirm posts userId,
 * shopId and addressId through farmMail. Change starts the address list with request code 300 and
 * leaves this dialog open; the address field is final, so a different choice needs a new dialog.
 */
package com.tordefen.flowmall.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.MyAddressListActivity;
import com.tordefen.flowmall.bean.AddressBean;
import com.tordefen.flowmall.bean.FarmShopBean;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Mails a bag item to the shown address (listed later in FarmOrderActivity). "Change" opens the
 * address list for a result (request 300, extra "add"); the host hands the pick to
 * BagPopUpWindow.setText, which reopens this dialog. On success the listener is told.
 */
public class AddressDialog extends BaseBottomDialog {
    @BindView(R.id.tv_productName)
    TextView mTvProductName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    private final Activity activity;
    private final FarmShopBean bean;
    private final AddressBean address;
    private DialogInterface.OnClickListener mListener;

    public AddressDialog(Activity activity, FarmShopBean bean, AddressBean address) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        this.address = address;
        setContentView(R.layout.dialog_farm_mail);
        // Binding must follow setContentView, so the @BindView fields find their views before the
        // text is set below.
        ButterKnife.bind(this);
        mTvProductName.setText(bean.getProductName());
        // Name and phone are separated by two spaces, while the address parts are joined with no
        // separator, e.g. province "广东省" and city "深圳市" give "广东省深圳市".
        mTvName.setText(address.getUserName() + "  " + address.getMobile());
        mTvAddress.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getAddressInfo());
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AddressDialog setListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    @OnClick({R.id.tv_change, R.id.tv_sure, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                activity.startActivityForResult(new Intent(activity, MyAddressListActivity.class), 300);
                break;
            case R.id.tv_sure:
                farmMail();
                break;
            // Any other bound view, which here is tv_cancle, only closes the dialog.
            default:
                dismiss();
                break;
        }
    }

    private void farmMail() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserBean().getId());
        map.put("shopId", bean.getShopId());
        map.put("addressId", address.getId());
        RetrofitClient.getInstance().getApi().farmMail(map)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(response -> {
                    // "000" marks success: the dialog closes and the listener gets
                    // BUTTON_POSITIVE. Any other code shows the server's message as an error and
                    // leaves the dialog open, so the user can retry.
                    if (response.getCode().equals("000")) {
                        ToastUtil.showCenterToast(response.getMessage(), ToastUtil.ToastType.SUCCESS);
                        dismiss();
                        if (mListener != null) {
                            // Passes this dialog and BUTTON_POSITIVE, so the host can tell a
                            // completed mailing from other clicks.
                            mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                        }
                    } else {
                        ToastUtil.showCenterToast(response.getMessage(), ToastUtil.ToastType.ERROR);
                    }
                }, throwable -> {
                    // String.valueOf turns a throwable without a message into the text "null"
                    // rather than passing null to the toast.
                    ToastUtil.showCenterToast(String.valueOf(throwable.getMessage()), ToastUtil.ToastType.ERROR);
                });
    }
}
