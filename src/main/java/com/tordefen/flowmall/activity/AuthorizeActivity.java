/*
 * Handles an authorization request that arrives as a VIEW intent whose URI query carries a key
 * plus icon, name and usage text for display. initView first reloads the logged-in user from
 * stored JSON and sends the user to the login page if there is none. Otherwise it reads the query
 * into mKey and the header views. A tap on authorize checks mKey and the agreement box, then posts
 * the key with the user id. On success it closes the screen and shows the server's message as a
 * toast.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.CustomAgreementView;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class AuthorizeActivity extends BaseActivity {

    @BindView(R.id.cav)
    CustomAgreementView mCav;
    @BindView(R.id.icon)
    CircleImageView mIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_auth_info)
    TextView mTvAuthInfo;
    /**
     * Stays null unless the intent is a VIEW intent with data; a missing key query parameter also
     * gives null. In either case the authorize tap stops at the parameter check.
     */
    private String mKey;

    @Override
    public void initView() {
        // Overwrites the inherited mUserBean from the "user" preference; Gson returns null for a
        // null or empty string, which is what the check below relies on.
        mUserBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        if (mUserBean == null) {
            ToastUtil.showCenterToast(getString(R.string.please_login), ToastUtil.ToastType.WARN);
            // finish runs after the login page is launched, and return skips the intent parsing,
            // so this screen does not stay behind the login page.
            WebUserCenterActivity.reStart(this);
            finish();
            return;
        }
        Intent intent = getIntent();
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                mKey = uri.getQueryParameter("key");
                String icon = uri.getQueryParameter("icon");
                String name = uri.getQueryParameter("name");
                String usage = uri.getQueryParameter("usage");
                GlideUtil.load(this, icon, mIcon);
                mTvName.setText(name);
                mTvAuthInfo.setText(usage);
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_authorize)
    public void onViewClicked() {
        if (TextUtils.isEmpty(mKey)) {
            ToastUtil.showCenterToast(getString(R.string.params_error), ToastUtil.ToastType.WARN);
            return;
        }
        if (!mCav.isSelect()) {
            ToastUtil.showCenterToast(getString(R.string.read_agreement), ToastUtil.ToastType.WARN);
            return;
        }
        getGeekUserInfo();
    }

    public void getGeekUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // mUserBean was set and checked in initView, so this relies on initView having returned
        // normally before any tap.
        params.put("userId", mUserBean.getId());
        params.put("key", mKey);
        RetrofitClient.getInstance().getApi().getGeekUserInfo(params)
                .compose(RxScheduler.Flo_io_main())
                .as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object data, String message) {
                        // The returned data object is ignored; only the server message is shown
                        // before the screen closes.
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorize;
    }
}
