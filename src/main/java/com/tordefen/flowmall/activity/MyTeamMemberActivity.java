/*
 * Shows one team member's summary card above a paged list of members of that member's team.
 * initView reads a serialized FriendBean from the "FriendBean" extra and fills the card from it in
 * initSelf. It then builds the list and its listeners, and loadData asks for the first page.
 * pageNo is the offset sent to myTeamMenberList and moves in steps of 10. Pull-to-refresh resets
 * it to 0 and load-more adds 10. The response handlers read it to decide whether to replace or
 * append rows and which indicator to stop. mInfoBeanList feeds both the adapter and the detail
 * dialog opened from a row.
 */
package com.tordefen.flowmall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.MyTeamMemberAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.BaseBean;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.view.dialog.TeamMemberInfoDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamMemberActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_directNum)
    TextView mTvDirectNum;
    @BindView(R.id.tv_active)
    TextView mTvActive;
    @BindView(R.id.ll_item)
    RelativeLayout mLlItem;
    @BindView(R.id.iv_light)
    ImageView mIvLight;
    @BindView(R.id.tv_allMemberCount)
    TextView mTvAllMemberCount;
    @BindView(R.id.tv_swNum)
    TextView mTvSwNum;
    @BindView(R.id.tv_realname)
    TextView mTvRealname;


    private MyTeamMemberAdapter mMyTeamDetailAdapter;

    /**
     * Offset of the page being requested, not a page index: 0, 10, 20 and so on.
     */
    private int pageNo = 0;

    private FriendBean mFriendBean ;

    private List<FriendBean> mInfoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_member_refresh_list;
    }

    @Override
    public void initView() {
        // Every later step dereferences mFriendBean, so the screen needs this extra;
        // getSerializableExtra returns null when it is absent.
        mFriendBean = (FriendBean) getIntent().getSerializableExtra("FriendBean");
        initSelf();
        // Must run before initListener, which registers a click listener on the adapter created
        // here.
        initRecyclerView();
        initListener();


    }

    private void initSelf(){
        // Status 1 picks the ysm text and the shiming background; every other value falls to the
        // wsm style.
        if (mFriendBean.getRealStatus() == 1) {
                mTvRealname.setText(getString(R.string.ysm));
                mTvRealname.setBackgroundResource(R.drawable.shiming);
                mTvRealname.setTextColor(Color.parseColor("#0073F8"));

            } else {
                mTvRealname.setText(getString(R.string.wsm));
                mTvRealname.setBackgroundResource(R.drawable.weishim);
                mTvRealname.setTextColor(Color.parseColor("#666666"));
            }
        mTvNickname.setText(mFriendBean.getNickName());
        // Appending "" turns each count into a String for the format resource, e.g. a directNum of
        // 3 becomes "3".
        mTvDirectNum.setText(String.format(getString(R.string.immediate_team_member), mFriendBean.getDirectNum() + ""));
        mTvAllMemberCount.setText(String.format(getString(R.string.all_member_count1), mFriendBean.getAllMemberCount() + ""));
        mTvSwNum.setText(String.format(getString(R.string.sw_num), mFriendBean.getSwNum() + ""));
        // Only storageStatus 0 gets the unactive label; any other value counts as active.
        if (mFriendBean.getStorageStatus() == 0) {
            mTvActive.setText(getString(R.string.unactive));
            mTvActive.setBackgroundResource(R.drawable.shape_bg_0073f8);
        } else {
            mTvActive.setText(getString(R.string.active));
            mTvActive.setBackgroundResource(R.drawable.shape_bg_73_22);
        }

        mLlItem.setBackgroundResource(R.drawable.shape_bg_ee_d8_radius5);
        GlideUtil.load(this, mFriendBean.getPhoto(), mCivHead);

        // The light icon shows only when asStatus is 1; otherwise GONE also frees its space.
        mIvLight.setVisibility(mFriendBean.getAsStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to offset 0 makes the success handler replace the list instead of
                // appending to it.
                pageNo = 0;
                myTeamMenberList();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The step matches the fixed limit of 10 in the request: the first page is offset
                // 0, then 10, then 20.
                pageNo += 10;
                myTeamMenberList();

            }
        });

        mMyTeamDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's tv_active child open the dialog; position indexes
                // mInfoBeanList, the list last handed to the adapter.
                if (view.getId() == R.id.tv_active) {
                    new TeamMemberInfoDialog(MyTeamMemberActivity.this)
                            .setMemberData(mInfoBeanList.get(position))
                            .show();
                }
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);
        mMyTeamDetailAdapter = new MyTeamMemberAdapter(this);
        mRv.setAdapter(mMyTeamDetailAdapter);

        // Inflated without a parent and given to the adapter, which shows it in place of rows when
        // there is no data.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        ImageView iv_icon = (ImageView) emptyView.findViewById(R.id.iv_icon);
        iv_icon.setImageResource(R.drawable.zhan_zhandui);
        mMyTeamDetailAdapter.setEmptyView(emptyView);

    }


    @Override
    public void loadData() {
        // The first request runs with pageNo still at 0, so it takes the replace path.
        myTeamMenberList();
    }


    /**
     * 列表
     */
    public void myTeamMenberList() {
        Map<String, Object> params = new HashMap<>();
        // offset is the current pageNo, limit is the fixed page size, teamId comes from the
        // intent's FriendBean and userId from mUserBean.
        params.put("offset", pageNo);
        params.put("limit", 10);
        params.put("teamId", mFriendBean.getTeamId());
        params.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().myTeamMenberList(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<BaseBean<FriendBean>>(this) {
                    @Override
                    public void onHandleSuccess(BaseBean<FriendBean> data, String msg) {
                        // Offset 0 means a first page or refresh: the field is pointed at the new
                        // rows and handed to the adapter, so later appends go to that same list.
                        if (pageNo == 0) {
                            if (data != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList = data.getRows();
                                mMyTeamDetailAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            // An empty or null later page steps the offset back, e.g. offset 20
                            // with no rows returns to 10, so the next load-more asks for 20 again.
                            if (data != null && data.getRows().size() > 0) {
                                mInfoBeanList.addAll(data.getRows());
                                mMyTeamDetailAdapter.notifyDataSetChanged();
                            } else {
                                pageNo -= 10;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stops whichever indicator started this request, refresh for offset 0 and
                        // load-more otherwise.
                        if (pageNo == 0) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            // A failed page undoes the step, so the next load-more asks for the
                            // same offset again.
                            pageNo -= 10;
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }


}
