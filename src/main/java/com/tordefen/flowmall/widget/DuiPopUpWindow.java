package com.tordefen.flowmall.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * VIP centre exchange panel: exchanges an amount of the member's PSR interest at the current price
 * shown. The same panel as TiPopUpWindow, with the price and the exchange call.
 */
public class DuiPopUpWindow extends TiPopUpWindow {

    public DuiPopUpWindow(Activity activity, String price) {
        super(activity, 1);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.utils_exchange_psr);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        tvPrice.setText(activity.getString(R.string.utils_current_price, price));
        tvPrice.setVisibility(View.VISIBLE);
    }

    @Override
    protected Flowable<Response<Object>> request(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().vipExchange(map);
    }
}
