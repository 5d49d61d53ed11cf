/*
 * Runs the profile screen of the host MainActivity. loadData fetches the support phone number and
 * a version flag; the flag can hide the wallet, VIP and third-app entries and it sets canshow.
 * Each onResume with a user present calls myModular, which fills the order badges, the message dot
 * and the data-report row. It also uses canshow, the adStatus value and adItStatus to choose
 * between the draggable floating button dfab and the JiLiMissionPop popup. MainActivity pushes
 * user details into onMyInfoResult, which fills the nickname, account and avatar and shows one of
 * three membership rows. Clicks open other screens, and most of them are guarded by unLogin().
 * canshow starts false, so dfab stays hidden until androidVer has succeeded.
 */
package com.tordefen.flowmall.fragment.manfragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.AgentActivity;
import com.tordefen.flowmall.activity.AgentDetailActivity;
import com.tordefen.flowmall.activity.BusinessDistrictActivity;
import com.tordefen.flowmall.activity.IncentiveActivity;
import com.tordefen.flowmall.activity.MessageCenterActivity;
import com.tordefen.flowmall.activity.MyInviteCodeActivity;
import com.tordefen.flowmall.activity.OpenVipActivity;
import com.tordefen.flowmall.activity.ScanEwmActivity;
import com.tordefen.flowmall.activity.SettingActivity;
import com.tordefen.flowmall.activity.ThirdAppWebActivity;
import com.tordefen.flowmall.activity.ThirdApplicationActivity;
import com.tordefen.flowmall.activity.VipCenterActivity;
import com.tordefen.flowmall.activity.WalletActivity;
import com.tordefen.flowmall.activity.WebAddressActivity;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.base.BaseFragment;
import com.tordefen.flowmall.bean.AboutUsBean;
import com.tordefen.flowmall.bean.MyModularBean;
import com.tordefen.flowmall.bean.MyTeamBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.JiLiMissionPop;
import com.tordefen.flowmall.widget.DragFloatActionButton;
import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives user info through onMyInfoResult once initView has registered this fragment with
 * MainActivity.
 */
public class MineFragment extends BaseFragment implements MainActivity.OnMyInfoResultListener {

    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_undeliverOrderNum)
    TextView tv_undeliverOrderNum;
    @BindView(R.id.tv_unreceivingOrderNum)
    TextView tv_unreceivingOrderNum;
    @BindView(R.id.tv_unpayNum)
    TextView tv_unpayNum;
    @BindView(R.id.ll_gao)
    LinearLayout ll_gao;
    @BindView(R.id.ll_pu)
    LinearLayout ll_pu;
    @BindView(R.id.rl_svip)
    LinearLayout rl_svip;
    /**
     * Stays empty until aboutUs succeeds, and the call button does nothing while it is empty.
     */
    private String tel = "";
    /**
     * Set to true at the end of loadData and back to false in dismissAction on pause.
     */
    private boolean isCurrentScreen = false;
    @BindView(R.id.dfab)
    DragFloatActionButton dfab;
    @BindView(R.id.dot)
    View dot;
    /**
     * Becomes true only after androidVer returns a value other than "1", and it gates the floating
     * button and popup in myModular.
     */
    private boolean canshow = false;
    /**
     * Holds whether the last myModular response had adStatus equal to 1.
     */
    private boolean isDown = false;
    @BindView(R.id.fl)
    TextView fl;
    @BindView(R.id.tv_third_application)
    TextView tv_third_application;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_my_wallet)
    TextView tv_my_wallet;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.tv_unLoad)
    TextView tv_unLoad;

    /**
     * Stores the given type under the "type" argument key before the fragment is attached.
     */
    public static MineFragment newInstance(String type){
        Bundle bundle = new Bundle();
        bundle.putString("type", type);

        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void loadData() {
        // The result of getUserBean() is discarded here. The three calls that follow are
        // independent requests whose answers arrive in any order.
        getUserBean();
        aboutUs();
        androidVer();
        isCurrentScreen = true;
    }

    public void androidVer(){
        Map<String, Object> params = new HashMap<>();
        // Sends a fixed version value, and the server's reply decides which entries appear.
        params.put("ver", "59HW");
        RetrofitClient.getInstance().getApi()
                .androidVer(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String data, String msg) {
                        // Only a reply equal to "1" hides these entries and dfab. Any other reply
                        // shows them, and so does null, because "1".equals(null) is false.
                        tv_vip.setVisibility("1".equals(data) ? View.GONE:View.VISIBLE);
                        tv_my_wallet.setVisibility("1".equals(data) ? View.GONE:View.VISIBLE);
                        tv_third_application.setVisibility("1".equals(data) ? View.GONE:View.VISIBLE);
                        dfab.setVisibility(!"1".equals(data)? View.VISIBLE:View.GONE);
                        if("1".equals(data)){
                            canshow = false;
                        }else{
                            canshow = true;
                        }

                    }
                });
    }

    public void myModular(){
        RetrofitClient.getInstance().getApi()
                .myModular(mUserBean == null?"":mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<MyModularBean>(this) {
                    @Override
                    public void onHandleSuccess(MyModularBean data, String msg) {
                        // The message dot shows when msgIsRead is above zero.
                        dot.setVisibility(data.getMsgIsRead() >0 ?View.VISIBLE:View.GONE);
                        if (data.getUnpayNum()>0) {
                            tv_unpayNum.setVisibility(View.VISIBLE);
                            // Badges are capped at two digits: 150 displays "99+", 7 displays "7",
                            // and 0 or a negative count hides the badge.
                            tv_unpayNum.setText(data.getUnpayNum() > 99 ? "99+" : data.getUnpayNum() + "");
                        }else {
                            tv_unpayNum.setVisibility(View.GONE);
                        }
                        if (data.getUnreceivingOrderNum() > 0) {
                            tv_unreceivingOrderNum.setVisibility(View.VISIBLE);
                            tv_unreceivingOrderNum.setText(data.getUnreceivingOrderNum() > 99 ? "99+" : data.getUnreceivingOrderNum() + "");
                        }else {
                            tv_unreceivingOrderNum.setVisibility(View.GONE);
                        }
                        if (data.getUndeliverOrderNum() >0){
                            tv_undeliverOrderNum.setVisibility(View.VISIBLE);
                            tv_undeliverOrderNum.setText(data.getUndeliverOrderNum() > 99 ? "99+" : data.getUndeliverOrderNum() + "");
                        }else {
                            tv_undeliverOrderNum.setVisibility(View.GONE);
                        }

                        if(data.getAdStatus() == 1){
                            isDown = true;
                        }else{
                            isDown = false;
                        }
                        // The popup is shown only when canshow is true, isDown is false and
                        // adItStatus is 0. For example, canshow true with adStatus 0 and
                        // adItStatus 0 hides dfab and shows the popup at fl. The same values with
                        // adItStatus 1 show dfab and dismiss the popup, and any adStatus of 1
                        // hides both.
                        if(canshow && !isDown){
                            if(data.getAdItStatus() == 0){
                                hide(dfab);
                                jiLiMissionPop.show(fl);
                            }else{
                                show(dfab);
                                jiLiMissionPop.dismiss();
                            }
                        }else{
                            hide(dfab);
                            jiLiMissionPop.dismiss();
                        }
                        // INVISIBLE rather than GONE keeps the row's space in the layout when
                        // reporting is off.
                        if(data.getIsDataReport() == 1){
                            ll_data.setVisibility(View.VISIBLE);
                        }else{
                            ll_data.setVisibility(View.INVISIBLE);
                        }

                    }
                });
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_1;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badges and the popup state every time the screen returns, but only when a
        // user is present.
        if(getUserBean() != null){
            myModular();
        }
    }
    /**
     * Leaves dfab faded back in and the popup closed, so neither stays in a half state while the
     * fragment is paused.
     */
    private void dismissAction(){
        isCurrentScreen = false;
        show(dfab);
        jiLiMissionPop.dismiss();
    }
    @Override
    public void onPause() {
        // Runs before super.onPause so the views are reset while the fragment is still resumed.
        dismissAction();
        super.onPause();
    }
    @Override
    protected void initView(View v) {
        ((MainActivity) getActivity()).setMyInfoResultListener(this);
        Glide.with(this).load(R.drawable.jili).into(dfab);
        // Tapping the floating button swaps it for the popup, anchored on the fl view.
        dfab.setOnClickListener(new DragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                hide(dfab);
                jiLiMissionPop.show(fl);
            }
        });
        // Must be created here because onPause, myModular and the dfab click all dereference it.
        jiLiMissionPop = new JiLiMissionPop(mContext);
        jiLiMissionPop.setClickListener(new JiLiMissionPop.OnDog1ClickListener() {
            @Override
            public void onGo() {
                // A visitor is sent to the login screen with request code 101 and shown a warning
                // toast instead of opening IncentiveActivity.
                if(mUserBean == null){
                    startActivityForResult(new Intent(mContext,LoginActivity.class),101);
                    ToastUtil.showCenterToast("请登录您的账号", ToastUtil.ToastType.WARN);
                    return;
                }
                start(IncentiveActivity.class);
            }

            @Override
            public void onDissmiss() {
                // Closing the popup brings dfab back. The server is told through closeAd only when
                // a user is present, which also keeps getUserBean() non-null inside closeAd.
                show(dfab);
                if(getUserBean() != null){
                    closeAd();
                }
                jiLiMissionPop.dismiss();
            }

        });

    }

    private void closeAd(){
        Map<String, Object> params = new HashMap<>();
        // Relies on the caller having checked getUserBean() for null.
        params.put("userId",getUserBean().getId());
        RetrofitClient.getInstance().getApi()
                .closeIt(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    // The reply is ignored, and errors go to the base subscriber's handling.
                    @Override
                    public void onHandleSuccess(String data, String msg) {

                    }
                    @Override
                    public void onHandleError(String code, String msg) {
                        super.onHandleError(code, msg);
                    }
                });
    }




    /**
     * These permissions are requested together before scanning.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
    private void startScanEwm() {
        // Below Android M these permissions are granted at install time, so scanning starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(permissions -> {
                        startScan();
                    })
                    .onDenied(permissions -> {
                        // A toast appears only when a permission is permanently denied; an
                        // ordinary denial does nothing, and the user can tap scan again.
                        if (AndPermission.hasAlwaysDeniedPermission(MineFragment.this, permissions)) {
                            ToastUtil.showShortToast("部分功能被禁止，被禁止的功能将无法使用");
                        }
                    })
                    .start();
        } else {
            startScan();
        }
    }

    private void startScan() {
        startActivity(new Intent(mContext, ScanEwmActivity.class));
    }


    @OnClick({R.id.tv_setting, R.id.tv_all_order, R.id.tv_agent, R.id.tv_shop, R.id.iv_message, R.id.tv_pending_payment, R.id.tv_pending_received, R.id.tv_completed, R.id.iv_call, R.id.iv_scan, R.id.tv_my_tg,R.id.tv_my_wallet,R.id.ll_gao,R.id.ll_pu,R.id.rl_svip,R.id.tv_third_application,R.id.tv_vip,R.id.tv_data,R.id.tv_unLoad})
    public void onClick(View v) {
        // Routes each bound view id to its screen. Most cases return early when unLogin() reports
        // true, and settings is the only case opened without that check.
        switch (v.getId()) {
            case R.id.iv_call://客服
                // Nothing happens until aboutUs has supplied a number.
                if (TextUtils.isEmpty(tel)) return;
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without CALL_PHONE this branch only requests it with code 111; dialing
                    // happens in the else branch when the permission is already held.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                } else {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
                }
                break;
            case R.id.iv_message://消息
                if (unLogin()) {return;}
                start(MessageCenterActivity.class);
                break;
            case R.id.iv_scan://扫一扫
                if (unLogin()) {return;}
                startScanEwm();
                break;
            case R.id.tv_setting://设置
                start(SettingActivity.class);
                break;
            case R.id.tv_all_order://全部订单
                if (unLogin()) {return;}
                // WebAddressActivity gets a tab index: all orders use 3, pending payment 0,
                // pending receipt 2 and completed 1.
                WebAddressActivity.start(mContext, 3, "");
                break;
            case R.id.tv_pending_payment://待付款
                if (unLogin()) {return;}
                WebAddressActivity.start(mContext, 0, "");
                break;
            case R.id.tv_pending_received://待收货
                if (unLogin()) {return;}
                WebAddressActivity.start(mContext, 2, "");
                break;
            case R.id.tv_completed://已完成
                if (unLogin()) {return;}
                WebAddressActivity.start(mContext, 1, "");
                break;
            case R.id.tv_agent://代理
                if (unLogin()) {return;}
                // The agent entry also needs unRealNameAuth() to return false. An agent value of 0
                // opens the application screen, and any other value opens the detail screen.
                if (unRealNameAuth()) {return;}
                if (getUserBean().getAgent() == 0) {
                    start(AgentActivity.class);
                } else {
                    start(AgentDetailActivity.class);
                }
                break;
            case R.id.tv_shop://店铺

                if (unLogin()) {return;}
                start(BusinessDistrictActivity.class);

                break;
            case R.id.tv_my_tg:
                if (unLogin()) {return;}
                start(new Intent(mContext, MyInviteCodeActivity.class));
                break;
            case R.id.tv_my_wallet://我的钱包
                if (unLogin()) {return;}
                start(WalletActivity.class);
                break;
            case R.id.ll_gao:
                if (unLogin()) {return;}
                // Each membership row opens the same activity with a different open type;
                // onMyInfoResult makes at most one of these rows visible.
                OpenVipActivity.open(mContext,OpenVipActivity.OPEN_TYPE_UPDATE_VIP);
                break;
            case R.id.ll_pu:
                if (unLogin()) {return;}
                OpenVipActivity.open(mContext,OpenVipActivity.OPEN_TYPE_NORMAL);
                break;
            case R.id.rl_svip:
                if (unLogin()) {return;}
                OpenVipActivity.open(mContext,OpenVipActivity.OPEN_TYPE_GAO_VIP);
                break;
            case R.id.tv_third_application://第三方应用
                if (unLogin()) {return;}
                start(ThirdApplicationActivity.class);
                break;
            case R.id.tv_vip:
                if (unLogin()) {return;}
                start(VipCenterActivity.class);
                break;
            case R.id.tv_data:
                if (unLogin()) {return;}
                // Appends the user id to a fixed report address; the unLogin() guard above comes
                // before mUserBean is read.
                ThirdAppWebActivity.start(mContext,"https://report.example/prod/index.html#/table?userId="+mUserBean.getId(),"");
                break;
            case R.id.tv_unLoad:
                // The button is hidden once user info arrives, and its result is ignored because
                // nothing else follows in this case.
                unLogin();
                break;
            default:
        }
    }

    /**
     * Replaced as a whole by each successful getMyTeam response.
     */
    private List<MyTeamBean> mInfoBeanList = new ArrayList<>();

    public void getMyTeam() {
        Map<String, Object> params = new HashMap<>();
        // Asks for the first page of ten members and reads mUserBean without a null check, so a
        // user must be loaded first.
        params.put("pageNo", 1);
        params.put("pageSize", 10);
        params.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi()
                .getMyTeam(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<MyTeamBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<MyTeamBean> data, String msg) {
                        mInfoBeanList = data;
                    }
                });
    }

    @Override
    public void onMyInfoResult(UserBean info) {
        // A null info leaves every view as it was, including the tv_unLoad button.
        if (info != null) {
            tv_unLoad.setVisibility(View.GONE);
            // The avatar is loaded only when a photo URL exists; otherwise the image already set
            // stays.
            if (!TextUtils.isEmpty(info.getPhoto())) {
                GlideUtil.load(mContext, info.getPhoto(), mCivHead);
            }
            mTvNickname.setText(info.getNickName());
            // Shows the mobile number, falling back to the email when the mobile is empty.
            String account = !TextUtils.isEmpty(info.getMobile()) ? info.getMobile() : info.getEmail();
            mTvAccount.setText(account);
            // Values 0, 1 and 2 show exactly one of ll_pu, ll_gao and rl_svip; any other value
            // leaves the three rows unchanged.
            switch (info.getStorageStatus()){
                case 0:
                    ll_pu.setVisibility(View.VISIBLE);
                    ll_gao.setVisibility(View.GONE);
                    rl_svip.setVisibility(View.GONE);
                    break;
                case 1:
                    ll_pu.setVisibility(View.GONE);
                    ll_gao.setVisibility(View.VISIBLE);
                    rl_svip.setVisibility(View.GONE);
                    break;
                case 2:
                    ll_pu.setVisibility(View.GONE);
                    ll_gao.setVisibility(View.GONE);
                    rl_svip.setVisibility(View.VISIBLE);
                    break;
            }


        }
    }

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_account)
    TextView mTvAccount;


    private void aboutUs() {
        RetrofitClient.getInstance().getApi()
                .aboutUs()
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<AboutUsBean>(this) {
                    @Override
                    public void onHandleSuccess(AboutUsBean data, String msg) {
                        // Later read by the iv_call case of onClick.
                        tel = data.getWorkPhone();
                    }
                });
    }

    /**
     * 渐变显示的动画
     *
     * @param view     执行动画的view
     */
    private void show(View view) {
        // Alpha is reset on every call, so the fade always starts from transparent even if the
        // view is already visible.
        view.setAlpha(0); // 初始状态让 view 完全透明
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1)
                .setDuration(300)
                .setListener(null);
    }

    private void hide(final View view) {
        // Fades out over 300 ms and only then makes the view INVISIBLE, so the view keeps its
        // layout space.
        view.animate()
                .alpha(0)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Created in initView and used by myModular, dismissAction and the dfab click, so initView
     * must run before any of them.
     */
    private JiLiMissionPop jiLiMissionPop;

}
