/*
 * Shows the current user's auto-collect records as a paged list with pull-to-refresh and
 * load-more. A refresh resets offset to 0, and each load-more moves it forward by 10. Both then
 * call robotCollectRecords, which requests the page at that offset for the user's id. setData uses
 * the offset to choose what to do with the result: at 0 it replaces the list, and above 0 it
 * appends. When a page comes back empty, or the request fails during load-more, the offset is
 * stepped back so the next load-more asks for the same page again. mInfoBeanList, offset and the
 * refresh layout's state are shared by these callbacks.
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
import com.tordefen.flowmall.adapter.RobotCollectRecordAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.BaseBean;
import com.tordefen.flowmall.bean.RobotCollectBean;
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

public class RobotCollectRecordsActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The adapter shows mInfoBeanList. A load-more appends to that list and then only calls
     * notifyDataSetChanged, so the list must stay the one handed to setNewData.
     */
    private RobotCollectRecordAdapter mRobotCollectRecordAdapter;
    private List<RobotCollectBean> mInfoBeanList = new ArrayList<>();
    /**
     * Offset of the first row requested. It is always a multiple of 10 and matches the limit
     * below.
     */
    private int offset = 0;

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.auto_collect_record));
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mRobotCollectRecordAdapter = new RobotCollectRecordAdapter(this);
        mRv.setAdapter(mRobotCollectRecordAdapter);
        // item_empty is what the adapter shows when the list has no rows.
        final View view = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        mRobotCollectRecordAdapter.setEmptyView(view);
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset moves forward before the request is sent. For example, after the
                // first page at 0 it becomes 10, so the request asks for rows 10 to 19.
                offset += 10;
                robotCollectRecords();
            }
        });
    }

    @Override
    public void loadData() {
        // A pull-to-refresh always starts over from the first page.
        offset = 0;
        robotCollectRecords();
    }

    private void robotCollectRecords() {
        Map<String, Object> map = new HashMap<>();
        // The limit is sent as the string "10", while offset is sent as an int. Change the page
        // size here together with the 10 used when stepping the offset.
        map.put("limit", "10");
        map.put("offset", offset);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi()
                .robotCollectRecords(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<BaseBean<RobotCollectBean>>(this) {
                    @Override
                    public void onHandleSuccess(BaseBean<RobotCollectBean> infoBeanBaseBean, String message) {
                        setData(infoBeanBaseBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed load-more undoes its step, so the next one asks for the same
                        // page again.
                        if (offset != 0) {
                            offset -= 10;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void setData(BaseBean<RobotCollectBean> infoBeanBaseBean) {
        // Offset 0 means the result is a refresh, which replaces the list.
        if (offset == 0) {
            if (infoBeanBaseBean != null) {
                mInfoBeanList.clear();
                // Clearing the old list and then replacing the reference hands the adapter the new
                // page's row list. If the response is null, the old rows stay on screen, but the
                // refresh is still finished.
                mInfoBeanList = infoBeanBaseBean.getRows();
                mRobotCollectRecordAdapter.setNewData(mInfoBeanList);
            }
            mRefreshLayout.finishRefresh();
        } else {
            // Nonzero offset means load-more: rows are appended. An empty page rolls the offset
            // back, for example from 20 to 10, so the next load-more asks for offset 20 again.
            if (infoBeanBaseBean != null && infoBeanBaseBean.getRows().size() > 0) {
                mInfoBeanList.addAll(infoBeanBaseBean.getRows());
                mRobotCollectRecordAdapter.notifyDataSetChanged();
            } else {
                offset = offset - 10;
            }
            // The spinner is finished in both branches, so a failed or empty page doesn't leave
            // the layout stuck loading.
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife needs the layout's views to exist already, so it runs after super.onCreate.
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
