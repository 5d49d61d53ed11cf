/*
 * Shows the signed-in user's store-agent details and links to related agent screens. loadData
 * calls myInfo, which fetches the user by the id of the current mUserBean. On success it saves the
 * returned user as JSON under "user", replaces mUserBean and fills the text views. onViewClicked
 * handles four ids. Its store-opening branch reads mUserBean, so it acts on whichever user object
 * was loaded most recently.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.view.View;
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
import com.tordefen.flowmall.utils.CopyUtils;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.UserInfoUtils;
import com.google.gson.Gson;

public class AgentStoreDetailActivity extends BaseActivity {
    @BindView(R.id.tobBarTitle)
    TextView mTobBarTitle;
    @BindView(R.id.tobBarRightText)
    TextView tobBarRightText;
    @BindView(R.id.tv_agentArea)
    TextView tv_agentArea;
    @BindView(R.id.tv_agentEndTime)
    TextView tv_agentEndTime;
    @BindView(R.id.tv_agentInvitecode)
    TextView tv_agentInvitecode;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_idNumber)
    TextView tv_idNumber;

    @BindView(R.id.tv_totalRechargeCny)
    TextView tv_totalRechargeCny;



    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_store_detail;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.store_agent));
        tobBarRightText.setText(R.string.order);
    }

    /**
     * Flo_io_main sets the threads the request and its result run on, and bindAutoDispose ties the
     * subscription to this activity's lifecycle.
     */
    public void myInfo() {
        RetrofitClient.getInstance().getApi()
                .myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean mUserBean, String msg) {
                        // Persists the fresh user before anything else, so whatever later reads
                        // "user" gets this response.
                        SpUtils.put("user",new Gson().toJson(mUserBean));
                        // Replaces the field so later clicks, such as the isMerchant check, use
                        // the refreshed user.
                        AgentStoreDetailActivity.this.mUserBean=mUserBean;
                        // Appends the store-agent label string to the area value.
                        tv_agentArea.setText(AgentStoreDetailActivity.this.mUserBean.getStoreAgentArea()+getString(R.string.store_agent));
                        // Shows the end time and the remaining days on one line, separated by four
                        // spaces.
                        tv_agentEndTime.setText(AgentStoreDetailActivity.this.mUserBean.getStoreAgentTime()+"    "+AgentStoreDetailActivity.this.mUserBean.getStoreAgentSurDay());
                        tv_agentInvitecode.setText(AgentStoreDetailActivity.this.mUserBean.getStoreAgentInvitecode());
                        tv_name.setText(AgentStoreDetailActivity.this.mUserBean.getRealName());
                        // The ID number goes through custNoDesensitization before it is shown.
                        tv_idNumber.setText(UserInfoUtils.custNoDesensitization(AgentStoreDetailActivity.this.mUserBean.getIdNumber()));
                        // Concatenating with "" passes a CharSequence, so setText shows the value
                        // itself. A bare int would be read as a resource id.
                        tv_totalRechargeCny.setText(AgentStoreDetailActivity.this.mUserBean.getTotalRechargeCny()+"");
                    }
                });
    }

    @Override
    public void loadData() {
        myInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_open_store,
            R.id.tv_open_city,
            R.id.order,
            R.id.ll_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_store: // 开通店代
                // An isMerchant of 0 opens the store-opening flow; any other value goes to the
                // success screen.
                if (mUserBean.getIsMerchant()==0){
                    start(AgentOpenStoreActivity.class);
                }else {
                    start(AgentOpenStoreSuccessActivity.class);

                }

                break;

            case R.id.tv_open_city: // 开通城市
                start(AgentCityActivity.class);
                break;

            case R.id.order: // 订单
                start(AgentOrderListActivity.class);
                break;
            case R.id.ll_code: // 复制邀请码
                // Copies whatever the invite-code view currently shows. That text stays at the
                // layout's default until myInfo has succeeded.
                CopyUtils.copy(this,getTextString(tv_agentInvitecode));
                break;
        }
    }
}
