/*
 * Shows the current user's friends in a paged list that fetches ten rows per request. One list is
 * shared by the adapter, the row click handler and the paging code. Pull-to-refresh and loadData
 * reset offset to 0 and call friendList, while load-more first advances offset by 10. setData then
 * either replaces the rows (offset 0) or appends them (later pages), and ends the matching refresh
 * or load-more animation. Returning from another screen either removes one row by position or
 * reloads from the first page.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.FriendsAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.BaseBean;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tob_bar_right_text)
    TextView mTobBarRightText;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private FriendsAdapter mFriendsAdapter;
    /**
     * Rows are looked up here by adapter position in the click listener and in onActivityResult,
     * so this must stay the same list the adapter shows. setData swaps it for the response's row
     * list on a first page.
     */
    private List<FriendBean> mInfoBeanList = new ArrayList<>();
    /**
     * Row offset of the page last requested. 0 means the first page, and each load-more adds 10. A
     * failed or empty later page subtracts 10 again, so the next scroll asks for the same page.
     */
    private int offset = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.friend));
        mTobBarRightText.setText(getString(R.string.add_attention));

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mFriendsAdapter = new FriendsAdapter(this);
        mRv.setAdapter(mFriendsAdapter);

        // Shown by the adapter in place of rows while the list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty, null, false);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(R.drawable.zhan_friend);
        mFriendsAdapter.setEmptyView(view);

        initListener();
    }

    private void initListener() {
        mFriendsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // The friend is looked up by position in mInfoBeanList, which only works while that
               // list is the one the adapter holds.
               FriendFarmActivity.start(FriendsActivity.this,mInfoBeanList.get(position).getId(), position);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This is advanced before the request so friendList sends the next page. For
                // example, from 0 the second request carries offset 10 with limit 10.
                offset += 10;
                friendList();
            }
        });
    }

    @Override
    public void loadData() {
        // Any reload starts from the first page, so setData takes its replace branch.
        offset = 0;
        friendList();
    }

    private void friendList() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", "10");
        map.put("offset", offset);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().friendList(map).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose()).subscribe(new BaseSubscriber<BaseBean<FriendBean>>(this) {
            @Override
            public void onHandleSuccess(BaseBean<FriendBean> result, String msg) {
                setData(result);
            }

            @Override
            public void onError(Throwable t) {
                // A non-zero offset means a load-more started this request, so offset is stepped
                // back 10 and the footer is stopped. Otherwise the header refresh is stopped.
                // Without this, the spinner would keep running after a failure.
                super.onError(t);
                if (offset != 0) {
                    offset -= 10;
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    private void setData(BaseBean<FriendBean> result) {
        // A first page clears the rows, swaps in the response's list and hands that same list
        // object to the adapter. A null result keeps the old rows but still ends the refresh.
        if (offset == 0) {
            if (result != null) {
                mInfoBeanList.clear();
                mInfoBeanList = result.getRows();
                mFriendsAdapter.setNewData(mInfoBeanList);
            }
            mRefreshLayout.finishRefresh();
        } else {
            // Later pages are appended to the shared list. An empty or null page rolls offset
            // back, for example from 20 to 10, so the next scroll retries that offset.
            if (result != null && result.getRows().size() > 0) {
                mInfoBeanList.addAll(result.getRows());
                mFriendsAdapter.notifyDataSetChanged();
            } else {
                offset -= 10;
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the add-attention icon to onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_add_attention})
    public void onClick() {
       startForResult(FriendsAttentionActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with RESULT_OK carries the position of the row to drop. Request 888 reloads
        // from the first page whatever the result code.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            int position = data.getIntExtra("position", -1);
            mInfoBeanList.remove(position);
            mFriendsAdapter.notifyDataSetChanged();
        }else if(requestCode == 888){
            loadData();
        }
    }
}
