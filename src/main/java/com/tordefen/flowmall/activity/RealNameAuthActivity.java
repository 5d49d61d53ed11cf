/*
 * Runs identity checks for domestic accounts through the Alipay app. Confirming requires Alipay to
 * be installed and the name and ID fields to be filled; these are posted with the user id to
 * certification. The server's reply is taken as a URL and opened in Alipay with
 * startActivityForResult. Any result coming back triggers certificationStatus, which on success
 * sets realStatus 1 on the cached user, saves it under "user" and closes the screen. The overseas
 * link first calls abroadCertificationStatus, and only on success does it open
 * RealNameAuthAbroadActivity and close this screen.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.PackageUtils;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RealNameAuthActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_id_card)
    EditText mEtIdCard;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.certification));
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_sure,R.id.tv_abroad_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // The installation check comes before any network call, so without Alipay no
                // certification request is sent.
                boolean aliPayInstalled = PackageUtils.checkAliPayInstalled(RealNameAuthActivity.this);
                if (!aliPayInstalled) {
                    ToastUtil.showCenterToast(getString(R.string.alipay_install), ToastUtil.ToastType.WARN);
                } else {
                    realNameAuthentication();
                }
                break;
            case R.id.tv_abroad_account:
                abroadCertificationStatus();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks the server for the certification status; only a success response updates and saves the
     * cached user.
     */
    public void certificationStatus() {
        RetrofitClient.getInstance().getApi().certificationStatus(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // Status 1 is set on the cached user and written back as JSON under
                        // "user", so later reads of that key see it.
                        mUserBean.setRealStatus(1);
                        String s = new Gson().toJson(mUserBean);
                        SpUtils.put("user", s);
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }
    public void abroadCertificationStatus() {
        RetrofitClient.getInstance().getApi().abroadCertificationStatus(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // The overseas screen opens only after the status call succeeds, and this
                        // screen closes so it will not run its own check on return.
                        start(RealNameAuthAbroadActivity.class);
                        finish();
                    }
                });
    }
    private void realNameAuthentication() {
        // Trimmed values are checked, so input made only of spaces is rejected before any request
        // is made.
        if (getUsername().isEmpty() || getIdCard().isEmpty()) {
            ToastUtil.showCenterToast(getResources().getString(R.string.empty_info), ToastUtil.ToastType.WARN);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("realName", getUsername());
        map.put("idCard", getIdCard());
        map.put("userId",  mUserBean.getId());
        RetrofitClient.getInstance().getApi().certification(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // Open the returned certification URL inside Alipay
                        String orderInfo = "alipays://platformapi/startapp?appId=20000067&url="+ Uri.encode(((String) o));
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderInfo));
                        // The activity result from Alipay comes back to onActivityResult, which
                        // then asks the server for the status.
                        startActivityForResult(intent, 100);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status check runs for every result, whatever its codes, so the server response alone
        // decides whether the user counts as verified.
        certificationStatus();
    }

    public String getUsername() {
        return mEtUsername.getText().toString().trim();
    }

    public String getIdCard() {
        return mEtIdCard.getText().toString().trim();
    }

}
