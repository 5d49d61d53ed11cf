/*
 * Shows a paged list of AmountInfoBean records for the current user, fetched ten at a time from
 * the vipSaleMgFlow endpoint. onResume and pull-to-refresh both go through loadCityData, which
 * resets page to 1, while load-more increments page before requesting. saleOrders builds the
 * request from the shared page field, and its success and error callbacks read that same field to
 * decide whether to replace or append rows and which refresh indicator to stop. initView works on
 * the view fields that ButterKnife.bind fills in.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.AmountInfoAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.AmountInfoBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipAountInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tob_bar_title)
    TextView tobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page number sent to the server, starting at 1. It is moved before a request and moved back
     * when a later page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Backing list for the adapter: page 1 replaces its contents and later pages are appended to
     * it.
     */
    private List<AmountInfoBean> mInfoBeanList = new ArrayList<>();
    AmountInfoAdapter mAgentDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amount_info;
    }

    @Override
    public void initView() {
        tobBarTitle.setText(R.string.edmx);
        initRecyclerView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made here rather than in loadData, so the list is reloaded from page 1
        // each time the activity resumes.
        loadCityData();
    }

    @Override
    public void loadData() {

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mAgentDetailAdapter = new AmountInfoAdapter(this);
        mRv.setAdapter(mAgentDetailAdapter);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCityData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that saleOrders asks for the next page; the
                // callbacks decrement it again if nothing new arrives.
                page++;
                saleOrders();
            }
        });
    }

    /**
     * Shared entry point for onResume and pull-to-refresh. Resetting to page 1 makes the success
     * callback replace the list instead of appending to it.
     */
    private void loadCityData() {
        page = 1;
        saleOrders();
    }

    private void saleOrders() {
        Map<String, Object> map = new HashMap<>();
        // The user id comes from mUserBean, which is inherited from BaseActivity, so that field
        // has to be set before any request or getId throws.
        map.put("userId", mUserBean.getId());
        map.put("limit", 10);
        map.put("page", page);
        RetrofitClient.getInstance().getApi()
                .vipSaleMgFlow(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ArrayList<AmountInfoBean>>(this) {
                    @Override
                    public void onHandleSuccess(ArrayList<AmountInfoBean> response, String message) {
                        // Page 1 replaces the list. A null response leaves the old rows shown but
                        // still stops the refresh spinner.
                        if (page == 1) {
                            if (response != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList.addAll(response);
                                mAgentDetailAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            // Later pages are appended. An empty or null page rolls page back:
                            // after page 3 has loaded, load-more asks for 4 and gets nothing, so
                            // page returns to 3 and the next pull asks for 4 again.
                            if (response != null && response.size() > 0) {
                                mInfoBeanList.addAll(response);
                                mAgentDetailAdapter.notifyDataSetChanged();
                            } else {
                                page--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A page above 1 means a load-more failed, so the page is rolled back and
                        // the load-more indicator is stopped. Otherwise the failed request was a
                        // refresh.
                        if (page > 1) {
                            page--;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }


}
