/*
 * Bottom-sheet dialog that takes an amount, posts it with the stored user's id as a type-1 request
 * through the shared Retrofit API, and on a "000" response hands the returned string to MgPayUtil
 * together with the host Activity. The constructor inflates the layout and binds views before any
 * click can arrive, so onClick can read et_amount directly. A caller may register an
 * OnConfirmListener through setListener, and it hears about each confirm click.
 */
package com.tordefen.flowmall.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.MgPayUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MGChargeDialog extends BaseBottomDialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_amount)
    EditText et_amount;

    private OnConfirmListener mListener;
    /**
     * Kept so the success path can cast it to Activity; a dialog built from a non-Activity context
     * fails that cast when the payment step starts.
     */
    private Context context;

    public MGChargeDialog(Context context) {
        super(context);
        this.context = context;
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // inside it.
        setContentView(R.layout.dialog_mgcharge);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:

                // The listener fires on every confirm click, before the amount check, so it is
                // also notified when an empty field stops the request.
                if (mListener != null) {
                    mListener.onConfirm(this);
                }
                // Only an empty field is rejected here; any other text goes to the server as
                // typed, as a string.
                if(et_amount.getText().toString().length() == 0 ){
                    ToastUtil.showCenterToast("\u8bf7\u8f93\u5165\u5145\u503c\u6570\u91cf", ToastUtil.ToastType.WARN);
                    return;
                }
                mgRechargeOrExtract(et_amount.getText().toString());
                // The dialog closes as soon as the request is started, so the response is handled
                // after it is gone and results surface only as toasts or the payment screen.
                dismiss();
                break;

        }
    }

    /**
     * 设置提示窗确定按钮监听器
     */
    public MGChargeDialog setListener(OnConfirmListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 充值或提现
     */
    private void mgRechargeOrExtract(String m) {
        Gson gson = new Gson();
        // Reads the user saved as JSON under the "user" key; only its id is taken for the request.
        String userJson = SpUtils.getString("user");
        UserBean userInfo =  gson.fromJson(userJson, UserBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("amount",m);
        params.put("userId",userInfo.getId());
        //  充值类型: 1 为充值
        params.put("type",1);

        // Success is recognised by the code string "000"; any other code shows the server's
        // message, and an error in the stream shows a fixed failure toast.
        RetrofitClient.getInstance().getApi().mgRechargeOrExtract(
                params
        )
                .compose(RxScheduler.Flo_io_main())
                .subscribe(response -> {
                    if (response.getCode().equals("000")) {
                        String rel = response.getResult();
                        // The result string is passed on unchanged, together with the dialog's
                        // context cast to Activity.
                        MgPayUtil.walletGoldPayActivity((Activity) context, rel);
                    } else {

                        ToastUtil.showCenterToast(response.getMessage(), ToastUtil.ToastType.ERROR);
                    }
                }, e -> {
                    ToastUtil.showCenterToast("充值失败，请稍后重试", ToastUtil.ToastType.ERROR);
                });
    }
    /**
     * Callback for the confirm button; onConfirm receives this dialog as a DialogInterface so the
     * caller can act on it.
     */
    public interface OnConfirmListener {
        /**
         * 确定按钮被点击后回调此方法
         *
         * @param dialog
         */
        void onConfirm(DialogInterface dialog);
    }
}
