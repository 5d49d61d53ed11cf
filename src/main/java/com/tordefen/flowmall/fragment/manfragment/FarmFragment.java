/*
 * Shows a farm scene with six land plots, a dog and a bubble tree, either for the logged-in user
 * or, when a follow user id is given, for that followed user's farm. loadData fetches the scene
 * through home() or followHome(), and both feed initFarmData, which draws each plot and the dog.
 * For the user's own farm it also attaches a PlantsOperatePop to each occupied plot and polls
 * dogPs() every 10 seconds. homePsr() loads the tree bubbles, which are collected through
 * manualPicking or stealAssets. Planting, watering, picking, eradicating and feeding each send one
 * request, may play an animation, and then call home() again to redraw from fresh server data.
 * isCurrentScreen is set by loadData and cleared on pause, and it decides whether refreshed
 * pop-ups are actually shown.
 */
package com.tordefen.flowmall.fragment.manfragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.ActiveStorageWalletActivity;
import com.tordefen.flowmall.activity.FriendsActivity;
import com.tordefen.flowmall.activity.ManorRedPacketActivity;
import com.tordefen.flowmall.activity.VisitorActivity;
import com.tordefen.flowmall.base.BaseFragment;
import com.tordefen.flowmall.bean.BubbleBean;
import com.tordefen.flowmall.bean.FarmBean;
import com.tordefen.flowmall.bean.FarmSeedPlantBean;
import com.tordefen.flowmall.bean.ManorBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.DensityUtil;
import com.tordefen.flowmall.utils.DogPop1;
import com.tordefen.flowmall.utils.DogPop2;
import com.tordefen.flowmall.utils.GifLoadOneTimeGif;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.utils.PlantsDatePopUtil;
import com.tordefen.flowmall.utils.PlantsOperatePop;
import com.tordefen.flowmall.utils.PlantsPopUtil;
import com.tordefen.flowmall.utils.PlantsWaterPop;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.ActiveWalletManorDialog;
import com.tordefen.flowmall.view.dialog.CommonFarmDialog;
import com.tordefen.flowmall.view.dialog.DogOfflineDefenseDialog;
import com.tordefen.flowmall.view.dialog.ExtractionFailedDialog;
import com.tordefen.flowmall.view.dialog.FarmPackageDialog;
import com.tordefen.flowmall.view.dialog.FarmPickOutDialog;
import com.tordefen.flowmall.view.dialog.FarmShopDialog;
import com.tordefen.flowmall.view.dialog.FarmUnLockDialog;
import com.tordefen.flowmall.view.dialog.GoShop2Dialog;
import com.tordefen.flowmall.view.dialog.GoShopDialog;
import com.tordefen.flowmall.widget.BubbleView2;
import com.tordefen.flowmall.widget.ObservableScrollView;
import com.tordefen.flowmall.widget.WaterView;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

/**
 * Plot index i (0 to 5) is shared by iv_list, mPlantsOperatePops and farms, so the three lists
 * must stay in the same order.
 */
public class FarmFragment extends BaseFragment {

    @BindView(R.id.gif_dog)
    GifImageView gif_dog;
    @BindView(R.id.iv_gl)
    ImageView iv_gl;
    @BindView(R.id.ivShareBg)
    ImageView ivShareBg;
    @BindView(R.id.to_the_farm)
    TextView to_the_farm;
    @BindView(R.id.to_the_ranch)
    TextView to_the_ranch;

    @BindView(R.id.ll_water)
    LinearLayout ll_water;
    @BindView(R.id.ll_shop_bag)
    LinearLayout ll_shop_bag;
    @BindView(R.id.ll_l_n)
    LinearLayout ll_l_n;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;

    @BindView(R.id.rl_1)
    RelativeLayout rl_1;

    @BindView(R.id.rl_2)
    RelativeLayout rl_2;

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

    @BindView(R.id.iv_knapsack)
    ImageView iv_knapsack;

    @BindView(R.id.iv_tree)
    ImageView mIvTree;
    @BindView(R.id.bubbleView)
    BubbleView2 mBubbleView;

    /**
     * Last dog state from a successful dogPs() poll; the dog tap reads it to build DogPop2 and
     * does nothing while it is still null.
     */
    private ManorBean mDogBean;
    /**
     * Created only for the user's own farm, so it stays null in friend mode; initDog touches it
     * only when isFriend is false.
     */
    private DogPop1 dogPop1;
    private DogPop2 dogPop2;
    /**
     * Six pop-ups, one per plot, filled only for the user's own farm; initFarmData fetches the one
     * at index i for plot i.
     */
    private List<PlantsOperatePop> mPlantsOperatePops = new ArrayList<>();
    /**
     * Replaced wholesale by each initFarmData call; plantSeed and raiseCrops index into it, so it
     * must already hold the tapped plot's entry.
     */
    private List<FarmBean> farms = new ArrayList<>();

    @BindView(R.id.hsv)
    ObservableScrollView hsv;

    @BindView(R.id.tv_yyyNum)
    TextView tv_yyyNum;

    @BindView(R.id.tv_waterNum)
    TextView tv_waterNum;

    /**
     * Handle to the 10-second dog polling; disposed before each new subscription in loadData and
     * in dismissAction.
     */
    private Disposable subscribe;

    /**
     * Food count copied from the server in initDog for the user's own farm; a value of 0 sends
     * feed taps to GoShopDialog instead of feeding.
     */
    private int dogFood;
    /**
     * Empty or null means the user's own farm; any other value switches the fragment into friend
     * mode.
     */
    private String mFollowUserId;

    private boolean isFriend = false;

    /**
     * Pass a null or empty followUserId for the user's own farm, or another user's id to view that
     * user's farm.
     */
    public static FarmFragment newInstance(String followUserId,int position) {
        Bundle bundle = new Bundle();
        bundle.putString("followUserId", followUserId);
        bundle.putInt("position", position);
        FarmFragment farmFragment = new FarmFragment();
        farmFragment.setArguments(bundle);
        return farmFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_farm_1;
    }

    @Override
    protected void initView(View view) {
        // Relies on the arguments Bundle that newInstance sets; building the fragment any other
        // way leaves getArguments() null.
        mFollowUserId = getArguments().getString("followUserId");
        isFriend = !TextUtils.isEmpty(mFollowUserId);
        // Friend mode hides the water, shop and bag controls and creates no pop-ups, which is why
        // every later use of dogPop1 or mPlantsOperatePops is guarded by !isFriend.
        if (isFriend) {
            ll_water.setVisibility(View.GONE);
            ll_shop_bag.setVisibility(View.GONE);
            ll_l_n.setVisibility(View.INVISIBLE);

        } else {
            dogPop1 = new DogPop1(mContext);
            mPlantsOperatePops.clear();
            // Exactly six pop-ups, matching the six plot views added to iv_list below.
            for (int i = 0; i < 6; i++) {
                PlantsOperatePop plantsOperatePop = new PlantsOperatePop(mContext);
                mPlantsOperatePops.add(plantsOperatePop);
            }
        }

        // Inserted at child index 1, so it is drawn above the first child and below the children
        // that follow it.
        rl_content.addView(new WaterView(mContext), 1);
        int screenWidth = DensityUtil.getScreenWidth(mContext);
        DensityUtil.getScreenHeight(mContext);
        ViewGroup.LayoutParams lp = ivShareBg.getLayoutParams();
        lp.width = screenWidth;
        // Height scales with width by a fixed ratio; for example, a 1000-pixel-wide screen gives
        // 1000 × 2.1657407 = 2165.74, which the int cast truncates to 2165.
        lp.height = (int) (screenWidth * 2.1657407f);
        ivShareBg.setLayoutParams(lp);
        ivShareBg.setImageResource(R.drawable.bj_farm);

        // The order of this list defines plot indices 0 to 5 for onClick, plantSeed, initFarmData
        // and the animations.
        iv_list = new ArrayList<>();
        iv_list.add(iv_1);
        iv_list.add(iv_2);
        iv_list.add(iv_3);
        iv_list.add(iv_4);
        iv_list.add(iv_5);
        iv_list.add(iv_6);


        // Any broadcast with this action reloads the farm through the receiver; the registration
        // is paired with unregisterReceiver in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("custom.action.farmBuyShop.success");
        getActivity().registerReceiver(receiver, intentFilter);

        // Each page is made exactly one screen wide, so the horizontal scroll holds two pages and
        // the page buttons scroll by one screen width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.MATCH_PARENT);
        rl_1.setLayoutParams(layoutParams);
        rl_2.setLayoutParams(layoutParams);
        // Button visibility follows the scroll offset. At x = 0 only to_the_ranch shows. Beyond
        // width − 5 (for example above 1075 on a 1080-pixel screen) only to_the_farm shows. In
        // between, both are hidden. The second if runs after the first, so it has the final say on
        // to_the_farm.
        hsv.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            if (x > 0) {
                to_the_farm.setVisibility(View.GONE);
                to_the_ranch.setVisibility(View.GONE);
            } else {
                to_the_ranch.setVisibility(View.VISIBLE);
            }
            if (x > DensityUtil.getScreenWidth(mContext) - 5) {
                to_the_farm.setVisibility(View.VISIBLE);

            } else {
                to_the_farm.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Set true at the end of loadData and false in dismissAction; pop-ups are shown only while it
     * is true, so async results that arrive during a pause configure them without showing them.
     */
    private boolean isCurrentScreen = false;

    @Override
    public void loadData() {
        // With no logged-in user nothing is requested, and isCurrentScreen stays false.
        if (getUserBean() == null) {
            return;
        }
        if (isFriend) {
            followHome();
        } else {
            home();
            // Disposing the previous interval first means repeated loadData calls do not stack
            // several polling loops.
            if (subscribe != null) {
                subscribe.dispose();
            }
            // 每10秒刷新一次狗狗状态
            subscribe = Observable.interval(0, 10 * 1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindAutoDispose())
                    .subscribe(aLong -> {
                        // The first tick fires at time 0, so dog state refreshes at once and then
                        // every 10,000 ms, on the main thread because of observeOn.
                        dogPs();
                    });
        }
        // Bubbles load in both modes; homePsr sends type 2 for a friend's farm and 1 for the
        // user's own.
        homePsr();
        isCurrentScreen = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Reloads with the request that matches the current mode, so a purchase broadcast redraws the
     * plots and counts.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFriend) {
                followHome();
            } else {
                home();
            }
        }
    };

    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_6, R.id.iv_lingshuidi, R.id.iv_friend,
            R.id.iv_shop, R.id.rl_content, R.id.iv_red, R.id.gif_dog, R.id.iv_tree, R.id.iv_knapsack,
            R.id.to_the_farm, R.id.to_the_ranch})
    public void onClick(View v) {
        // When unLogin() reports true, no click action runs.
        if (unLogin()) return;
        switch (v.getId()) {
            // Each plot view maps to its fixed index in iv_list and farms.
            case R.id.iv_1:
                plantSeed(0);
                break;
            case R.id.iv_2:
                plantSeed(1);
                break;
            case R.id.iv_3:
                plantSeed(2);
                break;
            case R.id.iv_4:
                plantSeed(3);
                break;
            case R.id.iv_5:
                plantSeed(4);
                break;
            case R.id.iv_6:
                plantSeed(5);
                break;
            case R.id.iv_friend:
                start(FriendsActivity.class);
                break;
            case R.id.iv_shop:
                new FarmShopDialog(mContext, 0).show();
                break;
            case R.id.iv_red:
                start(ManorRedPacketActivity.class);
                break;
            case R.id.gif_dog:
                // The dog only responds on the user's own farm, and only after a dogPs() poll has
                // filled mDogBean.
                if (!isFriend && mDogBean != null) {
                    BigDecimal spirit = mDogBean.getSpirit();
                    // The getDogPs value becomes the upper bound that spirit is compared against
                    // when feeding.
                    BigDecimal dogPs = new BigDecimal(mDogBean.getDogPs());
                    dogPop2 = new DogPop2(mContext, mDogBean.getDogPs(), spirit);
                    dogPop2.setClickListener(new DogPop2.OnDog2ClickListener() {
                        @Override
                        public void onFeed() {
                            // At or above the bound the dog is not fed; for example, spirit 100
                            // with dogPs 100 only shows the warning toast.
                            if (spirit.compareTo(dogPs) >= 0) {
                                ToastUtil.showCenterToast("体力已满，无需喂养", ToastUtil.ToastType.WARN);
                            } else {
                                // With no food in stock the user is sent to GoShopDialog, and
                                // DogPop2 stays open.
                                if (dogFood == 0) {
                                    new GoShopDialog(mContext).show();
                                    return;
                                }
                                BigDecimal dogFoodPs = new BigDecimal(mDogBean.getDogFoodPs());
                                // If one portion would overshoot the bound, a confirmation shows
                                // how much is actually missing. For example, spirit 85.5, dogPs
                                // 100 and dogFoodPs 20 give 105.5 > 100, so the message shows 14.5
                                // rounded HALF_UP to 15. Feeding happens only after the user
                                // confirms.
                                if (spirit.add(dogFoodPs).compareTo(dogPs) > 0) {
                                    String msg = String.format(getString(R.string.dog_tl), (dogPs.subtract(spirit)).setScale(0, BigDecimal.ROUND_HALF_UP) + "");
                                    new CommonFarmDialog(mContext)
                                            .setMessage(msg)
                                            .setListener(new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dogPop2.dismiss();
                                                    dialog.dismiss();
                                                    feedDogFood();
                                                }
                                            }).show();
                                } else {
                                    // The portion fits under the bound, so the dog is fed without
                                    // asking.
                                    dogPop2.dismiss();
                                    feedDogFood();
                                }
                            }
                        }

                        @Override
                        public void onRecord() {
                            start(VisitorActivity.class);
                        }
                    });
                    // The pop-up is built on every tap but shown only while the fragment is the
                    // current screen.
                    if (isCurrentScreen) {
                        dogPop2.show(gif_dog);
                    }
                }
                break;

            case R.id.iv_knapsack:
                new FarmPackageDialog(mContext).show();
                break;

            case R.id.iv_lingshuidi:
                receiveWater();
                break;

            case R.id.iv_tree:
                Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);//加载动画资源文件
                mIvTree.startAnimation(shake); //给组件播放动画效果
                break;

            // Passing -1 matches no index, so a tap on the background clears the selection from
            // every plot.
            case R.id.rl_content:
                changePageSelect(-1);

                break;

            case R.id.to_the_farm:

                // Scrolls back one full page to the farm side; the scroll listener then updates
                // both buttons.
                hsv.smoothScrollBy(-DensityUtil.getScreenWidth(mContext), 0);
                break;
            case R.id.to_the_ranch:
                // Scrolls forward one full page to the ranch side.
                hsv.smoothScrollBy(DensityUtil.getScreenWidth(mContext), 0);

                break;
        }
    }


    @Override
    public void onPause() {
        // Pop-ups are closed and polling stops before the fragment pauses.
        dismissAction();
        super.onPause();
    }

    /**
     * Hides every pop-up and stops dog polling. Because isCurrentScreen becomes false,
     * initFarmData and initDog results that arrive later update the pop-ups without showing them,
     * until loadData sets the flag again.
     */
    private void dismissAction() {
        isCurrentScreen = false;
        if (mPlantsOperatePops != null) {
            for (int i = 0; i < mPlantsOperatePops.size(); i++) {
                mPlantsOperatePops.get(i).dismiss();
            }
        }
        if (dogPop1 != null) {
            dogPop1.dismiss();
        }
        if (dogPop2 != null) {
            dogPop2.dismiss();
        }
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * 种植的时候
     *
     * @param position
     */
    private void plantSeed(int position) {
        // Requires farms to hold an entry at this index, so initFarmData must already have run
        // with at least position + 1 plots.
        FarmBean farmBean = farms.get(position);
        // A locked plot (landStatus 0) on the user's own farm triggers an unlock request. In
        // friend mode both conditions fail, so tapping a plot does nothing.
        if (farmBean.getLandStatus() == 0 && !isFriend) {
            // 如果土地没有解锁就解锁
            unlockLand(farmBean.getNumberId());
        } else {
            // Occupied plots are not planted here; their actions go through the PlantsOperatePop
            // attached in initFarmData.
            if (farmBean.getIsOccupy() == 0 && !isFriend) {
                // 土地没有占用, 就可以去土地种东西
                changePageSelect(position);
                // The seed picker is always anchored to the first plot view, while the flight
                // animation targets the tapped plot.
                PlantsPopUtil plantsPopUtil = new PlantsPopUtil(mContext, 2);
                plantsPopUtil.setClickListener((ivCart, x, y, seedId) -> {
                    plantsPopUtil.dismiss();
                    // The picked item's view and window point start the flight, and position
                    // decides which plot receives the seed once it lands.
                    addSeed(ivCart, x, y, iv_list.get(position), position, seedId);
                });
                plantsPopUtil.show(iv_list.get(0));

            }
        }
    }

    /**
     * Flies a copy of the picked seed image along a curve from the picker to the target plot, and
     * sends the planting request only when the flight ends.
     */
    private void addSeed(final ImageView ivCart, int x,int y, ImageView iv, int position, String seedId) {
        // 动画事件
        ImageView goods = new ImageView(mContext);
        goods.setImageDrawable(ivCart.getDrawable());
        // The flying copy takes the picked item's measured size in pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ivCart.getWidth(), ivCart.getHeight());
        // Added without layout rules, so the copy sits at the top-left of rl_content, and the
        // translation set each frame equals its position in rl_content's coordinates.
        rl_content.addView(goods, params);

        int[] mRootLoc = new int[2];
        // rl_content's window origin is subtracted from window coordinates so that all points are
        // local to rl_content.
        rl_content.getLocationInWindow(mRootLoc);

        // 得到起始坐标
        int[] startLoc = new int[2];
        startLoc[0] = x;
        startLoc[1] = y;
        // 得到终点坐标（目标土地在窗口中的位置）
        int[] endLoc = new int[2];
        iv.getLocationInWindow(endLoc);
        // The start is the tapped window point made local, plus half the item size using integer
        // division; for example, x = 300, root x = 0 and width 101 give 300 + 50 = 350.
        float startX = startLoc[0] - mRootLoc[0]+ivCart.getWidth() / 2;
        float startY = startLoc[1] - mRootLoc[1] +ivCart.getHeight() / 2;

        // The target is one third into the plot view rather than its centre.
        float toX = endLoc[0] - mRootLoc[0] + iv.getWidth() / 3;
        float toY = endLoc[1] - mRootLoc[1] + iv.getHeight() / 3;
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start height, so the curve leaves
        // horizontally and then bends toward the plot; for example, start (100, 800) and target
        // (500, 300) give control point (300, 800).
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        //mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        // 如果是true，path会形成一个闭环
        PathMeasure mPathMeasure = new PathMeasure(path, false);
        float[] mCurrentPosition = new float[2];

        //★★★属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(500);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();
                // ★★★★★获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
//mCurrentPosition此时就是中间距离点的坐标值
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的种子图片（动画图片）的坐标设置为该中间点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        // The listener is added right after start on the same thread and still receives the end
        // callback, because the animation finishes on a later frame.
        valueAnimator.start();

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Planting is requested only after the seed has landed, and then the temporary
                // view is removed.
                raiseCrops(seedId, position);
                // 把移动的图片imageview从父布局里移除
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
     * 解锁土地
     *
     * @param position
     */
    private void unlockLand(int position) {
        // The parameter carries the plot's getNumberId value, sent as landNumber. On success only
        // a dialog with the server message is shown; this method does not redraw the plots.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserBean().getId());
        map.put("landNumber", position);
        RetrofitClient.getInstance().getApi().unlockLand(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        // 解锁成功
                        new FarmUnLockDialog(mContext, message).show();
                    }
                });
    }

    /**
     * 接收灵水
     */
    private void receiveWater() {
        // Collects water. The server returns the new water count, which is shown at once with a
        // pulse animation, and the full scene is reloaded afterwards.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserBean().getId());
        RetrofitClient.getInstance().getApi().receiveWater(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Integer>(this) {
                    @Override
                    public void onHandleSuccess(Integer withersWaterNum, String message) {
                        ToastUtil.showShortToast(message);
                        tv_waterNum.setText("x " + withersWaterNum);
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Both axes scale 1 → 1.5 → 1 over 1000 ms, so the count briefly grows to
                        // one and a half times its size and returns.
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tv_waterNum, "scaleX", 1f,
                                1.5f, 1f).setDuration(1000);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tv_waterNum, "scaleY", 1f,
                                1.5f, 1f).setDuration(1000);
                        animatorSet.playTogether(scaleX, scaleY);
                        animatorSet.start();
                        animatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Reloading waits for the pulse to finish, so the redraw does not
                                // cut the animation short.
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
                });
    }

    /**
     * 种植
     *
     * @param position
     */
    private void raiseCrops(String seedId, int position) {
        // Sends the plot's server id from farms, not its index, together with the seed picked in
        // the pop-up. On success the growth gif plays once on the plot, then home() redraws from
        // fresh data.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserBean().getId());
        map.put("landId", farms.get(position).getId());
        map.put("seedId", seedId);
        RetrofitClient.getInstance().getApi().raiseCrops(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(FarmSeedPlantBean farmSeedPlantBean, String message) {
                        ToastUtil.showShortToast(message);
                        // 动画gif图

                        GifLoadOneTimeGif.loadOneTimeGif(mContext, farmSeedPlantBean.getFyGifImage(), iv_list.get(position), 1, new GifLoadOneTimeGif.GifListener() {

                            @Override
                            public void gifPlayComplete() {
                                home();
                            }
                        });
                    }
                });
    }

    /**
     * 首页
     */
    public void home() {
        // Loads the user's own farm, updates the yyyNum and water counts, and redraws plots and
        // dog through initFarmData. A non-empty dog list additionally opens
        // DogOfflineDefenseDialog on every successful load.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserBean().getId());
        RetrofitClient.getInstance().getApi().home(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ManorBean>(this) {
                    @Override
                    public void onHandleSuccess(ManorBean homeBean, String message) {
                        tv_yyyNum.setText("x " + homeBean.getYyyNum());
                        tv_waterNum.setText("x " + homeBean.getWaterNum());
                        initFarmData(homeBean);
                        if (homeBean.getDogList() != null && homeBean.getDogList().size() > 0) {
                            new DogOfflineDefenseDialog(mContext, homeBean.getDogList()).show();
                        }
                    }
                });
    }

    /**
     * 刷新狗狗状态
     */
    public void dogPs() {
        // Uses plain consumers instead of BaseSubscriber. Only code "000" updates mDogBean and
        // redraws the dog; other codes and errors are ignored, so a failed poll keeps the previous
        // dog state.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().dogPs(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new Consumer<Response<ManorBean>>() {
                    @Override
                    public void accept(Response<ManorBean> response) throws Exception {
                        if (response.getCode().equals("000")) {
                            mDogBean = response.getResult();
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
     * Type 2 asks for a friend's bubbles and 1 for the user's own. On the user's own farm
     * followUserId is sent as whatever the arguments held, which may be null or empty.
     */
    public void homePsr() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("type", isFriend ? 2 : 1);
        map.put("followUserId", mFollowUserId);
        RetrofitClient.getInstance().getApi().homePsr(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<BubbleBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<BubbleBean> bubbleBeans, String message) {
                        setBubble(bubbleBeans);
                    }
                });
    }

    /**
     * Resetting first clears the previous bubbles before the new list is laid out around the tree,
     * and the click listener is replaced on each load.
     */
    private void setBubble(List<BubbleBean> bubbleBeans) {
        mBubbleView.reset();
        mBubbleView.setData(bubbleBeans, mIvTree);
        mBubbleView.setOnBubbleItemClick(new BubbleView2.BubbleItemClickListener() {
            @Override
            public void OnBubbleItemClick(View view, BubbleBean bubbleBean) {
                // 未激活存储钱包时，除类型8以外的气泡不能领取
                if (getUserBean().getStorageStatus().intValue() == 0 && bubbleBean.getType() != 8) {
                    mBubbleView.resetCollectState();
                    new ActiveWalletManorDialog(mContext)
                            .setClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startForResult(ActiveStorageWalletActivity.class);
                                }
                            }).show();
                    return;
                }
                // The same tap either takes a friend's bubble or collects one of the user's own,
                // depending on the mode.
                if (isFriend) {
                    stealAssets(bubbleBean, view);
                } else {
                    manualPicking(bubbleBean, view);
                }
            }
        });
    }

    /**
     * 手动领取气泡
     */
    public void manualPicking(BubbleBean bubbleBean, View view) {
        // On success the collect animation plays and the bubble list is reloaded from the server.
        // On error the bubble returns to its collectable state and the server message is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("id", bubbleBean.getId());
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().manualPicking(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        mBubbleView.doSetAnim(view);
                        homePsr();
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        mBubbleView.resetCollectState();
                        new ExtractionFailedDialog(mContext, message).show();
                    }
                });
    }

    /**
     * 领取好友的气泡
     */
    public void stealAssets(BubbleBean bubbleBean, View view) {
        // Sends the friend's id as buserId. A success response whose payload equals the string
        // "error" is handled like a failure. A real success only updates the tapped bubble
        // locally, without reloading the list.
        Map<String, Object> map = new HashMap<>();
        map.put("id", bubbleBean.getId());
        map.put("buserId", mFollowUserId);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().stealAssets(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        if ("error".equals(o)) {
                            mBubbleView.resetCollectState();
                            new ExtractionFailedDialog(mContext, message).show();
                        } else {
                            mBubbleView.updateData(view);
                        }
                    }

                    @Override
                    public void onHandleError(String code, String message) {
                        new ExtractionFailedDialog(mContext, message).show();
                        mBubbleView.resetCollectState();
                    }
                });
    }

    /**
     * Loads a followed user's farm and only redraws plots and dog; unlike home(), it does not
     * update the yyyNum and water counts.
     */
    public void followHome() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("followUserId", mFollowUserId);
        RetrofitClient.getInstance().getApi().followHome(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ManorBean>(this) {
                    @Override
                    public void onHandleSuccess(ManorBean homeBean, String message) {

                        initFarmData(homeBean);
                    }
                });
    }

    /**
     * 喂狗狗
     */
    public void feedDogFood() {
        // On success the eating gif plays once on the dog, then the server message is toasted and
        // dogPs() refreshes the dog state and food count.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().feedDogFood(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object o, String message) {
                        GifLoadOneTimeGif.loadOneTimeGif(mContext, R.drawable.gif_eat, gif_dog, 1, new GifLoadOneTimeGif.GifListener() {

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
     * Filled in initView; entry i is the view for plot i.
     */
    private List<ImageView> iv_list;

    /**
     * Marks only the view at index p as selected and clears all the others; for example, p = 2
     * selects iv_3, and -1 clears all six.
     */
    public void changePageSelect(int p) {

        for (int i = 0; i < iv_list.size(); i++) {
            if (p == i) {
                // 当前选中的
                iv_list.get(i).setSelected(true);

            } else {
                iv_list.get(i).setSelected(false);
            }
        }
    }

    /**
     * Redraws the dog and every plot from one server snapshot. For the user's own farm it also
     * configures each plot's pop-up with handlers bound to that snapshot.
     */
    private void initFarmData(ManorBean homeBean) {
        // In own-farm mode this also refreshes dogFood and the hunger prompt.
        initDog(homeBean);
        // Each server entry is drawn into iv_list at the same index, so the list must not exceed
        // the six plot views.
        farms = homeBean.getFarm();
        for (int i = 0; i < farms.size(); i++) {
            FarmBean farmBean = farms.get(i);
            // Status 4 shows the withered image, and status 5 shows bare land that is either
            // locked or open according to landStatus. Any other status loads the crop image from
            // the server.
            if (farmBean.getStatus() == 4) {
                // 枯萎
                iv_list.get(i).setImageResource(R.drawable.kuwei);
            } else if (farmBean.getStatus() == 5) {
                // 土地:1正常0需解锁

                if (farmBean.getLandStatus() == 0) {
                    // 需要解锁
                    iv_list.get(i).setImageResource(R.drawable.land_jiesuo);

                } else {
                    // 正常
                    iv_list.get(i).setImageResource(R.drawable.bg_land_selected);
                }

            } else {
                String cropImage = farmBean.getCropImage();
                GlideUtil.loadToLand(mContext, cropImage, iv_list.get(i));
            }
            // Pop-ups exist only on the user's own farm, so friend mode draws images only.
            if (!isFriend) {
                // 占用了，显示成熟了没有

                if (farmBean.getIsOccupy() == 1) {

                    // 判断作物状态
                    PlantsOperatePop plantsOperatePop = mPlantsOperatePops.get(i);
                    // The pop-up receives the water count, growth status and ratio it needs for
                    // its controls.
                    plantsOperatePop.setWater(homeBean.getWaterNum(), farmBean.getStatus(), farmBean.getRatio());
                    plantsOperatePop.setIntervalDate(farmBean.getIntervalDate(), farmBean.getStatus(), farmBean.getRatio());
                    plantsOperatePop.setExtractStatus(farmBean.getExtractStatus());
                    plantsOperatePop.setStatus(farmBean.getStatus());
                    // Off-screen the pop-up is still configured but stays hidden until a later
                    // refresh runs while the flag is true.
                    if (isCurrentScreen) {
                        plantsOperatePop.show(iv_list.get(i));
                    }

                    // The anonymous listener needs an effectively final copy of the loop index.
                    int finalI = i;
                    plantsOperatePop.setClickListener(new PlantsOperatePop.OnPlantsOperateClickListener() {
                        @Override
                        public void onPopOutClick() {
                            // Opens the date pop-up for this plot's data, anchored to its view.
                            new PlantsDatePopUtil(mContext, farmBean).show(iv_list.get(finalI));
                        }

                        @Override
                        public void onWateringClick() {
                            plantsOperatePop.dismiss();
                            actionWater(farmBean, 1, finalI);
                        }

                        @Override
                        public void onNutrientSolutionClick() {
                            // The nutrient check uses this snapshot's yyyNum, so a count of 0
                            // sends the user to GoShop2Dialog instead of playing the animation.
                            if (homeBean.getYyyNum() > 0) {
                                plantsOperatePop.dismiss();
                                actionWater(farmBean, 2, finalI);
                            } else {
                                new GoShop2Dialog(mContext).show();
                            }
                        }

                        @Override
                        public void onPickOutClick() {
                            // Picks at once except in two cases that first need a confirmation
                            // showing yield and ratio: status 2, or status 3 with a ratio below
                            // 100. For example, status 3 with ratio 80 asks first, while status 3
                            // with ratio 100 picks directly.
                            if (farmBean.getStatus() != 2 && (farmBean.getStatus() != 3 || !(farmBean.getRatio() < 100))) {
                                plantsOperatePop.dismiss();
                                pickingFruit(farmBean, finalI);
                            } else {
                                /** 此时提示 */
                                new FarmPickOutDialog(mContext, farmBean.getYield(), farmBean.getRatio())
                                        .setOnClickListener(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                plantsOperatePop.dismiss();
                                                dialog.dismiss();
                                                pickingFruit(farmBean, finalI);

                                            }
                                        }).show();
                            }
                        }

                        @Override
                        public void onRootOutClick() {
                            plantsOperatePop.dismiss();
                            eradicate(farmBean, finalI);
                        }
                    });
                } else {
                    // Unoccupied plots have their pop-up hidden, so it does not linger from an
                    // earlier snapshot.
                    mPlantsOperatePops.get(i).dismiss();
                }
            }
        }
        // The loading overlay is hidden after the first successful load and is never shown again
        // here.
        rl_loading.setVisibility(View.GONE);
    }

    /**
     * Only dog status 0 or 1 changes the dog and food images; any other value leaves the previous
     * images in place.
     */
    private void initDog(ManorBean homeBean) {
        if (homeBean.getDogStatus() == 0) {
            gif_dog.setImageResource(R.drawable.dog0);
            iv_gl.setImageResource(R.drawable.gouliang_empty);
        } else if (homeBean.getDogStatus() == 1) {
            gif_dog.setImageResource(R.drawable.dog1);
            iv_gl.setImageResource(R.drawable.gouliang_small);
        }
        if (!isFriend) {
            dogFood = homeBean.getDogFood();
            // When spirit is below the dogHunger threshold, the feed prompt is attached and shown;
            // for example, spirit 30 with dogHunger 50 shows it. Otherwise the prompt is hidden,
            // and the dog stays tappable in both cases.
            if (homeBean.getSpirit().compareTo(new BigDecimal(homeBean.getDogHunger())) < 0) {
                gif_dog.setEnabled(true);
                // The listener reads dogFood when tapped, so it uses the count from the most
                // recent refresh.
                dogPop1.setClickListener(() -> {
                    if (dogFood == 0) {
                        new GoShopDialog(mContext).show();
                    } else {
                        dogPop1.dismiss();
                        feedDogFood();
                    }
                });
                if (isCurrentScreen) {
                    dogPop1.show(gif_dog);
                }
            } else {
                gif_dog.setEnabled(true);
                dogPop1.dismiss();

            }
        }
    }

    /**
     * Plays the water gif for type 1 and the nutrient gif for any other type over the plot, and
     * sends the item-use request only after the gif reports completion.
     */
    private void actionWater(final FarmBean farmBean, final int type, final int position) {
        final PlantsWaterPop pop = new PlantsWaterPop(mContext, type == 1 ? R.drawable.gif_water : R.drawable.gif_ye);
        pop.setOnActionListener(new PlantsWaterPop.OnActionListener() {
            @Override
            public void onComplete() {
                pop.dismiss();
                useTools(farmBean, type, position);
            }
        });
        pop.show(iv_list.get(position));
    }

    /**
     * 使用道具
     *
     * @param farmBean
     * @param type     1:灵水，2:营养液
     * @param position
     */
    private void useTools(FarmBean farmBean, int type, int position) {
        // Sends crop id, land id and item type. On success the returned payload is ignored, and
        // home() redraws everything.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserBean().getId());
        map.put("cropId", farmBean.getCropId());
        map.put("landId", farmBean.getId());
        map.put("type", type);
        RetrofitClient.getInstance().getApi().useTools(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(FarmSeedPlantBean farmSeedPlantBean, String message) {

                        home();
                    }
                });
    }

    /**
     * 采摘果实
     *
     * @param farmBean
     * @param position
     */
    private void pickingFruit(FarmBean farmBean, int position) {
        // On success the plot is set to the withered image at once, and the harvest image flies to
        // the knapsack; the full refresh comes from addCart when the flight ends.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserBean().getId());
        map.put("cropId", farmBean.getCropId());
        RetrofitClient.getInstance().getApi().pickingFruit(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(FarmSeedPlantBean farmSeedPlantBean, String message) {
                        ToastUtil.showShortToast(message);
                        iv_list.get(position).setImageResource(R.drawable.kuwei);

                        addCart(iv_list.get(position), iv_knapsack, farmSeedPlantBean.getZqImage());
                    }
                });
    }

    /**
     * 铲除
     *
     * @param farmBean
     * @param position
     */
    private void eradicate(FarmBean farmBean, int position) {
        // On success the withering gif plays once on the plot, and home() redraws it when the gif
        // finishes.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserBean().getId());
        map.put("cropId", farmBean.getCropId());
        RetrofitClient.getInstance().getApi().eradicate(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FarmSeedPlantBean>(this) {
                    @Override
                    public void onHandleSuccess(FarmSeedPlantBean farmSeedPlantBean, String message) {
                        ToastUtil.showShortToast(message);
                        GifLoadOneTimeGif.loadOneTimeGif(mContext, R.drawable.gif_kuwei, iv_list.get(position), 1, new GifLoadOneTimeGif.GifListener() {

                            @Override
                            public void gifPlayComplete() {
                                home();
                            }
                        });
                    }
                });
    }

    /**
     * Flies the harvest image from the plot's centre to the knapsack along the same kind of curve
     * addSeed uses, taking 800 ms, then reloads the farm.
     */
    private void addCart(ImageView ivBrandLogo, ImageView ivCart, String bg) {
        // 动画事件
        ImageView goods = new ImageView(mContext);
        Glide.with(mContext).load(bg).into(goods);
        // The flying image is a fixed 150 × 150 pixels, not scaled by screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(150, 150);
        rl_content.addView(goods, params);

        int[] mRootLoc = new int[2];
        rl_content.getLocationInWindow(mRootLoc);

        // 得到起始坐标（土地在窗口中的位置）
        int[] startLoc = new int[2];
        ivBrandLogo.getLocationInWindow(startLoc);
        // 得到终点坐标（背包在窗口中的位置）
        int[] endLoc = new int[2];
        ivCart.getLocationInWindow(endLoc);
        float startX = startLoc[0] - mRootLoc[0] + ivBrandLogo.getWidth() / 2;
        float startY = startLoc[1] - mRootLoc[1] + ivBrandLogo.getHeight() / 2;
        // The flight ends one fifth across the knapsack view, at its top edge.
        float toX = endLoc[0] - mRootLoc[0] + ivCart.getWidth() / 5;
        float toY = endLoc[1] - mRootLoc[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        //mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        // 如果是true，path会形成一个闭环
        PathMeasure mPathMeasure = new PathMeasure(path, false);
        float[] mCurrentPosition = new float[2];

        //★★★属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(800);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();
                // ★★★★★获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
//mCurrentPosition此时就是中间距离点的坐标值
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的果实图片（动画图片）的坐标设置为该中间点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // 把移动的图片imageview从父布局里移除
                home();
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

}
