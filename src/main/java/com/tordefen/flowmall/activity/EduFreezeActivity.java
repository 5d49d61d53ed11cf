/*
 * Shows the logged-in user's frozen-amount bill records in a paged list, with pull-to-refresh and
 * load-more. The launching Intent's "type" extra picks one of two titles and is also sent with
 * every request. initView sets up the list and listeners. loadData and a pull reset page to 1,
 * while load-more raises it. Both paths end in cnyBill, whose callback replaces the rows on page
 * 1, appends them on later pages, and rolls page back when a later page is empty or fails.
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
import com.tordefen.flowmall.adapter.BillAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.CoinBillBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 冻结金额
 */
public class EduFreezeActivity extends BaseActivity {
    @BindView(R.id.top_bar_title)
    TextView mTobBarTitle; 
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Owns the displayed rows: a page-1 reply hands it a new list, and later pages append to that
     * same list and then notify it.
     */
    private BillAdapter mMarketSellAdapter;
    /**
     * 1-based index of the last requested page. It is raised before a load-more request and
     * lowered again if that page brings no rows or fails, so it ends up at the last page that
     * loaded.
     */
    private int page = 1;
    /**
     * After a successful page 1 this is the very list given to the adapter, so addAll on it
     * changes what the adapter shows.
     */
    private List<CoinBillBean> mInfoBeanList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initView() {
        // Gives -1 when the extra is absent. Only 1 picks the first title; any other value, -1
        // included, gives the second.
        int type = getIntent().getIntExtra("type",-1);
        String title = type ==1?"冻结额度记录":"冻结MG记录";
        mTobBarTitle.setText(title);
        initRecyclerView();
        initListener();
    }

    @Override
    public void loadData() {
        // Going back to page 1 makes the callback take the replace branch instead of appending.
        page = 1;
        cnyBill();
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
                // Raised before the call because cnyBill reads page when it builds the request;
                // the callbacks undo this on an empty page or an error.
                page++;
                cnyBill();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mMarketSellAdapter = new BillAdapter(this);
        mRv.setAdapter(mMarketSellAdapter);

        // Shown by the adapter while it has no rows, e.g. after a first page that comes back as an
        // empty list.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        mMarketSellAdapter.setEmptyView(emptyView);
    }

    private void cnyBill() {
        // The stored "user" JSON is parsed again on every request, so userId follows whatever is
        // saved at that moment.
        mUserBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> map = new HashMap<>();
        // Ten rows per page. page is the 1-based field, and type is the same Intent extra that
        // chose the title.
        map.put("limit", "10");
        map.put("page", page);
        map.put("type", getIntent().getIntExtra("type",-1));
        map.put("userId", mUserBean.getId() );
        RetrofitClient.getInstance().getApi().frozenFlow(map)
                .compose(RxScheduler.Flo_io_main())
                .as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<List<CoinBillBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<CoinBillBean> infoBeanList, String msg) {
                        // On page 1 a null list keeps the old rows, while an empty non-null list
                        // still replaces them, which lets the empty view appear.
                        if (page == 1) {
                            if (infoBeanList != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList = infoBeanList;
                                mMarketSellAdapter.setNewData(mInfoBeanList);
                            }
                            // Every branch ends the matching refresh or load-more animation,
                            // whatever data came back.
                            mRefreshLayout.finishRefresh();
                        } else {
                            // On later pages an empty or null reply means no more data, so page
                            // steps back. E.g. page 3 comes back empty, page returns to 2, and the
                            // next load-more asks for 3 again.
                            if (infoBeanList != null && infoBeanList.size() > 0) {
                                mInfoBeanList.addAll(infoBeanList);
                                mMarketSellAdapter.notifyDataSetChanged();
                            } else {
                                page--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed load-more undoes its increment so a retry asks for the same
                        // page. A page-1 failure only stops the refresh animation and keeps the
                        // old rows.
                        if (page > 1) {
                            page--;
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
        // Fields marked @BindView stay null until this call, which runs after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the superclass; nothing is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
