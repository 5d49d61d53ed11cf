/*
 * Runs the quick-exchange (flash) screen: it loads the user's available balance, validates the
 * amount typed in, asks for confirmation and then for the pay password, and posts the exchange
 * request. loadData fetches the user and replaces mUserBean, whose balance both the all button and
 * the balance check read. A tap on the exchange button flows through onClick, SdTipDialog, show
 * and finally flashCash, which closes the screen on success. The static enter helper drops a
 * repeat launch of the same activity within 500 ms.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.EditTextUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.SdTipDialog;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class FlashActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tv_ava)
    TextView tv_ava;
    @BindView(R.id.tv_fast_sd)
    TextView tv_fast_sd;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tob_bar_right_text)
    TextView mTobBarRightText;

    /**
     * Shared by every call to checkDoubleClick1: the class name or action of the last launch, and
     * the uptime in ms when it was requested.
     */
    private static String mActivityJumpTag;
    private static long mClickTime;

    public static void enter(Activity activity) {
        Intent intent = new Intent(activity, FlashActivity.class);
        // Starts the screen with request code 100 only when the double-click guard lets the launch
        // through.
        if (checkDoubleClick1(intent)) {
            activity.startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void initView() {
        mTobBarTitle.setText(getString(R.string.sd));
        mTobBarRightText.setText(getString(R.string.sd_record));
        ButtonEnableUtil.checkButton(tv_fast_sd, et_num);
        EditTextUtils.afterDotTwo(et_num, 6);
    }


    /**
     * Returns false when the same activity tag was requested no more than 500 ms earlier. Tag and
     * time are stored even when the launch is refused, so a burst of taps keeps moving the window:
     * taps at 1000, 1300 and 1600 ms give true, false, false. An intent with neither component nor
     * action passes and is not recorded.
     */
    public static boolean checkDoubleClick1(Intent intent) {
        long time = SystemClock.uptimeMillis();
        String activityTag;
        if (intent.getComponent() != null)
            activityTag = intent.getComponent().getClassName();
        else if (intent.getAction() != null)
            activityTag = intent.getAction();
        else
            return true;
        boolean flag = true;
        //判断两个是否同一个Activity被启动
        if (activityTag.equals(mActivityJumpTag)) {
            //同一个Activity,点击间隔过短
            if (mClickTime >= (time - 500)) flag = false;
        }
        mActivityJumpTag = activityTag;
        mClickTime = time;
        return flag;
    }

    public void loadData() {
        myInfo();
    }

    public void myInfo() {
        RetrofitClient.getInstance()
                .getApi()
                .myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean user, String rtnMsg) {
                        // Replacing mUserBean makes the all button and the balance check use the
                        // freshly loaded balance.
                        mUserBean = user;
                        tv_ava.setText("可闪兑数量" + user.getEthBalanceAvl());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash;
    }


    @OnClick({R.id.ll_right, R.id.tv_all, R.id.tv_fast_sd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right:
                FlashRecordActivity.enter(this);
                break;
            case R.id.tv_all:
                et_num.setText(mUserBean.getEthBalanceAvl() + "");
                break;
            case R.id.tv_fast_sd:
                // An empty field, or any amount at or below zero, is refused with the field's hint
                // as the warning text.
                if (TextUtils.isEmpty(getTextString(et_num)) || new BigDecimal(getTextString(et_num)).compareTo(new BigDecimal("0")) <= 0) {
                    ToastUtil.showCenterToast(et_num.getHint().toString(), ToastUtil.ToastType.WARN);
                    return;
                } else if (new BigDecimal(getTextString(et_num)).compareTo(mUserBean.getEthBalanceAvl()) > 0) {
                    ToastUtil.showCenterToast(getString(R.string.psr_bz), ToastUtil.ToastType.WARN);
                    return;
                }
                // The confirmation dialog shows the amount; confirming it opens the pay password
                // prompt through show.
                new SdTipDialog(FlashActivity.this, getTextString(et_num))
                        .setListener((dialog, but) -> show())
                        .show();
                break;
        }
    }

    public void show() {
        // Stops here when unSetPayPwd reports true, so no password prompt is built.
        if (unSetPayPwd()) return;
        PayPassDialog payPassDialog = new PayPassDialog(FlashActivity.this);
        payPassDialog.getPayViewPass()
                .setTitleGeekText(getString(R.string.fast_sd))
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // The prompt is closed first, and the finished password goes straight into
                        // flashCash.
                        payPassDialog.dismiss();
                        flashCash(passContent);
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

    private void flashCash(String payPassword) {
        Map<String, Object> bodyMap = new HashMap<>();
        // The amount is sent as the field's text, the same string that passed the checks in
        // onClick.
        bodyMap.put("amount", getTextString(et_num));
        bodyMap.put("payPassword", payPassword);
        bodyMap.put("userId", mUserBean.getId());
        RetrofitClient.getInstance()
                .getApi()
                .flashCash(bodyMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object obj, String rtnMsg) {
                        ToastUtil.showCenterToast(rtnMsg, ToastUtil.ToastType.SUCCESS);
                        // Closes the screen after the success toast, returning the user to the
                        // screen that started it.
                        finish();
                    }
                });
    }
}
