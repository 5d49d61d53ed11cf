/*
 * Lists the current user's amount records ten per page, with pull-to-refresh and load-more.
 * onResume and pull-to-refresh both reset page to 1 through loadCityData; load-more increments
 * page first. saleOrders sends userId, limit and page, and its callback replaces the list on page
 * 1 or appends to it on later pages. An empty later page or a failed later request moves page
 * back, so the next load-more asks for the same page again. loadData is empty, so onResume is what
 * triggers the first load.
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

public class AountInfoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tobBarTitle)
    TextView tobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * The last requested page. It is shared by both listeners and the response callback, which
     * reads it when the response arrives, not when the request was sent.
     */
    private int page=1;
    /**
     * Page 1 hands this list to setNewData. Later pages only append to it and call
     * notifyDataSetChanged, without passing it to the adapter again.
     */
    private List<AmountInfoBean> mInfoBeanList=new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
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
    public void loadData() {

    }

    /**
     * Reloads from page 1 on every resume, the same way pull-to-refresh does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadCityData();
    }

    /**
     * Created in initRecyclerView, which initView calls. onResume's load assumes it is already
     * set.
     */
    AmountInfoAdapter mAgentDetailAdapter;

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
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
                // Increments before the request. For example, with page at 2 this asks for page 3,
                // and an empty or failed reply sets page back to 2.
                page++;
                saleOrders();
            }
        });

    }



    private void loadCityData() {
        page=1;
        saleOrders();

    }


    private void saleOrders() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("limit", 10);
        map.put("page", page);
        RetrofitClient.getInstance().getApi()
                .saleMgFlow(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ArrayList<AmountInfoBean>>(this) {
                    @Override
                    public void onHandleSuccess(ArrayList<AmountInfoBean> list, String msg) {
                        // Because page is a field, a refresh that resets it while a load-more is
                        // still in flight makes that load-more's reply be handled as page 1.
                        if (page == 1) {
                            // A null first page leaves the old items in place but still ends the
                            // refresh spinner.
                            if (list != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList.addAll(list);
                                mAgentDetailAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            // An empty later page is not kept as the current page, so load-more
                            // can request it again.
                            if (list != null&&list.size()>0) {
                                mInfoBeanList.addAll(list);
                                mAgentDetailAdapter.notifyDataSetChanged();
                            }else {
                                page--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Mirrors the success path: a failed later page steps back and ends
                        // load-more, while a failed first page only ends the refresh.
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
