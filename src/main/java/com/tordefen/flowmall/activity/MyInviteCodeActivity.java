/*
 * Shows the user's invite code, a QR code of a share link built from that code, and the list of
 * invited friends filtered by the radio group. initView fills in the labels, builds url, encodes
 * it into a bitmap and keeps the bitmap in mBitmap. It then sets up the list, the refresh
 * listeners and the radio group. Refresh, load-more and a radio change all go through
 * myTeamMenberList, which fetches the whole list for the current type and replaces the rows. The
 * buttons share url through a chooser, save mBitmap, or open ManorRedPacketActivity.
 */
package com.tordefen.flowmall.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.tordefen.flowmall.MyApplication;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.contract.EwmCardContract;
import com.tordefen.flowmall.activity.presenter.EwmCardPresenter;
import com.tordefen.flowmall.adapter.MyTeamMemberAdapter;
import com.tordefen.flowmall.base.BaseMvpActivity;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.LanguageSpUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.utils.UserInfoUtils;
import com.tordefen.flowmall.utils.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的推广
 */
public class MyInviteCodeActivity extends BaseMvpActivity implements EwmCardContract.View {


    @BindView(R.id.tv_title)
    TextView mTobBarTitle;
    private EwmCardPresenter mEwmCardPresenter;
    @BindView(R.id.tvhg)
    TextView mTvhg;
    @BindView(R.id.iv_ewm)
    ImageView mIvEwm;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private MyTeamMemberAdapter mMyTeamDetailAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.rb_vip_friend)
    RadioButton rb_vip_friend;
    @BindView(R.id.rb_normal_friend)
    RadioButton rb_normal_friend;
    /**
     * The share link. It is set in initView before the QR encoding reads it, and showShare sends
     * it too.
     */
    private String url = "";

    @BindView(R.id.rg)
    RadioGroup mRg;

    /**
     * 1 while rb_vip_friend is checked, 2 for rb_normal_friend; it is sent as "type" in the friend
     * request.
     */
    private int type=1;

    private List<FriendBean> mInfoBeanList = new ArrayList<>();

    /**
     * Returns true when at least 1000 ms have passed since the previous call, and records the time
     * on every call. Example: calls at t and t+400 ms give true then false, and a call at t+1500
     * gives true again. The state is static, so all instances share it.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = true;
        if (time - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = time;
        return flag;

    }

    /**
     * Starts at 0, so the first call always returns true.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite_code;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText("我的推广");
        mTvhg.setText(getUserBean().getInvitecode());
        // A realStatus of 1 shows the real name masked by nameDesensitizationLast; any other value
        // shows the nickname.
        if(getUserBean().getRealStatus()==1){
            tv_nickname.setText("("+UserInfoUtils.nameDesensitizationLast(getUserBean().getRealName())+")邀请码");
        }else{
            tv_nickname.setText("("+getUserBean().getNickName()+")邀请码");
        }
        url = String.format("https://share.example/#/geek-share-register?inviteCode=%s&lan=%s&appId=YOUR_APP_ID",
                getUserBean().getInvitecode(),
                LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage());
        // The bitmap is built inside an Observable composed with RxScheduler.Obs_io_main; mBitmap
        // stays null until it emits.
        Observable.create((ObservableEmitter<Bitmap> emitter) -> {
                    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    // 160 dp converted to pixels, with a black foreground; the null argument means
                    // no logo is drawn into the code.
                    Bitmap qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode(url,
                            BGAQRCodeUtil.dp2px(this, 160),
                            Color.parseColor("#000000"), null);
                    emitter.onNext(qrCodeBitmap);
                    emitter.onComplete();
                }
        ).compose(RxScheduler.Obs_io_main())
                .as(bindAutoDispose())
                .subscribe(bitmap -> {
                    // Kept for btn_save, which passes it to ViewUtils.saveBitmap.
                    mBitmap = bitmap;
                    mIvEwm.setImageBitmap(bitmap);
                });
        initRecyclerView();
        initListener();
        initRadioGroup();
    }

    private void initRadioGroup() {
        // Updates type and reloads; ids other than the two buttons are ignored.
        mRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_vip_friend:
                    type=1;
                    loadDataMvp();
                    break;
                case R.id.rb_normal_friend:
                    type=2;
                    loadDataMvp();
                    break;
                default:
                    break;
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mMyTeamDetailAdapter = new MyTeamMemberAdapter(this);
        mRv.setAdapter(mMyTeamDetailAdapter);

    }

    private void initListener() {


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                loadDataMvp();
            }
        });
        // Load-more sends the same unpaged request as refresh, so it reloads the list rather than
        // appending to it.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                myTeamMenberList();

            }
        });
    }

    public void myTeamMenberList() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Only userId and type are sent, with no page parameters.
        map.put("userId", mUserBean.getId());
        map.put("type", type);
        RetrofitClient.getInstance()
                .getApi()
                .getInvitationNum(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<FriendBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<FriendBean> bean, String message) {
                        // A null body keeps the current rows; both indicators are stopped because
                        // either refresh or load-more may have started the call.
                        if (bean != null) {
                            mInfoBeanList.clear();
                            mInfoBeanList = bean;
                            mMyTeamDetailAdapter.setNewData(mInfoBeanList);
                            mMyTeamDetailAdapter.notifyDataSetChanged();
                        }

                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void addPresenters() {
        // Registers the presenter through addToPresenters and keeps it in mEwmCardPresenter.
        addToPresenters(mEwmCardPresenter = new EwmCardPresenter());
    }

    @Override
    public void loadDataMvp() {
        myTeamMenberList();
    }

    Bitmap mBitmap;

    @OnClick({R.id.btn_share, R.id.iv_psr, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                if (isFastClick()) {
                    isFastClick();
                }
                showShare();
                break;
            case R.id.btn_save:
                // ViewUtils.saveBitmap reports the outcome as a boolean, which picks the success
                // or the error toast.
                boolean result = ViewUtils.saveBitmap(mBitmap, this);
                if (result) {
                    ToastUtil.showCenterToast("保存成功", ToastUtil.ToastType.SUCCESS);
                } else {
                    ToastUtil.showCenterToast("保存失败", ToastUtil.ToastType.ERROR);
                }
                break;
            case R.id.iv_psr:
                start(ManorRedPacketActivity.class);
                break;
        }
    }


    /**
     * Sends url as plain text through the system chooser, so the user picks the receiving app.
     */
    private void showShare() {
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(textIntent, "GEEK"));
    }

    /**
     * Returns false when the code label is empty or when getting or writing the clipboard throws;
     * otherwise it copies the code and returns true.
     */
    private boolean copy() {
        if (TextUtils.isEmpty(mTvhg.getText().toString())) {
            return false;
        }
        try {
            ClipboardManager client = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            client.setPrimaryClip(ClipData.newPlainText("Label", mTvhg.getText().toString()));
            return true;
        } catch (Exception npe) {
            return false;
        }
    }

    /**
     * EwmCardContract.View callback; it does nothing on this screen.
     */
    @Override
    public void onMyInfoSuccess(UserBean data, String message) {

    }

}
