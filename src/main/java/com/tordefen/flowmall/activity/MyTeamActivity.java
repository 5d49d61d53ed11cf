/*
 * Shows the signed-in user's teams as a paged vertical list with pull-to-refresh and load-more.
 * Refresh, and coming back from the detail screen, both call loadData, which resets to page 1.
 * Load-more raises pageNo and calls getMyTeam directly. getMyTeam's callbacks read the shared
 * pageNo to decide whether to replace or append rows and which indicator to stop. mInfoBeanList is
 * the list that item clicks index into, so it must match what the adapter shows.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.MyTeamAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MyTeamBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的战队
 */
public class MyTeamActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private MyTeamAdapter mMyTeamAdapter;
    /**
     * Page numbers start at 1. loadData resets this to 1, load-more raises it before the request,
     * and an empty or failed later page lowers it back.
     */
    private int pageNo = 1;
    /**
     * Rows behind the list. Item clicks read from here by position, so this must hold the same
     * rows, in the same order, as the list on screen.
     */
    private List<MyTeamBean> mInfoBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // The adapter is created in initRecyclerView, so that call must come before initListener
        // attaches the item click listener to it.
        initRecyclerView();
        initListener();
    }

    //初始化事件
    private void initListener() {
        mMyTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyTeamActivity.this,MyTeamDetailActivity.class);
                // Passes the tapped row to the detail screen. The cast requires MyTeamBean to be
                // Serializable, or it throws ClassCastException.
                intent.putExtra("MyTeamBean", (Serializable) mInfoBeanList.get(position));
                startActivityForResult(intent,100);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++pageNo;
                getMyTeam();
            }
        });
    }

    /**
     * 从战队详情返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return reloads from page 1, whatever the request or result code, so changes made on
        // the detail screen appear in the list.
        super.onActivityResult(requestCode, resultCode, data);
        //重新刷新列表
        this.loadData();
    }

    //初始化列表
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mMyTeamAdapter = new MyTeamAdapter(MyTeamActivity.this);
        mRv.setAdapter(mMyTeamAdapter);
    }

    //获取数据
    @Override
    public void loadData() {
        // Reset before the request because both callbacks branch on pageNo. Page 1 replaces the
        // list and ends the refresh; a higher page appends and ends load-more.
        pageNo = 1;
        getMyTeam();
    }

    public void getMyTeam() {
        // Request parameters are the current page, a fixed page size of 10, and the user id from
        // BaseActivity's mUserBean.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("userId", mUserBean.getId());

        RetrofitClient.getInstance().getApi().getMyTeam(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<MyTeamBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<MyTeamBean> data, String msg) {
                        // On page 1, a null body keeps the old rows but still stops the refresh
                        // spinner. A non-null list, even an empty one, becomes mInfoBeanList and
                        // the adapter data.
                        if (pageNo == 1) {
                            if (data != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList = data;
                                mMyTeamAdapter.setNewData(data);
                            }
                            mRefreshLayout.finishRefresh();
                        }else{
                            // On later pages, an empty or null result undoes the load-more
                            // increment. For example, asking for page 4 and getting nothing puts
                            // pageNo back to 3, so the next load-more asks for page 4 again.
                            if (data != null&&data.size()>0) {
                                // Rows are appended to mInfoBeanList without handing the adapter a
                                // new list, so they show only while this is the list last passed
                                // to setNewData.
                                mInfoBeanList.addAll(data);
                                mMyTeamAdapter.notifyDataSetChanged();
                            }else{
                                --pageNo;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Failures follow the same page rule. A failed load-more steps pageNo back
                        // and stops load-more; a failed first page only stops the refresh.
                        if (pageNo > 1) {
                            --pageNo;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 绑定视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout through MyTeamActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
