/*
 * Shows an authorization prompt built from a JSON string in the launching intent. Once the user
 * has ticked the agreement box and tapped authorize, it signs the request on the server and
 * returns the server's string to the caller as the activity result. initView parses the JSON into
 * the apiId and merchantNo fields and fills the header views. onViewClicked checks those fields
 * and the agreement state, and getGeekUserInfo sends them with the logged-in user's id. Views are
 * injected by ButterKnife in onCreate through the matching binding class.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.CustomAgreementView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Authorize1Activity extends BaseActivity {
    @BindView(R.id.cav)
    CustomAgreementView mCav;
    @BindView(R.id.icon)
    CircleImageView mIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_auth_info)
    TextView mTvAuthInfo;
    /**
     * Both are read from the intent JSON in initView and used only as request parameters;
     * optString turns a missing key into an empty string, not null.
     */
    private String merchantNo;
    private String apiId;

    @Override
    public void initView() {
        String json = getIntent().getStringExtra("json");
        try {
            JSONObject jsonObject = new JSONObject(json);
            apiId = jsonObject.optString("apiId");
            merchantNo = jsonObject.optString("merchantNo");
            String icon = jsonObject.optString("icon");
            GlideUtil.load(this, icon, mIcon);
            String name = jsonObject.optString("name");
            String usage = jsonObject.optString("usage");
            mTvName.setText(name);
            mTvAuthInfo.setText(usage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.tv_authorize)
    public void onViewClicked() {
        // Only apiId is required here; an empty merchantNo passes and is sent as is.
        if (TextUtils.isEmpty(apiId)) {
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
        // mUserBean is inherited from BaseActivity and getId is called on it directly, so this
        // throws if no user is set.
        params.put("userId", mUserBean.getId());
        params.put("merchantNo", merchantNo);
        params.put("apiId", apiId);
        RetrofitClient.getInstance().getApi().geekUserInfoSign(params)
                .compose(RxScheduler.Flo_io_main())
                .as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String t, String message) {
                        Intent intent = new Intent();
                        intent.putExtra("result", t);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorize;
    }
}
