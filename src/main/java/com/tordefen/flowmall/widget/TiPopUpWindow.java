/*
 * A withdraw panel asks for an amount and a six-character pay password. submit() checks both
 * fields, reads the user id from the JSON stored under "user", and sends userId, amount and
 * payPassword through request(), which adds type and calls vipExtract. The answer comes back on
 * the main thread through RxScheduler. On success a toast shows the server's message, both fields
 * are cleared and the panel is dismissed. Failures go to BaseSubscriber, since only
 * onHandleSuccess is overridden here.
 */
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
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * VIP centre withdraw panel: type 1 takes out the member's PSR interest, type 2 the member's MG
 * quota. The user enters an amount and the pay password; on success the panel closes, and the
 * host reloads its figures in its dismiss listener.
 */
public class TiPopUpWindow extends PopupWindow {

    private final Activity activity;
    private final int type;
    /**
     * Protected, like request(), so a subclass can reach the inflated layout and send to another
     * endpoint.
     */
    protected final View view;
    private final EditText etAmount;
    private final EditText etPayPwd;

    public TiPopUpWindow(Activity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
        view = LayoutInflater.from(activity).inflate(R.layout.pop_vip_amount, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(type == 1 ? R.string.utils_extract_psr : R.string.utils_extract_mg);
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
        // The amount is checked before the password, and each failed check shows a warning toast
        // and stops the submit with no request sent.
        if (!isPositive(amount)) {
            ToastUtil.showCenterToast(activity.getString(R.string.utils_input_amount), ToastUtil.ToastType.WARN);
            return;
        }
        // The trimmed password must be exactly six characters long: "12345" and "1234567" are both
        // rejected.
        if (payPwd.length() != 6) {
            ToastUtil.showCenterToast(activity.getString(R.string.utils_input_pay_pwd), ToastUtil.ToastType.WARN);
            return;
        }
        // The user id comes from the JSON string stored under "user", parsed with Gson into a
        // UserBean.
        UserBean user = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("amount", amount);
        map.put("payPassword", payPwd);
        // The activity is handed to BaseSubscriber only if it implements BaseView; otherwise null
        // is passed.
        BaseView baseView = activity instanceof BaseView ? (BaseView) activity : null;
        request(map)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new BaseSubscriber<Object>(baseView) {
                    // Clearing the fields before dismissing means the same popup opens empty next
                    // time; the dismiss also runs the host's dismiss listener.
                    @Override
                    public void onHandleSuccess(Object result, String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        etAmount.setText("");
                        etPayPwd.setText("");
                        dismiss();
                    }
                });
    }

    /** Withdraws: type 1 PSR interest, type 2 MG quota. */
    protected Flowable<Response<Object>> request(Map<String, Object> map) {
        // Adds the panel's type to the caller's map, so the map passed in is changed.
        map.put("type", type);
        return RetrofitClient.getInstance().getApi().vipExtract(map);
    }

    private static boolean isPositive(String amount) {
        try {
            // The amount is parsed with BigDecimal and must be above zero: "0.5" passes, "0" and
            // "-3" fail, and text that is not a number throws NumberFormatException and returns
            // false.
            return new BigDecimal(amount).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
