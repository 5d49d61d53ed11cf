/*
 * Lets the user change their nickname. initView fills the field with the cached nickname and puts
 * the cursor at its end. Tapping the confirm view checks the length and shows a confirmation
 * dialog; on confirmation, setNickName sends the trimmed text. On success, setNickName updates the
 * cached user, saves it and closes the screen.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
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
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.CustomAlertDialog;
import com.google.gson.Gson;

/**
 * 修改昵称界面
 */
public class NickNameActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tob_bar_right_text)
    TextView mTobBarRightText;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.nikename));
        mTobBarRightText.setText(getString(R.string.modify));
        String nickName = mUserBean.getNickName();
        mEtNickname.setText(nickName);
        // The cursor is placed after the existing text so that typing continues the current
        // nickname.
        mEtNickname.setSelection(mEtNickname.getText().length());
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.view_clicked)
    public void onViewClicked() {
        // The length check counts the text as typed, including spaces, while setNickName sends the
        // trimmed value. Under two characters, the field's hint is shown as the warning.
        if (mEtNickname.getText().length() < 2) {
            ToastUtil.showCenterToast(mEtNickname.getHint().toString(), ToastUtil.ToastType.WARN);
            return;
        }
        new CustomAlertDialog(this)
                .setMessage(R.string.update_nickname)
                .setSureActionClickListener((dialog, which) -> {
                    dialog.dismiss();
                    setNickName();
                })
                .show();
    }

    private void setNickName() {
        RetrofitClient.getInstance().getApi().changNickName(mEtNickname.getText().toString().trim(), mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // The local user is changed only after the server accepts the name. It is
                        // stored as JSON under "user", so later reads of the saved user see the
                        // new nickname.
                        mUserBean.setNickName(mEtNickname.getText().toString().trim());
                        SpUtils.put("user", new Gson().toJson(mUserBean));
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }
}
