/*
 * Shows a paged, pull-to-refresh list of reward records of one type, taken from the "type" extra
 * set by the reward list screen. offset holds the current page: loadData and pull-down reset it to
 * 1, pull-up bumps it before fetching, and userRewardRecord sends it with a page size of 10.
 * setData replaces the list for page 1 or appends later pages, and both setData and onError end
 * the matching refresh or load-more animation.
 */
package com.tordefen.flowmall.activity;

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
import com.tordefen.flowmall.adapter.RedPacketDetailAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.RedPacketDetailBean;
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

public class ManorRedPacketDetailActivity extends BaseActivity {
    @BindView(R.id.mTobBarTitle)
    TextView mTobBarTitle;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private List<RedPacketDetailBean> mInfoBeanList = new ArrayList<>();
    private RedPacketDetailAdapter mRedPacketDetailAdapter;
    /**
     * One-based page number that counts pages already loaded, so a failed or empty page must undo
     * its increment.
     */
    private int offset = 1;

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.hbmx));
        initRecyclerView();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mRedPacketDetailAdapter = new RedPacketDetailAdapter(this);
        mRv.setAdapter(mRedPacketDetailAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        mRedPacketDetailAdapter.setEmptyView(emptyView);
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down goes through loadData so the page resets to 1 before the request.
                loadData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented first so the request asks for the next page; setData or onError
                // steps it back if that page yields nothing.
                offset++;
                userRewardRecord();
            }
        });
    }

    @Override
    public void loadData() {
        offset = 1;
        userRewardRecord();
    }

    private void userRewardRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", "10");
        map.put("page", offset);
        // Null when the activity was started without a "type" extra.
        map.put("type", getIntent().getStringExtra("type"));
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().userRewardRecord(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<RedPacketDetailBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<RedPacketDetailBean> list, String msg) {
                        setData(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An offset above 1 means this was a load-more, so the page is stepped
                        // back and the load-more animation stops; otherwise the refresh animation
                        // stops.
                        if (offset > 1) {
                            offset--;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * The parameter shadows the field; this.mInfoBeanList is the field.
     */
    private void setData(List<RedPacketDetailBean> mInfoBeanList) {
        if (offset == 1) {
            if (mInfoBeanList != null) {
                this.mInfoBeanList.clear();
                this.mInfoBeanList = mInfoBeanList;
                mRedPacketDetailAdapter.setNewData(mInfoBeanList);
            }
            // Runs even when the list is null, so the refresh animation always ends.
            mRefreshLayout.finishRefresh();
        } else {
            if (mInfoBeanList != null && mInfoBeanList.size() > 0) {
                // Adds to the list last passed to setNewData and then only notifies the adapter,
                // so the field and the adapter must share that list.
                this.mInfoBeanList.addAll(mInfoBeanList);
                mRedPacketDetailAdapter.notifyDataSetChanged();
            } else {
                // Example: with pages 1 and 2 loaded, pull-up sets offset to 3; an empty page 3
                // sets it back to 2, so the next pull-up asks for page 3 again.
                offset--;
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }
}
