/*
 * Shows the user's stored name, ID number and a fee, then runs a three-step confirm flow. Tapping
 * get_code opens a WebViewDialog. Its ticket and randstr go into fields, and sendAuthCode then
 * sends a code to the phone and starts the countdown. Tapping tv_sure calls checkAuthCode, and if
 * the server accepts the code, show() asks for the payment password. Each step starts only from
 * the success callback of the step before it. The password is passed to jzq, which opens
 * YbqSuccessActivity on success and finishes this screen.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.FreeBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.MD5Util;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.WebViewDialog;
import com.tordefen.flowmall.widget.CountDownButton;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.HashMap;
import java.util.Map;

public class YbqInfoActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id_card)
    TextView tv_id_card;
    @BindView(R.id.tv_czfy)
    TextView tv_czfy;
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.tv_code)
    EditText tv_code;
    @BindView(R.id.get_code)
    CountDownButton mGetCode;

    /**
     * Set only in the WebViewDialog result callback, just before sendAuthCode reads them; until
     * then they hold their initial values.
     */
    private String randstrR = "";
    private String ticketR = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's views, so the layout has to be in place before this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ybq_info;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.info_sure));
        tv_name.setText(mUserBean.getRealName());
        tv_id_card.setText(mUserBean.getIdNumber());
        // With no stored mobile the field stays editable so the user can type one; a stored mobile
        // is filled in and locked, so every later request sends that number.
        if (TextUtils.isEmpty(mUserBean.getMobile())) {
            tv_phone.setEnabled(true);
        } else {
            tv_phone.setEnabled(false);
            tv_phone.setText(mUserBean.getMobile());
        }
    }

    @Override
    public void loadData() {
        getFee();
    }

    private void getFee() {
        Map<String, Object> map = new HashMap<>();
        // Asks for fee type 9; the wfee string from the response is shown unchanged in tv_czfy.
        map.put("type", 9);
        RetrofitClient.getInstance().getApi().getFee(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FreeBean>(this) {
                    @Override
                    public void onHandleSuccess(FreeBean data, String message) {
                        String wfee = data.getWfee();
                        tv_czfy.setText(wfee);
                    }
                });
    }


    private void jzq(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        // Read from the field when the request is sent, so it is either the locked stored number
        // or whatever the user typed.
        map.put("mobile", getTextString(tv_phone));
        map.put("payPassword", password);
        RetrofitClient.getInstance().getApi().jzq(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {

                    @Override
                    public void onHandleSuccess(Object data, String message) {
                        // Finishing after the success screen opens means Back from there does not
                        // return to this form.
                        start(YbqSuccessActivity.class);
                        finish();
                    }
                });
    }

    @OnClick({R.id.tv_sure, R.id.get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                checkAuthCode();
                break;
            case R.id.get_code:
                // With an empty phone, the field's hint is shown as a warning and no dialog opens.
                if (getTextString(tv_phone).isEmpty()) {
                    ToastUtil.showCenterToast(tv_phone.getHint().toString(), ToastUtil.ToastType.WARN);
                    return;
                }
                new WebViewDialog(this)
                        .setOnResultListener(new WebViewDialog.WebViewDialogListener() {
                            @Override
                            public void onResult(String ticket, String randstr) {
                                // Stored in fields because sendAuthCode takes no parameters and
                                // reads them from there.
                                ticketR = ticket;
                                randstrR = randstr;
                                sendAuthCode();
                            }
                        })
                        .show();
                break;
            default:
        }
    }

    public void sendAuthCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("account", getTextString(tv_phone));
        map.put("type", "2");
        map.put("randstr", randstrR);
        map.put("ticket", ticketR);
        // The sign is MD5Util.encrypt applied to the same phone text that is sent as the account.
        map.put("sign", MD5Util.encrypt(getTextString(tv_phone)));
        RetrofitClient.getInstance().getApi().sendAuthCode3(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object data, String message) {
                        // The countdown restarts only if the previous one has finished, so a
                        // second success during a running countdown does not reset it.
                        if (mGetCode.isFinish()) {
                            mGetCode.start();
                        }
                    }
                });
    }

    public void checkAuthCode() {
        // An empty code warns with the field's hint and sends nothing.
        if (getTextString(tv_code).isEmpty()) {
            ToastUtil.showCenterToast(tv_code.getHint().toString(), ToastUtil.ToastType.WARN);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("account", getTextString(tv_phone));
        map.put("vcode", getTextString(tv_code));
        RetrofitClient.getInstance().getApi().checkAuthCode(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object data, String message) {
                        // The password prompt appears only after the server has accepted the code.
                        show();
                    }
                });
    }

    public void show() {
        // When unSetPayPwd() returns true, no password dialog is built and the flow stops here.
        if (unSetPayPwd()) {
            return;
        }
        PayPassDialog payPassDialog = new PayPassDialog(this);
        // Back cannot dismiss the dialog, so it closes only through these three callbacks.
        payPassDialog.setBackCancelable(false);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(final String password) {
                // Dismissed first, then the entered password goes straight to jzq without being
                // stored.
                payPassDialog.dismiss();
                jzq(password);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Forget only closes the dialog; the flow ends without a request.
                payPassDialog.dismiss();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown when the screen is destroyed; the null check makes a repeat pass
        // do nothing.
        if (mGetCode != null) {
            mGetCode.cancel();
            mGetCode = null;
        }
    }
}
