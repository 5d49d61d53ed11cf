/*
 * Shows the current user's commission-sale orders in a paged list fetched by commissionSaleOrder,
 * with pull-to-refresh and load-more, under the dsdd string as title. loadData and a pull reset
 * pageNo to 1, and load-more raises it. Both paths end in myFarmMailInfo. Its callback replaces
 * the rows on page 1, appends them on later pages, and lowers pageNo again when a later page is
 * empty or the request fails.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.FarmOrderSellAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.FarmOrderSellBean;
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

/**
 * 代售订单
 */
public class FarmSellOrderActivity extends BaseActivity {
    @BindView(R.id.top_bar_title)
    TextView mTobBarTitle; 
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private FarmOrderSellAdapter mFarmOrderAdapter;
    /**
     * 1-based index of the last requested page; a load-more that brings nothing or fails leaves it
     * where it was.
     */
    private int pageNo = 1;
    /**
     * After a successful page 1 this is the very list the adapter holds, so addAll on it changes
     * what is shown.
     */
    private List<FarmOrderSellBean> mInfoBeanList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.dsdd);
        initRecyclerView();
        initListener();
    }

    @Override
    public void loadData() {
        // Going back to page 1 makes the callback replace the rows instead of appending.
        pageNo = 1;
        myFarmMailInfo();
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
                // Raised before the call because myFarmMailInfo reads pageNo when it builds the
                // request; the callbacks undo this on empty or error.
                pageNo++;
                myFarmMailInfo();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mFarmOrderAdapter = new FarmOrderSellAdapter(this);
        mRv.setAdapter(mFarmOrderAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        // Shown by the adapter while it has no rows.
        mFarmOrderAdapter.setEmptyView(emptyView);
    }

    private void myFarmMailInfo() {
        Map<String, Object> map = new HashMap<>();
        // pageSize is sent as the text "10" and pageNo as a number. The user id is read from
        // getUserBean each time a request is made.
        map.put("pageSize", "10");
        map.put("pageNo", pageNo);
        map.put("userId", getUserBean().getId() );
        // Sends the same parameters as the order screen but calls commissionSaleOrder, whose rows
        // are FarmOrderSellBean.
        RetrofitClient.getInstance().getApi().commissionSaleOrder(map)
                .compose(RxScheduler.Flo_io_main())
                .as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<List<FarmOrderSellBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<FarmOrderSellBean> farmOrderBeanList, String msg) {
                        // On page 1 a null list keeps the old rows, while an empty list still
                        // replaces them and lets the empty view appear.
                        if (pageNo == 1) {
                            if (farmOrderBeanList != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList = farmOrderBeanList;
                                mFarmOrderAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            // An empty later page means no more data. E.g. page 5 comes back
                            // empty, pageNo returns to 4, and the next load-more asks for 5 again.
                            if (farmOrderBeanList != null && farmOrderBeanList.size() > 0) {
                                mInfoBeanList.addAll(farmOrderBeanList);
                                mFarmOrderAdapter.notifyDataSetChanged();
                            } else {
                                pageNo--;
                            }
                            // Ends the load-more animation whether or not rows arrived.
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed load-more undoes its increment so a retry asks for the same
                        // page. A page-1 failure only ends the refresh animation.
                        if (pageNo > 1) {
                            pageNo--;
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
        // The @BindView fields stay null until this call, which runs after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
