/*
 * Shows the current user's visitors as a paged list that supports pull-to-refresh. A refresh or
 * first load sets offset to 0, and each load-more gesture raises it by 10 before calling
 * visitor(). visitor() posts the limit, offset and user id, then passes the response to setData.
 * setData replaces the list when offset is 0 and appends to it otherwise, closing the matching
 * refresh or load-more animation. offset is the only paging state, so it moves back by 10 whenever
 * a later page fails or comes back empty.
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
import com.tordefen.flowmall.adapter.VisitorAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.BaseBean;
import com.tordefen.flowmall.bean.FriendBean;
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

public class VisitorActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private VisitorAdapter mVisitorAdapter;
    /**
     * Holds the rows shown after a refresh; each load-more page is appended here before the
     * adapter is told to redraw.
     */
    private List<FriendBean> mInfoBeanList = new ArrayList<>();
    /**
     * Start index of the page last requested, always a multiple of 10 (0, 10, 20 and so on),
     * because it is only set to 0 or moved by 10.
     */
    private int offset = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.visitor));
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mVisitorAdapter = new VisitorAdapter(this);
        mRv.setAdapter(mVisitorAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        mVisitorAdapter.setEmptyView(view);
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
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset moves forward before the request so visitor() asks for the next page;
                // e.g. from 10 it asks for 20, and a failed or empty answer sets it back to 10.
                offset += 10;
                visitor();
            }
        });
    }

    @Override
    public void loadData() {
        offset = 0;
        visitor();
    }

    private void visitor() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", "10");
        map.put("offset", offset);
        // limit is sent as the string "10" while offset is a number; the step of 10 in the
        // listeners matches this page size.
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().visitor(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<BaseBean<FriendBean>>(this) {
                    @Override
                    public void onHandleSuccess(BaseBean<FriendBean> visitorList, String message) {
                        setData(visitorList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A non-zero offset means the failed request was a load-more, so the step
                        // is undone and the load-more footer closes as failed; otherwise the
                        // pull-down refresh closes as failed.
                        if (offset != 0) {
                            offset -= 10;
                            mRefreshLayout.finishLoadMore(false);
                        } else {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    private void setData(BaseBean<FriendBean> visitorList) {
        if (offset == 0) {
            if (visitorList != null) {
                mInfoBeanList.clear();
                // The old rows are cleared, and the field then points at this page's rows, which
                // later load-more pages are appended to.
                mInfoBeanList = visitorList.getRows();
                mVisitorAdapter.setNewData(mInfoBeanList);
            }
            mRefreshLayout.finishRefresh();
        } else {
            // A null or empty page on load-more is treated as the end of the data: the offset is
            // rolled back so the next load-more asks for the same index again.
            if (visitorList != null && visitorList.getRows().size() > 0) {
                mInfoBeanList.addAll(visitorList.getRows());
                mVisitorAdapter.notifyDataSetChanged();
            } else {
                offset -= 10;
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
