/*
 * Shows VIP membership tiers as a two-card pager, lists each tier's benefit icons in a grid, and
 * lets the user open or upgrade a tier. The launch type from the intent picks the starting card
 * and which of the three action rows are visible, and the stored user's storage status can hide
 * rows further. Tapping a row opens OpenVipDialog. Payment type 3 goes straight to the server with
 * an empty password; other types first pass through a pay-password dialog. A type 3 success
 * returns an order string, which is paid through the Alipay SDK on a worker thread, and mHandler
 * receives the result back on the main thread.
 */
package com.tordefen.flowmall.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.GridViewAdpter;
import com.tordefen.flowmall.adapter.MyPagerAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.IconBean;
import com.tordefen.flowmall.bean.PayResult;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.DensityUtil;
import com.tordefen.flowmall.utils.FastClickUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.OpenVipDialog;
import com.tordefen.flowmall.view.dialog.VipPacketDialog;
import com.tordefen.flowmall.widget.MyGridView;
import com.alipay.sdk.app.PayTask;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP页面
 */
public class OpenVipActivity extends BaseActivity  {

    /**
     * Launch types read from the "type" extra. initView also passes the same value to
     * ViewPager.setCurrentItem as the starting page.
     */
    public static int OPEN_TYPE_NORMAL = 0;
    public static int OPEN_TYPE_UPDATE_VIP = 1;
    public static int OPEN_TYPE_GAO_VIP = 2;
    @BindView(R.id.ViewPager)
    ViewPager ViewPager;
    @BindView(R.id.tv_tob_bar_title)
    TextView mTobBarTitle;

    @BindView(R.id.mGridView)
    MyGridView mGridView;

    @BindView(R.id.ll_open_pu)
    LinearLayout ll_open_pu;
    @BindView(R.id.ll_open_vip)
    LinearLayout ll_open_vip;
    @BindView(R.id.ll_update_vip)
    LinearLayout ll_update_vip;

    /**
     * Class name or action of the last intent started through open(), with its uptime below. Both
     * are static, so the 500 ms check in checkDoubleClick1 holds across instances.
     */
    private static String mActivityJumpTag;
    private static long mClickTime;

    /**
     * Launch type from the intent, defaulting to 0 (OPEN_TYPE_NORMAL). initData reads it on every
     * page change to choose the visible action rows.
     */
    int type = 0;
    /**
     * Message code for results that the payment thread posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showCenterToast("成功", ToastUtil.ToastType.SUCCESS);
                        // No result is set before finishing, so the caller started with request
                        // code 999 sees the default result.
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showCenterToast("操作失败或取消", ToastUtil.ToastType.ERROR);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The binding class routes clicks on all three action rows here. Each row maps to the
     * OpenVipDialog mode for that row.
     */
    @OnClick({R.id.ll_open_pu, R.id.ll_open_vip, R.id.ll_update_vip})
    public void onViewClicked(View view) {
        // Taps that FastClickUtils judges too close to the last one are dropped. This check is
        // separate from the binding's own debouncing.
        if (FastClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ll_open_pu:
                showOpenVipDialog(OpenVipDialog.NORMAL);
                break;
            case R.id.ll_open_vip:
                showOpenVipDialog(OpenVipDialog.GAO);
                break;
            case R.id.ll_update_vip:
                showOpenVipDialog(OpenVipDialog.UPDATE_VIP);
                break;
            default:
                break;
        }
    }

    /**
     * 打开VIP弹出框
     *
     * @param openType
     */
    private void showOpenVipDialog(int openType) {
        // A new dialog is built on every call. Error and close paths call this again, which
        // returns the user to the tier choice.
        new OpenVipDialog(this, openType)
                .setListener(new OpenVipDialog.OnOpenVipListener() {
                    @Override
                    public void onOpenVip(DialogInterface dialog, int openType, int type) {
                        // Payment type 3 skips the pay password: the request is sent with an empty
                        // password, and its success data is then treated as an Alipay order
                        // string.
                        if (type == 3) {
                            activateStorageWallet("", openType, type);
                            dialog.dismiss();
                        } else {
                            // If unSetPayPwd returns true, this returns before dismissing, so the
                            // tier dialog stays open and nothing is sent.
                            if (unSetPayPwd()) {
                                return;
                            }
                            dialog.dismiss();
                            show(openType, type);
                        }

                    }

                    @Override
                    public void onOpenVipType(int position) {
                        // Moving the pager fires onPageSelected, which rebuilds the grid and
                        // action rows for that page.
                        ViewPager.setCurrentItem(position);
                    }
                }).show();
    }

    /**
     * Starts this screen for a result with request code 999, unless checkDoubleClick1 rejects the
     * launch.
     */
    public static void open(Activity activity, int type) {
        Intent intent = new Intent(activity, OpenVipActivity.class);
        intent.putExtra("type", type);
        if (checkDoubleClick1(intent)) {
            activity.startActivityForResult(intent, 999);
        }
    }

    /**
     * Returns false when the intent's component class name (or its action, if there is no
     * component) equals the previous tag and that call was at most 500 ms ago. For example, calls
     * at 1000 and 1400 ms for the same class return true and then false. An intent with neither a
     * component nor an action always passes and leaves the state unchanged. Every compared call
     * stores its tag and time, so a rejected call also restarts the window.
     */
    public static boolean checkDoubleClick1(@NonNull Intent intent) {
        boolean result = true;
        String flag;
        if (intent.getComponent() != null) {
            flag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            flag = intent.getAction();
        } else {
            return result;
        }
        if ((flag.equals(mActivityJumpTag)) && (mClickTime >= SystemClock.uptimeMillis() - 500)) {
            result = false;
        }
        mActivityJumpTag = flag;
        mClickTime = SystemClock.uptimeMillis();
        return result;
    }



    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.open_vip);
        type = getIntent().getIntExtra("type", 0);
        // On a fresh pager already at page 0, setCurrentItem(0) fires no onPageSelected. The
        // normal type therefore fills the grid and rows directly; other types get them from the
        // listener when setCurrentItem moves the pager.
        if (type == OPEN_TYPE_NORMAL)
            initData(0);


        // Page 0 shows card_vip and page 1 shows card_vip_g. initData treats index 0 as one tier
        // and any other index as the other.
        List<View> videoViews = new ArrayList<>();
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.card_vip);
        videoViews.add(imageView);
        ImageView imageView1 = new ImageView(this);
        imageView1.setImageResource(R.drawable.card_vip_g);
        videoViews.add(imageView1);
        ViewPager.setAdapter(new MyPagerAdapter(videoViews));
        // Sets a 15 dp gap between cards, converted to pixels for the current density.
        ViewPager.setPageMargin(DensityUtil.dip2px(this, 15));
        ViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page replaces the grid adapter and reapplies the row visibility
                // for that page.
                initData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewPager.setCurrentItem(type);
    }

    /**
     * Rebuilds the benefit grid for a pager page, then sets the three action rows' visibility from
     * the launch type and the page. Finally the user's storage status can hide rows. A type
     * outside 0 to 2 changes no rows here.
     */
    private void initData(int position) {

        List<IconBean> mIconBeans = new ArrayList<>();
        // Page 0 lists five benefits and any other page lists seven, using a separate set of icon
        // drawables.
        if (position == 0) {
            mIconBeans.add(new IconBean(R.drawable.icon_libao_b, "大礼包\n"));
            mIconBeans.add(new IconBean(R.drawable.icon_guquan_b, "获赠股权"));
            mIconBeans.add(new IconBean(R.drawable.icon_yishantong_b, "可申请\n易闪通"));
            mIconBeans.add(new IconBean(R.drawable.icon_friend_b, "好友消费\n奖励"));
            mIconBeans.add(new IconBean(R.drawable.icon_daili_b, "可申请\n代理"));

        } else {
            mIconBeans.add(new IconBean(R.drawable.icon_libao_y, "大礼包\n"));
            mIconBeans.add(new IconBean(R.drawable.icon_guquan_y, "获赠股权"));
            mIconBeans.add(new IconBean(R.drawable.icon_yishantong_y, "可申请\n易闪通"));
            mIconBeans.add(new IconBean(R.drawable.icon_friend_y, "好友消费\n奖励"));
            mIconBeans.add(new IconBean(R.drawable.icon_tiqu_y, "新增提取\n权益"));
            mIconBeans.add(new IconBean(R.drawable.icon_tongzhengbao_y, "可申请\n通证宝"));
            mIconBeans.add(new IconBean(R.drawable.icon_daili_y, "可申请\n代理"));
        }

        mGridView.setAdapter(new GridViewAdpter(this, mIconBeans));
        // Only the first grid item opens a dialog; taps on other items do nothing.
        mGridView.setOnItemClickListener((parent, view, position1, id) -> {
            if (position1 == 0) {
                new VipPacketDialog(this).show();
            }
        });

        // For example, type NORMAL on page 1 shows only ll_open_vip, and type UPDATE_VIP on page 0
        // hides all three rows.
        if (type == OPEN_TYPE_NORMAL) {
            if (position == 0) {
                ll_open_pu.setVisibility(View.VISIBLE);
                ll_open_vip.setVisibility(View.GONE);
                ll_update_vip.setVisibility(View.GONE);
            } else {
                ll_open_pu.setVisibility(View.GONE);
                ll_open_vip.setVisibility(View.VISIBLE);
                ll_update_vip.setVisibility(View.GONE);
            }
        } else if (type == OPEN_TYPE_UPDATE_VIP) {
            if (position == 0) {
                ll_open_pu.setVisibility(View.GONE);
                ll_open_vip.setVisibility(View.GONE);
                ll_update_vip.setVisibility(View.GONE);
            } else {
                ll_open_pu.setVisibility(View.GONE);
                ll_open_vip.setVisibility(View.GONE);
                ll_update_vip.setVisibility(View.VISIBLE);
            }

        } else if (type == OPEN_TYPE_GAO_VIP) {
            ll_open_pu.setVisibility(View.GONE);
            ll_open_vip.setVisibility(View.VISIBLE);
            ll_update_vip.setVisibility(View.GONE);
        }
        // This runs last, so it overrides the choices above: status 1 hides ll_open_pu, and status
        // 2 hides every row. mUserBean comes from the base class and must be non-null here.
        if (mUserBean.getStorageStatus() == 1) {
            ll_open_pu.setVisibility(View.GONE);
        } else if (mUserBean.getStorageStatus() == 2) {
            ll_open_pu.setVisibility(View.GONE);
            ll_open_vip.setVisibility(View.GONE);
            ll_update_vip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }


    /**
     * Sets up a pay-password view for the chosen open type and payment type. A finished password
     * is sent together with both types, closing reopens the tier dialog, and "forget" only
     * dismisses.
     */
    public void show(int openType, int type) {
        PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass()
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        payPassDialog.dismiss();
                        activateStorageWallet(passContent, openType, type);
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                        showOpenVipDialog(openType);
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                    }
                });
    }

    /**
     * Sends openType, the payment type, the user id and the pay password to
     * activateStorageWallet1. On success, payment type 3 hands the returned data to alipay as an
     * order string; other types show the server message and close the screen. On error, the base
     * subscriber's handling runs first and then the tier dialog reopens so the user can retry.
     */
    private void activateStorageWallet(String password, int openType, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("openType", openType);
        map.put("type", type);
        map.put("userId", mUserBean.getId());
        map.put("payPassword", password);
        RetrofitClient.getInstance().getApi()
                .activateStorageWallet1(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String data, String message) {
                        if (type == 3) {
                            alipay(data);
                        } else {
                            ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                            finish();
                        }

                    }


                    @Override
                    public void onHandleError(String code, String message) {
                        super.onHandleError(code, message);
                        showOpenVipDialog(openType);
                    }


                });
    }

    /**
     * PayTask.payV2 blocks while the payment runs, so it is called on a new thread. Its result map
     * goes to mHandler tagged SDK_PAY_FLAG and is handled on the main thread.
     */
    public void alipay(String order) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OpenVipActivity.this);
                Map<String, String> result = alipay.payV2(order, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields and row click handlers through OpenVipActivity_ViewBinding once
        // the base onCreate has run.
        ButterKnife.bind(this);
    }


}
