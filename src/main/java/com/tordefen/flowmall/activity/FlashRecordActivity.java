/*
 * Shows the user's exchange records as a paged list with pull-to-refresh and load-more. loadData
 * resets to page 1 and fetches; load more raises pageNo first and then fetches the next page of
 * 10. setData either replaces the list or appends to it, and ends the matching refresh or
 * load-more animation. Tapping a record opens a detail dialog, and the right-hand title row opens
 * the waiting list.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.tordefen.flowmall.adapter.FlashAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.CommonBean;
import com.tordefen.flowmall.bean.FlashBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.view.dialog.AcceptorDetailDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlashRecordActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tob_bar_right_text)
    TextView mTobBarRightText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private List<FlashBean> mInfoBeanList = new ArrayList<>();
    private FlashAdapter mFlashAdapter;
    /**
     * The page the current request asks for; it is stepped back whenever a load-more page comes
     * back empty or fails, so it keeps naming the last page shown.
     */
    private int pageNo = 1;


    public static void enter(Activity activity) {
        activity.startActivityForResult(new Intent(activity, FlashRecordActivity.class), 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.sd_record));
        mTobBarRightText.setText("待闪兑");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);
        mFlashAdapter = new FlashAdapter(this, FlashAdapter.RECORD);
        mRv.setAdapter(mFlashAdapter);
        // Shown by the adapter when the list is empty, for instance when the first page has no
        // records.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        mFlashAdapter.setEmptyView(emptyView);
        initListener();
    }

    private void initListener() {
        mFlashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mInfoBeanList, which is the same list object the adapter
                // displays, so the tapped row and the record passed to the dialog match.
                AcceptorDetailDialog acceptorDetailDialog = new AcceptorDetailDialog(FlashRecordActivity.this, mInfoBeanList.get(position), 8);
                acceptorDetailDialog.show();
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
                // Raised before the request; setData or onError lowers it again if nothing is
                // added. Example: with page 2 shown, a pull-up asks for page 3, and an empty
                // answer brings pageNo back to 2.
                pageNo++;
                getUserAcceptedOrders();
            }
        });
    }

    @Override
    public void loadData() {
        // A refresh restarts from the first page, so setData will replace the rows rather than
        // append to them.
        pageNo = 1;
        getUserAcceptedOrders();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }


    @OnClick({R.id.ll_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right:
                FlashRecordWaitActivity.enter(this);
                break;
        }
    }

    private void getUserAcceptedOrders() {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("pageNo", pageNo);
        bodyMap.put("pageSize", 10);
        bodyMap.put("requestFrom", 1);
        bodyMap.put("userId", mUserBean.getId());
        RetrofitClient.getInstance()
                .getApi()
                .getUserAcceptedOrders(bodyMap)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<CommonBean>(this) {
                    @Override
                    public void onHandleSuccess(CommonBean info, String rtnMsg) {
                        setData(info.getFcrList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // pageNo above 1 means the failed call was a load more, so that animation
                        // is ended; otherwise the refresh animation is.
                        if (pageNo > 1) {
                            // Step back so the next load more asks for the same page again.
                            pageNo -= 1;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<FlashBean> list) {
        if (pageNo == 1) {
            if (list != null) {
                mInfoBeanList.clear();
                // The received list itself becomes the backing list and is handed to the adapter,
                // so later appends to mInfoBeanList show up after notifyDataSetChanged. A null
                // first page keeps the old rows but still ends the refresh.
                mInfoBeanList = list;
                mFlashAdapter.setNewData(mInfoBeanList);
            }
            mRefreshLayout.finishRefresh();
        } else {
            if (list != null && list.size() > 0) {
                mInfoBeanList.addAll(list);
                mFlashAdapter.notifyDataSetChanged();
            } else {
                // An empty or null page is not counted, so the next load more asks for the same
                // page number again.
                pageNo -= 1;
            }
            mRefreshLayout.finishLoadMore();
        }
    }

}
