/*
 * Lets the user pick a team calling card from a server list and apply it to one team. loadData
 * fetches the cards into mInfoBeanList and the adapter. Tapping a child view in a row sends that
 * card's id with the team id from the launching intent's "teamId" extra. On success, the new card
 * and its name go back to the caller through setResult, and the screen finishes.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.MyTeamBgAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MyTeamBean;
import com.tordefen.flowmall.bean.TeamBgBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 战队装扮
 */
public class MyTeamBgActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private MyTeamBgAdapter mMyTeamBgAdapter;
    //数据
    private List<TeamBgBean> mInfoBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.team_decoration));
        initRecyclerView();
    }

    //初始化列表
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(manager);

        mMyTeamBgAdapter = new MyTeamBgAdapter(MyTeamBgActivity.this);
        mRv.setAdapter(mMyTeamBgAdapter);

        mMyTeamBgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The card id becomes a string through +"" before it goes into the request map.
                // The name is not sent; it is only carried through to the result.
                updateTeamNickName(mInfoBeanList.get(position).getId()+"",mInfoBeanList.get(position).getName());
            }
        });
    }

    //更新战队名片
    private void updateTeamNickName(String teamCallingCardId,final String teamCallingCardName) {
        Map<String, Object> map = new HashMap<>();
        // Read from the launching intent at request time. If the extra is absent, null goes into
        // the map.
        map.put("teamId", getIntent().getStringExtra("teamId"));
        map.put("teamCallingCardId", teamCallingCardId);

        RetrofitClient.getInstance().getApi().updateTeamNickName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<MyTeamBean>(this) {
                    @Override
                    public void onHandleSuccess(MyTeamBean data, String msg) {
                        // Shows the message returned by the server, not a local string.
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);

                        Intent result = new Intent();
                        // The card value comes from the server response. teamCallingCardName comes
                        // from the tapped row, captured as a final parameter so this callback can
                        // use it.
                        result.putExtra("teamCallingCard", data.getTeamCallingCard());
                        result.putExtra("teamCallingCardName", teamCallingCardName);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        teamCallingCard();
    }


    /**
     * 获取战队名片列表
     */
    private void teamCallingCard() {
        RetrofitClient.getInstance().getApi().teamCallingCard()
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<TeamBgBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<TeamBgBean> data, String msg) {
                        // Replaces the list rather than appending, and gives the same list to the
                        // adapter, so click positions line up with the rows shown.
                        mInfoBeanList = data;
                        mMyTeamBgAdapter.setNewData(mInfoBeanList);
                    }
                } );
    }

    /**
     * 绑定视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the title and list fields from the layout through MyTeamBgActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
