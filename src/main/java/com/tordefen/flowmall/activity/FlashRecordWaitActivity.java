/*
 * Lists the current user's accepted orders from the server page by page in a RecyclerView.
 * Pull-to-refresh reloads page 1 and pull-up loads the next page. Both gestures go through
 * getUserAcceptedOrders, which reads the shared pageNo field. setData then either replaces the
 * adapter's rows (page 1) or appends to them, and closes whichever refresh or load-more animation
 * is open. pageNo is rolled back when a later page fails or comes back empty, so the next pull-up
 * asks for the same page again.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.FlashAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.CommonBean;
import com.tordefen.flowmall.bean.FlashBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlashRecordWaitActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Rows shown in the list. After the first page this is the same list object passed to the
     * adapter, and later pages are appended to it before notifyDataSetChanged, so the adapter is
     * expected to keep showing this object.
     */
    private List<FlashBean> mInfoBeanList = new ArrayList<>();
    private FlashAdapter mFlashAdapter;
    /**
     * 1-based page last requested: reset to 1 by loadData, raised by load-more, and lowered again
     * when that page fails or is empty.
     */
    private int pageNo = 1;

    /**
     * Plain launch with no extras; the list is keyed only by the logged-in user's id.
     */
    public static void enter(Activity activity) {
        activity.startActivity(new Intent(activity, FlashRecordWaitActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText("待闪兑");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mFlashAdapter = new FlashAdapter(this, FlashAdapter.WAIT);
        mRv.setAdapter(mFlashAdapter);
        // Inflating with a null parent means layout params on the root of item_empty are not
        // applied.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        mFlashAdapter.setEmptyView(view);
        initListener();
    }

    private void initListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so getUserAcceptedOrders sends the next page; it is undone
            // on failure or an empty result.
            pageNo++;
            getUserAcceptedOrders();
        });
    }

    @Override
    public void loadData() {
        // Starting over at page 1 makes setData replace the rows instead of appending.
        pageNo = 1;
        getUserAcceptedOrders();
    }

    private void getUserAcceptedOrders() {
        Map<String, Object> map = new HashMap<>();
        // Captures the page this call asks for, because pageNo may change before the response
        // arrives (for example a refresh resetting it to 1).
        final int requestPage = pageNo;
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("requestFrom", 1);
        // mUserBean is inherited and must be non-null by the time any load runs.
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi()
                .getUserAcceptedOrders(map)
                .compose(RxScheduler.Flo_io_main())
                .doOnError(throwable -> {
                    // Rolls back only if no newer request has moved pageNo. For example, if a
                    // request for page 3 fails while pageNo is still 3, pageNo becomes 2 and the
                    // next pull-up retries page 3. If a refresh has already reset pageNo to 1,
                    // neither branch runs and that refresh closes its own animation.
                    if (requestPage > 1 && pageNo == requestPage) {
                        pageNo--;
                        mRefreshLayout.finishLoadMore();
                    } else if (requestPage == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                })
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<CommonBean>(this) {
                    @Override
                    public void onHandleSuccess(CommonBean commonBean, String message) {
                        // setData branches on the current pageNo, not on requestPage.
                        setData(commonBean.getTbcList());
                    }
                });
    }

    private void setData(List<FlashBean> beanList) {
        // A null first page keeps the current rows but still ends the refresh animation.
        if (pageNo == 1) {
            if (beanList != null) {
                mInfoBeanList.clear();
                mInfoBeanList = beanList;
                mFlashAdapter.setNewData(beanList);
            }
            mRefreshLayout.finishRefresh();
        } else {
            // An empty or null later page moves pageNo back one, e.g. from 3 to 2, so the next
            // pull-up requests page 3 again.
            if (beanList != null && beanList.size() > 0) {
                mInfoBeanList.addAll(beanList);
                mFlashAdapter.notifyDataSetChanged();
            } else {
                pageNo--;
            }

            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window's decor view, so it must run after the layout from
        // getLayoutId has been placed in the window.
        ButterKnife.bind(this);
    }
}
