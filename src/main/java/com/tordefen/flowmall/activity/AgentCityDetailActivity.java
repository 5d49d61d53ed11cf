/*
 * Shows the signed-in user's city-agent profile above a paged list of rows from storeList.
 * initView sets the title bar, builds the RecyclerView with its refresh listeners, then calls
 * myInfo. myInfo saves the fresh user as JSON under "user" in SpUtils, replaces mUserBean and
 * fills the header TextViews. The list loads ten rows at a time. loadData and pull-to-refresh
 * reset page to 1 and load-more raises it; storeList's callbacks then replace or append rows and
 * close the matching refresh state. All these paths share the page counter and mInfoBeanList.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.AgentDetailAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.UserInfoUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentCityDetailActivity extends BaseActivity {
    /**
     * This is the 1-based page sent to storeList. onLoadMore raises it before the request, and an
     * empty or failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Holds the rows shown by the adapter; a page-1 reply swaps in the server's list, and later
     * pages append to it.
     */
    private List<UserBean> mInfoBeanList = new ArrayList<>();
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
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tob_bar_right_text)
    TextView tobBarRightText;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    AgentDetailAdapter mAgentDetailAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_city_detail;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.city_agent));
        tobBarRightText.setText(R.string.order);
        initRecyclerView();
        myInfo();

    }

    /**
     * Tapping the order view opens AgentOrderListActivity.
     */
    @OnClick(R.id.order)
    public void onClick() {
        start(AgentOrderListActivity.class);
    }

    public void myInfo() {
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean mUserBean, String message) {
                        // The refreshed user is written to SpUtils before the activity's copy is
                        // replaced, so both hold the same data.
                        SpUtils.put("user",new Gson().toJson(mUserBean));
                        // Qualified with the outer class because the callback parameter shadows
                        // the inherited field of the same name.
                        AgentCityDetailActivity.this.mUserBean  = mUserBean;
                        tv_agentArea.setText(AgentCityDetailActivity.this.mUserBean.getAgentArea() + "代理商");
                        // Shows the agent time and the remaining-days value exactly as returned,
                        // separated by four spaces, with no date formatting.
                        tv_agentEndTime.setText(AgentCityDetailActivity.this.mUserBean.getAgentTime() + "    " + AgentCityDetailActivity.this.mUserBean.getAgentSurDay());
                        tv_agentInvitecode.setText(AgentCityDetailActivity.this.mUserBean.getAgentInvitecode());
                        tv_name.setText(AgentCityDetailActivity.this.mUserBean.getRealName());
                        tv_idNumber.setText(UserInfoUtils.custNoDesensitization(AgentCityDetailActivity.this.mUserBean.getIdNumber()));
                        // Joining with an empty string turns the value into text, so setText
                        // receives a CharSequence whatever type the getter returns.
                        tv_totalRechargeCny.setText(AgentCityDetailActivity.this.mUserBean.getTotalRechargeCny()+"");
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mAgentDetailAdapter = new AgentDetailAdapter(this);
        mRv.setAdapter(mAgentDetailAdapter);
        // Listeners are installed only after the adapter exists, since storeList's callbacks write
        // to it.
        initListener();
    }

    @Override
    public void loadData() {
        // Restarting at page 1 makes the next successful reply replace the rows instead of
        // appending.
        page = 1;
        storeList();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request; storeList's callbacks step it back when that
                // page comes back empty or fails.
                page++;
                storeList();
            }
        });
    }

    private void storeList() {
        Map<String, Object> map = new HashMap<>();
        // The query is keyed on the current user's id, with ten rows per page.
        map.put("userId", mUserBean.getId());
        map.put("limit", 10);
        map.put("page", page);
        RetrofitClient.getInstance().getApi().storeList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<UserBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<UserBean> list, String message) {
                        // A page-1 reply comes from loadData or pull-to-refresh, so it replaces
                        // the rows and ends the refresh animation; any other page answers a
                        // load-more.
                        if (page == 1) {
                            if (list != null) {
                                mInfoBeanList.clear();
                                // mInfoBeanList now points at the server's list, which is handed
                                // to the adapter; later pages append to this same object before
                                // notifyDataSetChanged redraws.
                                mInfoBeanList = list;
                                mAgentDetailAdapter.setNewData(mInfoBeanList);
                            }
                            // A null page-1 list keeps the old rows but still ends the refresh.
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (list != null && list.size() > 0) {
                                mInfoBeanList.addAll(list);
                                mAgentDetailAdapter.notifyDataSetChanged();
                            } else {
                                // Example: page is 3 and the reply is empty, so page goes back to
                                // 2 and the next load-more asks for 3 again.
                                page--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The page of the failed request decides which animation to end; above 1
                        // it was a load-more, so the counter is also stepped back.
                        if (page > 1) {
                            page--;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the order click handler to this activity.
        ButterKnife.bind(this);
    }
}
