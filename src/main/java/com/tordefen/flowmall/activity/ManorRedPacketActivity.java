/*
 * Shows a vertical list of reward entries for the current user and opens a per-type detail screen
 * when a clickable child of a row is tapped. initView builds the list and its adapter, loadData
 * fetches the rewards once through userReward, and the success callback swaps both mInfoBeanList
 * and the adapter's data. The tap handler reads mInfoBeanList by position, so that field must keep
 * matching what the adapter shows.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.RedPacketAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.RedPacketBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManorRedPacketActivity extends BaseActivity {

    /**
     * Kept in step with the adapter's data by userReward; the tap handler indexes into it.
     */
    private List<RedPacketBean> mInfoBeanList = new ArrayList<>();
    private RedPacketAdapter mRedPacketAdapter;
    @BindView(R.id.mRv)
    RecyclerView mRv;

    @Override
    public void initView() {
        initRecyclerView();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mRedPacketAdapter = new RedPacketAdapter(this);
        mRv.setAdapter(mRedPacketAdapter);
        // Shown by the adapter in place of rows while the list has no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        mRedPacketAdapter.setEmptyView(emptyView);
        // Fires for child views the adapter registers as clickable; the entry's type goes out as
        // the "type" extra, which the detail screen reads back.
        mRedPacketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ManorRedPacketActivity.this, ManorRedPacketDetailActivity.class);
                intent.putExtra("type", mInfoBeanList.get(position).getType());
                start(intent);
            }
        });

    }

    @Override
    public void loadData() {
        userReward();
    }

    public void userReward() {
        Map<String, Object> map = new HashMap<>();
        // The user id comes from mUserBean, which this class inherits from BaseActivity.
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().userReward(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<RedPacketBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<RedPacketBean> list, String msg) {
                        // Replaces the field with the received list, so the tap handler indexes
                        // the same list that is given to the adapter.
                        mInfoBeanList = list;
                        mRedPacketAdapter.setNewData(mInfoBeanList);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // An alpha of 0 makes the status bar fully transparent.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manor_red_packet;
    }
}
