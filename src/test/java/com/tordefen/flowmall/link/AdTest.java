/*
 * Exercises rewarded videos and the ad splash under Robolectric against StubServer. missionPopup
 * brings up the Mine tab's mission popup, whose tv_go leads to IncentiveActivity, and watch starts
 * a video there and waits past its end. Tests then check the reward counter, the toast and the
 * stub's bills and balances, or check that closing the popup leaves only the floating button. The
 * popup depends on two asynchronous answers that can arrive in either order. The helpers therefore
 * wait for visible results and, where needed, pause and resume the activity to take the other
 * path.
 */
package com.tordefen.flowmall.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.PopupWindow;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.IncentiveActivity;
import com.tordefen.flowmall.activity.SplashActivity1;
import com.tordefen.flowmall.listener.OnMultiClickListener;
import com.tordefen.flowmall.stubserver.Bill;
import com.tordefen.flowmall.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Rewarded videos from the Mine tab's mission popup, and the ad splash. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        StubServer.reset();
        // the popup's buttons take one tap a second, counted across tests
        ReflectionHelpers.setStaticField(OnMultiClickListener.class, "lastClickTime", 0L);
    }

    /**
     * The Mine tab with the mission popup, once it shows: it opens when myModular answers after
     * androidVer, else on the next return to the tab.
     */
    private static PopupWindow missionPopup(ActivityController<MainActivity> screen) {
        MainActivity main = screen.get();
        Robo.click(main, R.id.tv_tab_mine);
        // tv_unpayNum showing means the tab's data has arrived. Only then is it settled whether
        // the popup opened on this pass.
        Robo.idleUntil(() -> main.findViewById(R.id.tv_unpayNum).getVisibility() == View.VISIBLE);
        if (!showing()) {
            // Pausing and resuming counts as a return to the tab, the popup's second chance when
            // the answers came in the other order.
            screen.pause().resume();
        }
        Robo.idleUntil(AdTest::showing);
        // By now showing() has found this latest popup open, so it is the mission popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static boolean showing() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing();
    }

    /** Taps "立即参与" and lets the (unseen) video run to its end. */
    private static void watch(IncentiveActivity screen) {
        // The toast count is taken first so that a refusal toast can be told apart from earlier
        // ones.
        int toasts = ShadowToast.shownToastCount();
        Robo.click(screen, R.id.ll_start);
        // the start is counted, or refused
        Robo.idleUntil(() -> StubServer.state().links.videoStarted.containsKey("1001") || ShadowToast.shownToastCount() > toasts);
        // Three seconds of idling lets the video run out before the caller checks for the reward.
        Robo.idleFor(3000);
    }

    @Test
    public void watchAVideoFromTheMissionPopup() {
        Robo.logIn(PHONE, "123456");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // tv_go starts IncentiveActivity, and Robo.open(main) hands back that started screen.
        Robo.click(missionPopup(screen).getContentView().findViewById(R.id.tv_go));
        IncentiveActivity ads = Robo.open(main);
        // 0/5 is today's count against the limit of five named in the rules text.
        Robo.idleUntil(() -> Robo.text(ads, R.id.tv_num).equals("0/5"));
        assertTrue(Robo.text(ads, R.id.tv_rules).contains("每人每天可获得5次奖励"));

        watch(ads);
        // One video makes 1/5. The newest bill is the reward, of type 21, and its amount is added
        // to the starting 500 of ethBalanceAvl.
        Robo.idleUntil(() -> Robo.text(ads, R.id.tv_num).equals("1/5"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("恭喜获得"));
        List<Bill> bills = StubServer.state().bills;
        Bill reward = bills.get(bills.size() - 1);
        assertEquals(21, reward.businessType);
        assertEquals(0, new BigDecimal("500").add(new BigDecimal(reward.amount)).compareTo(StubServer.user(PHONE).ethBalanceAvl));
    }

    @Test
    public void closedPopupLeavesTheFloatingButton() {
        Robo.logIn(PHONE, "123456");
        PopupWindow popup = missionPopup(Robolectric.buildActivity(MainActivity.class).setup());
        // Closing hides the popup at once. The stub then records the close under key 1001, which
        // the later visit reads.
        Robo.click(popup.getContentView().findViewById(R.id.iv_close));
        assertFalse(popup.isShowing());
        Robo.idleUntil(() -> StubServer.state().mine.popupClosed.containsKey("1001"));

        // A fresh MainActivity stands in for a later visit. tv_unpayNum reading 1 shows the tab's
        // data has loaded.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity later = again.get();
        Robo.click(later, R.id.tv_tab_mine);
        Robo.idleUntil(() -> Robo.text(later, R.id.tv_unpayNum).equals("1"));
        View dfab = later.findViewById(R.id.dfab);
        if (dfab.getAlpha() == 1f) {
            again.pause().resume(); // myModular answered before androidVer and faded the button out: it fades in on the return to the tab
        }
        Robo.runUntil(() -> dfab.getAlpha() == 1f);
        assertEquals(View.VISIBLE, later.findViewById(R.id.dfab).getVisibility());
        // Any popup now is either the closed one or not showing, so the mission popup did not come
        // back.
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertFalse(latest != popup && latest.isShowing());
    }

    @Test
    public void aLoggedOutUserClosesTheMissionPopupOpenedFromTheFloatingButton() {
        // There is no Robo.logIn here: the floating button still shows and opens the popup, and
        // its close works without a user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.click(main, R.id.tv_tab_mine);
        View dfab = main.findViewById(R.id.dfab);
        Robo.idleUntil(() -> dfab.getVisibility() == View.VISIBLE);
        Robo.click(dfab);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Robo.click(popup.getContentView().findViewById(R.id.iv_close));
        assertFalse(popup.isShowing());
    }

    @Test
    public void noRewardOverTheDailyLimit() {
        // Five rewards are preset for today, under the key the stub counts by in its yyyy-MM-dd
        // form, so the daily limit is already reached.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        StubServer.state().mine.rewards.put("1001|" + today, 5);
        Robo.logIn(PHONE, "123456");
        IncentiveActivity ads = Robolectric.buildActivity(IncentiveActivity.class).setup().get();
        Robo.idleUntil(() -> Robo.text(ads, R.id.tv_num).equals("5/5"));
        // The bill count is kept to show that a refused video adds no bill.
        int bills = StubServer.state().bills.size();

        watch(ads);
        assertEquals("今日奖励次数已用完", ShadowToast.getTextOfLatestToast());
        assertEquals(bills, StubServer.state().bills.size());
        assertEquals("5/5", Robo.text(ads, R.id.tv_num));
    }

    @Test
    public void splashGoesToMainWithOrWithoutTheAd() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity1 ad = Robolectric.buildActivity(SplashActivity1.class).setup().get(); // "0": the ad fails to load
        // Each run is judged only by the splash finishing and naming MainActivity as the next
        // screen, whatever answer the stub gives.
        Robo.idleUntil(ad::isFinishing);
        assertEquals(MainActivity.class, Robo.activityClass(shadowOf(ad).getNextStartedActivity()));

        StubServer.state().seed("reviewVersions").getAsJsonArray().add("59HW"); // a version under review: "1"
        SplashActivity1 review = Robolectric.buildActivity(SplashActivity1.class).setup().get();
        Robo.idleUntil(review::isFinishing);
        assertEquals(MainActivity.class, Robo.activityClass(shadowOf(review).getNextStartedActivity()));
    }
}
