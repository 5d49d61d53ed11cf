/*
 * Drives the app's farm screens end to end under Robolectric against StubServer, one scenario per
 * test. Each test opens the farm through Robo, taps views by id, and waits with Robo.runUntil or
 * idleUntil for the asynchronous answers. It then checks both the screen and the stub's stored
 * farm. setUp resets the stub before every test, so each test starts from the same seeded farm.
 * Some tests change that farm through farm() before opening a screen and rely on the app loading
 * the changed state. Later assertions read state written by earlier taps, so the steps within a
 * test must keep their order.
 */
package com.tordefen.flowmall.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.FarmWebActivity;
import com.tordefen.flowmall.activity.FriendFarmActivity;
import com.tordefen.flowmall.activity.VisitorActivity;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.stubserver.Farm;
import com.tordefen.flowmall.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;

/** The farm tab's plots, planting, tools, harvest, water, dog, guide, and a friend's farm. */
@RunWith(RobolectricTestRunner.class)
public class FarmTest {
    /**
     * The stub user whose farm, stock and balance the tests read back.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        // Without the reset, counts, balances and the waterDay mark changed by one test would
        // carry into the next.
        StubServer.reset();
    }

    private static Farm farm() {
        // Looked up on every call, so it reflects whatever the app's requests have changed so far.
        // Fields written through it before a screen opens are what that screen then loads, as
        // secondWaterDropInADayIsRefused relies on.
        return Farm.of(StubServer.state(), StubServer.user(PHONE));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Polls until the latest toast equals the text rather than checking once, because the toast
     * follows an asynchronous answer. It does not check how many toasts came before.
     */
    private static void toast(String text) {
        Robo.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void farmShowsPlotsToolsAndDog() {
        MainActivity main = Robo.openFarm();

        // The seeded stock is three of the tv_waterNum item and none of the other two.
        // waterAdvancesTheCrop and collectTheDailyWaterDrop count from this 3.
        assertEquals("x 3", Robo.text(main, R.id.tv_waterNum));
        assertEquals("x 0", Robo.text(main, R.id.tv_yyyNum));
        assertEquals("x 0", Robo.text(main, R.id.tv_FeedNum));
        // Plots 1 to 5 start in different states that later tests act on: iv_jiaoshui_1 for
        // watering, iv_zhai_2 for harvest, iv_4 empty for planting and iv_5 for unlocking.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_jiaoshui_1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_zhai_2).getVisibility());
        assertEquals(R.drawable.kuwei, Robo.drawable(main, R.id.iv_3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_chanchu_3).getVisibility());
        assertEquals(R.drawable.bg_land_selected, Robo.drawable(main, R.id.iv_4));
        assertEquals(R.drawable.land_jiesuo, Robo.drawable(main, R.id.iv_5));
        assertEquals(R.drawable.bg_ranch_land_selected, Robo.drawable(main, R.id.iv_ranch_2));
        assertEquals(R.drawable.tudi_suo, Robo.drawable(main, R.id.iv_34));
        assertEquals(R.drawable.dog1, Robo.drawable(main, R.id.gif_dog));
        // stamina 40 is below the hunger mark 50: the dog asks for food
        Robo.runUntil(() -> main.findViewById(R.id.ll_dogPop1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void loggedOutTapAsksForLogin() {
        // Built directly with no Robo.logIn or Robo.openFarm step, so there is no logged-in user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.click(main, R.id.tv_tab_farm);
        Robo.click(main, R.id.iv_knapsack);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The tap is turned away before any farm loads: the loading overlay stays up and the stub
        // holds no farm at all.
        assertEquals("请登录您的账号", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_loading).getVisibility());
        assertTrue(StubServer.state().farms.isEmpty());
    }

    @Test
    public void unlockLockedPlot() {
        MainActivity main = Robo.openFarm();
        Robo.click(main, R.id.iv_5);

        // The result window appears only after the unlock request answers.
        Robo.runUntil(() -> Robo.window(R.id.tv_des) != null);
        assertEquals("土地解锁成功，快去种植吧", text(Robo.window(R.id.tv_des)));
        // iv_5 is lands index 4, and landStatus 1 is what the unlock stores there.
        assertEquals(1, farm().lands.get(4).landStatus);
        // the farm reloads: the plot shows unlocked
        Robo.runUntil(() -> Robo.drawable(main, R.id.iv_5) == R.drawable.bg_land_selected);
    }

    @Test
    public void plantSeedOnEmptyPlot() {
        MainActivity main = Robo.openFarm();
        Robo.click(main, R.id.iv_4);
        // The seed picker fills after its request answers. Waiting for both entries keeps the test
        // from tapping an empty list.
        Robo.runUntil(() -> Robo.window(R.id.ll_seeds) != null && ((ViewGroup) Robo.window(R.id.ll_seeds)).getChildCount() == 2);
        ViewGroup seeds = (ViewGroup) Robo.window(R.id.ll_seeds);
        assertEquals("白菜种子", text(seeds.getChildAt(0).findViewById(R.id.tv_text)));
        // The first entry is seed 101, of which one is held, so it is planted with no purchase.
        Robo.click(seeds.getChildAt(0));

        toast("种植成功");
        Robo.runUntil(() -> main.findViewById(R.id.iv_jiaoshui_4).getVisibility() == View.VISIBLE);
        Farm.Crop crop = farm().lands.get(3).crop;
        assertEquals("101", crop.seed.get("id").getAsString());
        // A new crop starts at status 0, and the single seed held is spent: 1 − 1 = 0.
        assertEquals(0, crop.status());
        assertEquals(0, (int) farm().items.get("101"));
    }

    @Test
    public void plantingASeedNotHeldBuysItFirst() {
        MainActivity main = Robo.openFarm();
        Robo.click(main, R.id.iv_4);
        Robo.runUntil(() -> Robo.window(R.id.ll_seeds) != null && ((ViewGroup) Robo.window(R.id.ll_seeds)).getChildCount() == 2);
        // The second entry is seed 102, which is not held, so a purchase dialog comes before
        // planting.
        Robo.click(((ViewGroup) Robo.window(R.id.ll_seeds)).getChildAt(1));
        Robo.runUntil(() -> Robo.window(R.id.tv_amount) != null);
        // The price shown is 3.0. After paying, the balance falls from the seeded 500 to 497, and
        // the bought seed is planted at once, leaving 0 in stock.
        assertEquals("3.0", text(Robo.window(R.id.tv_amount)));
        Robo.click(Robo.window(R.id.tv_sure));
        Robo.payPassword("123456");

        toast("种植成功");
        assertEquals("102", farm().lands.get(3).crop.seed.get("id").getAsString());
        assertEquals(0, (int) farm().items.get("102"));
        assertEquals(0, new BigDecimal("497").compareTo(StubServer.user(PHONE).mgBalanceAvl));
    }

    @Test
    public void waterAdvancesTheCrop() {
        MainActivity main = Robo.openFarm();
        // One tap spends one water (3 → 2) and lifts plot 1's crop to ratio 75 and status 2, which
        // brings up its iv_zhai_1 button.
        Robo.click(main, R.id.iv_jiaoshui_1);

        Robo.runUntil(() -> "x 2".equals(Robo.text(main, R.id.tv_waterNum)));
        assertEquals(75, farm().lands.get(0).crop.ratio);
        assertEquals(2, farm().lands.get(0).crop.status());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_zhai_1).getVisibility());
    }

    @Test
    public void nutrientOutOfStockIsBoughtWithThePayPasswordThenUsed() {
        MainActivity main = Robo.openFarm();
        // With none of this item held, the tap opens a buy dialog priced 1.0 instead of using it.
        Robo.click(main, R.id.iv_ye_1);
        Robo.runUntil(() -> Robo.window(R.id.tv_amount) != null);
        assertEquals("1.0", text(Robo.window(R.id.tv_amount)));
        Robo.click(Robo.window(R.id.tv_sure));
        Robo.payPassword("123456");

        // Paying 1 from 500 leaves 499, and the bought item is used at once, so the held count is
        // back at 0. stripTrailingZeros lets 499 equal a balance stored with decimal places.
        Robo.runUntil(() -> farm().lands.get(0).crop.ratio == 100);
        assertEquals(0, farm().count(StubServer.state(), 1));
        assertEquals(new BigDecimal("499"), StubServer.user(PHONE).mgBalanceAvl.stripTrailingZeros());
        Robo.runUntil(() -> main.findViewById(R.id.iv_jiaoshui_1).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void harvestRipeCropThenClearIt() {
        MainActivity main = Robo.openFarm();
        // Harvesting plot 2 puts 12 of fruit 102 into the stub's fruits. The plot then offers
        // iv_chanchu_2, and tapping it sets the crop to null and restores the empty-plot drawable.
        Robo.click(main, R.id.iv_zhai_2);

        toast("收获12斤胡萝卜，已放入背包");
        assertEquals(new BigDecimal("12"), farm().fruits.get("102"));
        Robo.runUntil(() -> main.findViewById(R.id.iv_chanchu_2).getVisibility() == View.VISIBLE);
        Robo.click(main, R.id.iv_chanchu_2);

        toast("铲除成功");
        assertNull(farm().lands.get(1).crop);
        Robo.runUntil(() -> Robo.drawable(main, R.id.iv_2) == R.drawable.bg_land_selected);
    }

    @Test
    public void earlyPickAsksFirstAndPaysTheWarehouseFee() {
        MainActivity main = Robo.openFarm();
        // Unlike the ripe harvest above, iv_zhai_31 opens a confirmation first, and nothing is
        // stored until tv_ljsq is tapped.
        Robo.click(main, R.id.iv_zhai_31);

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("本次收取30，需支付仓库费22", text(confirm.findViewById(R.id.tv_des)));
        assertNull(farm().fruits.get("301"));
        Robo.click(confirm.findViewById(R.id.tv_ljsq));

        // The toast's 8 is the 30 named in the dialog less its fee of 22. The picked crop at lands
        // index 10 is then marked withered.
        toast("收获8斤苹果，已放入背包");
        assertTrue(farm().lands.get(10).crop.withered);
    }

    @Test
    public void collectTheDailyWaterDrop() {
        MainActivity main = Robo.openFarm();
        // Collecting adds one water (3 → 4) and stamps waterDay with today's date. The next test
        // presets that same stamp.
        Robo.click(main, R.id.iv_lingshuidi);

        toast("领取成功，水滴+1");
        assertEquals("x 4", Robo.text(main, R.id.tv_waterNum));
        assertEquals(LocalDate.now().toString(), farm().waterDay);
    }

    @Test
    public void secondWaterDropInADayIsRefused() {
        // Presetting today's date before the farm loads makes the stub treat the drop as already
        // taken.
        farm().waterDay = LocalDate.now().toString();
        MainActivity main = Robo.openFarm();
        Robo.click(main, R.id.iv_lingshuidi);

        Dialog loading = ShadowDialog.getLatestDialog(); // "加载中..." until the refusal arrives, which the farm does not show
        // With no toast to wait for, the loading dialog closing marks the answer's arrival. The
        // count must then still read 3, both on screen and in the stub.
        Robo.idleUntil(() -> !loading.isShowing());
        assertEquals("x 3", Robo.text(main, R.id.tv_waterNum));
        assertEquals(3, farm().waterNum);
    }

    @Test
    public void feedTheHungryDog() {
        MainActivity main = Robo.openFarm();
        // tv_feed sits in the hunger popup, so the test waits for that popup before tapping.
        Robo.runUntil(() -> main.findViewById(R.id.ll_dogPop1).getVisibility() == View.VISIBLE);
        Robo.click(main, R.id.tv_feed);

        // Feeding lifts stamina from the seeded 40 to 70 and leaves the stub holding none of item
        // 4.
        toast("喂养成功，狗狗体力70");
        assertEquals(0, farm().count(StubServer.state(), 4));
    }

    @Test
    public void dogFeedingRules() {
        // Each round sets stamina in the stub and reopens the farm so the dog panel reads it. The
        // stub is not reset between rounds, so stock used in one round stays used in the next.
        farm().spirit = new BigDecimal("100");
        MainActivity main = dogPanel();
        Robo.click(main, R.id.tv_feed2);
        // At 100 the tap ends in a toast alone, with no dialog.
        assertEquals("体力已满，无需喂养", ShadowToast.getTextOfLatestToast());

        farm().spirit = new BigDecimal("80");
        main = dogPanel();
        Robo.click(main, R.id.tv_feed2);
        // At 80 a feeding would pass full, so a warning names the gap (100 − 80 = 20). Confirming
        // feeds the dog, and the toast reports 100.
        Dialog overflow = ShadowDialog.getLatestDialog();
        assertEquals("狗狗还差20点体力就满了，多出的体力会浪费，确定喂食吗？", text(overflow.findViewById(R.id.tv_message)));
        Robo.click(overflow.findViewById(R.id.tv_sure));
        toast("喂养成功，狗狗体力100");

        farm().spirit = new BigDecimal("60");
        main = dogPanel();
        // At 60 the tap leads to a dialog whose tv_to_shop opens the shop. That shop lists three
        // goods, and the third is checked by name.
        Robo.click(main, R.id.tv_feed2);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_shop));
        Robo.runUntil(() -> Robo.window(R.id.rv_shop) != null && ((ViewGroup) Robo.window(R.id.rv_shop)).getChildCount() == 3);
        assertEquals("狗粮", text(((ViewGroup) Robo.window(R.id.rv_shop)).getChildAt(2).findViewById(R.id.tv_productName)));
    }

    /** Opens the farm and taps the dog once its state has come (the dog's panel opens). */
    private static MainActivity dogPanel() {
        MainActivity main = Robo.openFarm();
        View panel = main.findViewById(R.id.ll_dogPop2);
        // The tap is repeated on every poll, since taps before the dog's state arrives do not open
        // the panel. alpha > 0 waits out the time the panel is VISIBLE but still transparent.
        Robo.runUntil(() -> {
            Robo.click(main, R.id.gif_dog);
            return panel.getVisibility() == View.VISIBLE && panel.getAlpha() > 0;
        });
        return main;
    }

    @Test
    public void visitorsDrivenOffAndTheVisitorLog() {
        // The same other user is added both as a visitor and to the driven list before the farm
        // loads.
        farm().visitors.add(Farm.person(StubServer.user("13900139000")));
        farm().driven.add(Farm.person(StubServer.user("13900139000")));
        MainActivity main = dogPanel();

        // Opening the dog panel reports the driven friend in a dialog, and the stub's driven list
        // is emptied afterwards.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).contains("好友小李想来偷取果实"));
        assertTrue(farm().driven.isEmpty());
        Robo.click(main, R.id.tv_dog_log);
        // The dog log opens VisitorActivity, which lists the visitor added above by nickname once
        // its list loads.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VisitorActivity.class.getName(), next.getComponent().getClassName());

        VisitorActivity log = Robolectric.buildActivity(VisitorActivity.class, next).setup().get();
        Robo.runUntil(() -> log.findViewById(R.id.tv_name) != null);
        assertEquals("好友小李", Robo.text(log, R.id.tv_name));
    }

    @Test
    public void farmGuide() {
        MainActivity main = Robo.openFarm();
        Robo.click(main, R.id.iv_gonglue);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FarmWebActivity.class.getName(), next.getComponent().getClassName());

        FarmWebActivity guide = Robolectric.buildActivity(FarmWebActivity.class, next).setup().get();
        WebView web = guide.findViewById(R.id.webView);
        // The guide is loaded as data rather than from a URL, so the check reads the WebView's
        // last loadDataWithBaseURL call.
        Robo.runUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("农场玩法"));
    }

    @Test
    public void friendsFarmIsReadOnlyAndLogsTheVisit() {
        MainActivity main = Robo.openFarm();
        // start only launches the intent. The test takes that intent and builds the activity
        // itself, because Robolectric records started activities without creating them.
        FriendFarmActivity.start(main, "1002", 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        FriendFarmActivity friends = Robolectric.buildActivity(FriendFarmActivity.class, next).setup().get();

        View loading = friends.findViewById(R.id.rl_loading);
        // The views fill from the friend's farm answer, so every check waits for the loading
        // overlay to go.
        Robo.runUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals(R.drawable.land_jiesuo, Robo.drawable(friends, R.id.iv_5));
        // The friend's farm hides the water, shop and bag controls and rl_11. Its plots take no
        // taps.
        assertEquals(View.GONE, friends.findViewById(R.id.ll_water).getVisibility());
        assertEquals(View.GONE, friends.findViewById(R.id.ll_shop_bag).getVisibility());
        assertEquals(View.GONE, friends.findViewById(R.id.rl_11).getVisibility());
        assertFalse(friends.findViewById(R.id.iv_4).hasOnClickListeners());
        // The visit is written to the friend's stored farm: the current user is logged in both
        // visitors and driven, and the friend's dog stamina reads 30 afterwards.
        Farm theirs = Farm.of(StubServer.state(), StubServer.user("13900139000"));
        assertEquals("测试用户", theirs.visitors.get(0).get("nickName").getAsString());
        assertEquals("测试用户", theirs.driven.get(0).get("nickName").getAsString());
        assertEquals(0, new BigDecimal("30").compareTo(theirs.spirit));
    }
}
