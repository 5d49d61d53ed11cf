/*
 * Shows one team's detail screen: it reads a team object from the launching intent, fills the
 * header from it, and pages the team's member list from the server into a pull-to-refresh list,
 * ten rows at a time. The page offset and the member list are shared between the refresh and
 * load-more listeners and the request callback, which rolls the offset back when a page fails or
 * comes back empty. Tapping a member first checks the current user's storage status, using the
 * user object that onResume refetches. The upgrade button starts a server call whose reply is
 * handed to a payment helper, and a successful result arriving with request code 123 sets the
 * team's level flag and redraws the badge. Edits made in the team settings screen come back
 * through the listener callbacks and update both the team object and the header.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.MyTeamDetailAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.BaseBean;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.bean.MyTeamBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.listener.UpdateTeamInfoListener;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.utils.LogUtils;
import com.tordefen.flowmall.utils.MgPayUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.TeamMemberInfoDialog;
import com.tordefen.flowmall.view.dialog.UnActiveStorageWalletDialog;
import com.tordefen.flowmall.view.dialog.UpdateTeamDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamDetailActivity extends BaseActivity implements UpdateTeamInfoListener {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_huangjin)
    TextView  mIvHuangjin;
    @BindView(R.id.tv_swNum)
    TextView  mTvSwNum;
    @BindView(R.id.tv_update2)
    TextView  mTvUpdate2;
    @BindView(R.id.tv_inviteStorageNum)
    TextView  mTvInviteStorageNum;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_nickname)
    TextView        mTvNickname;
    @BindView(R.id.tv_allMemberCount)
    TextView        mTvAllMemberCount;
    @BindView(R.id.rv)
    RecyclerView    mRv;
    @BindView(R.id.topBarRightText)
    TextView        mTobBarRightText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ll_invite)
    LinearLayout mLlInvite;
    private MyTeamDetailAdapter mMyTeamDetailAdapter;
    private MyTeamBean          mMyTeamBean;
    /**
     * Row offset of the last requested page. 0 means a fresh load, and each load-more adds 10 to
     * match the limit sent to the server.
     */
    private int      pageNo        = 0;
    /**
     * Backs the adapter and is indexed by position on item clicks. The first page replaces it with
     * the server's row list, and later pages are appended to that same list.
     */
    private List<FriendBean> mInfoBeanList = new ArrayList<>();

    @Override
    public void initView() {
        // The caller must put a MyTeamBean under this key, because the header fields and the
        // member and upgrade requests all read from it.
        mMyTeamBean = (MyTeamBean) getIntent().getSerializableExtra("MyTeamBean");
        mTvNickname.setText(mMyTeamBean.getTeamName());
        GlideUtil.load(this, mMyTeamBean.getTeamPhoto(), mCivHead);
        // The background image is loaded only when a card URL is present, so the layout's default
        // background stays otherwise.
        if (!TextUtils.isEmpty(mMyTeamBean.getTeamCallingCard())) {
            GlideUtil.load(this, mMyTeamBean.getTeamCallingCard(), mIvBg);
        }

        mTvAllMemberCount.setText(String.format(
                getString(R.string.all_member_count), "" + mMyTeamBean.getSystemMemberNum()));
        mTvSwNum.setText(String.format(getString(R.string.sw_num), "" + mMyTeamBean.getSystemSwNum()));
        setGold();
        mTobBarRightText.setText(getString(R.string.modify_information));
        initRecyclerView();
        initListener();

        // Registers this screen so that edits made in the settings screen reach the onNewTeam
        // callbacks below.
        MyTeamSettingActivity.setOnUpdateTeamInfoListener(this);
    }

    private void setGold() {
        // Status 0 shows the upgrade button and hides the gold badge, and any other value does the
        // reverse, so exactly one of the two is visible.
        mTvUpdate2.setVisibility(mMyTeamBean.getLevelOneStatus() != 0 ? View.GONE : View.VISIBLE);
        mIvHuangjin.setVisibility(mMyTeamBean.getLevelOneStatus() != 0 ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts from offset 0, which makes the callback replace the list
                // instead of appending to it.
                pageNo = 0;
                myTeamMenberList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances by the page size. The callback subtracts 10 again if this page brings
                // no rows or the request fails, so the next pull retries the same offset: offset
                // 20 with an empty reply returns to 10.
                pageNo += 10;
                myTeamMenberList();
            }
        });

        mMyTeamDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:

                        // A member can only be opened once the current user's storage wallet is
                        // active. Otherwise a prompt is shown and the tap ends here.
                        if (unActive()) return;

                        Intent intent = new Intent(MyTeamDetailActivity.this,MyTeamMemberActivity.class);
                        // The position indexes the shared list, which is the same list the adapter
                        // displays.
                        intent.putExtra("FriendBean",(Serializable) mInfoBeanList.get(position));
                        start(intent);
                        break;
                    case R.id.tv_active:

                        if (unActive()) return;

                        new TeamMemberInfoDialog(MyTeamDetailActivity.this)
                                .setMemberData(mInfoBeanList.get(position)).show();
                        break;
                }


            }

            // Returns true when storage status is 0, after showing a dialog whose button opens the
            // activation screen for a result. Returns false to let the caller proceed.
            private boolean unActive() {
                if (mUserBean.getStorageStatus()==0){
                    new UnActiveStorageWalletDialog(MyTeamDetailActivity.this)
                            .setTvMessage(getString(R.string.no_see))
                            .setClickListener((dialog, which) -> {
                        dialog.dismiss();
                        startForResult(ActiveStorageWalletActivity.class);
                    }).show();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mMyTeamDetailAdapter = new MyTeamDetailAdapter(this);
        mRv.setAdapter(mMyTeamDetailAdapter);

        // The adapter shows this view while it holds no rows, for example for a team with no
        // members.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        ImageView ivIcon = emptyView.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(R.drawable.zhan_zhandui);
        mMyTeamDetailAdapter.setEmptyView(emptyView);
    }

    @Override
    public void loadData() {
        // Requests the page at the current offset, which is 0 on first load, and then the invite
        // count.
        myTeamMenberList();
        inviteStorageNum();
    }

    public void inviteStorageNum(){
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().inviteStorageNum(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Integer>(this) {
                    @Override
                    public void onHandleSuccess(Integer info, String message) {
                        // The count arrives as an Integer and is shown as plain text.
                        mTvInviteStorageNum.setText(""+info);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the user on every resume, so the storage status checked by item clicks is
        // current after the user returns from another screen.
        myInfo();
    }

    /**
     * 团队成员列表
     */
    public void myTeamMenberList() {
        Map<String, Object> map = new HashMap<>();
        // offset and limit page the query: offsets 0, 10 and 20 ask for rows 1–10, 11–20 and
        // 21–30.
        map.put("offset", pageNo);
        map.put("limit", 10);
        map.put("teamId", mMyTeamBean.getTeamId());
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().myTeamMenberList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<BaseBean<FriendBean>>(this) {
                    @Override
                    public void onHandleSuccess(BaseBean<FriendBean> mInfoBeanBaseBean, String message) {
                        // Offset 0 is a refresh, so the list is replaced and the refresh spinner
                        // is stopped. Any other offset appends rows and stops the load-more
                        // spinner.
                        if (pageNo == 0) {
                            if (mInfoBeanBaseBean != null) {
                                mInfoBeanList.clear();
                                // The field now points at the server's row list, which is also
                                // what setNewData gives the adapter, so later appends land in the
                                // displayed data.
                                mInfoBeanList = mInfoBeanBaseBean.getRows();
                                mMyTeamDetailAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (mInfoBeanBaseBean != null && mInfoBeanBaseBean.getRows().size() > 0) {
                                mInfoBeanList.addAll(mInfoBeanBaseBean.getRows());
                                mMyTeamDetailAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page means the end was reached, so the offset steps
                                // back to the last page that had rows.
                                pageNo -= 10;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure this undoes the load-more step, so the offset stays on the
                        // last loaded page, and it stops whichever spinner was running.
                        if (pageNo != 0) {
                            pageNo -= 10;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @OnClick({R.id.rightImg, R.id.tv_update2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightImg:
                Intent intent = new Intent(this,MyTeamSettingActivity.class);
                // Passes the current team object, including any edits the callbacks below have
                // already applied.
                intent.putExtra("MyTeamBean",mMyTeamBean);
                start(intent);
                break;
            case R.id.tv_update2:
                // Confirming the dialog starts the upgrade request and closes the dialog.
                new UpdateTeamDialog(this,2)
                        .setUpdateTitle(getString(R.string.update2))
                        .setCustomClickListener((dialog, str1, str2) -> {
                            upgradeOne(str1, str2);
                            dialog.dismiss();
                        })
                        .show();
                break;
        }
    }

    /**
     * 定级
     */
    private void upgradeOne(String str1, String str2) {
        Map<String, Object> map = new HashMap<>();
        map.put("teamId",mMyTeamBean.getTeamId());
        map.put("userId",mUserBean.getId());
        RetrofitClient.getInstance().getApi().upgradeOne(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object purchaseLevelBean, String message) {
                        // The reply, whatever its type, is turned into a string and handed to the
                        // payment helper.
                        MgPayUtil.walletGoldPayActivity(MyTeamDetailActivity.this, ""+purchaseLevelBean);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 with RESULT_OK is acted on. Other codes and result values are
        // ignored.
        switch (requestCode) {
            case 123:
                switch (resultCode) {
                    case RESULT_OK:
                        if (data != null) {
                            LogUtils.i("MgPayUtil", "onActivityResult: " +
                                    data.getStringExtra("mg_result"));
                            // The result extra is JSON parsed as Response. Code "0" marks success,
                            // which sets level status 1 and swaps the upgrade button for the gold
                            // badge.
                            Response response = new Gson().fromJson(
                                    data.getStringExtra("mg_result"),
                                    Response.class
                            );
                            if ("0".equals(response.getCode())) {
                                mMyTeamBean.setLevelOneStatus(1);
                                setGold();
                            }
                        } else {
                            // An OK result that carries no data is reported as a payment error.
                            ToastUtil.showCenterToast(getString(R.string.pay_error), ToastUtil.ToastType.ERROR);
                        }
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    /**
     * 用户信息
     */
    public void myInfo() {
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean userBean, String message) {
                        // Replaces the in-memory user and stores it as JSON under the "user" key.
                        mUserBean = userBean;
                        SpUtils.put("user",new Gson().toJson(userBean));
                    }
                });
    }

    @Override
    public void onNewTeamPhoto(String teamPhoto) {
        // Each of these callbacks updates the team object, so a later trip to settings carries the
        // new value, and then redraws the matching header view.
        mMyTeamBean.setTeamPhoto(teamPhoto);
        GlideUtil.load(this, teamPhoto, mCivHead);
    }

    @Override
    public void onNewTeamName(String NewTeamName) {
        mMyTeamBean.setTeamName(NewTeamName);
        mTvNickname.setText(NewTeamName);
    }

    @Override
    public void onNewTeamBgCard(String bgCard) {
        mMyTeamBean.setTeamCallingCard(bgCard);
        GlideUtil.load(this, bgCard, mIvBg);
    }
}
