/*
 * Shows a team's settings from the "MyTeamBean" extra and opens the rename and background screens
 * for a result, plus the rules screen. Results come back in onActivityResult keyed by REQUEST_NAME
 * and REQUEST_BG. A new name updates the held bean and its row, and a new background updates its
 * row and goes to the static listener. setOnUpdateTeamInfoListener also hands that listener to
 * MyTeamNickNameActivity, so both screens report to one place.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MyTeamBean;
import com.tordefen.flowmall.listener.UpdateTeamInfoListener;

/**
 * Team settings for the "MyTeamBean" extra: rename (MyTeamNickNameActivity), card background
 * (MyTeamBgActivity) and the team rules. Changes reach the listener set through
 * setOnUpdateTeamInfoListener.
 */
public class MyTeamSettingActivity extends BaseActivity {
    private static final int REQUEST_BG = 100;
    private static final int REQUEST_NAME = 101;

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tv_team_name)
    TextView mTvTeamName;
    @BindView(R.id.tv_team_bg)
    TextView mTvTeamBg;

    /**
     * Static, so it is set before this activity starts and shared by every instance; when null,
     * background changes only update this screen.
     */
    private static UpdateTeamInfoListener listener;
    private MyTeamBean mMyTeamBean;

    public static void setOnUpdateTeamInfoListener(UpdateTeamInfoListener listener) {
        MyTeamSettingActivity.listener = listener;
        MyTeamNickNameActivity.setOnUpdateTeamInfoListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team_setting;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.team_setting);
        // The extra must be present, as its name and card name are read straight away.
        mMyTeamBean = (MyTeamBean) getIntent().getSerializableExtra("MyTeamBean");
        mTvTeamName.setText(mMyTeamBean.getTeamName());
        mTvTeamBg.setText(mMyTeamBean.getTeamCallingCardName());
    }

    @Override
    public void loadData() {
    }

    @OnClick({R.id.ll_team_name, R.id.ll_team_bg, R.id.ll_team_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_team_name:
                Intent intent = new Intent(this, MyTeamNickNameActivity.class);
                // The rename screen gets the id and current name; its "teamName" reply becomes the
                // new name below.
                intent.putExtra("teamId", mMyTeamBean.getTeamId());
                intent.putExtra("teamName", mMyTeamBean.getTeamName());
                startForResult(intent, REQUEST_NAME);
                break;
            case R.id.ll_team_bg:
                Intent bg = new Intent(this, MyTeamBgActivity.class);
                bg.putExtra("teamId", mMyTeamBean.getTeamId());
                startForResult(bg, REQUEST_BG);
                break;
            case R.id.ll_team_rule:
                start(MyTeamRuleDesActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results or a missing data intent leave the screen
        // unchanged.
        if (requestCode == REQUEST_NAME && resultCode == RESULT_OK && data != null) {
            mMyTeamBean.setTeamName(data.getStringExtra("teamName"));
            mTvTeamName.setText(mMyTeamBean.getTeamName());
        }
        // The card name goes to the row and the card value ("teamCallingCard") to the listener;
        // the bean itself is not changed.
        if (requestCode == REQUEST_BG && resultCode == RESULT_OK && data != null) {
            mTvTeamBg.setText(data.getStringExtra("teamCallingCardName"));
            if (listener != null) {
                listener.onNewTeamBgCard(data.getStringExtra("teamCallingCard"));
            }
        }
    }
}
