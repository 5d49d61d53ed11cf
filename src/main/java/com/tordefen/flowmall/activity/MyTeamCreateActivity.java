/*
 * Screen for creating a team for a fee. loadData starts two independent requests: one fills the
 * explanation text as HTML, the other stores the fee in mFee and shows it. The create button
 * checks that a pay password is set and collects it in a PayPassDialog showing mFee. It then calls
 * createTeam, whose success dialog closes the screen.
 */
package com.tordefen.flowmall.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.FreeBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.view.dialog.SuccessTipDialog;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建战队
 */
public class MyTeamCreateActivity extends BaseActivity {

    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Fee text shown in the pay dialog. It stays empty until feeQuery succeeds, so tapping create
     * before then shows a blank amount.
     */
    private String mFee = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_team;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.create_now_team);
    }

    //加载数据
    @Override
    public void loadData() {
        //获取战队说明
        getExplains();
        //获取战队创建费率
        feeQuery();
    }

    //获取战队说明
    private void getExplains() {
        Map<String, Object> map = new HashMap<>();
        // Type 2 is sent to getExplains here, while feeQuery sends type 1 to its own endpoint.
        map.put("type", 2);
        RetrofitClient.getInstance().getApi().getExplains(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String data, String msg) {
                        // The body is treated as HTML and rendered into the TextView with
                        // Html.fromHtml.
                        mTvContent.setText(Html.fromHtml(data));
                    }
                });
    }

    //查询费率
    private void feeQuery() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        RetrofitClient.getInstance().getApi().feeQuery(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FreeBean>(MyTeamCreateActivity.this) {
                    @Override
                    public void onHandleSuccess(FreeBean data, String msg) {
                        mFee = data.getFee();
                        // tip24 is a format string that takes the fee text as its argument.
                        mTvRate.setText(String.format(MyTeamCreateActivity.this.getString(R.string.tip24), mFee));
                    }
                });
    }

    /**
     * 绑定视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three TextView fields and the create click handler through
        // MyTeamCreateActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_create_now)
    public void onViewClicked() {
        show();
    }

    //输入支付密码
    public void show() {
        //判断是否设置支付密码
        if (unSetPayPwd()) return;
        // If unSetPayPwd returned true, the method has already returned, so the dialog is built
        // only past that check.
        final PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setTitleText(getString(R.string.create_now_team)).setTvPayUnit(getString(R.string.psr)).setTvPayMoney(mFee).setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // Closes the dialog first, then passes the entered password straight to
                // createTeam.
                payPassDialog.dismiss();
                createTeam(passContent);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Forgetting the password only closes the dialog; no other screen is opened here.
                payPassDialog.dismiss();
            }
        });
    }

    //创建团队
    public void createTeam(String passContent) {
        Map<String, Object> map = new HashMap<>();
        // The password is sent as entered, together with the user id from BaseActivity's
        // mUserBean.
        map.put("payPwd", passContent);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().createTeam(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(MyTeamCreateActivity.this) {
                    @Override
                    public void onHandleSuccess(Object data, String msg) {


                        // The response body is unused. Success shows a dialog whose button
                        // finishes the activity.
                        new SuccessTipDialog(MyTeamCreateActivity.this).setSuccessTitle(R.string.team_success_title).setSuccessMessage(R.string.team_success_message).setClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MyTeamCreateActivity.this.finish();
                            }
                        }).show();

                    }
                });
    }
}
