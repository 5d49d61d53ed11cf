/*
 * Shows the current user's shipping addresses as a paged pull-to-refresh list and hands a tapped
 * address back to the activity that opened this screen. initView builds the adapter, with an empty
 * view and a footer that both open EditAddressActivity, and then wires the listeners.
 * getUserAddress asks for page pageNo, 10 addresses at a time. Page 1 replaces the list, and later
 * pages are appended. pageNo steps back by one when a later page is empty or fails. Returning from
 * the editor, whatever the result, reloads from page 1.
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
import com.tordefen.flowmall.adapter.MyAddressAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.AddressBean;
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
 * 我的收货地址
 */


public class MyAddressListActivity extends BaseActivity {



    @BindView(R.id.tv_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private MyAddressAdapter mMyAddressAdapter;

    /**
     * The adapter's backing list; click positions index into it. A successful page 1 swaps it for
     * the server's list, and later pages are appended to that list.
     */
    private List<AddressBean> mInfoBeanList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based page cursor shared by the refresh, load-more and response handlers.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.my_address));

        // Must run before initListener, because initListener sets listeners on mMyAddressAdapter,
        // which is created here.
        initRecyclerView();
        initListener();

    }

    private void initListener() {

        // A click on a child view inside a row opens the editor for that row's address id, with
        // request code 100; onActivityResult then reloads the list.
        mMyAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyAddressListActivity.this, EditAddressActivity.class);
                intent.putExtra("id", mInfoBeanList.get(position).getId());
                startActivityForResult(intent,100);

            }
        });

        mMyAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reuses the launching intent as the result data, puts the chosen address under
                // "add" and finishes with result code -1 (RESULT_OK).
                Intent intent=getIntent();
                intent.putExtra("add",(Serializable) mInfoBeanList.get(position));
                setResult(-1,intent);
                finish();
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler replace the list rather than append to
                // it.
                pageNo = 1;
                getUserAddress();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. Example: pageNo 2 becomes 3; if page 3 comes
                // back empty or fails, the handler puts it back to 2, so the next load-more asks
                // for 3 again.
                pageNo++;
                getUserAddress();

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mMyAddressAdapter = new MyAddressAdapter(this);
        mRv.setAdapter(mMyAddressAdapter);

        // Shown by the adapter while the list is empty; its add button opens a blank editor.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_my_address, null);
        mMyAddressAdapter.setEmptyView(emptyView);
        emptyView.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult();
            }
        });

        // The footer's add button does the same as the empty view's button.
        View footView = LayoutInflater.from(this).inflate(R.layout.item_address_foot, null);
        mMyAddressAdapter.setFooterView(footView);
        footView.findViewById(R.id.tv_add_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult();
            }
        });




    }

    /**
     * Opens the editor without an "id" extra, so no existing address is passed to it.
     */
    private void startForResult() {
        Intent intent = new Intent(this, EditAddressActivity.class);
        startActivityForResult(intent,100);
    }

    @Override
    public void loadData() {
        // Uses the current pageNo, which is 1 on first load.
        getUserAddress();
    }

    private void getUserAddress(){
        Map<String,Object> map=new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",10);
        // The user id comes from mUserBean, which BaseActivity must have set before this runs.
        map.put("userId",mUserBean.getId());
        RetrofitClient.getInstance().getApi().getUserAddress(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<AddressBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<AddressBean> orderInfoBeans, String message) {
                        // On page 1 a null body leaves the old rows on screen, but the refresh
                        // spinner is still stopped.
                        if(pageNo==1) {
                            if(orderInfoBeans!=null) {
                                mInfoBeanList.clear();
                                // The response list itself becomes the backing list and is handed
                                // to the adapter, so later pages addAll into it.
                                mInfoBeanList = orderInfoBeans;
                                mMyAddressAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        }else{
                            // An empty or null later page means there is no more data, so the
                            // cursor is undone.
                            if(orderInfoBeans==null || orderInfoBeans.size()<=0){
                                pageNo--;
                            }else{
                                mInfoBeanList.addAll(orderInfoBeans);
                                mMyAddressAdapter.notifyDataSetChanged();
                            }
                            mRefreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // pageNo above 1 means the failed call was a load-more, so the page is
                        // undone and only the load-more indicator is stopped.
                        if(pageNo>1) {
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
        // The binding looks views up in the window's decor view, so it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code and any result code, including a cancel, triggers a reload from page 1.
        pageNo = 1;
        loadData();
    }

}
