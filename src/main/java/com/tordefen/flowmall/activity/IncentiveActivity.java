/*
 * Runs a rewarded-video flow. It shows the user's ad reward counts, and on the join button loads
 * and plays a rewarded video ad; a logged-out user is sent to login instead. The can flag blocks a
 * second ad while one is running. It is set back on load or play errors, on incomplete viewing, on
 * server-reported errors and when a fully watched ad closes. When playback starts, and again when
 * a fully watched ad closes, showAd sends an AES-encrypted AdId with type 1 or 2. Only a type 2
 * success refreshes the counts and shows the message.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.MyModularBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.AesUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class IncentiveActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView tobBarTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_rules)
    TextView tv_rules;

    WindRewardedVideoAd windRewardedVideoAd;
    /**
     * Built on each accepted tap from the user id and the current time, then encrypted in showAd
     * as the ad signature.
     */
    private String AdId = "";
    /**
     * True while no ad flow is running. It is cleared on tap and set again when the ad fails,
     * closes, or the server reports an error.
     */
    private boolean can = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_incentive;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        tobBarTitle.setText("");
    }

    @Override
    public void loadData() {
        myModular();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_know})
    public void onClick() {
        // Current time in milliseconds as text. The substring below drops the last three digits to
        // get whole seconds, for example "123456789012" becomes "123456789".
        String time = "" + System.currentTimeMillis();
        if (getUserBean() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 101);
            ToastUtil.showCenterToast("请登录您的账号", ToastUtil.ToastType.WARN);
        } else if (can) {
            can = false;
            // For example, user id 42 at 123456789012 ms gives "42123456789".
            AdId = mUserBean.getId() + time.substring(0, time.length() - 3);
            RewardVideoAd();
        }
    }

    private void showAd(String type, String parm) {
        String ad = "";
        try {
            // If encryption throws, the request still goes out with an empty signAd.
            ad = AesUtils.AES_Custom_Key_Encrypt(AdId, parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("signAd", ad);
        map.put("type", type);
        map.put("userId", getUserBean().getId());
        RetrofitClient.getInstance().getApi().incentiveAd(map).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose()).subscribe(new BaseSubscriber<String>(this) {
            @Override
            public void onHandleSuccess(String result, String msg) {
                // A type 1 report (playback start) succeeds silently. Only type 2 refreshes the
                // counts and shows the server message.
                if (!type.equals("1")) {
                    myModular();
                    ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                }
            }

            @Override
            public void onHandleError(String code, String msg) {
                super.onHandleError(code, msg);
                // A rejected report re-enables the button so the user can try again.
                can = true;
            }
        });
    }

    public void myModular() {
        // With no logged-in user, an empty id is sent.
        RetrofitClient.getInstance().getApi().myModular(mUserBean == null ? "" : mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose()).subscribe(new BaseSubscriber<MyModularBean>(this) {
            @Override
            public void onHandleSuccess(MyModularBean result, String msg) {
                // Shows adNum and adCount separated by a slash, and the rules text repeats adCount
                // as the daily reward count.
                tvNum.setText(result.getAdNum() + "/" + result.getAdCount());
                tv_rules.setText("1、用户每天参与观看视频可以获得PSR奖励\n2、每人每天可获得" + result.getAdCount() + "次奖励\n3、用户点击立即参与，观看视频，观看结束后系统随机奖励对应的PSR进入钱包，每个视频PSR奖励不一");
            }
        });
    }

    public void RewardVideoAd() {
        WindRewardAdRequest request = new WindRewardAdRequest("YOUR_SIGMOB_PLACEMENT_ID", null, null);
        IncentiveActivity activity = this;
        windRewardedVideoAd = new WindRewardedVideoAd(this,request);
        //设置相关监听
        windRewardedVideoAd.setWindRewardedVideoAdListener(new  WindRewardedVideoAdListener(){
            @Override
            public void onVideoAdLoadSuccess(String s) {
                //广告数据就绪，展示广告
                if (windRewardedVideoAd.isReady()){
                    windRewardedVideoAd.show(activity,null);
                }
            }

            @Override
            public void onVideoAdPreLoadSuccess(String s) {

            }

            @Override
            public void onVideoAdPreLoadFail(String s) {

            }

            @Override
            public void onVideoAdLoadError(WindAdError windAdError, String s) {
                can = true;
            }

            @Override
            public void onVideoAdPlayStart(String s) {
                //广告开始播放
                showAd("1", "YOUR_AD_START_SIGN_KEY");
            }

            @Override
            public void onVideoAdPlayEnd(String s) {

            }

            @Override
            public void onVideoAdPlayError(WindAdError windAdError, String s) {
                //广告播放失败
                can = true;
                Toast.makeText(activity, "激励视频广告错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoAdClicked(String s) {
                //广告被点击
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, String s) {
                // Only a complete view is reported. Since can is set true before showAd, the !can
                // check keeps a repeated close callback from reporting twice.
                boolean isComplete = windRewardInfo.isComplete();
                if (isComplete){
                    // 广告播放完成
                    if (!can) {
                        can = true;
                        showAd("2", "YOUR_AD_CLOSE_SIGN_KEY");
                    }
                } else {
                    // 广告没有播放完成，不能给予奖励
                    can = true;
                }
            }
        });
        // Loading starts here, and everything after it runs in the listener callbacks above.
        windRewardedVideoAd.loadAd();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad only if one was created. Nulling the field keeps a later destroy call
        // from touching it again.
        if(windRewardedVideoAd != null){
            windRewardedVideoAd.destroy();
            windRewardedVideoAd = null;
        }
    }


}
