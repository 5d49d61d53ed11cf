/*
 * Shows a paged list of records from the etherscan API call, a contract address text, and a button
 * that opens a web page. etherscan sends the page request. Its callback stores the whole reply in
 * mEthScanBean and fills or extends the list, and on page 1 it also sets the address text. The
 * button does nothing until a reply has arrived, and after that it opens the url of the stored
 * reply. A pull resets pageNo to 1 and load-more raises it; empty or failed later pages roll it
 * back.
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
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.EthScanAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.EthScanBean;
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
 * etherscan
 */
public class EthScanActivity extends BaseActivity {

    @BindView(R.id.top_bar_title)
    TextView mTobBarTitle; 
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout; 
    @BindView(R.id.PSR_Contract_Address)
    TextView mPSRContractAddress; 
    private EthScanAdapter mEthScanAdapter;
    /**
     * 1-based index of the last requested page. It is raised before a load-more request and
     * lowered again when that page is empty or fails.
     */
    private int pageNo = 1;
    private List<EthScanBean.PageBean> mInfoBeanList = new ArrayList<>();
    /**
     * Latest successful reply from any page; it supplies the url the button opens and is null
     * before the first reply.
     */
    private EthScanBean mEthScanBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_etherscan;
    }

    @OnClick({R.id.btn_sure})
    public void onViewClicked() {
        // Ignores clicks made before any reply, since getUrl would otherwise be called on null.
        if (mEthScanBean == null) {
            return;
        }
        // Uses the same string resource as the top bar title for the page heading.
        WebActivity.startWeb(this,getString(R.string.information_disclosure),mEthScanBean.getUrl());
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.information_disclosure));
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset lives here rather than in etherscan, so load-more requests keep their
                // page number.
                pageNo = 1;
                etherscan();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                etherscan();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mEthScanAdapter = new EthScanAdapter(this);
        mRv.setAdapter(mEthScanAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        mEthScanAdapter.setEmptyView(emptyView);
    }

    @Override
    public void loadData() {
        // Requests pageNo as it stands, which is 1 on the first load because the field starts at
        // 1.
        etherscan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four view fields and the button's click handler are bound only once this call runs.
        ButterKnife.bind(this);
    }

    private void etherscan() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        // Ten rows per page; page is the 1-based pageNo.
        map.put("limit", 10);
        RetrofitClient.getInstance().getApi().etherscan(map)
                .compose(RxScheduler.Flo_io_main())
                .as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<EthScanBean>(this) {
                    @Override
                    public void onHandleSuccess(EthScanBean bindAddressBean, String msg) {
                        // Stored before the page check, so a later page's reply also replaces the
                        // reply whose url the button opens. A null reply sets it back to null.
                        mEthScanBean = bindAddressBean;
                        // Only page-1 replies replace the rows and the contract address text. A
                        // null page-1 reply keeps both as they were.
                        if (pageNo == 1) {
                            if (bindAddressBean != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList = bindAddressBean.getPage();
                                mEthScanAdapter.setNewData(mInfoBeanList);
                                mPSRContractAddress.setText(bindAddressBean.getPSR_Contract_Address());
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            // A later page with zero rows means no more data, so pageNo steps
                            // back. E.g. page 4 comes back empty, pageNo returns to 3, and the
                            // next load-more asks for 4 again.
                            if (bindAddressBean != null && bindAddressBean.getPage().size() > 0) {
                                mInfoBeanList.addAll(bindAddressBean.getPage());
                                mEthScanAdapter.notifyDataSetChanged();
                            } else {
                                pageNo--;
                            }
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
}
