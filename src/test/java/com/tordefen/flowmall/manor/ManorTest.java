/*
 * Tests the manor screens against StubServer's balances and manor state. FriendManorActivity opens
 * either as my own manor, with an empty friendId, or as friend 1002's manor. bubbles waits until
 * the BubbleView holds the expected count. bubble finds a bubble by the type each one carries as
 * its tag. Collecting bubbles and paying for the robot or the dog change me.ethBalanceAvl in the
 * stub. Balances are compared with BigDecimal.compareTo, so scale never matters. Other tests
 * follow the manor's entries, red packets, robot records, friends and follows by building each
 * started activity from its Intent.
 */
package com.tordefen.flowmall.manor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.FriendFarmActivity;
import com.tordefen.flowmall.activity.FriendManorActivity;
import com.tordefen.flowmall.activity.FriendsActivity;
import com.tordefen.flowmall.activity.FriendsAttentionActivity;
import com.tordefen.flowmall.activity.ManorRedPacketActivity;
import com.tordefen.flowmall.activity.ManorRedPacketDetailActivity;
import com.tordefen.flowmall.activity.MessageCenterActivity;
import com.tordefen.flowmall.activity.RobotCollectRecordsActivity;
import com.tordefen.flowmall.activity.StorageWalletActivity;
import com.tordefen.flowmall.activity.VisitorActivity;
import com.tordefen.flowmall.bean.BubbleBean;
import com.tordefen.flowmall.stubserver.Farm;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.tordefen.flowmall.view.dialog.ActiveWalletManorDialog;
import com.tordefen.flowmall.view.dialog.ExtractionFailedDialog;
import com.tordefen.flowmall.view.dialog.RobotAutomaticRevenueDialog;
import com.tordefen.flowmall.widget.BubbleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

/** The manor, red packets, the robot's records, friends and follows. */
@RunWith(RobolectricTestRunner.class)
public class ManorTest {
    private static final String PHONE = "13800138000";
    /**
     * The stub's own user record, taken after reset: fields set on it before a request change what
     * the server answers, as the balance of 99 below shows, and reads give the balance after
     * server calls.
     */
    private User me;

    @Before
    public void setUp() {
        StubServer.reset();
        me = StubServer.user(PHONE);
    }

    /** Logs in, as a member (storage wallet active) or not. */
    private void logIn(boolean member) {
        // Set before logging in so the manor loaded afterwards shows the chosen membership.
        me.storageStatus = member ? 1 : 0;
        Robo.logIn(PHONE, "123456");
    }

    @Test
    public void collectMyBubblesAndReadTheNotices() {
        logIn(true);
        FriendManorActivity manor = myManor();
        // Once loaded, the surplus total reads "10" and the first marquee line is the manor
        // notice.
        Robo.runUntil(() -> Robo.text(manor, R.id.tv_sumSurplusPsr).equals("10"));
        assertEquals("庄园每天都会长出新的PSR气泡，记得来收取", ((TextView) ((ViewGroup) manor.findViewById(R.id.marqueeView)).getChildAt(0)).getText().toString());

        // My manor shows three bubbles, of types 1, 8 and 11 in these tests. Starting from 500,
        // type 1 adds 0.52 (500.52) and type 8 adds 0.5 (501.02), leaving one.
        ViewGroup bubbles = bubbles(manor, 3);
        View held = bubble(bubbles, 1);
        Robo.click(held);
        // A collected bubble is taken out of the view, so its parent becomes null.
        Robo.runUntil(() -> held.getParent() == null);
        // compareTo equals 0 for equal values of any scale, so 500.52 and 500.520 both pass.
        assertEquals(0, new BigDecimal("500.52").compareTo(me.ethBalanceAvl));
        Robo.click(bubble(bubbles, 8));
        Robo.runUntil(() -> bubbles.getChildCount() == 1);
        assertEquals(0, new BigDecimal("501.02").compareTo(me.ethBalanceAvl));
    }

    @Test
    public void aBubbleListReplacedBeforeItIsDrawnNeverShows() {
        logIn(true);
        FriendManorActivity manor = myManor();
        BubbleView view = (BubbleView) bubbles(manor, 3);
        // Both lists are set before any layout; after idling no bubble may show, so the first
        // list's pending draw must not outlive the second call.
        view.setData(Collections.singletonList(new Gson().fromJson("{type: 8, amount: '0.5'}", BubbleBean.class)), manor.findViewById(R.id.iv_tree));
        view.setData(Collections.emptyList(), manor.findViewById(R.id.iv_tree));
        Robo.idleFor(500);
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void aNonMemberTakesOnlyTheSignInBubble() {
        logIn(false);
        FriendManorActivity manor = myManor();
        ViewGroup bubbles = bubbles(manor, 3);
        Robo.click(bubble(bubbles, 1));
        // A non-member's click on type 1 opens the activate-wallet dialog instead of collecting,
        // and closing it leaves the balance at 500.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ActiveWalletManorDialog);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        assertEquals(0, new BigDecimal("500").compareTo(me.ethBalanceAvl));

        View signIn = bubble(bubbles, 8);
        Robo.click(signIn);
        Robo.runUntil(() -> signIn.getParent() == null);
        // Type 8 is still collected: 500 + 0.5 = 500.5.
        assertEquals(0, new BigDecimal("500.5").compareTo(me.ethBalanceAvl));
    }

    @Test
    public void takeAShareOfAFriendsBubbleOnlyOnce() {
        logIn(true);
        FriendManorActivity manor = friendManor();
        // 1002 is followed, so the friend's manor shows the unfollow button.
        assertEquals(View.VISIBLE, manor.findViewById(R.id.tv_cancle_fouce).getVisibility());
        View held = bubble(bubbles(manor, 2), 1);
        assertEquals("0.35", ((TextView) held.findViewById(R.id.tv_bubble_text)).getText().toString());
        Robo.click(held);
        Robo.runUntil(() -> !held.isEnabled());
        // The shown amount drops from 0.35 to 0.31, and the 0.04 taken moves my balance from 500
        // to 500.04; the bubble is disabled, not removed.
        assertEquals("0.31", ((TextView) held.findViewById(R.id.tv_bubble_text)).getText().toString());
        assertEquals(0, new BigDecimal("500.04").compareTo(me.ethBalanceAvl));

        // back another time: the same bubble is refused
        View again = bubble(bubbles(friendManor(), 2), 1);
        // A freshly opened manor shows the same bubble, but the stub remembers the take, so the
        // refusal dialog appears and the balance stays at 500.04.
        Robo.click(again);
        Robo.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ExtractionFailedDialog);
        assertEquals("您已经领取过该气泡了", Robo.text(ShadowDialog.getLatestDialog(), R.id.tv_message));
        assertEquals(0, new BigDecimal("500.04").compareTo(me.ethBalanceAvl));
    }

    @Test
    public void activateTheRobotThenReadItsRecords() {
        logIn(true);
        FriendManorActivity manor = myManor();
        // Waiting for the bubbles makes sure the manor has loaded before the robot is tapped.
        bubbles(manor, 3);
        Robo.click(manor, R.id.iv_robot);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The robot offer costs 100.
        assertEquals("100", Robo.text(offer, R.id.tv_psr));
        Robo.click(offer.findViewById(R.id.tv_active));
        Robo.payPassword("123456");

        // the robot collects the three bubbles at once and the manor tells so
        Robo.runUntil(() -> ShadowDialog.getLatestDialog() instanceof RobotAutomaticRevenueDialog);
        // 500 − 100 for the robot, plus 2.02 from the three bubbles it collects, gives 402.02.
        assertEquals(0, new BigDecimal("402.02").compareTo(me.ethBalanceAvl));
        Robo.clearTapGuard();
        // Once the robot is active, tapping it opens its records instead of the offer; they list
        // the three collections, one of them the 0.52 bubble.
        Robo.click(manor, R.id.iv_robot);
        Intent next = shadowOf(manor).getNextStartedActivity();
        RobotCollectRecordsActivity records = Robolectric.buildActivity(RobotCollectRecordsActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_amount).size() == 3);
        assertTrue(Robo.rows(list, R.id.tv_amount).contains("铜币+0.52"));
    }

    @Test
    public void aRegisteredUserActivatesTheDog() {
        // a new account's farm starts without a dog
        User fresh = StubServer.state().newUser("13200132000", "abc123");
        // The new account is given a pay password, membership and a balance of 60 so that it can
        // pay the dog's price of 50.
        fresh.payPassword = "123456";
        fresh.storageStatus = 1;
        fresh.ethBalanceAvl = new BigDecimal("60");
        Robo.logIn("13200132000", "abc123");
        FriendManorActivity manor = myManor();
        // dog_weikai is shown while the dog is inactive; after paying it becomes dog_kaiqi and the
        // farm's dogStatus is 1.
        Robo.runUntil(() -> Robo.drawable(manor, R.id.iv_dog) == R.drawable.dog_weikai);
        Robo.click(manor, R.id.iv_dog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("50", Robo.text(offer, R.id.tv_psr));
        Robo.click(offer.findViewById(R.id.tv_active));
        Robo.payPassword("123456");

        Robo.runUntil(() -> Robo.drawable(manor, R.id.iv_dog) == R.drawable.dog_kaiqi);
        assertEquals(1, Farm.of(StubServer.state(), fresh).dogStatus);
        // 60 − 50 = 10.
        Robo.assertAmount("10", fresh.ethBalanceAvl);
    }

    @Test
    public void activationRefusedWithWrongPayPasswordOrTooLittlePsr() {
        logIn(true);
        FriendManorActivity manor = myManor();
        bubbles(manor, 3);
        Robo.click(manor, R.id.iv_robot);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_active));
        // A wrong pay password is refused before any charge.
        Robo.payPassword("654321");
        Robo.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // 99 is one short of the robot's 100, so the server answers with insufficient balance and
        // the robot stays inactive.
        me.ethBalanceAvl = new BigDecimal("99");
        Robo.clearTapGuard();
        Robo.click(manor, R.id.iv_robot);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_active));
        Robo.payPassword("123456");
        Robo.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(StubServer.state().manor.robot(me.id));
    }

    @Test
    public void redPacketsShowWhatIsLeftAndTheDetails() {
        logIn(true);
        FriendManorActivity manor = myManor();
        // Collecting the type 11 bubble adds a red packet of the kind then listed.
        View red = bubble(bubbles(manor, 3), 11);
        Robo.click(red);
        Robo.runUntil(() -> red.getParent() == null);

        Robo.click(manor, R.id.ll_red);
        ManorRedPacketActivity packets = Robolectric.buildActivity(ManorRedPacketActivity.class,
                shadowOf(manor).getNextStartedActivity()).setup().get();
        RecyclerView kinds = packets.findViewById(R.id.mRv);
        // The packet's 10 with 1 released leaves 9, which the kinds list shows; the detail screen
        // shows "+10" and the released 1.
        Robo.idleUntil(() -> Robo.rows(kinds, R.id.tv_num).equals(Collections.singletonList("9")));
        assertEquals(Collections.singletonList("邀请红包"), Robo.rows(kinds, R.id.tv_red_type));
        Robo.click(kinds.getChildAt(0).findViewById(R.id.tv_detail));
        ManorRedPacketDetailActivity detail = Robolectric.buildActivity(ManorRedPacketDetailActivity.class,
                shadowOf(packets).getNextStartedActivity()).setup().get();
        RecyclerView rows = detail.findViewById(R.id.mRv);
        Robo.idleUntil(() -> Robo.rows(rows, R.id.tv_amount).equals(Collections.singletonList("+10")));
        assertEquals(Collections.singletonList("已释放 1"), Robo.rows(rows, R.id.tv_releasedAmount));
    }

    @Test
    public void theManorsEntriesOpenTheirScreens() {
        logIn(true);
        FriendManorActivity manor = myManor();
        ShadowActivity shadow = shadowOf(manor);
        // Each row pairs a view id with the activity its click must start.
        Object[][] entries = {{R.id.iv_dog, VisitorActivity.class}, {R.id.tv_friend, FriendsActivity.class},
                {R.id.ll_msg, MessageCenterActivity.class}, {R.id.ll_storage, StorageWalletActivity.class},
                {R.id.iv_farm, FriendFarmActivity.class}};
        // Two marquee lines mean the manor has loaded, so the clicks below act on filled views.
        Robo.runUntil(() -> ((ViewGroup) manor.findViewById(R.id.marqueeView)).getChildCount() == 2);
        for (Object[] e : entries) {
            // Cleared before each click so the loop's quick clicks are not refused as repeats.
            Robo.clearTapGuard();
            Robo.click(manor, (int) e[0]);
            Intent next = shadow.getNextStartedActivity();
            // The class name is the failure message; a click that starts nothing gives null and
            // fails the check.
            assertEquals(e[1].toString(), e[1], next == null ? null : Robo.activityClass(next));
        }
        Robo.click(((ViewGroup) manor.findViewById(R.id.marqueeView)).getChildAt(0));
        assertEquals(MessageCenterActivity.class, Robo.activityClass(shadow.getNextStartedActivity()));
        Robo.click(manor, R.id.tv_fenxiang);
        // Sharing starts a chooser, so the share Intent is read from its EXTRA_INTENT; the text
        // carries my invite code FM8888.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("inviteCode=FM8888"));
    }

    @Test
    public void myFriendsOpenTheirFarmAndAnUnfollowRemovesOne() {
        logIn(false);
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        RecyclerView list = friends.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_nickName).equals(Collections.singletonList("好友小李")));
        Robo.click(list.getChildAt(0).findViewById(R.id.tv_in));
        // Entering a friend's farm is started for a result, with friendId 1002.
        ShadowActivity.IntentForResult farm = shadowOf(friends).getNextStartedActivityForResult();
        assertEquals(FriendFarmActivity.class, Robo.activityClass(farm.intent));
        assertEquals("1002", farm.intent.getStringExtra("friendId"));

        // the friend's manor: unfollow closes it with the position
        FriendManorActivity.start(friends, "1002", 0);
        // start is called with the friends screen as host, so the manor opens for a result with
        // position 0.
        ShadowActivity.IntentForResult open = shadowOf(friends).getNextStartedActivityForResult();
        FriendManorActivity manor = Robolectric.buildActivity(FriendManorActivity.class, open.intent).setup().get();
        Robo.click(manor, R.id.tv_cancle_fouce);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Robo.idleUntil(manor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(manor).getResultCode());
        // The manor's result Intent is handed to the friends screen by hand; the list then has no
        // rows and the stub keeps no follows.
        shadowOf(friends).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(manor).getResultIntent());
        assertEquals(Collections.emptyList(), Robo.rows(list, R.id.tv_nickName));
        assertTrue(StubServer.state().manor.follows.isEmpty());
    }

    @Test
    public void findPeopleByPhoneAndFollowThem() {
        FriendsAttentionActivity find = openFind();
        RecyclerView list = find.findViewById(R.id.rv);
        // A partial phone of "1360" searches, switches the heading to the search-results text and
        // matches one person.
        Robo.type(find, R.id.et_phone, "1360");
        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_nickName).equals(Collections.singletonList("队员小赵")));
        assertEquals("搜索结果", Robo.text(find, R.id.tv));
        Robo.click(list.getChildAt(0).findViewById(R.id.tv_attention));
        // A followed person leaves the list, and the stub now records 1001 following 1004.
        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_nickName).isEmpty());
        assertEquals("关注成功", Robo.text(ShadowDialog.getLatestDialog(), R.id.tv_message));
        assertTrue(StubServer.state().manor.follows(me.id, "1004"));
    }

    @Test
    public void aSecondFollowIsRefused() throws InterruptedException {
        FriendsAttentionActivity find = openFind();
        View follow = ((RecyclerView) find.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_attention);
        // Two clicks in a row: the second is refused locally with the repeat-click toast.
        follow.performClick();
        follow.performClick();
        assertEquals("不要重复点击", ShadowToast.getTextOfLatestToast());
        // A real sleep outlasts the repeat-click guard, so the third click reaches the server,
        // which refuses it because the first already followed.
        Thread.sleep(600);
        follow.performClick();
        Robo.idleUntil(() -> "已关注该用户，请勿重复关注".equals(ShadowToast.getTextOfLatestToast()));
        // Two follows: the existing one of 1002 plus the one just made; the refused repeat adds
        // none.
        assertEquals(2, StubServer.state().manor.follows.size());
    }

    /** My manor: the manor screen with no friend (its host in the app is missing). */
    private static FriendManorActivity myManor() {
        // An empty friendId opens my own manor.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FriendManorActivity.class).putExtra("friendId", "");
        return Robolectric.buildActivity(FriendManorActivity.class, open).setup().get();
    }

    /** The manor of my friend 好友小李, as FriendManorActivity.start opens it. */
    private static FriendManorActivity friendManor() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FriendManorActivity.class)
                .putExtra("friendId", "1002").putExtra("position", 0);
        return Robolectric.buildActivity(FriendManorActivity.class, open).setup().get();
    }

    /** My friends, then find people (the recommendations: those I don't follow yet). */
    private FriendsAttentionActivity openFind() {
        logIn(false);
        ActivityController<FriendsActivity> friends = Robolectric.buildActivity(FriendsActivity.class).setup();
        Robo.click(friends.get(), R.id.iv_add_attention);
        Intent next = shadowOf(friends.get()).getNextStartedActivity();
        FriendsAttentionActivity find = Robolectric.buildActivity(FriendsAttentionActivity.class, next).setup().get();
        RecyclerView list = find.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_nickName).equals(Arrays.asList("队员小王", "队员小赵", "商家老王", "金卡会员老陈")));
        return find;
    }

    /** The manor's bubble view once it shows that many bubbles. */
    private static ViewGroup bubbles(Activity manor, int count) {
        ViewGroup view = manor.findViewById(R.id.bubbleView);
        Robo.runUntil(() -> view.getChildCount() == count);
        return view;
    }

    /** The bubble of that kind (each bubble carries its kind as tag). */
    private static View bubble(ViewGroup bubbles, int type) {
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            // The type is boxed and compared with equals, so a null or non-Integer tag never
            // matches.
            if (Integer.valueOf(type).equals(bubbles.getChildAt(i).getTag())) return bubbles.getChildAt(i);
        }
        // Failing with the type named makes a missing bubble kind show in the test report.
        throw new AssertionError("no bubble of type " + type);
    }
}
