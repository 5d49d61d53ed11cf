/*
 * Lets the user search for people by phone text and follow them, in a paged list that fetches ten
 * recommendations or matches at a time. Every text change stores the text in phone, switches the
 * heading and reloads from offset 0, while load-more steps offset by 10. recommendFriend records
 * the phone text at request time and ignores any answer whose text no longer matches, so a slow
 * reply for an older search cannot overwrite newer results. Tapping a row's child view follows
 * that person at most once per 500 ms, briefly shows the server message and reloads the list.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.FriendsAttentionAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.BaseBean;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ToastDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.FlowableSubscribeProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsAttentionActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv)
    TextView mTv;

    private FriendsAttentionAdapter mFriendsAttentionAdapter;
    /**
     * Rows are read by position in the click listener, so this must be the list the adapter shows.
     * setData swaps it on first pages.
     */
    private List<FriendBean> mInfoBeanList = new ArrayList<>();
    /**
     * Row offset of the page last requested. It is 0 for the first page and steps by 10, and goes
     * back 10 when a later page fails or comes back empty.
     */
    private int offset = 0;
    /**
     * The current search text. Empty means the unfiltered recommendation list.
     */
    private String phone = "";
    /**
     * Minimum gap in milliseconds between two accepted follow taps.
     */
    public static final long TIME_INTERVAL = 500;
    /**
     * Time of the last tap that sent a follow request. A rejected tap leaves this unchanged, so
     * the wait is measured from the last accepted tap.
     */
    private long mLastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_attention;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.add_attention));
        initRecyclerView();
        initListener();
        mEtPhone.addTextChangedListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mFriendsAttentionAdapter = new FriendsAttentionAdapter(this);
        mRv.setAdapter(mFriendsAttentionAdapter);

        View view = LayoutInflater.from(this).inflate(R.layout.item_empty, null, false);
        mFriendsAttentionAdapter.setEmptyView(view);
    }

    private void initListener() {
        mFriendsAttentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                long currentTime = System.currentTimeMillis();
                // For example, taps at 1000 and 1300 ms are only 300 ms apart, which is not over
                // 500, so the second tap only shows a toast.
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    followFriend(mInfoBeanList.get(position).getId());
                    mLastClickTime = currentTime;
                } else {
                    Toast.makeText(FriendsAttentionActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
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
                offset += 10;
                recommendFriend();
            }
        });
    }

    private void followFriend(String buserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("buserId", buserId);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().followFriend(map).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose()).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void onHandleSuccess(Object result, String msg) {
                // The dialog is closed after one second if it is still showing, and the list
                // reloads from the first page.
                ToastDialog toastDialog = new ToastDialog.Builder(FriendsAttentionActivity.this).setMessage(msg).create();
                toastDialog.show();
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (toastDialog != null && toastDialog.isShowing()) {
                            toastDialog.dismiss();
                        }
                    }
                }, 1000);
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        offset = 0;
        recommendFriend();
    }

    private void recommendFriend() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", "10");
        map.put("offset", offset);
        map.put("phone", phone);
        map.put("userId", mUserBean.getId());
        // Snapshot of the search text this request was made for, compared with phone when the
        // answer arrives.
        final String query = phone;
        ((FlowableSubscribeProxy<Response>) RetrofitClient.getInstance().getApi().recommendFriend(map)
                .compose(RxScheduler.<Response>Flo_io_main()).as(bindAutoDispose())).subscribe(response -> {
                    // An answer for an earlier search text is dropped.
                    if (!TextUtils.equals(query, phone)) {
                        return;
                    }
                    // The generic response is cast to a friend page. setData handles a null
                    // result.
                    BaseBean<FriendBean> result = (BaseBean<FriendBean>) response.getResult();
                    setData(result);
                }, throwable -> {
                    // On failure, a first page ends the refresh as failed. A later page steps
                    // offset back 10 and ends load-more as failed.
                    if (offset == 0) {
                        mRefreshLayout.finishRefresh(false);
                    } else {
                        offset -= 10;
                        mRefreshLayout.finishLoadMore(false);
                    }
                });
    }

    private void setData(BaseBean<FriendBean> result) {
        // Same paging rule as the friend list: offset 0 clears and replaces the rows, later
        // offsets append, and an empty or null later page moves offset back 10.
        if (offset == 0) {
            if (result != null) {
                mInfoBeanList.clear();
                mInfoBeanList = result.getRows();
                mFriendsAttentionAdapter.setNewData(mInfoBeanList);
            }
            mRefreshLayout.finishRefresh();
        } else {
            if (result != null && result.getRows().size() > 0) {
                mInfoBeanList.addAll(result.getRows());
                mFriendsAttentionAdapter.notifyDataSetChanged();
            } else {
                offset -= 10;
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancle})
    public void onClick() {
        // Clearing the field fires afterTextChanged, which resets the heading and reloads the
        // recommendations. A field that is already empty is left alone, so no extra reload starts.
        if (!TextUtils.isEmpty(mEtPhone.getText().toString())) {
            mEtPhone.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including the clear from onClick, and each run restarts paging at
        // offset 0 with the new text.
        phone = s.toString();
        if (TextUtils.isEmpty(phone)) {
            mTv.setText(R.string.recomment_attention);
        } else {
            mTv.setText(R.string.search_result);
        }
        loadData();
    }
}
