/*
 * Lets the user withdraw balance to an Alipay account. loadData calls checkBind to fetch the
 * binding state and show the account nickname. Tapping the choose text sets isClickBinding, so a
 * checkBind result carrying authInfo launches the Alipay SDK authorization on a background thread.
 * The SDK result comes back through mHandler on the main thread, and a success is exchanged for
 * the binding via getAppAuthToken. The confirm button requires a bound account, then collects the
 * pay password and submits withdrawCny, closing the screen on success.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.AuthBean;
import com.tordefen.flowmall.bean.AuthResult;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.EditTextUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.alipay.sdk.app.AuthTask;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现
 *
 */
public class MyWalletCashWithdrawalActivity extends BaseActivity {
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tv_choose_cash_bank_card)
    TextView mTvChooseCashBankCard;
    /**
     * Top bar title, set in initView.
     */
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.withdrawal));
        EditTextButtonUtils.addTextChangedListener(mEtMoney, mBtnSure);
        EditTextUtils.afterDotTwo(mEtMoney);
    }

    @Override
    public void loadData() {

        // Loads the binding state only; nothing starts authorization here while isClickBinding is
        // still false.
        checkBind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers before initView uses them.
        ButterKnife.bind(this);

    }

    /**
     * Once set by a tap it stays true for the activity's life, so every later checkBind success
     * with non-empty authInfo starts authorization.
     */
    private boolean isClickBinding=false;
    @OnClick({R.id.tv_choose_cash_bank_card, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_cash_bank_card:
                isClickBinding = true;
                checkBind();
                break;
            case R.id.btn_sure:
                // Withdrawal is allowed only after a binding result that carries an Alipay user
                // id; until checkBind succeeds, authBean is null.
                if (authBean == null || TextUtils.isEmpty(authBean.getAlipayUserId())) {
                    ToastUtil.showCenterToast("请先绑定支付宝账户", ToastUtil.ToastType.WARN);
                    return;
                }
                show();
                break;
        }
    }

    /**
     * The latest binding info from checkBind or getAppAuthToken.
     */
    private AuthBean authBean;

    private void checkBind() {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().checkBind(mHashMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<AuthBean>(this) {
                    @Override
                    public void onHandleSuccess(AuthBean mAuthBean, @Nullable String message) {
                        // Authorization runs only when the user asked to bind and the server
                        // supplied authInfo.
                        if (isClickBinding){
                            if (!TextUtils.isEmpty(mAuthBean.getAuthInfo())) {
                                authAlipay(mAuthBean.getAuthInfo());
                            }
                        }
                        // Stored even when authorization was started, so the confirm check
                        // reflects the server's current state.
                        authBean = mAuthBean;
                        // The nickname replaces the label only when present, so an unbound account
                        // leaves the prompt text in place.
                        if (!TextUtils.isEmpty(authBean.getAlipayNickName())) {
                            mTvChooseCashBankCard.setText(authBean.getAlipayNickName());
                        }
                    }
                });
    }

    /**
     * Sends the SDK auth code with the user id; the response carries the new binding, which is
     * stored and shown.
     */
    private void getAppAuthToken(String code) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("userId", mUserBean.getId());
        mHashMap.put("code", code);
        RetrofitClient.getInstance().getApi().getAppAuthToken(mHashMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<AuthBean>(this) {
                    @Override
                    public void onHandleSuccess(AuthBean mAuthBean, @Nullable String message) {
                        authBean = mAuthBean;
                        mTvChooseCashBankCard.setText(authBean.getAlipayNickName());
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                    }
                });
    }


    /**
     * Tag that identifies the SDK authorization result among messages sent to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        String authCode = authResult.getAuthCode();
                        // On success the auth code is exchanged for the binding; any other outcome
                        // shows a failure toast.
                        getAppAuthToken(authCode);
                    } else {
                        ToastUtil.showCenterToast("授权失败", ToastUtil.ToastType.ERROR);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * authV2 blocks while the Alipay flow runs, so it is called on a new thread and its result is
     * posted back through mHandler.
     */
    private void authAlipay(String authInfo) {

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(MyWalletCashWithdrawalActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public String getEtMoney() {
        // Returns the raw, untrimmed text, used both as the displayed amount and as the request
        // amount.
        return mEtMoney.getText().toString();
    }


    /******************************密码输入框**********************************/

    //支付密码输入框
    public void show() {
        // Returns without opening the dialog when unSetPayPwd returns true.
        if (unSetPayPwd()) {
            return;
        }

        // Only a finished password leads to withdrawCny; closing the dialog or tapping forget just
        // dismisses it.
        final PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass()
                .setTvPayType(getString(R.string.withdrawal))
                .setTvPayUnit("¥")
                .setTvPayMoney(getEtMoney())
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        payPassDialog.dismiss();
                        withdrawCny(passContent);
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the pay password, the amount and the user id; on success it shows the server message
     * and finishes the activity.
     */
    private void withdrawCny(String payPassword) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("payPassword", payPassword);
        mHashMap.put("amount", getEtMoney());
        mHashMap.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().withdrawCny(mHashMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object mObjects, @Nullable String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }

    /**
     * Verifies the pay password for the user, then reruns checkBind on success.
     */
    private void checkPayPassword(String payPassword) {
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("payPassword", payPassword);
        mHashMap.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().checkPayPassword(mHashMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object mObjects, @Nullable String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        checkBind();
                    }
                });
    }
}
