/*
 * Edits the user's MG wallet address. The field is filled from the cached user, and the bind
 * button's state follows the field's content. A tap posts the user id and the address to
 * bindMgWalletAddress. On success the cached user is updated and saved back, then the screen
 * closes. On failure BaseSubscriber handles the error and nothing is saved.
 */
package com.tordefen.flowmall.activity;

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
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BindMgAddressActivity extends BaseActivity {

    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.btn_bind)
    TextView mBtnBind;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mg_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.jzgadd));
        ButtonEnableUtil.checkButton(mBtnBind, et_address);
        // Shows the currently stored address so the user can edit it instead of typing it from
        // scratch.
        et_address.setText(mUserBean.getMgWalletAddress());

    }

    @Override
    public void loadData() {

    }

    private void bindMgWalletAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserBean().getId());
        // Held in a final local so the success callback stores exactly the value that was sent,
        // even if the field changes while the request is running.
        final String address = getTextString(et_address);
        map.put("address", address);
        RetrofitClient.getInstance().getApi().bindMgWalletAddress(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object data, String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        // Updates the cached user and writes it back under "user", so screens that
                        // reload that key, such as BillActivity.cnyBill, see the new address. The
                        // value is the one that was sent with the request.
                        mUserBean.setMgWalletAddress(address);
                        SpUtils.put("user", new Gson().toJson(mUserBean));
                        // Closes only after the save, so the next screen that reads "user" sees
                        // the new address.
                        finish();
                    }
                });
    }

    @OnClick({R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                bindMgWalletAddress();
                break;
        }
    }
}
