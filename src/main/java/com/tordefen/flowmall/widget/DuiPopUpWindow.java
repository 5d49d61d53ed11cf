package com.tordefen.flowmall.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseView;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * VIP centre exchange panel: exchanges an amount of the member's PSR interest at the current price
 * shown. The user enters the amount and the pay password; on success the panel closes, and the
 * host reloads its figures in its dismiss listener.
 */
public class DuiPopUpWindow extends PopupWindow {

    private final Activity activity;
    private final EditText etAmount;
    private final EditText etPayPwd;

    public DuiPopUpWindow(Activity activity, String price) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_vip_amount, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.utils_exchange_psr);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        tvPrice.setText(activity.getString(R.string.utils_current_price, price));
        tvPrice.setVisibility(View.VISIBLE);
        etAmount = view.findViewById(R.id.et_amount);
        etPayPwd = view.findViewById(R.id.et_pay_pwd);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> submit());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void submit() {
        String amount = etAmount.getText().toString().trim();
        String payPwd = etPayPwd.getText().toString().trim();
        if (!TiPopUpWindow.isPositive(amount)) {
            ToastUtil.showCenterToast(activity.getString(R.string.utils_input_amount), ToastUtil.ToastType.WARN);
            return;
        }
        if (payPwd.length() != 6) {
            ToastUtil.showCenterToast(activity.getString(R.string.utils_input_pay_pwd), ToastUtil.ToastType.WARN);
            return;
        }
        UserBean user = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("amount", amount);
        map.put("payPassword", payPwd);
        BaseView baseView = activity instanceof BaseView ? (BaseView) activity : null;
        RetrofitClient.getInstance().getApi().vipExchange(map)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new BaseSubscriber<Object>(baseView) {
                    @Override
                    public void onHandleSuccess(Object result, String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        etAmount.setText("");
                        etPayPwd.setText("");
                        dismiss();
                    }
                });
    }
}
