/*
 * Lets the user submit an invitation code. The bind button's state follows the code field through
 * ButtonEnableUtil. A tap sends the user id and the entered code to the biCode endpoint. On
 * success the server's message is shown and the screen closes; on failure BaseSubscriber handles
 * the error and the screen stays open.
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
import com.tordefen.flowmall.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BindInviteCodeActivity extends BaseActivity {

    @BindView(R.id.et_invitation_code)
    EditText et_invitation_code;
    @BindView(R.id.btn_bind)
    TextView mBtnBind;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_invite_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getText(R.string.bdyqm));
        // Ties the button's enabled state to the code field; the exact rule is in
        // ButtonEnableUtil.
        ButtonEnableUtil.checkButton(mBtnBind, et_invitation_code);
    }

    @Override
    public void loadData() {

    }

    private void biCode() {
        Map<String, Object> map = new HashMap<>();
        // getUserBean supplies the id, and the code is sent as it was read from the field.
        map.put("userId", getUserBean().getId());
        map.put("code", getTextString(et_invitation_code));
        RetrofitClient.getInstance().getApi().biCode(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object data, String message) {
                        // Shows the message returned by the server, not a local string.
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        BindInviteCodeActivity.this.finish();
                    }
                });
    }

    @OnClick({R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                biCode();
                break;
        }
    }
}
