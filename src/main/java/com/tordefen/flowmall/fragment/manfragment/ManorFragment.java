/*
 * Runs the manor screen, which shows either the signed-in user's own manor or, when a non-empty
 * follow user id is passed in the arguments, a followed user's manor with the robot, dog and
 * navigation controls disabled or hidden. initView picks the mode from the arguments and adjusts
 * the views. loadData then fetches the manor and its collectable bubbles through the Retrofit API,
 * and every request is bound to the fragment's lifecycle through bindAutoDispose. Responses feed
 * setData, setDogRobot and setBubble, and bubble taps, dog or robot activation and unfollowing
 * each start further requests. The ManorBean kept from home() is shared state that the dog, robot
 * and payment paths read.
 */
package com.tordefen.flowmall.fragment.manfragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.MyApplication;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.ActiveStorageWalletActivity;
import com.tordefen.flowmall.activity.FriendFarmActivity;
import com.tordefen.flowmall.activity.FriendsActivity;
import com.tordefen.flowmall.activity.ManorRedPacketActivity;
import com.tordefen.flowmall.activity.MessageCenterActivity;
import com.tordefen.flowmall.activity.RobotCollectRecordsActivity;
import com.tordefen.flowmall.activity.StorageWalletActivity;
import com.tordefen.flowmall.activity.VisitorActivity;
import com.tordefen.flowmall.base.BaseFragment;
import com.tordefen.flowmall.bean.BubbleBean;
import com.tordefen.flowmall.bean.ManorBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.LanguageSpUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.view.dialog.ActiveDogRobotDialog;
import com.tordefen.flowmall.view.dialog.ActiveWalletManorDialog;
import com.tordefen.flowmall.view.dialog.DogOfflineDefenseDialog;
import com.tordefen.flowmall.view.dialog.ExtractionFailedDialog;
import com.tordefen.flowmall.view.dialog.RobotAutomaticRevenueDialog;
import com.tordefen.flowmall.view.dialog.UnfollowDialog;
import com.tordefen.flowmall.view.dialog.ZhuangBanDialog;
import com.tordefen.flowmall.widget.BubbleView;
import com.google.gson.Gson;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManorFragment extends BaseFragment {
    @BindView(R.id.bubbleView)
    BubbleView mBubbleView;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;
    @BindView(R.id.dot)
    View mDot;
    @BindView(R.id.tv_sumSurplusPsr)
    TextView mTvSumSurplusPsr;

    /**
     * Set only in home()'s success callback, so it stays null in friend mode and until the first
     * own-manor response arrives. clickRobot and clickDog return early while it is null, and
     * show() reads the dog and robot prices from it.
     */
    private ManorBean mManorBean;
    /**
     * Null or empty means the own manor; any other value is the id of the followed user whose
     * manor is shown and whose bubbles are stolen.
     */
    private String mFollowUserId;

    /**
     * Derived in initView from mFollowUserId and read by loadData, the bubble click handler,
     * homePsr and the dress-up button, so it must be set before data loads.
     */
    private boolean isFriend = false;
    private boolean loaded = true;

    @BindView(R.id.tv_cancle_fouce)
    TextView mTvCancleFouce;
    @BindView(R.id.iv_robot)
    ImageView mIvRobot;
    @BindView(R.id.iv_dog)
    ImageView mIvDog;
    @BindView(R.id.iv_tree)
    ImageView mIvTree;
    @BindView(R.id.ll_nav)
    LinearLayout mLlNav;
    @BindView(R.id.iv_zhuangban)
    ImageView mIvZhuangban;
    @BindView(R.id.ll_red)
    LinearLayout mLlRed;

    /**
     * An empty or null followUserId opens the own manor. position is not used for display;
     * cancelFollow hands it back to the launching screen in the result intent.
     */
    public static ManorFragment newInstance(String followUserId,int position) {
        Bundle bundle = new Bundle();
        bundle.putString("followUserId", followUserId);
        bundle.putInt("position", position);
        ManorFragment fragment = new ManorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee only flips while the fragment is started; onStop stops it again, so notices
        // do not keep cycling off screen.
        mMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMarqueeView.stopFlipping();
    }

    @Override
    protected void initView(View view) {
        mFollowUserId = getArguments().getString("followUserId");
        // TextUtils.isEmpty treats both null and "" as empty, so either value selects own-manor
        // mode.
        isFriend = !TextUtils.isEmpty(mFollowUserId);
        if (isFriend) {
            // Disabling the robot and dog images stops their clicks in friend mode. This matters
            // because clickRobot and clickDog would act on the viewer's own manor, and mManorBean
            // is never filled in this mode anyway.
            mIvRobot.setEnabled(false);
            mIvDog.setEnabled(false);
            mLlNav.setVisibility(View.INVISIBLE);
            mLlRight.setVisibility(View.INVISIBLE);
            mTvCancleFouce.setVisibility(View.VISIBLE);
            // In friend mode the dress-up button shows a back icon, and onViewClicked finishes the
            // activity for it instead of opening ZhuangBanDialog.
            mIvZhuangban.setImageResource(R.drawable.a_fanhui);
        } else {
            // The red packet entry is animated only in own mode; loadData hides it entirely in
            // friend mode.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.view_anim);
            mLlRed.startAnimation(animation);
        }
    }

    @Override
    protected void loadData() {
        // Friend mode needs a single request, because followHome returns both the unpicked bubbles
        // and the dog and robot status. Own mode issues home() and homePsr() side by side, and
        // their responses may arrive in either order.
        if (isFriend) {
            followHome();
            mLlRed.setVisibility(View.GONE);
        } else {
            mLlRed.setVisibility(View.VISIBLE);
            home();
            homePsr();
        }
    }

    public void home() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().home(map)
                .compose(RxScheduler.Flo_io_main())
                .as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<ManorBean>(this) {
                    @Override
                    public void onHandleSuccess(ManorBean bean, String msg) {
                        mManorBean = bean;
                        setData(bean);
                    }
                });
    }

    public void homePsr() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        // Every call site of homePsr in this class is on the own-manor path, so in practice type
        // is 1 and followUserId is the null or empty value from the arguments.
        map.put("type", isFriend ? 2 : 1);
        map.put("followUserId", mFollowUserId);
        RetrofitClient.getInstance().getApi().homePsr(map)
                .compose(RxScheduler.Flo_io_main())
                .as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<List<BubbleBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<BubbleBean> list, String msg) {
                        setBubble(list);
                    }
                });
    }

    public void followHome() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("followUserId", mFollowUserId);
        RetrofitClient.getInstance().getApi().followHome(map)
                .compose(RxScheduler.Flo_io_main())
                .as(this.bindAutoDispose())
                .subscribe(new BaseSubscriber<ManorBean>(this) {
                    @Override
                    public void onHandleSuccess(ManorBean bean, String msg) {
                        // Unlike home(), this response is not stored in mManorBean, so setData's
                        // marquee, counters and dialogs are skipped for a followed user's manor.
                        setBubble(bean.getNotpickedList());
                        setDogRobot(bean);
                    }
                });
    }

    private void setData(ManorBean bean) {
        // Concatenating with "" turns whatever getSumSurplusPsr returns into text without
        // formatting.
        mTvSumSurplusPsr.setText(bean.getSumSurplusPsr() + "");
        // Only the exact string "0" hides the unread dot; any other value, including null, shows
        // it.
        mDot.setVisibility("0".equals(bean.getMsgIsRead()) ? View.GONE : View.VISIBLE);
        List<ManorBean.NoticesBean> notices = bean.getNotices();
        mMarqueeView.startWithList(notices);
        // Any notice in the marquee opens the message center; the clicked position is ignored.
        mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                startForResult(MessageCenterActivity.class);
            }
        });
        setDogRobot(bean);
        // The robot revenue dialog appears only when the list is non-null and non-empty. Closing
        // it through its listener reloads the bubbles, so anything the robot collected disappears
        // from the tree.
        if (bean.getRobotList() != null && bean.getRobotList().size() > 0) {
            new RobotAutomaticRevenueDialog(mContext, bean.getRobotList())
                    .setClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            homePsr();
                        }
                    })
                    .show();
        }
        // The dog dialog has no listener set here, so dismissing it triggers no refresh.
        if (bean.getDogList() != null && bean.getDogList().size() > 0) {
            new DogOfflineDefenseDialog(mContext, bean.getDogList())
                    .show();
        }

    }

    private void setBubble(List<BubbleBean> list) {
        // The old bubbles are reset before the new list is set, because this runs again on every
        // reload from homePsr and followHome.
        mBubbleView.reset();/*虚拟币重置*/
        mBubbleView.setData(list,mIvTree);
        mBubbleView.setOnBubbleItemClick(new BubbleView.BubbleItemClickListener() {
            @Override
            public void OnBubbleItemClick(View view, BubbleBean bean) {
                // While the storage status is 0, tapping any bubble whose type is not 8 is
                // refused. The collect state is reset so the bubble can be tapped again, and the
                // user is sent toward wallet activation. Type 8 bubbles pass through to the normal
                // pick or steal path.
                if (getUserBean().getStorageStatus() == 0 && bean.getType() != 8) {
                    mBubbleView.resetCollectState();/*状态重置*/
                    new ActiveWalletManorDialog(mContext).setClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startForResult(ActiveStorageWalletActivity.class);
                        }
                    }).show();
                } else {
                    // The same tap handler serves both modes: a followed user's bubble is stolen,
                    // and an own bubble is picked manually.
                    if (isFriend) {
                        stealAssets( bean, view);
                    } else {
                        manualPicking(bean, view);
                    }
                }
            }
        });
    }

    public void manualPicking(BubbleBean bean, View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().manualPicking(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object bean, String msg) {
                        // The collect animation for the tapped view plays only after the server
                        // confirms the pick.
                        mBubbleView.doSetAnim(view);
                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                        // On failure the base handler runs first, then the bubble's collect state
                        // is reset so the user can tap it again.
                        super.onHandleError(code, msg);
                        mBubbleView.resetCollectState();/*状态重置*/

                    }
                });
    }
    public void stealAssets(BubbleBean bean, View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("buserId", mFollowUserId);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().stealAssets(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object bean, String msg) {
                        // The server can report a failed steal inside a success response whose
                        // body is the string "error". It is handled like a failure: the state is
                        // reset and msg is shown. Any other body updates the tapped bubble.
                        if ("error".equals(bean)) {
                            mBubbleView.resetCollectState();/*状态重置*/
                            new ExtractionFailedDialog(mContext,msg).show();
                        } else {
                            mBubbleView.updateData(view);
                        }
                    }

                    @Override
                    public void onHandleError(String code, String msg) {
                        // Transport or server errors show the same failure dialog as the "error"
                        // body, using the message passed to the error handler.
                        new ExtractionFailedDialog(mContext,msg).show();
                        mBubbleView.resetCollectState();/*状态重置*/
                    }
                });
    }


    /**
     * Status 0 and 1 select the off and on images for the dog and robot. Any other status leaves
     * the current image unchanged.
     */
    private void setDogRobot(ManorBean bean) {
        /*设置狗*/
        if (bean.getDogStatus() == 0) {
            mIvDog.setImageResource(R.drawable.dog_weikai);
        } else if (bean.getDogStatus() == 1) {
            mIvDog.setImageResource(R.drawable.dog_kaiqi);
        }
        /*设置机器人*/
        if (bean.getRobotStatus() == 0) {
            mIvRobot.setImageResource(R.drawable.jiqiren_weikai);
        } else if (bean.getRobotStatus() == 1) {
            mIvRobot.setImageResource(R.drawable.jiqiren_kaiqi);
        }
    }

    /**
     * One handler serves all thirteen listed views; every id in the annotation has its own case in
     * the switch below.
     */
    @OnClick({R.id.ll_shop, R.id.ll_application, R.id.ll_mine, R.id.iv_robot, R.id.iv_dog, R.id.iv_zhuangban, R.id.iv_farm, R.id.tv_friend, R.id.ll_red, R.id.tv_fenxiang, R.id.tv_cancle_fouce, R.id.ll_storage, R.id.ll_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three navigation cases cast the host activity to MainActivity, so the cast fails
            // at runtime if this fragment is hosted by any other activity.
            case R.id.ll_shop:
                ((MainActivity) getActivity()).skipShop();
                break;
            case R.id.ll_application:
                ((MainActivity) getActivity()).skipApplication();
                break;
            case R.id.ll_mine:
                ((MainActivity) getActivity()).skipMine();
                break;
            case R.id.iv_robot:
                // The robot and dog share the rule that a storage status of 0 blocks them. It
                // shows the wallet activation prompt with a robot and dog specific tip instead of
                // going on.
                if (getUserBean().getStorageStatus() == 0) {
                    new ActiveWalletManorDialog(mContext).setTipText(R.string.manor_active_robot_dog_tip).setClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startForResult(ActiveStorageWalletActivity.class);
                        }
                    }).show();
                } else {
                    clickRobot();
                }
                break;
            case R.id.iv_dog:
                if (getUserBean().getStorageStatus() == 0) {
                    new ActiveWalletManorDialog(mContext).setTipText(R.string.manor_active_robot_dog_tip).setClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startForResult(ActiveStorageWalletActivity.class);
                        }
                    }).show();
                } else {
                    clickDog();
                }
                break;
            case R.id.iv_zhuangban:
                // In friend mode the dress-up button acts as the back button (see initView) and
                // closes the hosting activity.
                if (isFriend) {
                    getActivity().finish();
                } else {
                    new ZhuangBanDialog(mContext).show();
                }
                break;
            case R.id.iv_farm:
                start(FriendFarmActivity.class);
                break;
            case R.id.tv_friend:
                start(FriendsActivity.class);
                break;
            case R.id.ll_msg:
                start(MessageCenterActivity.class);
                break;
            case R.id.ll_red:
                start(ManorRedPacketActivity.class);
                break;
            case R.id.tv_fenxiang:
                showShare();
                break;
            case R.id.tv_cancle_fouce:
                // Unfollowing needs confirmation. cancelFollow runs only from the dialog's
                // listener, and the dialog is dismissed right after the request is issued.
                UnfollowDialog unfollowDialog = new UnfollowDialog(mContext);
                unfollowDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelFollow();
                        dialog.dismiss();
                    }
                });
                unfollowDialog.show();
                break;
            case R.id.ll_storage:
                startForResult(StorageWalletActivity.class);
                break;
        }
    }

    private void clickRobot() {
        // Without a loaded own manor there is no robot status or price to use, so the tap is
        // ignored.
        if (mManorBean == null) {
            return;
        }
        // Status 0 offers activation or purchase; any other status opens the robot's collection
        // records.
        if (mManorBean.getRobotStatus() == 0) {//机器人关闭
            ActiveDogRobotDialog dialog = new ActiveDogRobotDialog(mContext, mManorBean);
            dialog.setMessageType(ActiveDogRobotDialog.ROBOT);
            dialog.setClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog passes the clicked view's id as which. tv_active starts the paid
                    // activation with type 2 for the robot, and tv_go_buy opens the storage
                    // wallet. The dialog is dismissed in every case.
                    switch (which) {
                        case R.id.tv_active:
                            show(2);
                            break;
                        case R.id.tv_go_buy:
                            startForResult(StorageWalletActivity.class);
                            break;
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {//打开机器人
            start(RobotCollectRecordsActivity.class);
        }
    }

    private void clickDog() {
        if (mManorBean == null) {
            return;
        }
        // Same flow as clickRobot: status 0 offers activation as type 1 or purchase, and any other
        // status opens the visitor list.
        if (mManorBean.getDogStatus() == 0) {//狗关闭
            ActiveDogRobotDialog dialog = new ActiveDogRobotDialog(mContext, mManorBean);
            dialog.setMessageType(ActiveDogRobotDialog.DOG);
            dialog.setClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case R.id.tv_active:
                            show(1);
                            break;
                        case R.id.tv_go_buy:
                            startForResult(StorageWalletActivity.class);
                            break;
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {//打开狗
            start(VisitorActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*取关*/
    public void cancelFollow() {
        // The followed user's id goes out as cuserId, next to the viewer's own userId.
        Map<String, Object> map = new HashMap<>();
        map.put("cuserId", mFollowUserId);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().cancelFollow(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object bean, String msg) {
                        Intent intent = new Intent();
                        // On success the original list position from newInstance is returned with
                        // RESULT_OK, and mContext is used as an Activity to set the result and
                        // finish.
                        intent.putExtra("position", getArguments().getInt("position"));
                        mContext.setResult(Activity.RESULT_OK, intent);
                        mContext.finish();
                    }
                });
    }

    /*激活*/
    public void show(int type) {
        /*先判断有无支付密码*/
        if (unSetPayPwd()) {
            // Stops the activation when unSetPayPwd reports that no payment password is set.
            return;
        }
        final PayPassDialog payPassDialog = new PayPassDialog(mContext);
        PayPassView payView = payPassDialog.getPayViewPass();
        // type selects both the title and the price: 1 uses the dog title and getDogPrice, and any
        // other value uses the robot title and getRobotPrice. For example, clickDog passes 1 and
        // clickRobot passes 2. mManorBean must be non-null here, which clickRobot and clickDog
        // guarantee.
        payView.setTitleText(getString(type == 1 ? R.string.manor_active_dog : R.string.manor_active_robot));
        payView.setTvPayUnit(getString(R.string.psr));
        payView.setTvPayMoney(type == 1 ? mManorBean.getDogPrice() + "" : mManorBean.getRobotPrice() + "");
        payView.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                payPassDialog.dismiss();
                activateProp(type, passContent);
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
    }

    /*激活*/
    public void activateProp(int type, String payPassword) {
        Map<String, Object> map = new HashMap<>();
        // The same type value from show() tells the server whether the dog (1) or the robot (2) is
        // activated.
        map.put("type", type);
        map.put("userId", mUserBean.getId());
        map.put("payPassword", payPassword);
        RetrofitClient.getInstance().getApi().activateProp(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object bean, String msg) {
                        // After activation both the manor and the bubbles are reloaded, so
                        // mManorBean, the dog and robot images and the bubbles reflect the new
                        // status.
                        home();
                        homePsr();
                    }
                });
    }

    private void showShare() {
        String userjson = SpUtils.getString("user");
        Gson gson = new Gson();
        // The user is reloaded from the JSON stored under "user" and overwrites mUserBean. The
        // shared invite code therefore comes from stored preferences rather than from whatever the
        // field held before.
        mUserBean = gson.fromJson(userjson, UserBean.class);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The invite code and the currently selected language are put into the share link through
        // String.format. The link is sent as plain text through the system chooser.
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.format("https://share.example/#/geek-share-register?inviteCode=%s&lan=%s&appId=APP_ID_PLACEHOLDER", mUserBean.getInvitecode(), LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage()));
        startActivity(Intent.createChooser(shareIntent, "GEEK"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manor;
    }
}
