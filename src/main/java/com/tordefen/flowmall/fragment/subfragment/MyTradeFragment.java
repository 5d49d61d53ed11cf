/*
 * Shows a paged, pull-to-refresh list of the user's orders. It fetches buys when the "type"
 * argument is 1 and sales otherwise, ten rows per page. loadData resets pageNo to 1, load-more
 * raises it first, and setData either replaces the list on page 1 or appends on later pages.
 * pageNo is lowered again when a later page is empty or its request fails. The fragment must be
 * created through newInstance, because every path reads getArguments().
 */
package com.tordefen.flowmall.fragment.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.MyTradeDetailActivity;
import com.tordefen.flowmall.adapter.MyTradeAdapter;
import com.tordefen.flowmall.base.BaseFragment;
import com.tordefen.flowmall.bean.StorageMarketBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTradeFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private MyTradeAdapter mBillDetailAdapter;

    private List<StorageMarketBean> mInfoBeanList = new ArrayList<>();

    /**
     * A 1-based page index shared by both requests and setData. After each request finishes, it
     * names the last page that actually loaded.
     */
    private int pageNo = 1;

    /**
     * The "type" argument picks the endpoint and the adapter mode. Only type 0 opens details on
     * tap.
     */
    public static MyTradeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        MyTradeFragment fragment = new MyTradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    protected void initView(View view) {

        initRecyclerView();
        initListener();
    }

    private void initListener() {

        // Only for type 0, and only for items whose getIsFast() is 0, a tap opens the detail
        // screen for that order id. Its result comes back through onActivityResult.
        mBillDetailAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (getArguments().getInt("type") != 0) {
                return;
            }
            if (mInfoBeanList.get(position).getIsFast() == 0) {
                Intent intent = new Intent(mContext, MyTradeDetailActivity.class);
                intent.putExtra("orderId", mInfoBeanList.get(position).getId());
                startActivityForResult(intent, 100);
            }

        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {

            loadData();

        });

        // pageNo goes up before the request, so from page 2 it asks for page 3. setData or onError
        // brings it back to 2 if nothing arrives.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

            pageNo++;

            if (getArguments().getInt("type") == 1) {
                getMyOrderBuy();
            } else {
                getMyOrderSale();
            }

        });

    }

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);

        mBillDetailAdapter = new MyTradeAdapter(mContext, getArguments().getInt("type"));
        mRv.setAdapter(mBillDetailAdapter);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        mBillDetailAdapter.setEmptyView(emptyView);

    }

    @Override
    protected void loadData() {

        // Resetting to 1 makes setData replace the rows instead of appending them.
        pageNo = 1;
        if (getArguments().getInt("type") == 1) {
            getMyOrderBuy();
        } else {
            getMyOrderSale();
        }

    }

    private void getMyOrderBuy() {

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // Both request methods build this same map and differ only in the endpoint they call.
        map.put("pageSize", 10);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().getMyOrderBuy(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<StorageMarketBean>>(MyTradeFragment.this) {
                    @Override
                    public void onHandleSuccess(List<StorageMarketBean> data, String msg) {
                        setData(data);
                    }

                    // After the base subscriber's handling, the page counter is restored. Then
                    // whichever of load-more or refresh is pending is finished, so its spinner
                    // stops.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (pageNo > 1) {
                            pageNo--;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });

    }

    private void getMyOrderSale() {

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().getMyOrderSale(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<StorageMarketBean>>(MyTradeFragment.this) {
                    @Override
                    public void onHandleSuccess(List<StorageMarketBean> data, String msg) {
                        setData(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (pageNo > 1) {
                            pageNo--;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });

    }

    /**
     * On page 1, a null result leaves the old rows on screen but still ends the refresh. On later
     * pages, an empty or null page undoes the increment, so pageNo 3 falls back to 2 and the next
     * load-more asks for page 3 again.
     */
    private void setData(List<StorageMarketBean> data) {

        if (pageNo == 1) {
            if (data != null) {
                mInfoBeanList.clear();
                // The field now points at the server's list, which is the same object passed to
                // setNewData and later appended to on load-more.
                mInfoBeanList = data;
                mBillDetailAdapter.setNewData(mInfoBeanList);
            }
            mRefreshLayout.finishRefresh();
        } else {
            if (data != null && data.size() > 0) {
                mInfoBeanList.addAll(data);
                mBillDetailAdapter.notifyDataSetChanged();
            } else {
                pageNo--;
            }
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning result reloads from page 1, whatever its request or result code.
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
