/*
 * Runs a scrolling land screen with three rows of plots: six farm plots, four ranch plots and four
 * orchard plots. It serves either the signed-in user or, in friend mode, a followed user; in
 * friend mode the action bars stay hidden and no plot handlers are wired. home or followHome
 * returns a ManorBean. initManor maps its three plot lists by index onto fixed lists of plot
 * images and action icons, and rewires every click handler on each refresh. Those handlers call
 * useTools, pickingFruit, eradicate, raiseCrops or unlockLand, and each of these calls home again
 * on success so the screen redraws from server data. When stock or a seed is lacking, farmShop
 * finds a price and myInfo fetches the balance. uiHandler then picks a balance or external payment
 * path, and that path resumes the action through fields shared across the steps: farmBean1, landId
 * and can. A ten-second dogPs poll and a three-second CountDownTimer drive the dog popups while
 * isCurrentScreen is true.
 */
package com.tordefen.flowmall.fragment.manfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.FarmWebActivity;
import com.tordefen.flowmall.activity.FriendsActivity;
import com.tordefen.flowmall.activity.VisitorActivity;
import com.tordefen.flowmall.base.BaseFragment;
import com.tordefen.flowmall.bean.AddressBean;
import com.tordefen.flowmall.bean.FarmBean;
import com.tordefen.flowmall.bean.FarmSeedPlantBean;
import com.tordefen.flowmall.bean.FarmShopBean;
import com.tordefen.flowmall.bean.ManorBean;
import com.tordefen.flowmall.bean.PayResult;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.DensityUtil;
import com.tordefen.flowmall.utils.GifLoadOneTimeGif;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.utils.NextFood;
import com.tordefen.flowmall.utils.NextYe;
import com.tordefen.flowmall.utils.PlantsDateAnimalsPopUtil;
import com.tordefen.flowmall.utils.PlantsDatePopUtil;
import com.tordefen.flowmall.utils.PlantsPopUtil;
import com.tordefen.flowmall.utils.PlantsWaterPop;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.AmountDialog;
import com.tordefen.flowmall.view.dialog.CommonFarmDialog;
import com.tordefen.flowmall.view.dialog.DogOfflineDefenseDialog;
import com.tordefen.flowmall.view.dialog.FarmPickOutDialog;
import com.tordefen.flowmall.view.dialog.FarmUnLockDialog;
import com.tordefen.flowmall.view.dialog.GoPop;
import com.tordefen.flowmall.view.dialog.GoShopDialog;
import com.tordefen.flowmall.view.dialog.MGChargeDialog;
import com.tordefen.flowmall.view.dialog.PaymentDialog;
import com.tordefen.flowmall.view.progress.TextProgressBar;
import com.tordefen.flowmall.widget.BagPopUpWindow;
import com.tordefen.flowmall.widget.CustomImageView;
import com.tordefen.flowmall.widget.LinearLayoutContainer;
import com.tordefen.flowmall.widget.ShopPopUpWindow;
import com.tordefen.flowmall.widget.WaterView;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

/**
 * Uses mContext, mUserBean, getUserBean, unLogin, unSetPayPwd, start and bindAutoDispose, all
 * inherited from BaseFragment. Each view list below is filled in initView and read by index, so
 * every list for one row must keep the same order as that row's server plot list.
 */
public class FarmFragment2 extends BaseFragment {

    /**
     * Value of Message.what that alipay's worker thread posts to mHandler; mHandler ignores
     * messages with any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_waterNum)
    TextView tv_waterNum;
    @BindView(R.id.tv_FeedNum)
    TextView tv_FeedNum;
    @BindView(R.id.tv_yyyNum)
    TextView tv_yyyNum;

    @BindView(R.id.tv_dog_log)
    TextView tv_dog_log;

    @BindView(R.id.to_the_farm)
    TextView toTheFarm;
    @BindView(R.id.to_the_ranch)
    TextView toTheRanch;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;
    @BindView(R.id.ll_l_n)
    LinearLayout ll_l_n;
    @BindView(R.id.ll_container)
    LinearLayoutContainer ll_container;
    @BindView(R.id.pb)
    TextProgressBar pb;
    @BindView(R.id.iv_ranch_1)
    ImageView iv_ranch_1;
    @BindView(R.id.iv_ranch_2)
    ImageView iv_ranch_2;
    @BindView(R.id.iv_ranch_3)
    ImageView iv_ranch_3;
    @BindView(R.id.iv_ranch_4)
    ImageView iv_ranch_4;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.iv_5)
    ImageView iv_5;
    @BindView(R.id.iv_6)
    ImageView iv_6;
    @BindView(R.id.iv_31)
    ImageView iv_31;
    @BindView(R.id.iv_32)
    ImageView iv_32;
    @BindView(R.id.iv_33)
    ImageView iv_33;
    @BindView(R.id.iv_34)
    ImageView iv_34;
    @BindView(R.id.iv_gl)
    ImageView iv_gl;
    @BindView(R.id.iv_knapsack)
    ImageView iv_knapsack;
    /**
     * 农场操作图标集合
     */
    private ArrayList<ImageView> iv_chanchu;
    /**
     * Each of these farm lists holds six views in plot order 1 to 6. Position i here, in ivs_farm
     * and in farms all refer to the same plot, and initFarm indexes them with one loop variable.
     */
    private ArrayList<ImageView> iv_jiaoshui;
    private ArrayList<ImageView> iv_ye;
    private ArrayList<RelativeLayout> rvclick;
    /**
     * 果园操作图标集合
     */
    private ArrayList<ImageView> iv_chanchu_Orchard;
    /**
     * These orchard lists hold four views each, aligned with ivs_farmOrchard and farmorchard by
     * index, so the same i selects one orchard plot everywhere.
     */
    private ArrayList<ImageView> iv_jiaoshui_Orchard;
    private ArrayList<ImageView> iv_zhai_Orchard;
    private ArrayList<ImageView> iv_ye_Orchard;
    private ArrayList<RelativeLayout> rvclickOrchard;

    /**
     * Holds one helper per plot, created once in the field initializers below and reused on every
     * refresh. initFarm and initFarmOrchard pass each helper the plot's interval date, status,
     * ratio and its iv_ye icon.
     */
    private ArrayList<NextYe> NextYeOrchard;
    private ArrayList<NextYe> NextYe;
    private ArrayList<ImageView> iv_zhai;
    /**
     * These eight NextYe instances live as long as the fragment, so whatever state they keep
     * carries over between refreshes rather than being rebuilt from each ManorBean.
     */
    NextYe nextYeOrchard1 = new NextYe();
    NextYe nextYeOrchard2 = new NextYe();
    NextYe nextYeOrchard3 = new NextYe();
    NextYe nextYeOrchard4 = new NextYe();
    NextYe nextYe1 = new NextYe();
    NextYe nextYe2 = new NextYe();
    NextYe nextYe3 = new NextYe();
    NextYe nextYe4 = new NextYe();
    NextYe nextYe5 = new NextYe();
    NextYe nextYe6 = new NextYe();
    @BindView(R.id.iv_jiaoshui_1)
    CustomImageView ivJiaoshui1;
    @BindView(R.id.iv_jiaoshui_2)
    CustomImageView ivJiaoshui2;
    @BindView(R.id.iv_jiaoshui_3)
    CustomImageView ivJiaoshui3;
    @BindView(R.id.iv_jiaoshui_4)
    CustomImageView ivJiaoshui4;
    @BindView(R.id.iv_jiaoshui_5)
    CustomImageView ivJiaoshui5;
    @BindView(R.id.iv_jiaoshui_6)
    CustomImageView ivJiaoshui6;
    @BindView(R.id.iv_jiaoshui_31)
    CustomImageView ivJiaoshui31;
    @BindView(R.id.iv_jiaoshui_32)
    CustomImageView ivJiaoshui32;
    @BindView(R.id.iv_jiaoshui_33)
    CustomImageView ivJiaoshui33;
    @BindView(R.id.iv_jiaoshui_34)
    CustomImageView ivJiaoshui34;
    @BindView(R.id.iv_chanchu_1)
    CustomImageView ivChanchu1;
    @BindView(R.id.iv_chanchu_2)
    CustomImageView ivChanchu2;
    @BindView(R.id.iv_chanchu_3)
    CustomImageView ivChanchu3;
    @BindView(R.id.iv_chanchu_4)
    CustomImageView ivChanchu4;
    @BindView(R.id.iv_chanchu_5)
    CustomImageView ivChanchu5;
    @BindView(R.id.iv_chanchu_6)
    CustomImageView ivChanchu6;
    @BindView(R.id.iv_chanchu_31)
    CustomImageView ivChanchu31;
    @BindView(R.id.iv_chanchu_32)
    CustomImageView ivChanchu32;
    @BindView(R.id.iv_chanchu_33)
    CustomImageView ivChanchu33;
    @BindView(R.id.iv_chanchu_34)
    CustomImageView ivChanchu34;
    @BindView(R.id.iv_ye_1)
    CustomImageView ivYe1;
    @BindView(R.id.iv_ye_2)
    CustomImageView ivYe2;
    @BindView(R.id.iv_ye_3)
    CustomImageView ivYe3;
    @BindView(R.id.iv_ye_4)
    CustomImageView ivYe4;
    @BindView(R.id.iv_ye_5)
    CustomImageView ivYe5;
    @BindView(R.id.iv_ye_6)
    CustomImageView ivYe6;
    @BindView(R.id.iv_ye_31)
    CustomImageView ivYe31;
    @BindView(R.id.iv_ye_32)
    CustomImageView ivYe32;
    @BindView(R.id.iv_ye_33)
    CustomImageView ivYe33;
    @BindView(R.id.iv_ye_34)
    CustomImageView ivYe34;
    @BindView(R.id.iv_wei_7)
    CustomImageView ivWei7;
    @BindView(R.id.iv_wei_8)
    CustomImageView ivWei8;
    @BindView(R.id.iv_wei_9)
    CustomImageView ivWei9;
    @BindView(R.id.iv_wei_10)
    CustomImageView ivWei10;
    @BindView(R.id.iv_zhai_1)
    CustomImageView ivZhai1;
    @BindView(R.id.iv_zhai_2)
    CustomImageView ivZhai2;
    @BindView(R.id.iv_zhai_3)
    CustomImageView ivZhai3;
    @BindView(R.id.iv_zhai_4)
    CustomImageView ivZhai4;
    @BindView(R.id.iv_zhai_5)
    CustomImageView ivZhai5;
    @BindView(R.id.iv_zhai_6)
    CustomImageView ivZhai6;
    @BindView(R.id.iv_zhai_7)
    CustomImageView ivZhai7;
    @BindView(R.id.iv_zhai_8)
    CustomImageView ivZhai8;
    @BindView(R.id.iv_zhai_9)
    CustomImageView ivZhai9;
    @BindView(R.id.iv_zhai_10)
    CustomImageView ivZhai10;
    @BindView(R.id.iv_zhai_31)
    CustomImageView ivZhai31;
    @BindView(R.id.iv_zhai_32)
    CustomImageView ivZhai32;
    @BindView(R.id.iv_zhai_33)
    CustomImageView ivZhai33;
    @BindView(R.id.iv_zhai_34)
    CustomImageView ivZhai34;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    RelativeLayout rl_2;
    @BindView(R.id.rl_3)
    RelativeLayout rl_3;
    @BindView(R.id.rl_44)
    RelativeLayout rl44;
    @BindView(R.id.rl_55)
    RelativeLayout rl55;
    @BindView(R.id.rl_66)
    RelativeLayout rl66;
    @BindView(R.id.rl_77)
    RelativeLayout rl77;
    @BindView(R.id.rl_88)
    RelativeLayout rl88;
    @BindView(R.id.rl_99)
    RelativeLayout rl99;
    @BindView(R.id.rl_10)
    RelativeLayout rl10;
    @BindView(R.id.rl_333)
    RelativeLayout rl333;
    @BindView(R.id.rl_34)
    RelativeLayout rl34;
    @BindView(R.id.rl_22)
    RelativeLayout rl22;
    @BindView(R.id.rl_33)
    RelativeLayout rl33;
    @BindView(R.id.rl_31)
    RelativeLayout rl31;
    @BindView(R.id.rl_32)
    RelativeLayout rl32;
    @BindView(R.id.rl_11)
    RelativeLayout rl11;

    /**
     * Non-null only while the bag popup is open. The dismiss listener resets it to null, which
     * lets the next knapsack tap open a fresh popup and stops a repeated tap from stacking a
     * second one.
     */
    private BagPopUpWindow bagPopUpWindow;
    /**
     * Guarded the same way as bagPopUpWindow: set on open and cleared by its own dismiss listener.
     */
    private ShopPopUpWindow shopPopUpWindow;
    /**
     * One NextFood helper per ranch plot, aligned by index with ivs_ranch and iv_wei_ranch.
     */
    private ArrayList<NextFood> NextFood;
    NextFood nextFood1 = new NextFood();
    NextFood nextFood2 = new NextFood();
    NextFood nextFood3 = new NextFood();
    NextFood nextFood4 = new NextFood();

    /**
     * Replaced wholesale by initFarm on every refresh. plantSeed reads it by position, so it
     * always reflects the last ManorBean received rather than the view state.
     */
    private List<FarmBean> farms = new ArrayList<>();
    /**
     * Orchard counterpart of farms, replaced by initFarmOrchard and read by plantSeedOrchard.
     */
    private List<FarmBean> farmorchard = new ArrayList<>();
    /**
     * The six farm plot images. Besides showing crops, they anchor the plant, water and date
     * popups and serve as start and end points of the fly animations.
     */
    private ArrayList<ImageView> ivs_farm;

    /**
     * The four ranch plot images; the ranch view lists below line up with these by index.
     */
    private ArrayList<ImageView> ivs_ranch;
    private ArrayList<ImageView> iv_zhai_ranch;
    private ArrayList<ImageView> iv_wei_ranch;
    private ArrayList<RelativeLayout> rvclick_ranch;

    private ArrayList<ImageView> ivs_farmOrchard;

    /**
     * Id of the plot chosen by the most recent plantSeed, plantSeedOrchard or KeepingPets call.
     * raiseCrops and raiseCrops1 read this field instead of taking a parameter, so a
     * buy-then-plant flow plants into whichever plot was opened last.
     */
    String landId = "";
    /**
     * Ranch plot list from the last refresh, indexed by KeepingPets.
     */
    private List<FarmBean> farmps = new ArrayList<>();
    @BindView(R.id.ll_dogPop1)
    LinearLayout ll_dogPop1;
    @BindView(R.id.ll_dogPop2)
    LinearLayout ll_dogPop2;
    /**
     * 小狗按钮
     */
    @BindView(R.id.gif_dog)
    GifImageView gif_dog;
    @BindView(R.id.tv_feed)
    TextView tv_feed;
    @BindView(R.id.tv_feed2)
    TextView tv_feed2;
    /**
     * True whenever a non-empty followUserId was passed in. It turns off action bars, plot
     * handlers and dog feeding, and routes reloads to followHome.
     */
    private boolean isFriend = false;
    /**
     * Followed user's id from the arguments, sent as followUserId by followHome.
     */
    private String mFollowUserId;
    /**
     * Available balance as text, filled by myInfo and compared with Double.valueOf in uiHandler.
     * It starts as "0", so any comparison made before the first reply treats the balance as zero.
     */
    String can = "0";
    private PayPassDialog payPassDialog;
    @BindView(R.id.ll_water)
    LinearLayout ll_water;
    @BindView(R.id.ll_shop_bag)
    LinearLayout ll_shop_bag;

    /**
     * Set true at the end of loadData and false in dismissAction, which onPause runs. The layout
     * listener and the dog popups check it so that nothing pops up over another screen.
     */
    private boolean isCurrentScreen = false;
    /**
     * Makes the first onResume build the four GoPop hints and scroll to the farm; later resumes
     * only scroll back to the area recorded in isFarm.
     */
    private boolean isFirst = true;
    /**
     * Dog food count copied from the last ManorBean in initDog. Both feed buttons open
     * GoShopDialog instead of feeding when it is zero.
     */
    private int dogFood;
    /**
     * Single-instance guard: showPaymentDialog opens a dialog only while this is null, and the
     * dismiss listener nulls it again.
     */
    private PaymentDialog paymentDialog;
    private AmountDialog amountDialog;
    /**
     * Latest result of the dogPs poll. A dog tap does nothing until the first poll has filled it.
     */
    private ManorBean mDogBean;
    private GoPop goPop1,goPop2,goPop3,goPop4;
    /**
     * Handle of the dogPs interval poll. It is disposed before loadData starts a new poll and in
     * dismissAction, so at most one poll runs at a time.
     */
    private Disposable subscribe;

    /**
     * 农场 1 牧场 2 果园 3
     */
    private int isFarm = 1;

    /**
     * Bound to the looper of the thread that builds the fragment, so pay results posted from
     * alipay's worker thread are handled there. Apart from raiseCrops1, the resumed actions act on
     * farmBean1, which is whatever plot was last tapped without stock.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj carries only the result map from PayTask.payV2; the plot details
                    // travel separately in the Bundle set by alipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签并验签
                    String resultInfo = payResult.getResult();
                    // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showCenterToast("成功", ToastUtil.ToastType.SUCCESS);

                        // isCrop true means the purchase came from a failed planting, so the
                        // bought seed is planted into landId; false means a consumable was bought
                        // for an action icon.
                        boolean isCrop = msg.getData().getBoolean("isCrop");
                        if (isCrop) {
                            // Plants without the seed fly-in animation that raiseCrops plays,
                            // because after a payment there is no tapped seed view to start from.
                            raiseCrops1(msg.getData().getString("shopId"), msg.getData().getInt("index"), msg.getData().getInt("type"));
                        } else {
                            // type is the value the tapping handler passed to farmShop or
                            // farmShopOrchan: 3 for ranch feed, 2 for the orchard icon, and any
                            // other value for the farm icon.
                            if (msg.getData().getInt("type") == 3) {
                                actionFood(farmBean1, 3, msg.getData().getInt("index"));

                            } else if (msg.getData().getInt("type") == 2) {
                                actionWaterOrchard(farmBean1, 2, msg.getData().getInt("index"));
                            } else {
                                // The farm path always sends action type 2, the same value the
                                // farm iv_ye tap sends when stock is available.
                                actionWater(farmBean1, 2, msg.getData().getInt("index"));
                            }

                        }
                    } else {
                        // Any status other than the one checked above lands here, whether the
                        // payment was cancelled or failed; nothing is resumed.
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
     * A null or empty followUserId shows the caller's own land. Any other value makes initView
     * switch the fragment into friend mode.
     */
    public static FarmFragment2 newInstance(String followUserId, int position) {
        Bundle args = new Bundle();
        args.putString("followUserId", followUserId);
        args.putInt("position", position);
        FarmFragment2 fragment = new FarmFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs once per created view. It reads the friend id, groups the bound views into
     * index-aligned lists and hides every action icon, so that nothing shows until the init
     * methods decide per plot. It also registers the purchase receiver and places the three land
     * rows.
     */
    @Override
    protected void initView(View view) {
        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        mFollowUserId = getArguments().getString("followUserId");
        isFriend = !TextUtils.isEmpty(mFollowUserId);

        // In friend mode the water, shop and bag controls are removed. ll_l_n stays in the layout
        // as INVISIBLE, so the remaining views do not shift.
        if (isFriend) {
            ll_water.setVisibility(View.GONE);
            ll_shop_bag.setVisibility(View.GONE);
            ll_l_n.setVisibility(View.INVISIBLE);
        }

        // Screen size in pixels; the width feeds the scroll thresholds computed further down.
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        // Inserted at child index 1 of rl_content, so it stacks above the first child and below
        // every later one, including the fly animation images added later.
        rl_content.addView(new WaterView(mContext), 1);

        //图标集合
        ivs_farm = new ArrayList<>();
        // The add order defines the plot index: iv_1 is index 0, which matches farms.get(0) in
        // initFarm.
        ivs_farm.add(iv_1);
        ivs_farm.add(iv_2);
        ivs_farm.add(iv_3);
        ivs_farm.add(iv_4);
        ivs_farm.add(iv_5);
        ivs_farm.add(iv_6);
        //浇水图标
        iv_jiaoshui = new ArrayList<>();
        iv_jiaoshui.add(ivJiaoshui1);
        iv_jiaoshui.add(ivJiaoshui2);
        iv_jiaoshui.add(ivJiaoshui3);
        iv_jiaoshui.add(ivJiaoshui4);
        iv_jiaoshui.add(ivJiaoshui5);
        iv_jiaoshui.add(ivJiaoshui6);
        // Starting hidden means a plot that never receives data, for example a server list shorter
        // than six, shows no stray icons.
        for (int i = 0; i < iv_jiaoshui.size(); i++) {
            iv_jiaoshui.get(i).setVisibility(View.GONE);
        }
        // Pick icons for the six farm plots, hidden until initFarm finds a plot with extractStatus
        // 1.
        iv_zhai = new ArrayList<>();
        iv_zhai.add(ivZhai1);
        iv_zhai.add(ivZhai2);
        iv_zhai.add(ivZhai3);
        iv_zhai.add(ivZhai4);
        iv_zhai.add(ivZhai5);
        iv_zhai.add(ivZhai6);
        for (int i = 0; i < iv_zhai.size(); i++) {
            iv_zhai.get(i).setVisibility(View.GONE);
        }

        // Icons shown only for status 4 plots; initFarm wires their taps to eradicate.
        iv_chanchu = new ArrayList<>();
        iv_chanchu.add(ivChanchu1);
        iv_chanchu.add(ivChanchu2);
        iv_chanchu.add(ivChanchu3);
        iv_chanchu.add(ivChanchu4);
        iv_chanchu.add(ivChanchu5);
        iv_chanchu.add(ivChanchu6);
        for (int i = 0; i < iv_chanchu.size(); i++) {
            iv_chanchu.get(i).setVisibility(View.GONE);
        }
        iv_ye = new ArrayList<>();
        iv_ye.add(ivYe1);
        iv_ye.add(ivYe2);
        iv_ye.add(ivYe3);
        iv_ye.add(ivYe4);
        iv_ye.add(ivYe5);
        iv_ye.add(ivYe6);
        for (int i = 0; i < iv_ye.size(); i++) {
            iv_ye.get(i).setVisibility(View.GONE);
        }
        // Each RelativeLayout here groups one plot's action icons. show and hide fade the whole
        // group in and out around each action.
        rvclick = new ArrayList<>();
        rvclick.add(rl11);
        rvclick.add(rl22);
        rvclick.add(rl33);
        rvclick.add(rl44);
        rvclick.add(rl55);
        rvclick.add(rl66);
        for (int i = 0; i < rvclick.size(); i++) {
            rvclick.get(i).setVisibility(View.GONE);
        }


        // The add order pairs nextYe1 with plot index 0, matching iv_ye.
        NextYe = new ArrayList<>();
        NextYe.add(nextYe1);
        NextYe.add(nextYe2);
        NextYe.add(nextYe3);
        NextYe.add(nextYe4);
        NextYe.add(nextYe5);
        NextYe.add(nextYe6);

        //图标集合
        ivs_ranch = new ArrayList<>();
        // Ranch plots in index order, matching the order of ManorBean.getFarmp().
        ivs_ranch.add(iv_ranch_1);
        ivs_ranch.add(iv_ranch_2);
        ivs_ranch.add(iv_ranch_3);
        ivs_ranch.add(iv_ranch_4);

        // Feed icons for ranch plots; their visibility is handed to NextFood in initRanch.
        iv_wei_ranch = new ArrayList<>();
        iv_wei_ranch.add(ivWei7);
        iv_wei_ranch.add(ivWei8);
        iv_wei_ranch.add(ivWei9);
        iv_wei_ranch.add(ivWei10);
        for (int i = 0; i < iv_wei_ranch.size(); i++) {
            iv_wei_ranch.get(i).setVisibility(View.GONE);
        }
        // Ranch pick icons, numbered 7 to 10 in the layout but used at indexes 0 to 3.
        iv_zhai_ranch = new ArrayList<>();
        iv_zhai_ranch.add(ivZhai7);
        iv_zhai_ranch.add(ivZhai8);
        iv_zhai_ranch.add(ivZhai9);
        iv_zhai_ranch.add(ivZhai10);
        for (int i = 0; i < iv_zhai_ranch.size(); i++) {
            iv_zhai_ranch.get(i).setVisibility(View.GONE);
        }

        // Note the ids: the ranch groups are rl77, rl88, rl99 and rl10, in that order.
        rvclick_ranch = new ArrayList<>();
        rvclick_ranch.add(rl77);
        rvclick_ranch.add(rl88);
        rvclick_ranch.add(rl99);
        rvclick_ranch.add(rl10);
        for (int i = 0; i < rvclick_ranch.size(); i++) {
            rvclick_ranch.get(i).setVisibility(View.GONE);
        }
        // Pairs nextFood1 with ranch index 0.
        NextFood = new ArrayList<>();
        NextFood.add(nextFood1);
        NextFood.add(nextFood2);
        NextFood.add(nextFood3);
        NextFood.add(nextFood4);

        // Orchard plots come from layout ids 31 to 34 and are used at indexes 0 to 3.
        ivs_farmOrchard = new ArrayList<>();
        ivs_farmOrchard.add(iv_31);
        ivs_farmOrchard.add(iv_32);
        ivs_farmOrchard.add(iv_33);
        ivs_farmOrchard.add(iv_34);
        //浇水图标
        iv_jiaoshui_Orchard = new ArrayList<>();
        iv_jiaoshui_Orchard.add(ivJiaoshui31);
        iv_jiaoshui_Orchard.add(ivJiaoshui32);
        iv_jiaoshui_Orchard.add(ivJiaoshui33);
        iv_jiaoshui_Orchard.add(ivJiaoshui34);
        for (int i = 0; i < iv_jiaoshui_Orchard.size(); i++) {
            iv_jiaoshui_Orchard.get(i).setVisibility(View.GONE);
        }
        //果实图标
        iv_zhai_Orchard = new ArrayList<>();
        iv_zhai_Orchard.add(ivZhai31);
        iv_zhai_Orchard.add(ivZhai32);
        iv_zhai_Orchard.add(ivZhai33);
        iv_zhai_Orchard.add(ivZhai34);
        for (int i = 0; i < iv_zhai_Orchard.size(); i++) {
            iv_zhai_Orchard.get(i).setVisibility(View.GONE);
        }
        //铲除图标
        iv_chanchu_Orchard = new ArrayList<>();
        iv_chanchu_Orchard.add(ivChanchu31);
        iv_chanchu_Orchard.add(ivChanchu32);
        iv_chanchu_Orchard.add(ivChanchu33);
        iv_chanchu_Orchard.add(ivChanchu34);
        for (int i = 0; i < iv_chanchu_Orchard.size(); i++) {
            iv_chanchu_Orchard.get(i).setVisibility(View.GONE);
        }


        iv_ye_Orchard = new ArrayList<>();
        iv_ye_Orchard.add(ivYe31);
        iv_ye_Orchard.add(ivYe32);
        iv_ye_Orchard.add(ivYe33);
        iv_ye_Orchard.add(ivYe34);
        for (int i = 0; i < iv_ye_Orchard.size(); i++) {
            iv_ye_Orchard.get(i).setVisibility(View.GONE);
        }

        // The order of rl31, rl32, rl333, rl34 matters: rl333 is the third orchard group, not
        // rl33, which belongs to the farm list.
        rvclickOrchard = new ArrayList<>();
        rvclickOrchard.add(rl31);
        rvclickOrchard.add(rl32);
        rvclickOrchard.add(rl333);
        rvclickOrchard.add(rl34);
        for (int i = 0; i < rvclickOrchard.size(); i++) {
            rvclickOrchard.get(i).setVisibility(View.GONE);
        }


        // Orchard NextYe helpers, kept apart from the farm ones so each plot keeps its own helper.
        NextYeOrchard = new ArrayList<>();
        NextYeOrchard.add(nextYeOrchard1);
        NextYeOrchard.add(nextYeOrchard2);
        NextYeOrchard.add(nextYeOrchard3);
        NextYeOrchard.add(nextYeOrchard4);

        //注册BroadCaseReceiver
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action makes receiver reload the whole screen. The matching
        // unregister is in onDestroy.
        intentFilter.addAction("custom.action.farmBuyShop.success");
        // Registered on getActivity(), so onDestroy must unregister on the same activity while the
        // fragment is still attached.
        getActivity().registerReceiver(receiver, intentFilter);

        // Each land row below is made exactly one screen wide; the container's scroll offsets are
        // then measured in screen widths.
        int screenWidth = DensityUtil.getScreenWidth(mContext);
        DensityUtil.getScreenHeight(mContext);

        //rl_1   rl_2 rl_3
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted with dip2px, so the rows keep their relative
        // placement across screen densities.
        params.leftMargin = DensityUtil.dip2px(mContext, 30);  //设置边距
        params.topMargin =DensityUtil.dip2px(mContext, 280);  //设置边距
        rl_1.setLayoutParams(params); //使设置好的布局参数应用到控件
        // Second row: the same full width with its own smaller left and top offsets.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.leftMargin = DensityUtil.dip2px(mContext, 20);  //设置边距
        params1.topMargin =DensityUtil.dip2px(mContext, 260);  //设置边距
        rl_2.setLayoutParams(params1); //使设置好的布局参数应用到控件
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative dp margin moves rl_3 left past its parent's edge.
        params2.leftMargin = DensityUtil.dip2px(mContext, -30);  //设置边距
        params2.topMargin =DensityUtil.dip2px(mContext, 330);  //设置边距
        rl_3.setLayoutParams(params2); //使设置好的布局参数应用到控件


        // Fixed container width in pixels. The two offsets below are its left positions once it is
        // centred in three screen widths and shifted by one screen, and they mark the area
        // boundaries.
        int containerWidth = DensityUtil.dip2px(getContext(), 1425);
        // Worked example, width 1080 px at density 3: containerWidth 4275, 4275 - 3240 = 1035,
        // -1035 / 2 truncates to -517. That gives left2 = -517 and left1 = -517 - 1080 = -1597.
        int left1 = -(containerWidth - mScreenWidth * 3) / 2 - mScreenWidth;
        int left2 = -(containerWidth - mScreenWidth * 3) / 2;

        // 根据容器滚动位置显示对应的跳转提示
        ll_container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The hints are built in the first onResume; until then the layout callbacks
                // return without touching isFarm.
                if (goPop1 == null || goPop2 == null || goPop3 == null || goPop4 == null) {
                    return;
                }
                // After onPause the container can still lay out, but no hint should appear over
                // another screen.
                if (!isCurrentScreen) {
                    return;
                }
                // With the example numbers, a left of -1000 is above -1597, so this is the first
                // area (isFarm 1). The middle range runs from -1597 down to -1597 - 1080 + 517 =
                // -2160, so -1800 gives isFarm 2 and -2500 gives isFarm 3.
                if (left > left1) {
                    goPop1.show(toTheRanch);
                    isFarm = 1;
                    goPop2.dismiss();
                    goPop3.dismiss();
                    goPop4.dismiss();
                } else if (left <= left1 && left >= left1 - mScreenWidth - left2) {
                    goPop2.show(toTheFarm);
                    goPop3.show(toTheRanch);
                    isFarm = 2;
                    goPop1.dismiss();
                    goPop4.dismiss();
                } else {
                    // Every area dismisses the hints it does not show, so at most the hints of one
                    // area stay visible.
                    goPop4.show(toTheFarm);
                    isFarm = 3;
                    goPop1.dismiss();
                    goPop2.dismiss();
                    goPop3.dismiss();
                }
            }
        });
    }


    /**
     * 监听
     */

    @OnClick({R.id.iv_gonglue, R.id.ll_container, R.id.gif_dog, R.id.iv_knapsack,
            R.id.iv_lingshuidi, R.id.iv_shop, R.id.iv_friend, R.id.to_the_farm, R.id.to_the_ranch})
    public void onClick(View view) {
        // Every bound tap checks unLogin first; when it returns true the tap is dropped and none
        // of the cases below run.
        if (unLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_gonglue:
                //使用攻略
                start(FarmWebActivity.class);
                break;
            case R.id.iv_knapsack:
                // While the popup is open the field is non-null, so a second tap does nothing.
                if(bagPopUpWindow == null){
                    bagPopUpWindow = new BagPopUpWindow(mContext);
                    // The listener nulls the field so the next tap can build a new popup; it has
                    // to be set before showAtLocation.
                    bagPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            bagPopUpWindow = null;
                        }
                    });
                    bagPopUpWindow.showAtLocation(rl_content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.iv_lingshuidi:
                receiveWater();
                break;
            //导航到商店
            case R.id.iv_shop:
                // Built with mode 0, anchored to the bottom centre of rl_content, and guarded by
                // shopPopUpWindow the same way as the bag.
                if(shopPopUpWindow == null){
                    shopPopUpWindow = new ShopPopUpWindow(mContext, 0);
                    shopPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            shopPopUpWindow = null;
                        }
                    });
                    shopPopUpWindow.showAtLocation(rl_content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                break;
            // Passing -1 matches no index, so a tap on empty space clears the plot highlight in
            // all three rows.
            case R.id.ll_container:
                changePageSelect(-1);
                changePageSelectRanch(-1);
                changePageSelectOrchard(-1);
                break;
            // In friend mode the dog tap only breaks out; it never opens the stamina popup.
            case R.id.gif_dog:
                if(isFriend){
                    break;
                }
                // mDogBean is set only by dogPs, so the tap is ignored until the first poll
                // answers.
                if (mDogBean == null) {
                    return;
                }

                // Shows the stamina popup, hides the hunger popup and starts the 3 s timer. The
                // timer hides this popup when it finishes and brings the hunger popup back if
                // isDogHug is still set.
                show(ll_dogPop2);
                hide1(ll_dogPop1);
                timer.start();

                // spirit and dogPs are captured once per tap. The feed button set below compares
                // against these values, not against later polls, until the dog is tapped again.
                final BigDecimal spirit = mDogBean.getSpirit();
                final BigDecimal dogPs = new BigDecimal(mDogBean.getDogPs());
                // getDogPs() must be an integer string for parseInt, although the BigDecimal copy
                // above would also accept decimals.
                pb.setMax(Integer.parseInt(mDogBean.getDogPs()));
                // Stamina is rounded half-up for the bar, so a spirit of 12.5 shows as 13.
                pb.setCurrProgress(spirit.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());

                // The feed listener is replaced on every dog tap, so only the latest captured
                // values apply.
                tv_feed2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A spirit equal to or above the maximum counts as full.
                        if (spirit.compareTo(dogPs) >= 0) {
                            ToastUtil.showCenterToast("体力已满，无需喂养", ToastUtil.ToastType.WARN);
                            return;
                        }

                        // With no dog food left, the tap opens GoShopDialog instead of calling the
                        // server.
                        if (dogFood == 0) {
                            new GoShopDialog(mContext).show();
                            return;
                        }

                        // If one portion would push stamina past the maximum, the user must
                        // confirm first. For example, spirit 90, a portion of 20 and a maximum of
                        // 100 gives 110 > 100, and the message shows 10.
                        BigDecimal add = new BigDecimal(mDogBean.getDogFoodPs());
                        if (spirit.add(add).compareTo(dogPs) > 0) {
                            // The remainder is rounded half-up before it is put into the dog_tl
                            // string, so 9.6 shows as 10.
                            String msg = String.format(getString(R.string.dog_tl), dogPs.subtract(spirit).setScale(0, BigDecimal.ROUND_HALF_UP) + "");
                            CommonFarmDialog commonFarmDialog = new CommonFarmDialog(mContext);
                            commonFarmDialog.setMessage(msg);
                            commonFarmDialog.setListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming closes the stamina popup and stops the timer
                                    // before feeding. Otherwise onFinish could reopen the hunger
                                    // popup in the middle of the feed animation.
                                    hide1(ll_dogPop2);
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    dialog.dismiss();
                                    feedDogFood();
                                }
                            }).show();
                            return;
                        }

                        // The normal path is the same as the confirm path, without the dialog.
                        hide1(ll_dogPop2);
                        if (timer != null) {
                            timer.cancel();
                        }
                        feedDogFood();
                    }
                });


                // The log button opens the visitor screen; it is rebound on every dog tap like the
                // feed button.
                tv_dog_log.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(VisitorActivity.class);
                    }
                });

                if (isCurrentScreen) {
                    show(ll_dogPop2);
                }
                break;
            case R.id.iv_friend:
                start(FriendsActivity.class);
                break;

            case R.id.to_the_farm:
                // to_farm and to_ranch belong to LinearLayoutContainer; the layout listener then
                // updates isFarm and the hints to match the new scroll position.
                ll_container.to_farm();
                break;
            case R.id.to_the_ranch:
                ll_container.to_ranch();
                break;
        }
    }


    @Override
    public void loadData() {
        // Without a user bean nothing loads, and isCurrentScreen stays false.
        if (getUserBean() == null) {
            return;
        }

        // A friend's land is loaded once, with no dog poll; only the user's own land is refreshed
        // by the timer.
        if (isFriend) {
            followHome();
        } else {
            // Disposing first keeps one poll alive even when loadData is called repeatedly, for
            // example on every page switch.
            home();
            if (subscribe != null) {
                subscribe.dispose();
            }
            // Ticks start at once and then come every 10 s. They are observed on the main thread
            // because dogPs updates views, and bindAutoDispose ties the stream to the fragment's
            // lifecycle.
            subscribe = Observable.interval(0, 10000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindAutoDispose())
                    .subscribe(aLong -> dogPs());
        }

        // Set even in friend mode; the listener and the dog code read it together with isFriend.
        isCurrentScreen = true;
    }

    /**
     * Sends both the viewer's id and the followed id. The reply goes straight to initManor, so the
     * counters and the offline dialog that home handles are left untouched.
     */
    public void followHome() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserBean.getId());
        params.put("followUserId", mFollowUserId);
        RetrofitClient.getInstance().getApi().followHome(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ManorBean>(this) {
                    @Override
                    public void onHandleSuccess(ManorBean manorBean, String s) {
                        initManor(manorBean);
                    }
                });
    }

    /**
     * Sends only userId, so the amount fed is decided by the server. The success message is held
     * back until the eating animation has played once.
     */
    public void feedDogFood() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().feedDogFood(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // Replaces gif_dog's image with gif_eat for one loop. The dogPs call after
                        // it redraws the dog in its real state.
                        GifLoadOneTimeGif.loadOneTimeGif(mContext,
                                R.drawable.gif_eat,
                                gif_dog,
                                1,
                                new GifLoadOneTimeGif.GifListener() {

                                    @Override
                                    public void gifPlayComplete() {
                                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                                        dogPs();
                                    }
                                });
                    }
                });
    }

    /**
     * Main refresh: nearly every successful action ends here, so it rebuilds all three rows and
     * all handlers from a fresh ManorBean.
     */
    public void home() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        RetrofitClient.getInstance().getApi().home(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ManorBean>(this) {
                    @Override
                    public void onHandleSuccess(ManorBean manorBean, String s) {
                        // The three stock counters are drawn only by home; followHome leaves them
                        // unchanged.
                        tv_yyyNum.setText("x " + manorBean.getYyyNum());
                        tv_waterNum.setText("x " + manorBean.getWaterNum());
                        tv_FeedNum.setText("x " + manorBean.getFeedNum());
                        // A non-empty dog list opens the dialog on every home call, including the
                        // refreshes that follow each action.
                        if(manorBean.getDogList() != null && manorBean.getDogList().size() > 0){
                            new DogOfflineDefenseDialog(mContext, manorBean.getDogList()).show();
                        }
                        // Counters are set before initManor, although the icon handlers read stock
                        // from the ManorBean itself rather than from these labels.
                        initManor(manorBean);
                    }
                });
    }

    /**
     * Polled every 10 s and after feeding. It uses raw Consumers instead of BaseSubscriber, so any
     * other response code or an error is ignored and the previous mDogBean stays in place.
     */
    public void dogPs() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().dogPs(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new Consumer<Response<ManorBean>>() {
                    @Override
                    public void accept(Response<ManorBean> manorBeanResponse) throws Exception {
                        if (manorBeanResponse.getCode().equals("000")) {
                            // Storing the bean here is what enables the dog tap; the same bean
                            // then redraws the dog and the hunger popup.
                            mDogBean = manorBeanResponse.getResult();
                            initDog(mDogBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 初始化UI
     */
    private void initManor(ManorBean result) {
        // The dog goes first, then the rows. The loading overlay is removed only after all three
        // rows are filled, so a row that throws leaves it on screen.
        initDog(result);

        initFarm(result);

        initRanch(result);

        initFarmOrchard(result);

        // GONE rather than INVISIBLE, so the overlay no longer takes part in layout.
        rl_loading.setVisibility(View.GONE);
    }

    /**
     * Maps farms onto the six farm view lists by index; the server list must not be longer than
     * six. Images are drawn in every mode, and icons and handlers only for the owner.
     */
    private void initFarm(ManorBean result) {
        // The list reference is replaced, not copied, so plantSeed later reads exactly this
        // response.
        farms = result.getFarm();
        for (int i = 0; i < farms.size(); i++) {
            final FarmBean farmBean = farms.get(i);
            // Status 4 and status 5 use local drawables. For status 5, landStatus 0 chooses
            // between the land_jiesuo and bg_land_selected images. Any other status loads the
            // server's crop image.
            if (farmBean.getStatus() == 4) {
                ivs_farm.get(i).setImageResource(R.drawable.kuwei);
            } else if (farmBean.getStatus() == 5) {
                if (farmBean.getLandStatus() == 0) {
                    ivs_farm.get(i).setImageResource(R.drawable.land_jiesuo);
                } else {
                    ivs_farm.get(i).setImageResource(R.drawable.bg_land_selected);
                }
            } else {
                String cropImage = farmBean.getCropImage();
                GlideUtil.loadToLand(mContext, cropImage, ivs_farm.get(i));
            }
            //种子
            final int index = i;
            final FarmBean finalFarmBean = farmBean;
            // Friend mode stops after the image, so plot taps keep whatever listener an earlier
            // refresh set, and none is set on a fresh view.
            if (isFriend) {
                continue;
            }
            // Occupied plots get the full icon group. Free plots get a tap that leads to unlocking
            // or planting.
            if (farmBean.getIsOccupy() == 1) {
                //占用开始执行动作
                show(rvclick.get(i));
                // The water icon shows for statuses 0 to 2, or status 3 with ratio below 100, and
                // only while water stock is above zero. INVISIBLE keeps its space so the other
                // icons do not move.
                if (farmBean.getStatus() == 0 || farmBean.getStatus() == 1 || farmBean.getStatus() == 2 || (farmBean.getStatus() == 3 && farmBean.getRatio() < 100)) {
                    //需要浇水，发芽
                    iv_jiaoshui.get(i).setVisibility(result.getWaterNum() > 0 ? View.VISIBLE : View.INVISIBLE);
                } else {
                    iv_jiaoshui.get(i).setVisibility(View.INVISIBLE);
                }
                // iv_ye's state is handed to this plot's NextYe together with the interval, status
                // and ratio, rather than being set directly here.
                NextYe.get(i).setIntervalDate(farmBean.getIntervalDate(), farmBean.getStatus(),
                        farmBean.getRatio(),
                        iv_ye.get(i));
                // The pick icon depends only on extractStatus 1, whatever the status value.
                iv_zhai.get(i).setVisibility(farmBean.getExtractStatus() == 1 ? View.VISIBLE : View.INVISIBLE);

                // This runs after the earlier visibility calls, so for status 4 it overrides them
                // and leaves the eradicate icon as the only one visible.
                if (farmBean.getStatus() == 4) {
                    iv_chanchu.get(i).setVisibility(View.VISIBLE);
                    iv_jiaoshui.get(i).setVisibility(View.INVISIBLE);
                    iv_zhai.get(i).setVisibility(View.INVISIBLE);
                    iv_ye.get(i).setVisibility(View.INVISIBLE);
                } else {
                    iv_chanchu.get(i).setVisibility(View.INVISIBLE);
                }
                // Each handler captures this refresh's index and bean. The next home call replaces
                // every handler, so a tap acts on the data currently shown.
                iv_jiaoshui.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hide(rvclick.get(index));
                        actionWater(finalFarmBean, 1, index);
                    }
                });
                iv_chanchu.get(i).setOnClickListener(new View.OnClickListener() {//两个铲除与发芽对话框
                    @Override
                    public void onClick(View v) {
                        hide(rvclick.get(index));
                        eradicate(finalFarmBean, index);
                    }
                });

                // Stock is read from the ManorBean captured at the last refresh, not from the
                // label.
                iv_ye.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 数量不足时打开商店
                        if (result.getYyyNum() > 0) {
                            hide(rvclick.get(index));
                            actionWater(finalFarmBean, 2, index);
                        } else {
                            // farmBean1 must be set before farmShop. After purchase, farmBuyShop
                            // or mHandler applies the action to it, and farmShop(1, 1, "", index,
                            // false) asks for products of type 1.
                            farmBean1 = finalFarmBean;
                            farmShop(1, 1, "", index,false);
                        }

                    }
                });

                iv_zhai.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An early pick, on status 2 or status 3 below ratio 100, needs
                        // confirmation and is limited to one dialog per 2 s through lastClickTime.
                        // Other plots are picked at once without the time check.
                        if (finalFarmBean.getStatus() == 2 || (finalFarmBean.getStatus() == 3 && finalFarmBean.getRatio() < 100)) {
                            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                            // lastClickTime is shared with the orchard pick icons, so a tap on
                            // either starts the 2 s window for both.
                            if (currentTimeMillis - lastClickTime > 2000) {
                                lastClickTime = currentTimeMillis;
                                FarmPickOutDialog farmPickOutDialog = new FarmPickOutDialog(mContext,
                                        finalFarmBean.getYield(),
                                        finalFarmBean.getRatio());
                                farmPickOutDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        hide(rvclick.get(index));
                                        dialog.dismiss();
                                        pickingFruit(finalFarmBean, index);
                                    }
                                }).show();
                            }
                        } else {
                            // The icon group fades out first, so it stays hidden until the refresh
                            // after picking.
                            hide(rvclick.get(index));
                            pickingFruit(finalFarmBean, index);
                        }

                    }
                });

                // Tapping an occupied plot shows its date popup, except for status 4, where the
                // tap does nothing.
                ivs_farm.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalFarmBean.getStatus() != 4) {
                            PlantsDatePopUtil plantsDatePopUtil = new PlantsDatePopUtil(mContext, finalFarmBean);
                            plantsDatePopUtil.show(ivs_farm.get(index));
                        }
                    }
                });
            } else {
                // Free plots drop their icons with GONE, unlike the INVISIBLE used for occupied
                // plots.
                iv_zhai.get(i).setVisibility(View.GONE);
                iv_jiaoshui.get(i).setVisibility(View.GONE);
                iv_chanchu.get(i).setVisibility(View.GONE);
                iv_ye.get(i).setVisibility(View.GONE);
                // plantSeed decides from the stored farms entry whether this tap unlocks the land
                // or opens seed selection.
                ivs_farm.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plantSeed(index);
                    }
                });
            }
        }
    }

    /**
     * Ranch version of initFarm for four plots. It has no status 4 branch, no water icon and no
     * eradicate icon; feeding and picking are the only actions.
     */
    private void initRanch(ManorBean result) {
        // The server list must not be longer than four, the size of ivs_ranch.
        farmps = result.getFarmp();
        for (int i = 0; i < farmps.size(); i++) {
            final FarmBean farmBean = farmps.get(i);

            // Status 5 with landStatus 0 gets the tudi_suo image; every other status loads the
            // crop image through loadToLand.
            if (farmBean.getStatus() == 5) {
                if (farmBean.getLandStatus() == 0) {
                    ivs_ranch.get(i).setImageResource(R.drawable.tudi_suo);
                } else {
                    ivs_ranch.get(i).setImageResource(R.drawable.bg_ranch_land_selected);
                }
            } else {
                String cropImage = farmBean.getCropImage();
                GlideUtil.loadToLand(mContext, cropImage, ivs_ranch.get(i));
            }
            //种子
            final int index = i;
            final FarmBean finalFarmBean = farmBean;
            // As on the farm, friend mode keeps only the images.
            if (isFriend) {
                continue;
            }
            if (farmBean.getIsOccupy() == 1) {
                show(rvclick_ranch.get(i));
                // A ranch pick icon that is not ready uses GONE, where farm and orchard icons use
                // INVISIBLE.
                iv_zhai_ranch.get(i).setVisibility(farmBean.getExtractStatus() == 1 ? View.VISIBLE : View.GONE);

                // Feed icon visibility is left to this plot's NextFood, with the same arguments
                // NextYe gets.
                NextFood.get(i).setIntervalDate(farmBean.getIntervalDate(), farmBean.getStatus(),
                        farmBean.getRatio(),
                        iv_wei_ranch.get(i));
                // Feeding uses action type 3 when feed stock is above zero.
                iv_wei_ranch.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When feed stock is zero, the plot is kept in farmBean1 and farmShop
                        // looks up a product of type 3 inside the type 1 product list.
                        if (result.getFeedNum() > 0) {
                            hide(rvclick_ranch.get(index));
                            actionFood(finalFarmBean, 3, index);
                        } else {
                            farmBean1 = finalFarmBean;
                            farmShop(3, 1, "", index,false);
                        }
                    }
                });

                // Picking needs no confirmation here, unlike the farm and orchard pick icons.
                iv_zhai_ranch.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hide(rvclick_ranch.get(index));
                        pickingAnimal(finalFarmBean, index);
                    }
                });

                // Every occupied ranch plot shows its date popup on tap; there is no status
                // exception.
                ivs_ranch.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlantsDateAnimalsPopUtil plantsDatePopUtil = new PlantsDateAnimalsPopUtil(mContext, finalFarmBean);
                        plantsDatePopUtil.show(ivs_ranch.get(index));
                    }
                });
            } else {
                // Free ranch plots lead to KeepingPets, which either unlocks or opens the animal
                // list.
                iv_zhai_ranch.get(i).setVisibility(View.GONE);
                iv_wei_ranch.get(i).setVisibility(View.GONE);
                ivs_ranch.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeepingPets(index);
                    }
                });
            }
        }
    }

    /**
     * Orchard version of initFarm for four plots. It uses different drawables and
     * loadToLandOrchard for crop images.
     */
    private void initFarmOrchard(ManorBean result) {
        // The server list must not be longer than four, the size of ivs_farmOrchard.
        farmorchard = result.getFarmOrchard();
        for (int i = 0; i < farmorchard.size(); i++) {
            final FarmBean farmBean = farmorchard.get(i);
            // Status 4 shows tudi_kuwei and status 5 shows a lock or a selected-land image. The
            // rules match initFarm; only the drawables differ.
            if (farmBean.getStatus() == 4) {
                ivs_farmOrchard.get(i).setImageResource(R.drawable.tudi_kuwei);
            } else if (farmBean.getStatus() == 5) {
                if (farmBean.getLandStatus() == 0) {
                    ivs_farmOrchard.get(i).setImageResource(R.drawable.tudi_suo);
                } else {
                    ivs_farmOrchard.get(i).setImageResource(R.drawable.bg_land_selected1);
                }
            } else {
                String cropImage = farmBean.getCropImage();
                GlideUtil.loadToLandOrchard(mContext, cropImage, ivs_farmOrchard.get(i));
            }
            //种子
            final int index = i;
            final FarmBean finalFarmBean = farmBean;
            if (isFriend) {
                continue;
            }
            // Occupied orchard plots get the same icon group rules as the farm.
            if (farmBean.getIsOccupy() == 1) {
                //占用开始执行动作
                show(rvclickOrchard.get(i));
                // The water condition is the same as on the farm: statuses 0 to 2, or 3 below
                // ratio 100, with water stock above zero.
                if (farmBean.getStatus() == 0 || farmBean.getStatus() == 1 || farmBean.getStatus() == 2 || (farmBean.getStatus() == 3 && farmBean.getRatio() < 100)
                        ) {
                    //需要浇水，发芽
                    iv_jiaoshui_Orchard.get(i).setVisibility(result.getWaterNum() > 0 ? View.VISIBLE : View.INVISIBLE);
                } else {
                    iv_jiaoshui_Orchard.get(i).setVisibility(View.INVISIBLE);
                }
                NextYeOrchard.get(i).setIntervalDate(farmBean.getIntervalDate(), farmBean.getStatus(),
                        farmBean.getRatio(),
                        iv_ye_Orchard.get(i));
                // The pick icon shows only when extractStatus is 1.
                iv_zhai_Orchard.get(i).setVisibility(farmBean.getExtractStatus() == 1 ? View.VISIBLE : View.INVISIBLE);

                // Status 4 overrides the visibility set above and leaves only the eradicate icon.
                if (farmBean.getStatus() == 4) {
                    iv_chanchu_Orchard.get(i).setVisibility(View.VISIBLE);
                    iv_jiaoshui_Orchard.get(i).setVisibility(View.INVISIBLE);
                    iv_zhai_Orchard.get(i).setVisibility(View.INVISIBLE);
                    iv_ye_Orchard.get(i).setVisibility(View.INVISIBLE);
                } else {
                    iv_chanchu_Orchard.get(i).setVisibility(View.INVISIBLE);
                }

                // The orchard actions go through actionWaterOrchard, which anchors the animation
                // to the orchard plot instead of the farm plot.
                iv_jiaoshui_Orchard.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hide(rvclickOrchard.get(index));
                        actionWaterOrchard(finalFarmBean, 1, index);
                    }
                });
                iv_chanchu_Orchard.get(i).setOnClickListener(new View.OnClickListener() {//两个铲除与发芽对话框
                    @Override
                    public void onClick(View v) {
                        hide(rvclickOrchard.get(index));
                        eradicateOrchard(finalFarmBean, index);
                    }
                });

                // With no stock the orchard path uses farmShopOrchan with type 2. mHandler and
                // farmBuyShop map type 2 back to actionWaterOrchard.
                iv_ye_Orchard.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 数量不足时打开商店
                        if (result.getYyyNum() > 0) {
                            hide(rvclickOrchard.get(index));
                            actionWaterOrchard(finalFarmBean, 2, index);
                        } else {
                            farmBean1 = finalFarmBean;
                            farmShopOrchan(2, 1, "", index,false);
                        }
                    }
                });

                // Unlike the farm pick icon, this one always checks the 2 s window first, so even
                // a ripe pick is dropped if another pick was tapped within 2 s.
                iv_zhai_Orchard.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                        if (currentTimeMillis - lastClickTime > 2000) {
                            lastClickTime = currentTimeMillis;
                            // The confirm rule is the same as on the farm: status 2, or status 3
                            // with ratio below 100.
                            if (finalFarmBean.getStatus() == 2 || (finalFarmBean.getStatus() == 3 && finalFarmBean.getRatio() < 100)) {
                                FarmPickOutDialog farmPickOutDialog = new FarmPickOutDialog(mContext,
                                        finalFarmBean.getYield(),
                                        finalFarmBean.getRatio());
                                farmPickOutDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        hide(rvclickOrchard.get(index));
                                        dialog.dismiss();
                                        pickingFruitOrchard(finalFarmBean, index);
                                    }
                                }).show();
                            } else {
                                hide(rvclickOrchard.get(index));
                                pickingFruitOrchard(finalFarmBean, index);
                            }
                        }
                    }
                });

                // Status 4 plots ignore taps; all others show their date popup.
                ivs_farmOrchard.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalFarmBean.getStatus() != 4) {
                            PlantsDatePopUtil plantsDatePopUtil = new PlantsDatePopUtil(mContext, finalFarmBean);
                            plantsDatePopUtil.show(ivs_farmOrchard.get(index));
                        }
                    }
                });
            } else {
                // Free orchard plots drop every icon and hand taps to plantSeedOrchard.
                iv_zhai_Orchard.get(i).setVisibility(View.GONE);
                iv_jiaoshui_Orchard.get(i).setVisibility(View.GONE);
                iv_chanchu_Orchard.get(i).setVisibility(View.GONE);
                iv_ye_Orchard.get(i).setVisibility(View.GONE);
                ivs_farmOrchard.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plantSeedOrchard(index);
                    }
                });
            }
        }
    }

    /**
     * Fades a view in over 300 ms. setListener(null) matters because ViewPropertyAnimator is
     * shared per view and keeps its listener; without clearing it, the end callback of an earlier
     * hide or hide1 would fire again when this fade ends and hide the view.
     */
    private void show(View view) {
        // Alpha is reset before the view becomes visible, so a view that was GONE starts its fade
        // from transparent instead of flashing.
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f)
                .setDuration(300)
                .setListener(null);
    }

    /**
     * Fades out over 300 ms and sets GONE at the end, so the view gives up its layout space. The
     * listener stays on the view's animator until show replaces it.
     */
    private void hide(final View v) {
        v.animate().alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        v.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Same as hide, but ends at INVISIBLE, so the dog popups keep their place in the layout.
     */
    private void hide1(final View v) {
        v.animate().alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        v.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Redraws the dog and food images, then, for the owner only, decides whether the hunger popup
     * should show.
     */
    private void initDog(ManorBean bean) {
        // Only status 0 and 1 change the images; any other value leaves the previous images in
        // place.
        if (bean.getDogStatus() == 0) {
            gif_dog.setImageResource(R.drawable.dog0);
            iv_gl.setImageResource(R.drawable.gouliang_empty);
        } else if (bean.getDogStatus() == 1) {
            gif_dog.setImageResource(R.drawable.dog1);
            iv_gl.setImageResource(R.drawable.gouliang_small);
        }

        if (isFriend) {
            return;
        }

        // dogFood is updated on every poll, so both feed buttons see the latest count.
        dogFood = bean.getDogFood();

        // Hungry means spirit strictly below the hunger threshold. With a threshold of 30, a
        // spirit of 29.5 counts as hungry and 30 does not.
        if (bean.getSpirit().compareTo(new BigDecimal(bean.getDogHunger())) < 0) {
            isDogHug = true;
            gif_dog.setEnabled(true);
            // The hunger popup's feed button is rebound on every poll. It skips the full-stamina
            // check the stamina popup makes, because this branch runs only below the threshold.
            tv_feed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dogFood == 0) {
                        new GoShopDialog(mContext).show();
                        return;
                    }

                    hide1(ll_dogPop1);
                    feedDogFood();
                }
            });

            // The popup appears only while the screen is current; isDogHug lets the timer bring it
            // back later.
            if (isCurrentScreen) {
                show(ll_dogPop1);
                hide1(ll_dogPop2);
            }
        } else {
            // Once the dog is fed, the hunger popup fades out, and the timer will not bring it
            // back.
            isDogHug = false;
            gif_dog.setEnabled(true);
            hide1(ll_dogPop1);
        }
    }

    /**
     * Set by an action icon tap just before farmShop or farmShopOrchan. farmBuyShop and mHandler
     * read it after payment, so it always refers to the plot most recently tapped without stock.
     */
    private FarmBean farmBean1;
    /**
     * Written by initDog and read by the timer's onFinish to decide whether to bring the hunger
     * popup back.
     */
    private boolean isDogHug = false;

    /**
     * Plays an action animation over a farm plot and calls useTools only when the popup reports
     * onComplete. Type 1 uses gif_water, every other type uses gif_ye, and the same type is sent
     * to the server.
     */
    private void actionWater(FarmBean farmBean, int type, int index) {
        // type picks the animation here and is also the action code useTools sends.
        PlantsWaterPop plantsWaterPop = new PlantsWaterPop(mContext, type == 1 ? R.drawable.gif_water : R.drawable.gif_ye);
        plantsWaterPop.setOnActionListener(new PlantsWaterPop.OnActionListener() {
            @Override
            public void onComplete() {
                plantsWaterPop.dismiss();
                // The popup is dismissed before the request, so the refresh after success does not
                // draw under it.
                useTools(farmBean, type, index);
            }
        });
        // index must be a valid farm position; the popup is anchored to that plot.
        plantsWaterPop.show(ivs_farm.get(index));
    }

    /**
     * Identical to actionWater but anchored to the orchard plot at index.
     */
    private void actionWaterOrchard(FarmBean farmBean, int type, int index) {
        PlantsWaterPop plantsWaterPop = new PlantsWaterPop(mContext, type == 1 ? R.drawable.gif_water : R.drawable.gif_ye);
        plantsWaterPop.setOnActionListener(new PlantsWaterPop.OnActionListener() {
            @Override
            public void onComplete() {
                plantsWaterPop.dismiss();
                useTools(farmBean, type, index);
            }
        });
        plantsWaterPop.show(ivs_farmOrchard.get(index));
    }

    /**
     * Always plays gif_food, whatever the type, and anchors to the ranch plot at index.
     */
    private void actionFood(FarmBean farmBean, int type, int index) {
        PlantsWaterPop plantsWaterPop = new PlantsWaterPop(mContext, R.drawable.gif_food);
        plantsWaterPop.setOnActionListener(new PlantsWaterPop.OnActionListener() {
            @Override
            public void onComplete() {
                plantsWaterPop.dismiss();
                useTools(farmBean, type, index);
            }
        });
        plantsWaterPop.show(ivs_ranch.get(index));
    }

    /**
     * 浇水、除害、施肥、喂养
     */
    private void useTools(FarmBean bean, int type, int index) {
        // Sends cropId, landId and the action type, and on success only calls home. The empty
        // onHandleError override replaces BaseSubscriber's error handling, so after a failure the
        // hidden icon group stays hidden until the next refresh.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        // cropId identifies the planting and landId the plot; both come from the bean captured
        // when the handler was wired.
        params.put("cropId", bean.getCropId());
        params.put("landId", bean.getId());
        params.put("type", type);
        RetrofitClient.getInstance().getApi().useTools(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(FarmSeedPlantBean farmSeedPlantBean, String s) {
                        // A full refresh redraws stock counters and icon visibility, so nothing is
                        // updated by hand.
                        home();


                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                    }
                });
    }


    /**
     * 摘取水果
     */
    private void pickingFruit(final FarmBean bean, final int index) {
        // Sends only cropId. On success the plot image is set at once and the harvested image
        // flies to the knapsack; home runs when that flight ends.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        params.put("cropId", bean.getCropId());
        RetrofitClient.getInstance().getApi().pickingFruit(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(final FarmSeedPlantBean farmSeedPlantBean, String s) {
                        // The server's message is shown before the animation starts.
                        ToastUtil.showShortToast(s);
                        //换地
                        ivs_farm.get(index).setImageResource(R.drawable.kuwei);

                        // addCart uses the plot's on-screen position at this moment as the start
                        // point, so the plot must still be laid out.
                        addCart(ivs_farm.get(index), iv_knapsack, farmSeedPlantBean.getZqImage());
                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                    }
                });
    }

    /**
     * 摘取肉
     */
    private void pickingAnimal(final FarmBean bean, final int index) {
        // Calls the same pickingFruit endpoint as the farm, with the same parameters; only the
        // placeholder image and the start view differ.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        params.put("cropId", bean.getCropId());
        RetrofitClient.getInstance().getApi().pickingFruit(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(final FarmSeedPlantBean farmSeedPlantBean, String s) {
                        ToastUtil.showShortToast(s);
                        //换地
                        ivs_ranch.get(index).setImageResource(R.drawable.bg_ranch_land_selected);


                        // The flight starts from the ranch plot and ends at the knapsack, then
                        // addCart triggers home.
                        addCart(ivs_ranch.get(index), iv_knapsack, farmSeedPlantBean.getZqImage());
                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                    }
                });
    }

    /**
     * 铲除
     */
    private void eradicate(FarmBean bean, final int index) {
        // Sends cropId. On success it plays gif_kuwei once over the plot and refreshes only after
        // that loop, so the server's new state is not drawn over the animation.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        params.put("cropId", bean.getCropId());
        RetrofitClient.getInstance().getApi().eradicate(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(final FarmSeedPlantBean farmSeedPlantBean, String s) {
                        ToastUtil.showShortToast(s);
                        // The gif replaces the plot image for its single loop; home then redraws
                        // the image from the server.
                        GifLoadOneTimeGif.loadOneTimeGif(mContext, R.drawable.gif_kuwei, ivs_farm.get(index), 1, new GifLoadOneTimeGif.GifListener() {
                            @Override
                            public void gifPlayComplete() {
                                home();
                            }
                        });
                    }

                    @Override
                    public void onHandleError(String code, String msg) {

                    }
                });
    }

    /**
     * 果园摘取水果
     */
    private void pickingFruitOrchard(final FarmBean bean, final int index) {
        // Same endpoint and flow as pickingFruit, with the orchard placeholder image and start
        // view.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        params.put("cropId", bean.getCropId());
        RetrofitClient.getInstance().getApi().pickingFruit(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(final FarmSeedPlantBean farmSeedPlantBean, String s) {
                        ToastUtil.showShortToast(s);
                        //换地
                        ivs_farmOrchard.get(index).setImageResource(R.drawable.tudi_kuwei);

                        // Starts from the orchard plot and ends at the knapsack; home runs when
                        // the flight ends.
                        addCart(ivs_farmOrchard.get(index), iv_knapsack, farmSeedPlantBean.getZqImage());
                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                    }
                });
    }

    /**
     * 果园铲除
     */
    private void eradicateOrchard(FarmBean bean, final int index) {
        // Same endpoint as eradicate, but plays git_chanchu over the orchard plot before
        // refreshing.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        params.put("cropId", bean.getCropId());
        RetrofitClient.getInstance().getApi().eradicate(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(final FarmSeedPlantBean farmSeedPlantBean, String s) {
                        ToastUtil.showShortToast(s);
                        // The refresh waits for the single gif loop, just as in eradicate.
                        GifLoadOneTimeGif.loadOneTimeGif(mContext, R.drawable.git_chanchu, ivs_farmOrchard.get(index), 1, new GifLoadOneTimeGif.GifListener() {
                            @Override
                            public void gifPlayComplete() {
                                home();
                            }
                        });
                    }

                    @Override
                    public void onHandleError(String code, String msg) {

                    }
                });
    }

    /**
     * 重写 Fragment 生命周期 onResume()
     */
    @Override
    public void onResume() {
        // The first resume scrolls to the farm and builds the four hints. Later resumes scroll
        // back to the area recorded by the layout listener.
        super.onResume();
        // The hints are built here rather than in initView, and the layout listener returns early
        // until all four exist.
        if (isFirst) {
            ll_container.to_farm();
            isFirst = false;
            // Hint 0 appears in the first area and scrolls to the ranch.
            goPop1 = new GoPop(mContext, 0);
            goPop1.setClickListener(new GoPop.OnDog1ClickListener() {
                @Override
                public void onFeed() {
                    ll_container.to_ranch();
                }
            });
            // Hint 1 appears in the middle area on the farm arrow and scrolls to the farm.
            goPop2 = new GoPop(mContext, 1);
            goPop2.setClickListener(new GoPop.OnDog1ClickListener() {
                @Override
                public void onFeed() {
                    ll_container.to_farm();
                }
            });
            // Hint 2 appears in the middle area on the ranch arrow and scrolls with to_orchan.
            goPop3 = new GoPop(mContext, 2);
            goPop3.setClickListener(new GoPop.OnDog1ClickListener() {
                @Override
                public void onFeed() {
                    ll_container.to_orchan();
                }
            });
            // Hint 3 appears in the last area and scrolls to the ranch.
            goPop4 = new GoPop(mContext, 3);
            goPop4.setClickListener(new GoPop.OnDog1ClickListener() {
                @Override
                public void onFeed() {
                    ll_container.to_ranch();
                }
            });
        } else {
            // Without a user the scroll is not restored.
            if (getUserBean() == null) {
                return;
            }
            // isFarm is written only by the layout listener, so this restores the last area that
            // listener saw.
            if (isFarm == 1) {
                ll_container.to_farm();
            } else if (isFarm == 2) {
                ll_container.to_ranch();
            } else if (isFarm == 3) {
                ll_container.to_orchan();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver in initView and must run while getActivity() is still
        // non-null.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        // Runs before super.onPause so the popups, timer and poll stop while the fragment still
        // holds its views.
        dismissAction();
        super.onPause();
    }


    /**
     * 解锁土地
     */

    private void unlockLand(int landNumber) {
        // Sends the plot's numberId as landNumber. On success it shows the server message in
        // FarmUnLockDialog and refreshes.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        params.put("landNumber", landNumber);
        RetrofitClient.getInstance().getApi().unlockLand(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String s) {
                        // The dialog shows the server message, not a local string.
                        FarmUnLockDialog farmUnLockDialog = new FarmUnLockDialog(mContext, s);
                        farmUnLockDialog.show();
                        // home runs at once while the dialog is still showing, so the unlocked
                        // plot is redrawn underneath it.
                        home();
                    }
                });
    }

    /**
     * 领取水
     */
    private void receiveWater() {
        // The reply is the new water count. The label is set right away and pulses, and home runs
        // when the pulse ends.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        RetrofitClient.getInstance().getApi().receiveWater(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Integer>(this) {
                    @Override
                    public void onHandleSuccess(Integer result, String s) {
                        ToastUtil.showShortToast(s);
                        // The label is updated before the refresh, so the new count shows during
                        // the animation.
                        tv_waterNum.setText("x " + result);
                        // Scales X and Y together from 1.0 to 1.5 and back to 1.0 over 1000 ms.
                        AnimatorSet mScaleAnim = new AnimatorSet();
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(tv_waterNum, "scaleX", 1.0f, 1.5f, 1.0f).setDuration(1000);
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(tv_waterNum, "scaleY", 1.0f, 1.5f, 1.0f).setDuration(1000);
                        mScaleAnim.playTogether(animator1, animator2);
                        mScaleAnim.start();

                        // The listener is added after start(). It still receives onAnimationEnd
                        // because the animation ends later on the main thread.
                        mScaleAnim.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The refresh waits for the pulse, so the counter is redrawn only
                                // after the animation.
                                home();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }

                    @Override
                    public void onHandleError(String code, String msg) {

                    }
                });
    }

    /**
     * Decides the payment path once myInfo has updated can. What 1 comes from a plain purchase,
     * what 2 from a request to pay from the balance, and both carry the same Bundle keys.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String price;
            switch (msg.what) {
                // The balance must be strictly greater than the price. With can "10.0" and price
                // "10", 10 > 10 is false, so the payment choice dialog opens instead of the amount
                // dialog.
                case 1:
                    // 支付前检查余额
                    price = bundle.getString("price");
                    // price is never null here, because farmShop starts it at "0" and only
                    // replaces it with a product price.
                    if (Double.valueOf(can) > Double.valueOf(price)) {
                        showAmount(bundle.getInt("type"),
                                bundle.getString("price"),
                                bundle.getString("seedId"),
                                bundle.getInt("index"),
                                bundle.getBoolean("isCrop"));
                    } else {
                        // The payment choice leads either to another myInfo call with what 2 or to
                        // the external order flow.
                        showPaymentDialog(bundle.getInt("type"),
                                bundle.getString("price"),
                                bundle.getString("seedId"),
                                bundle.getInt("index"),
                                bundle.getBoolean("isCrop"));
                    }
                    break;
                // Reached after the user chose to pay from the balance in showPaymentDialog.
                case 2:
                    price = bundle.getString("price");
                    // The balance test is the same as in case 1. Enough balance leads to the
                    // password dialog; otherwise MGChargeDialog opens.
                    if (Double.valueOf(can) > Double.valueOf(price)) {
                        showPayPassDialog(bundle.getInt("type"),
                                bundle.getString("seedId"),
                                bundle.getInt("index"),
                                bundle.getBoolean("isCrop"));
                    } else {
                        showMGChargeDIalog(bundle.getInt("type"),
                                bundle.getString("seedId"),
                                bundle.getInt("index"),
                                bundle.getBoolean("isCrop"));
                    }
                    break;
            }
        }
    };
    /**
     * Runs for 3 s after a dog tap. The 100 ms ticks do nothing; only onFinish acts.
     */
    CountDownTimer timer = new CountDownTimer(3 * 1000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The stamina popup always closes at the end, whether or not it is still visible.
            hide1(ll_dogPop2);
            // isDogHug reflects the latest poll, so a dog fed during the 3 s does not bring the
            // hunger popup back.
            if (isDogHug) {
                show(ll_dogPop1);
            }
        }
    };


    /**
     * Time in milliseconds of the last pick that passed the 2 s check, shared by farm and orchard
     * pick icons.
     */
    private long lastClickTime = 0;
    /**
     * Screen width in pixels, set in initView and used by the layout listener's area thresholds.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * 种植
     */
    private void plantSeed(final int position) {
        // Handles a tap on a free farm plot. Locked land (landStatus 0) is unlocked; unlocked
        // unoccupied land opens the seed list. A plot that is unlocked but occupied does nothing.
        FarmBean farmBean = farms.get(position);
        // Unlocking is checked before occupancy, so a locked plot never opens the seed list.
        if (farmBean.getLandStatus() == 0) {
            if(isFriend){
                return;
            }
            // numberId, not id, identifies the plot to unlockLand.
            unlockLand(farmBean.getNumberId());
        } else if (farmBean.getIsOccupy() == 0) {
            if(isFriend){
                return;
            }
            // The tapped plot is highlighted until the seed popup closes.
            changePageSelect(position);
            // landId must be set here because raiseCrops and raiseCrops1 read it instead of taking
            // it as a parameter.
            landId = farmBean.getId();
            // Mode 1 is the farm seed list; the orchard uses 3 and the ranch 2.
            PlantsPopUtil plantsPopUtil = new PlantsPopUtil(mContext, 1);
            plantsPopUtil.setClickListener(new PlantsPopUtil.OnPlantsClickListener() {
                @Override
                public void onClick(ImageView startView, int x, int y, final String seedId) {
                    plantsPopUtil.dismiss();

                    // x and y are the tapped seed's window coordinates. addSeed uses them as the
                    // start of the fly-in, and type 1 picks the farm plot for the growth gif.
                    raiseCrops(startView, x, y, ivs_farm.get(position), position, seedId, 1);

                }
            });
            plantsPopUtil.setDismissListener(new PlantsPopUtil.OnDismissListener() {
                @Override
                public void onDismiss() {
                    changePageSelect(-1);
                }
            });
            // The popup is always anchored to the first farm plot, whichever plot was tapped.
            plantsPopUtil.show(ivs_farm.get(0));
        }
    }

    private void plantSeedOrchard(final int position) {
        // Orchard version of plantSeed: the same unlock and seed-list rules, mode 3, and planting
        // type 3.
        FarmBean farmBean = farmorchard.get(position);

        if (farmBean.getLandStatus() == 0) {
            if(isFriend){
                return;
            }
            unlockLand(farmBean.getNumberId());
        } else if (farmBean.getIsOccupy() == 0) {
            if(isFriend){
                return;
            }
            changePageSelectOrchard(position);
            landId = farmBean.getId();
            // Mode 3 selects the orchard seed list.
            PlantsPopUtil plantsPopUtil = new PlantsPopUtil(mContext, 3);
            plantsPopUtil.setClickListener(new PlantsPopUtil.OnPlantsClickListener() {
                @Override
                public void onClick(ImageView startView, int x, int y, final String seedId) {
                    plantsPopUtil.dismiss();

                    // type 3 makes addSeed and raiseCrops1 play the growth gif on the orchard
                    // plot.
                    raiseCrops(startView, x, y, ivs_farmOrchard.get(position), position, seedId, 3);

                }
            });
            plantsPopUtil.setDismissListener(new PlantsPopUtil.OnDismissListener() {
                @Override
                public void onDismiss() {
                    changePageSelectOrchard(-1);
                }
            });
            plantsPopUtil.show(ivs_farmOrchard.get(0));
        }
    }

    /**
     * 养殖
     */

    private void KeepingPets(final int position) {
        // Ranch version of plantSeed: locked land is unlocked, free land opens the animal list in
        // mode 2, and planting uses type 2.
        FarmBean farmBean = farmps.get(position);
        if (farmBean.getLandStatus() == 0) {
            if(isFriend){
                return;
            }
            unlockLand(farmBean.getNumberId());
        } else if (farmBean.getIsOccupy() == 0) {
            if(isFriend){
                return;
            }
            changePageSelectRanch(position);
            landId = farmBean.getId();

            // Mode 2 selects the animal list.
            PlantsPopUtil plantsPopUtil = new PlantsPopUtil(mContext, 2);
            plantsPopUtil.setClickListener(new PlantsPopUtil.OnPlantsClickListener() {
                @Override
                public void onClick(ImageView startView, int x, int y, final String seedId) {
                    plantsPopUtil.dismiss();
                    // type 2 sends the growth gif to the ranch plot.
                    raiseCrops(startView, x, y, ivs_ranch.get(position), position, seedId, 2);

                }
            });
            plantsPopUtil.setDismissListener(new PlantsPopUtil.OnDismissListener() {
                @Override
                public void onDismiss() {
                    changePageSelectRanch(-1);
                }
            });
            plantsPopUtil.show(ivs_ranch.get(0));
        }
    }

    /**
     * 种子飞入土地动画
     */

    private void addSeed(final ImageView v, int x, int y, final ImageView mImageView, final int index, final String image, final int type) {

        // A temporary copy of the tapped seed flies along a curve to the plot. When it lands, the
        // growth gif plays once on the plot, then home runs and the copy is removed.
        final ImageView goods = new ImageView(mContext);
        Drawable drawable = v.getDrawable();
        goods.setImageDrawable(drawable);
        // The copy takes the tapped view's size. With no layout rules it sits at the top-left of
        // rl_content, so translation values equal coordinates inside the parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(v.getWidth(), v.getHeight());

        // Adding to rl_content keeps the flight above the rows but inside the fragment's view.
        rl_content.addView(goods, params);

        int[] mParentLocation = new int[2];
        // Window coordinates of the parent are subtracted from both points to turn them into
        // parent coordinates.
        rl_content.getLocationInWindow(mParentLocation);
        // 商品起始点 v.getWidth() / 2x, y + v.getHeight() / 2
        int[] startLoc = new int[]{x, y};

        int[] endLoc = new int[2];
        // The start uses the given x and y, not v's own location, so the seed leaves from where
        // the popup reported it.
        mImageView.getLocationInWindow(endLoc);

        // 开始掉落的商品的起始x坐标：起始控件的左边缘 + 起始控件宽度的一半  - 父布局左边缘
        float startX = startLoc[0] - mParentLocation[0] + v.getWidth() / 2;
        // 商品起始y坐标：顶部的startLoc[1] + v.getHeight() / 2 - 父布局上边缘
        float startY = startLoc[1] - mParentLocation[1] + v.getHeight() / 2;
        // 商品掉落后的终点坐标：结束控件的左边缘 + 结束控件的三分之一 - 父布局x坐标
        float toX = endLoc[0] - mParentLocation[0] + mImageView.getWidth() / 3;
        // Example: parent at (0, 200); start x 100, y 900 with a 60x60 seed; target at (400, 500)
        // sized 90x90. That gives start (130, 730), end (430, 330) and control point (280, 730).
        float toY = endLoc[1] - mParentLocation[1] + mImageView.getHeight() / 3;


        // 二阶贝塞尔路径
        Path path = new Path();
        // Because the control point shares the start's y, the seed first moves sideways and then
        // bends toward the plot.
        path.moveTo(startX, startY);
        // 使用二阶贝塞尔曲线:
        /*
            第一个参数 : 控制点坐标x (这里取起点与终点x的中点)
            第二个参数 : 控制点坐标y (这里取起点y即可)
            第三,四个参数 : 结束点的x,y值
         */
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        // mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标,
        PathMeasure mPathMeasure = new PathMeasure(path, false);
        // Reused on every frame to receive the point at the current distance along the curve.
        float[] mCurrentPosition = new float[2];

        // ValueAnimator是整个功能的灵魂
        // 属性动画实现(从0 到 贝塞尔曲线的长度)
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // The flight takes 500 ms at constant speed along the curve's length.
        valueAnimator.setDuration(500);

        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        // 添加属性动画的监听器, 也是核心
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当前沿路径移动的距离
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength)，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                // mCurrentPosition此时就是中间距离点的坐标值
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });

        // The end listener below is added after start() and still fires, because the animation
        // finishes on a later frame.
        valueAnimator.start();

        // 动画结束后的处理
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // type selects which row's plot at index gets the gif: 2 is the ranch, 1 the farm,
                // 3 the orchard. Any other type plays nothing and never refreshes.
                if (type == 2) {
                    GifLoadOneTimeGif.loadOneTimeGif(mContext, image, ivs_ranch.get(index), 1, new GifLoadOneTimeGif.GifListener() {
                        @Override
                        public void gifPlayComplete() {
                            home();
                        }
                    });
                } else if (type == 1) {
                    GifLoadOneTimeGif.loadOneTimeGif(mContext, image, ivs_farm.get(index), 1, new GifLoadOneTimeGif.GifListener() {
                        @Override
                        public void gifPlayComplete() {
                            home();
                        }
                    });
                } else if (type == 3) {
                    GifLoadOneTimeGif.loadOneTimeGif(mContext, image, ivs_farmOrchard.get(index), 1, new GifLoadOneTimeGif.GifListener() {
                        @Override
                        public void gifPlayComplete() {
                            home();
                        }
                    });
                }
                // 属性动画结束, 去把执行动画效果的ImageView从父布局中删除
                rl_content.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * 更新点中土地的状态
     */
    public void changePageSelect(int currentPage) {
        // Highlights only the plot at currentPage. -1 or any other value outside 0 to 5 clears all
        // six.
        for (int i = 0; i < ivs_farm.size(); i++) {
            if (currentPage == i) {
                ivs_farm.get(i).setSelected(true);
            } else {
                ivs_farm.get(i).setSelected(false);
            }
        }
    }

    /**
     * Ranch counterpart: selects index currentPage among four plots, and -1 clears them all.
     */
    public void changePageSelectRanch(int currentPage) {
        for (int i = 0; i < ivs_ranch.size(); i++) {
            if (currentPage == i) {
                ivs_ranch.get(i).setSelected(true);
            } else {
                ivs_ranch.get(i).setSelected(false);
            }
        }
    }

    /**
     * 更新点中土地的状态
     */
    public void changePageSelectOrchard(int currentPage) {
        // Orchard counterpart over four plots, with the same -1 rule.
        for (int i = 0; i < ivs_farmOrchard.size(); i++) {
            if (currentPage == i) {
                ivs_farmOrchard.get(i).setSelected(true);
            } else {
                ivs_farmOrchard.get(i).setSelected(false);
            }
        }
    }

    /**
     * 成熟果实飞入背包
     */
    private void addCart(final ImageView v, final ImageView mImageView, String image) {

        // A temporary 150x150 px image of the harvest flies from the plot to the knapsack. When it
        // lands, home refreshes and the image is removed.
        final ImageView goods = new ImageView(mContext);
        // Glide fills the image asynchronously, so the image may appear only after the flight has
        // begun.
        Glide.with(mContext).load(image).into(goods);

        // The size is fixed in pixels, unlike addSeed, which copies the start view's size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(150, 150);

        rl_content.addView(goods, params);

        int[] mParentLocation = new int[2];
        rl_content.getLocationInWindow(mParentLocation);

        // 商品起始点v.getWidth() / 2
        // y + v.getHeight() / 2
        int[] startLoc = new int[2];
        // Here the start comes from the plot's own window location, not from passed coordinates as
        // in addSeed.
        v.getLocationInWindow(startLoc);

        int[] endLoc = new int[2];
        mImageView.getLocationInWindow(endLoc);

        // 开始掉落的商品的起始x坐标：起始控件的左边缘 + 起始控件宽度的一半  - 父布局左边缘
        float startX = startLoc[0] - mParentLocation[0] + v.getWidth() / 2;
        // 商品起始y坐标：顶部的startLoc[1] + v.getHeight() / 2 - 父布局上边缘
        float startY = startLoc[1] - mParentLocation[1] + v.getHeight() / 2;
        // 商品掉落后的终点坐标：结束控件的左边缘 + 结束控件的五分之一 - 父布局x坐标
        float toX = endLoc[0] - mParentLocation[0] + mImageView.getWidth() / 5;
        // The end is a fifth of the way into the knapsack horizontally and at its top edge,
        // without the third-height offset addSeed uses.
        float toY = endLoc[1] - mParentLocation[1];


        // 二阶贝塞尔路径
        Path path = new Path();
        path.moveTo(startX, startY);
        // 使用二阶贝塞尔曲线:
        /*
            第一个参数 : 控制点坐标x (这里取起点与终点x的中点)
            第二个参数 : 控制点坐标y (这里取起点y即可)
            第三,四个参数 : 结束点的x,y值
         */
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        //mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标,
        PathMeasure mPathMeasure = new PathMeasure(path, false);
        float[] mCurrentPosition = new float[2];

        // ValueAnimator是整个功能的灵魂
        // 属性动画实现(从0 到 贝塞尔曲线的长度)
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // Slower than the seed flight: 800 ms at constant speed.
        valueAnimator.setDuration(800);

        //匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        // 添加属性动画的监听器, 也是核心
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当前沿路径移动的距离
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength)，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要
                // mCurrentPosition此时就是中间距离点的坐标值
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);

            }
        });

        valueAnimator.start();

        // 动画结束后的处理
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 属性动画结束, 去把执行动画效果的ImageView从父布局中删除
                home();
                // home is requested before the image is removed; the refresh arrives later, so the
                // order only affects when the request starts.
                rl_content.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    /**
     * 苗子购买
     *
     * @param price
     * @param shopId
     */
    private void showAmount(final int type, final String price, final String shopId, final int index, final boolean isCrop) {
        // Opens the amount confirmation once per dismiss cycle. Confirming goes to the password
        // dialog with the same type, shop id, index and flag.
        if (amountDialog == null) {
            // Refreshes mUserBean from the base class before the dialog opens.
            mUserBean = getUserBean();
            // The price is parsed and multiplied by 1, so "10" is shown as "10.0".
            amountDialog = new AmountDialog(mContext, String.valueOf(Double.valueOf(price) * Double.valueOf("1")));
            // The dialog only forwards; payment happens after the password is entered.
            amountDialog.setListener(new AmountDialog.OnConfirmListener() {
                @Override
                public void onConfirm(DialogInterface dialog) {
                    showPayPassDialog(type, shopId, index, isCrop);
                }
            });

            amountDialog.setDismissListener(new AmountDialog.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    amountDialog = null;
                }
            });

            amountDialog.show();
        }
    }

    private void showPaymentDialog(final int type1, final String price1, final String shopId, final int index, final boolean isCrop) {
        // Opens at most one payment choice. Choice 1 re-reads the balance and goes through
        // uiHandler case 2; any other choice starts the external order flow.
        if (paymentDialog == null) {
            paymentDialog = new PaymentDialog(mContext);
            paymentDialog.setListener(new PaymentDialog.OnOpenVipListener() {
                @Override
                public void onOpenVip(DialogInterface dialog, int position) {
                    // myInfo(true, ...) makes uiHandler use the balance-and-password path once the
                    // fresh balance arrives.
                    if (position == 1) {
                        //获取个人信息，余额信息
                        myInfo(true, type1, price1, shopId, index, isCrop);
                        dialog.dismiss();
                    }else{
                        // The external path needs no price; the server builds the order from
                        // shopId.
                        farmBuyShopzfb(type1,shopId,index,isCrop);
                        dialog.dismiss();
                    }
                }
            });
            paymentDialog.setDismissListener(new PaymentDialog.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    paymentDialog = null;
                }
            });
            paymentDialog.show();
        }
    }

    /**
     * Shows a new MGChargeDialog on each call, without the single-instance guard the other dialogs
     * use.
     */
    public void showMGChargeDIalog(final int type, final String seedId, final int index, final boolean isCrop) {
        MGChargeDialog dialog = new MGChargeDialog(mContext);
        dialog.show();
    }

    /**
     * 支付密码
     */

    public void showPayPassDialog(final int type, final String shopId, final int index, final boolean isPet) {
        // Builds the password dialog only when none exists. The entered password goes directly to
        // farmBuyShop together with type, shopId, index and isPet, which carries the callers'
        // isCrop flag.
        if (payPassDialog == null) {
            payPassDialog = new PayPassDialog(mContext);
            payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
                @Override
                public void onPassFinish(String passContent) {
                    // Dismissing first makes the dismiss listener clear the field, so a later
                    // purchase builds a fresh dialog.
                    payPassDialog.dismiss();
                    farmBuyShop(type, passContent, shopId, index, isPet);
                }

                @Override
                public void onPayClose() {
                    payPassDialog.dismiss();
                }

                @Override
                public void onPayForget() {
                    payPassDialog.dismiss();
                }
            });
            // Nulling the field on dismiss lets the next purchase create a new dialog.
            payPassDialog.setDismissListener(new PayPassDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    payPassDialog = null;
                }
            });
        }
    }

    /**
     * 苗子购买
     */
    private void farmBuyShop(final int type, String Pwd, final String shopId, final int index, final boolean isPet) {
        // The user id comes from the JSON that myInfo stores under "user", not from mUserBean;
        // that stored copy must exist.
        UserBean user = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        // Always one unit.
        params.put("num", "1");
        params.put("shopId", shopId);
        params.put("payPwd", Pwd);
        // payType 0 goes with a payment password; farmBuyShopzfb sends 1 and no password.
        params.put("payType", 0);
        RetrofitClient.getInstance().getApi().farmBuyShop(params)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<Object>>() {
                    @Override
                    public void accept(Response<Object> response) throws Exception {
                        // Only the code "000" continues; any other code shows the server message
                        // and ends the flow.
                        if (response.getCode().equals("000")) {
                            // isPet true resumes planting into landId. Otherwise the icon group
                            // for index is hidden and the action is applied to farmBean1, using
                            // the same type mapping as mHandler.
                            if (isPet) {
                                raiseCrops1(shopId, index, type);
                            } else {
                                if (type == 3) {
                                    hide(rvclick_ranch.get(index));
                                    actionFood(farmBean1, 3, index);
                                } else if (type == 2) {
                                    hide(rvclickOrchard.get(index));
                                    actionWaterOrchard(farmBean1, 2, index);
                                } else {
                                    hide(rvclick.get(index));
                                    actionWater(farmBean1, 2, index);
                                }
                            }
                        } else {
                            // Failures are shown as toasts; farmBean1 and landId stay as they were
                            // for the next attempt.
                            ToastUtil.showCenterToast(response.getMessage(), ToastUtil.ToastType.ERROR);
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or parsing errors show a generic toast.
                        ToastUtil.showCenterToast("操作失败", ToastUtil.ToastType.ERROR);
                    }
                });
    }

    /**
     * 苗子购买
     * 直接支付宝购买
     */
    private void farmBuyShopzfb(final int type, final String shopId, final int index, final boolean isPet) {
        // Same request as farmBuyShop with payType 1 and no password. On "000" the result is
        // turned into a string and passed to alipay as order info.
        UserBean user = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("num", "1");
        params.put("shopId", shopId);
        params.put("payType", 1);
        RetrofitClient.getInstance().getApi().farmBuyShop(params)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<Object>>() {
                    @Override
                    public void accept(Response<Object> response) throws Exception {
                        if (response.getCode().equals("000")) {
                            // String.valueOf on the result object gives the order text, or "null"
                            // if the result is null.
                            alipay(String.valueOf((Object) response.getResult()), type, shopId, index, isPet);
                        } else {
                            ToastUtil.showCenterToast(response.getMessage(), ToastUtil.ToastType.ERROR);
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showCenterToast("操作失败", ToastUtil.ToastType.ERROR);
                    }
                });
    }

    /**
     * 苗子购买
     * 苗子直接购买
     */
    public void alipay(final String orderInfo, final int type, final String shopId, final int index, final boolean isCrop) {
        // Runs PayTask.payV2 on a new thread and posts the result map plus a Bundle of type,
        // index, isCrop and shopId to mHandler, which resumes the action on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mContext);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // msg.what must be SDK_PAY_FLAG, because mHandler ignores everything else.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;

                // The Bundle keys must match what mHandler reads: type, index, isCrop and shopId.
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("index", index);
                bundle.putBoolean("isCrop", isCrop);
                bundle.putString("shopId", shopId);
                msg.setData(bundle);

                // Posting through mHandler moves the result back to the thread whose looper
                // created the handler.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // One new thread per payment, not pooled.
        payThread.start();
    }

    /**
     * 数字农场购买商店（所有都是跳转到商店）
     */
    private void farmShop(final int type, final int typeSrc, final String seedId, final int index, final boolean isCrop) {
        // Stops when unSetPayPwd reports true; the purchase chain starts only after that check.
        if(unSetPayPwd()){
            return;
        }

        // Reads the stored user JSON for the id, as farmBuyShop does.
        UserBean user = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        // Only the first 50 products of productType typeSrc are fetched, so a match must be on
        // that page.
        params.put("pageNo", 0);
        params.put("pageSize", 50);
        params.put("productType", typeSrc);
        RetrofitClient.getInstance().getApi().farmShop(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<FarmShopBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<FarmShopBean> farmShopBeans, String s) {
                        // The defaults stay when nothing matches: price "0" and the caller's
                        // seedId, which is "" for icon taps.
                        String price = "0";
                        String shopId = seedId;
                        // For a seed purchase the price is that of the product whose id equals
                        // seedId.
                        if (isCrop) {
                            for (int i = 0; i < farmShopBeans.size(); i++) {
                                if (shopId.equals(farmShopBeans.get(i).getId()))
                                    price = farmShopBeans.get(i).getProductPriceMg() + "";
                            }
                        } else {
                            // For a consumable, the last product whose productType equals type
                            // wins. With products of types 1, 3 and 3 and type 3, the third
                            // product supplies both shopId and price.
                            for (int i = 0; i < farmShopBeans.size(); i++) {
                                if (type == farmShopBeans.get(i).getProductType()) {
                                    shopId = farmShopBeans.get(i).getId();
                                    price = farmShopBeans.get(i).getProductPriceMg() + "";
                                }
                            }
                        }
                        // myInfo(false, ...) re-reads the balance and sends uiHandler case 1 with
                        // this price and shop id.
                        myInfo(false, type, price, shopId, index, isCrop);
                    }
                });
    }

    private void farmShopOrchan(final int type, final int typeSrc, final String seedId, final int index, final boolean isCrop) {
        // Orchard version of farmShop. In the consumable branch it matches productType 1, whatever
        // type is, and type only travels on to pick the orchard action after payment.
        if(unSetPayPwd()){
            return;
        }
        UserBean user = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("pageNo", 0);
        params.put("pageSize", 50);
        params.put("productType", typeSrc);
        RetrofitClient.getInstance().getApi().farmShop(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<FarmShopBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<FarmShopBean> farmShopBeans, String s) {
                        // The defaults stay as they are when nothing matches, just as in farmShop.
                        String price = "0";
                        String shopId = seedId;
                        if (isCrop) {
                            for (int i = 0; i < farmShopBeans.size(); i++) {
                                if (shopId.equals(farmShopBeans.get(i).getId()))
                                    price = farmShopBeans.get(i).getProductPriceMg() + "";
                            }
                        } else {
                            for (int i = 0; i < farmShopBeans.size(); i++) {
                                // Always matches product type 1; type stays 2 so that later steps
                                // call actionWaterOrchard.
                                if (1 == farmShopBeans.get(i).getProductType()) {
                                    shopId = farmShopBeans.get(i).getId();
                                    price = farmShopBeans.get(i).getProductPriceMg() + "";
                                }
                            }
                        }
                        // The call is the same as farmShop's, so both paths share uiHandler and
                        // the dialogs.
                        myInfo(false, type, price, shopId, index, isCrop);
                    }
                });
    }

    /**
     * 种植或养殖，成功后播放生长动画
     */
    private void raiseCrops(final ImageView startView, final int x, final int y, final ImageView targetView, final int index, final String seedId, final int type) {
        // Plants seedId into landId. On success the seed flies in; on any error code the shop flow
        // starts for that seed with isCrop true, so paying then plants it through raiseCrops1.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        // landId is the field set by the last plant tap, not a parameter.
        params.put("landId", landId);
        params.put("seedId", seedId);
        RetrofitClient.getInstance().getApi().raiseCrops(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(FarmSeedPlantBean farmSeedPlantBean, String s) {
                        ToastUtil.showShortToast(s);
                        // The growth gif URL comes from the server reply and is played by addSeed
                        // after the flight.
                        addSeed(startView, x, y, targetView, index, farmSeedPlantBean.getFyGifImage(), type);
                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                        // Orchard plots (type 3) use farmShopOrchan; farm and ranch use farmShop.
                        // In both, typeSrc 0 asks for the product list that holds seeds.
                        if (type == 3) {
                            farmShopOrchan(type, 0, seedId, index, true);
                        } else {
                            farmShop(type, 0, seedId, index, true);
                        }
                    }
                });
    }

    /**
     * 购买种子后直接种植
     */
    private void raiseCrops1(final String seedId, final int index, final int type) {
        // Plants after a purchase without a fly-in: the growth gif plays on the plot chosen by
        // type and index, then home runs. Errors route back to the shop flow exactly as in
        // raiseCrops.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        params.put("landId", landId);
        params.put("seedId", seedId);
        RetrofitClient.getInstance().getApi().raiseCrops(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(FarmSeedPlantBean farmSeedPlantBean, String s) {
                        ToastUtil.showShortToast(s);
                        // type 2 is the ranch, 1 the farm and 3 the orchard; any other value shows
                        // only the toast.
                        if (type == 2) {
                            GifLoadOneTimeGif.loadOneTimeGif(mContext, farmSeedPlantBean.getFyGifImage(), ivs_ranch.get(index), 1, new GifLoadOneTimeGif.GifListener() {
                                @Override
                                public void gifPlayComplete() {
                                    home();
                                }
                            });
                        } else if (type == 1) {
                            GifLoadOneTimeGif.loadOneTimeGif(mContext, farmSeedPlantBean.getFyGifImage(), ivs_farm.get(index), 1, new GifLoadOneTimeGif.GifListener() {
                                @Override
                                public void gifPlayComplete() {
                                    home();
                                }
                            });
                        } else if (type == 3) {
                            GifLoadOneTimeGif.loadOneTimeGif(mContext, farmSeedPlantBean.getFyGifImage(), ivs_farmOrchard.get(index), 1, new GifLoadOneTimeGif.GifListener() {
                                @Override
                                public void gifPlayComplete() {
                                    home();
                                }
                            });
                        }
                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                        // A repeated error starts another price lookup and balance check for the
                        // same seed.
                        if (type == 3) {
                            farmShopOrchan(type, 0, seedId, index, true);
                        } else {
                            farmShop(type, 0, seedId, index, true);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_farm_2;
    }

    /**
     * Reloads the screen in the mode the fragment is in whenever the purchase-success action is
     * broadcast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Friends reload through followHome so the viewer's own counters are left alone.
            if (isFriend) {
                followHome();
            } else {
                home();
            }
        }
    };

    /**
     * Stops everything that shows over the screen: the hints, both dog popups, the timer and the
     * dogPs poll. loadData starts the poll again and sets isCurrentScreen.
     */
    private void dismissAction() {
        // Cleared first so that callbacks still pending see the screen as hidden and do not reopen
        // popups.
        isCurrentScreen = false;

        if (goPop1 != null) {
            goPop1.dismiss();
        }

        if (goPop2 != null) {
            goPop2.dismiss();
        }

        if (goPop3 != null) {
            goPop3.dismiss();
        }

        if (goPop4 != null) {
            goPop4.dismiss();
        }

        // Fades rather than removes, and leaves the popups INVISIBLE in place for the next show.
        hide1(ll_dogPop1);
        hide1(ll_dogPop2);
        if (timer != null) {
            timer.cancel();
        }

        // Stops the 10 s poll; the next loadData starts a new one.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used, and data is expected to be non-null with an AddressBean
        // under "add".
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The address reaches the bag popup only while it is open; otherwise it is dropped.
            AddressBean address = (AddressBean) data.getSerializableExtra("add");
            Log.d("aaaaa", "123");
            if (bagPopUpWindow != null) {
                bagPopUpWindow.setText(address);
            }
        }
    }
    /**
     * Fetches the user, saves it as JSON under "user" for farmShop and farmBuyShop, updates
     * mUserBean and can, then sends uiHandler what 2 when isCharge is true or what 1 otherwise,
     * with the same Bundle.
     */
    public String myInfo(final boolean isCharge, final int type, final String price, final String seedId, final int index, final boolean isCrop) {
        // With no user it returns "0" and sends nothing, so the purchase chain stops here.
        if (getUserBean() == null)
            return "0";
        // The lock covers only building the request; the reply arrives later on the main thread.
        synchronized (this) {
            RetrofitClient.getInstance().getApi().myInfo(getUserBean().getId())
                    .compose(RxScheduler.Flo_io_main())
                    .as(bindAutoDispose())
                    .subscribe(new BaseSubscriber<UserBean>(this) {
                        @Override
                        public void onHandleSuccess(UserBean userBean, String s) {
                            // Writing the stored copy first means later purchase requests read
                            // this fresh user.
                            SpUtils.put("user", new Gson().toJson(userBean));
                            mUserBean = userBean;
                            // can is updated before the message is sent, so uiHandler compares
                            // against this reply's balance.
                            can = String.valueOf(userBean.getMgBalanceAvl());

                            // Both branches build an identical Bundle; only message.what differs,
                            // and it selects the path in uiHandler.
                            if (isCharge) {
                                Message message = new Message();
                                message.what = 2;
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", type);
                                bundle.putString("price", price);
                                bundle.putString("seedId", seedId);
                                bundle.putInt("index", index);
                                bundle.putBoolean("isCrop", isCrop);
                                message.setData(bundle);
                                uiHandler.sendMessage(message);
                            } else {
                                Message message = new Message();
                                message.what = 1;
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", type);
                                bundle.putString("price", price);
                                bundle.putString("seedId", seedId);
                                bundle.putInt("index", index);
                                bundle.putBoolean("isCrop", isCrop);
                                message.setData(bundle);
                                uiHandler.sendMessage(message);
                            }
                        }
                    });
        }
        // Returns can as it stood before this request completes, because the reply comes back
        // asynchronously.
        return can;
    }
}
