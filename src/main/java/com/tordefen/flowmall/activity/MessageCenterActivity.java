/*
 * Shows the signed-in user's messages in a list that asks for 10 per request through messageList,
 * starting at page 1 on loadData or pull-to-refresh and moving on a page on pull-up. Both paths
 * share the page field. The reply handler reads it to choose between replacing the list and
 * appending to it. It is stepped back when a later page is empty or fails, so the same page is
 * asked for again.
 */
package com.tordefen.flowmall.activity;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.MessageDeailAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MessageBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's messages, 10 a page: pull to refresh, pull up for the next page.
 */
public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Page the next request asks for, 1-based; pull-up raises it before calling, so the handler
     * sees the page that was requested.
     */
    private int page = 1;
    private MessageDeailAdapter mAdapter;
    private List<MessageBean> mInfoBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.message_center);
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MessageDeailAdapter(this);
        mRv.setAdapter(mAdapter);
        // The empty view shows while the adapter holds no items, for example before the first
        // reply.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        // Refresh goes through loadData so page is reset to 1 before fetching.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            messageList();
        });
    }

    @Override
    public void loadData() {
        page = 1;
        messageList();
    }

    private void messageList() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", "10");
        map.put("page", page);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().messageList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<MessageBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<MessageBean> data, String message) {
                        if (page == 1) {
                            if (data != null) {
                                // Page 1 makes the server's list the backing list, so later pages
                                // append to that same object.
                                mInfoBeanList = data;
                                mAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (data != null && data.size() > 0) {
                                mInfoBeanList.addAll(data);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty or null later page means nothing more; stepping back
                                // makes the next pull-up ask for the same page rather than skip
                                // one.
                                page--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed later page is stepped back the same way; each branch stops its
                        // own spinner so the layout leaves its loading state.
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
