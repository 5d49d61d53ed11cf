/*
 * Lets the user rename a team. initView fills the text field with the "teamName" extra and puts
 * the cursor after it. The commit button checks the length and asks for confirmation before
 * setNickName sends the "teamId" extra and the new name. On success it tells the static listener,
 * if one is set, shows the server message and finishes with RESULT_OK and a "teamName" extra
 * holding the new name.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MyTeamBean;
import com.tordefen.flowmall.listener.UpdateTeamInfoListener;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.CustomAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 战队改名
 */
public class MyTeamNickNameActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.tob_bar_right_text)
    TextView mTobBarRightText;


    /**
     * Static, so every instance of this screen reports to the one listener set through
     * setOnUpdateTeamInfoListener.
     */
    private static UpdateTeamInfoListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.team_nickname));
        mTobBarRightText.setText(getString(R.string.modify));
        String nickName = getIntent().getStringExtra("teamName");
        mEtNickname.setText(nickName);
        // Selecting at the text length puts the cursor after the existing name instead of before
        // it.
        mEtNickname.setSelection(mEtNickname.getText().length());
    }

    @Override
    public void loadData() {

    }

    /*    修改昵称*/
    @OnClick(R.id.bt_commit)
    public void onViewClicked() {
        // Names under 2 characters are refused with the field's hint as the warning, e.g. "A"
        // (length 1) stops here while "AB" goes on to the dialog.
        if (mEtNickname.getText().length() < 2) {
            ToastUtil.showCenterToast(mEtNickname.getHint().toString(), ToastUtil.ToastType.WARN);
            return;

        }
        // The request goes out only from the confirm action, after the dialog is dismissed.
        new CustomAlertDialog(this)
                .setMessage(R.string.update_nickname)
                .setSureActionClickListener((dialog, which) -> {
                    dialog.dismiss();
                    setNickName();
                }).show();

    }

    private void setNickName() {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", getIntent().getStringExtra("teamId"));
        params.put("teamName", mEtNickname.getText().toString());

        RetrofitClient.getInstance().getApi().updateTeamNickName(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<MyTeamBean>(this) {
                    @Override
                    public void onHandleSuccess(MyTeamBean bean, String msg) {
                        // The listener is optional. It gets the name still in the field, and then
                        // the screen closes with that name as its result.
                        if (listener != null) {
                            listener.onNewTeamName(mEtNickname.getText().toString());
                        }
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        setResult(RESULT_OK, new Intent().putExtra("teamName", mEtNickname.getText().toString()));
                        finish();
                    }
                });
    }

    /**
     * Replaces the one shared listener; passing null stops the success callback.
     */
    public static void setOnUpdateTeamInfoListener(UpdateTeamInfoListener listener) {
        MyTeamNickNameActivity.listener = listener;
    }
}
