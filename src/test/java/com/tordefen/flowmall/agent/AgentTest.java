/*
 * Drives the agent screens under Robolectric against StubServer, whose state is reset before each
 * test and then read back directly to check the orders, shops and user fields that the screens
 * changed. Most tests log in, open or follow a screen, tap through it, and then assert both the
 * visible text and the server record. call sends requests with the session token straight to the
 * server, to create, pay or review orders outside the UI. Tests that need an established agent run
 * agentOfBothRoles to set the user fields first, and then dashboard, which logs in and opens the
 * dashboard.
 */
package com.tordefen.flowmall.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordefen.flowmall.FileImageDecoder;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.AgentActivity;
import com.tordefen.flowmall.activity.AgentCityActivity;
import com.tordefen.flowmall.activity.AgentCityApplyActivity;
import com.tordefen.flowmall.activity.AgentCityDetailActivity;
import com.tordefen.flowmall.activity.AgentDetailActivity;
import com.tordefen.flowmall.activity.AgentOpenStoreActivity;
import com.tordefen.flowmall.activity.AgentOpenStoreSuccessActivity;
import com.tordefen.flowmall.activity.AgentOrderListActivity;
import com.tordefen.flowmall.activity.AgentStoreApplyActivity;
import com.tordefen.flowmall.activity.AgentStoreDetailActivity;
import com.tordefen.flowmall.activity.AountInfoActivity;
import com.tordefen.flowmall.activity.DsActivity;
import com.tordefen.flowmall.activity.DsBankCardActivity;
import com.tordefen.flowmall.activity.DsOrderInfoActivity;
import com.tordefen.flowmall.activity.OpenVipActivity;
import com.tordefen.flowmall.activity.PayInfoActivity;
import com.tordefen.flowmall.activity.RemittanceActivity;
import com.tordefen.flowmall.stubserver.Agency;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.view.dialog.CommonAlertDialog;
import com.tordefen.flowmall.view.dialog.PayTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Agent tiers, city and store applications, orders, the dashboard, consignment, a store, payment by transfer. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {
    /**
     * The same phone keys StubServer.user and Robo.logIn, so assertions on me read the account
     * that the screens act on.
     */
    private static final String PHONE = "13800138000";
    /**
     * Reassigned in every setUp after the reset, so fields set by one test never reach the next.
     */
    private User me;

    @Before
    public void setUp() {
        // Must come first: several tests assert that agency.orders is empty, which holds only on
        // fresh state.
        StubServer.reset();
        me = StubServer.user(PHONE);
        Robo.clearTapGuard();
    }

    /**
     * setClass fills in the component of the caller's intent and keeps its extras. setup() then
     * takes the activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Calls the stand-in with the session's token, as the app or the back office does; its result. */
    private static JsonObject call(String pathAndQuery) throws IOException {
        // The token header is read from SpUtils, so this acts as whoever Robo.logIn last signed
        // in; every caller logs in first.
        Request request = new Request.Builder().url(StubServer.ensureStarted().base() + pathAndQuery)
                .header("token", SpUtils.getString("token")).build();
        // try-with-resources closes the response body after it is read.
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // Any code other than "000" fails the test with the whole answer as the message, so
            // call is used only for requests that are meant to succeed.
            assertEquals(answer.toString(), "000", answer.get("code").getAsString());
            return answer;
        }
    }

    /** A city agent order for Qingdao, to pay; its id. */
    private static String cityOrder() throws IOException {
        // An empty agentCode and type=1 make the order that tests later find with type 1 and
        // status 0, priced at 50000 on the pay screen.
        return call("applyAgentOrder?type=1&cityId=370200&agentCode=").getAsJsonObject("result").get("orderId").getAsString();
    }

    /**
     * A linear scan of the server's order list. It throws AssertionError rather than returning
     * null, so a missing id fails at the lookup with the id in the message.
     */
    private static Agency.Order order(String id) {
        for (Agency.Order o : StubServer.state().agency.orders) if (o.id.equals(id)) return o;
        throw new AssertionError("no order " + id);
    }

    /** Chooses the option in the one-level picker that shows. */
    private static void pick(int option) {
        // The picker views are found by tag in the latest dialog's decor view, so this must follow
        // the click that opened the picker.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("picker_options1")).setValue(option);
        // The value only reaches the screen on submit: pick(0) on the province selector leaves
        // that row's name in tv_select_p.
        Robo.click(picker.findViewWithTag("picker_submit"));
    }

    /** Makes me a city agent of Qingdao and a store agent under it (as the back office's reviews do), 1006 a store agent under me. */
    private void agentOfBothRoles() {
        // agent 3 together with both areas and codes gives the two-card dashboard; the store user
        // below gets agent 2.
        me.agent = 3;
        me.agentArea = "青岛市";
        // Far-future end times keep both roles unexpired; the store detail test checks the prefix
        // of the store end time.
        me.agentTime = "2099-12-31 23:59:59";
        me.agentInvitecode = "QD0532";
        me.storeAgentArea = "青岛市";
        me.storeAgentTime = "2099-06-30 23:59:59";
        me.storeAgentInvitecode = "STORE001";
        // The consignment test starts from this 500: it shows 500, drops to 490 after a
        // withdrawal, and returns to 500 when that withdrawal is cancelled.
        me.saleMgBalanceAvl = new BigDecimal("500");
        User store = StubServer.user("13300133000");
        store.agent = 2;
        // Pointing agentBeInvitecode at my own agentInvitecode makes this user the single downline
        // store that both dashboards list with code STORE002.
        store.agentBeInvitecode = "QD0532";
        store.storeAgentInvitecode = "STORE002";
    }

    /**
     * Logs in inside, so any field changes on me must already be made by then.
     */
    private static AgentDetailActivity dashboard() {
        Robo.logIn(PHONE, "123456");
        AgentDetailActivity detail = Robo.fromMine(R.id.tv_agent);
        // Callers read the card count right after this returns, so it waits until the pager has an
        // adapter.
        Robo.idleUntil(() -> ((ViewPager) detail.findViewById(R.id.ViewPager)).getAdapter() != null);
        return detail;
    }

    @Test
    public void tiersShowTheirTermsOpenTheCityApplicationAndAskGoldForAStore() {
        Robo.logIn(PHONE, "123456");
        AgentActivity agent = Robo.fromMine(R.id.tv_agent);
        // Waits for the tier text, so the clicks that follow act on a loaded screen.
        Robo.idleUntil(() -> Robo.text(agent, R.id.tv_cityAgentInfo).startsWith("城市代理"));
        assertTrue(Robo.text(agent, R.id.tv_storeAgentInfo).startsWith("店铺代理"));
        Robo.click(agent, R.id.tv_open_city);
        // The next activity is recorded only after the click is handled, so it is polled before
        // getNextStartedActivity takes it.
        Robo.idleUntil(() -> shadowOf(agent).peekNextStartedActivity() != null);
        assertEquals(AgentCityActivity.class, Robo.activityClass(shadowOf(agent).getNextStartedActivity()));

        // With no gold membership on me, the store tier answers with an alert whose confirm button
        // leads to OpenVipActivity rather than an application.
        Robo.click(agent, R.id.tv_open_store);
        Robo.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonAlertDialog);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(OpenVipActivity.class, Robo.activityClass(shadowOf(agent).getNextStartedActivity()));
    }

    @Test
    public void cityApplicationPicksTheCityAndMakesAnOrderToPay() {
        Robo.logIn(PHONE, "123456");
        AgentCityActivity cities = open(AgentCityActivity.class, new Intent());
        // The province picker has nothing to show until mProvinceBeans fills, so the field is
        // polled through reflection before tv_select_p is tapped.
        Robo.idleUntil(() -> !((List<?>) ReflectionHelpers.getField(cities, "mProvinceBeans")).isEmpty());
        Robo.click(cities, R.id.tv_select_p);
        pick(0);
        assertEquals("山东省", Robo.text(cities, R.id.tv_select_p));
        RecyclerView rows = cities.findViewById(R.id.rv);
        // The rows change only after the province pick, and the first row is the one applied for
        // below.
        Robo.idleUntil(() -> List.of("青岛市", "济南市").equals(Robo.rows(rows, R.id.tv_name)));
        Robo.click(rows.getChildAt(0).findViewById(R.id.tv_apply));

        AgentCityApplyActivity apply = Robo.next(cities, AgentCityApplyActivity.class);
        // The day count marks the loaded terms; the agreement is ticked only after that.
        Robo.idleUntil(() -> Robo.text(apply, R.id.tv_cityDayNum).equals("365"));
        Robo.agree(apply);
        Robo.click(apply, R.id.tv_open_city);
        // The apply screen finishes once the order exists, and PayInfoActivity is started with its
        // id.
        Robo.idleUntil(apply::isFinishing);
        PayInfoActivity pay = Robo.next(apply, PayInfoActivity.class);
        assertEquals("应支付 ￥50000", Robo.text(pay, R.id.tv_amount));
        // The pay tip may not be the latest dialog, so all shown dialogs are searched.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PayTipDialog));
        Agency.Order o = order(pay.getIntent().getStringExtra("orderId"));
        assertEquals(1, o.type);
        // Status 0 is the unpaid state; in these tests a submitted transfer gives 1, a passed
        // review 3, and a cancellation 4.
        assertEquals(0, o.status);
    }

    @Test
    public void storeApplicationResolvesTheAgentCode() {
        // storageStatus 2 lets the store application go ahead; renewalNeedsAGoldMember uses 1 and
        // gets the membership prompt instead.
        me.storageStatus = 2;
        Robo.logIn(PHONE, "123456");
        AgentStoreApplyActivity apply = open(AgentStoreApplyActivity.class, new Intent());
        Robo.idleUntil(() -> Robo.text(apply, R.id.tv_day).equals("365"));
        // An incomplete code is refused, and the open click that follows creates no order.
        Robo.type(apply, R.id.et_code, "QD05");
        Robo.toast("请输入正确的代理商编码");
        Robo.agree(apply);
        Robo.click(apply, R.id.tv_open_store);
        assertTrue(StubServer.state().agency.orders.isEmpty());

        // The lower-case code resolves to the same city, so the code lookup ignores case.
        Robo.type(apply, R.id.et_code, "qd0532");
        Robo.idleUntil(() -> Robo.text(apply, R.id.tv_city).equals("青岛市"));
        Robo.type(apply, R.id.et_code, "qd0"); // an edited code no longer has the city of the old one
        assertEquals("", Robo.text(apply, R.id.tv_city));
        Robo.type(apply, R.id.et_code, "qd0532");
        Robo.idleUntil(() -> Robo.text(apply, R.id.tv_city).equals("青岛市"));
        Robo.click(apply, R.id.tv_open_store);
        Robo.idleUntil(apply::isFinishing);
        PayInfoActivity pay = Robo.next(apply, PayInfoActivity.class);
        // A store order costs 10000 against a city order's 50000, and its type is 2.
        assertEquals("应支付 ￥10000", Robo.text(pay, R.id.tv_amount));
        assertEquals(2, order(pay.getIntent().getStringExtra("orderId")).type);
    }

    @Test
    public void orderListPaysOrCancelsAnOrderToPay() throws IOException {
        Robo.logIn(PHONE, "123456");
        // The order is made through call before the list opens, so the list loads exactly one row.
        String id = cityOrder();
        AgentActivity agent = open(AgentActivity.class, new Intent());
        Robo.click(agent, R.id.ll_right);
        AgentOrderListActivity list = Robo.next(agent, AgentOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv);
        Robo.idleUntil(() -> List.of("待支付").equals(Robo.rows(rows, R.id.tv_status)));
        assertEquals(List.of("市级代理商"), Robo.rows(rows, R.id.tv_type));
        assertEquals(List.of("50000.00"), Robo.rows(rows, R.id.tv_amount));

        Robo.click(rows.getChildAt(0).findViewById(R.id.tv_des_pay));
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayInfoActivity.class, Robo.activityClass(pay));
        assertEquals(id, pay.getStringExtra("orderId"));
        // The pay intent carries the order id and from=1; the bank transfer test opens
        // PayInfoActivity with the same extras.
        assertEquals(1, pay.getIntExtra("from", -1));

        Robo.click(rows.getChildAt(0).findViewById(R.id.tv_cancel_order));
        Robo.idleUntil(() -> List.of("已取消").equals(Robo.rows(rows, R.id.tv_status)));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Cancelling updates both the row text and the server record, which moves to status 4.
        assertEquals(4, order(id).status);
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void bankTransferWaitsForTheReviewThatMakesTheAgent() throws IOException {
        Robo.logIn(PHONE, "123456");
        String id = cityOrder();
        // The extras match what the order list sends, so this starts where a tap on pay would
        // land.
        PayInfoActivity pay = open(PayInfoActivity.class, new Intent().putExtra("amount", "50000").putExtra("orderId", id).putExtra("from", 1));
        // Waits for the receiving account to load before copying it.
        Robo.idleUntil(() -> Robo.text(pay, R.id.tv_account_num).equals("6222020200112233445"));
        Robo.click(pay, R.id.tv_copy_num);
        assertEquals(pay.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        Robo.click(pay, R.id.btn_commit);

        RemittanceActivity remit = Robo.next(pay, RemittanceActivity.class);
        Robo.click(remit, R.id.tv_trans_demo);
        // The transfer demo opens a dialog that must be dismissed before the form can be filled.
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Robo.type(remit, R.id.et_name, "张三");
        // The amount equals the order's 50000; transferNeedsEveryFieldTheProofAndTheOrdersAmount
        // shows 5000 being refused.
        Robo.type(remit, R.id.et_amount, "50000");
        Robo.type(remit, R.id.et_bank, "建设银行");
        Robo.type(remit, R.id.et_account, "6217000011112222");
        Robo.click(remit, R.id.iv_business_top);
        // Picking a proof image is required; without it the submit click only toasts empty_info.
        Robo.pickPicture(remit);
        Robo.click(remit, R.id.btn_commit);
        Robo.idleUntil(remit::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // Submitting moves the order from 0 to 1, and me stays a non-agent until the review.
        assertEquals(1, order(id).status);

        // pass=1 approves the transfer, which sets status 3 and copies the order's city and code
        // onto me, with 365 days left.
        call("examineAgentOrder?orderId=" + id + "&pass=1");
        assertEquals(3, order(id).status);
        assertEquals(1, (int) me.agent);
        assertEquals("青岛市", me.agentArea);
        assertEquals("QD0532", me.agentInvitecode);
        assertEquals(365, me.view().agentSurDay);
    }

    @Test
    public void dashboardShowsEachRoleListsDownlineStoresAndRenews() {
        me.storageStatus = 2;
        agentOfBothRoles();
        AgentDetailActivity detail = dashboard();
        ViewPager cards = detail.findViewById(R.id.ViewPager);
        // Two cards, one for each role that agentOfBothRoles set up.
        assertEquals(2, cards.getAdapter().getCount());
        Robo.idleUntil(() -> detail.findViewById(R.id.tv_store_pay).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_store).getVisibility());

        // The downline list is checked after switching to the second card.
        cards.setCurrentItem(1);
        RecyclerView stores = detail.findViewById(R.id.rv);
        Robo.idleUntil(() -> List.of("金卡会员老陈").equals(Robo.rows(stores, R.id.tv_nickName)));
        assertEquals(List.of("STORE002"), Robo.rows(stores, R.id.tv_agentInvitecode));
        Robo.click(detail, R.id.tv_city_pay);
        Robo.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals("50000", pay.getStringExtra("amount"));
        // Renewing from the dashboard makes an order of type 3, unlike the type 1 and type 2
        // applications, at the city price of 50000.
        assertEquals(3, order(pay.getStringExtra("orderId")).type);
        Robo.click(detail, R.id.order);
        assertEquals(AgentOrderListActivity.class, Robo.activityClass(Robo.follow(detail)));
    }

    @Test
    public void renewalNeedsAGoldMember() {
        // storageStatus 1 on a store agent makes store renewal prompt for a membership instead of
        // creating an order.
        me.storageStatus = 1;
        agentOfBothRoles();
        AgentDetailActivity detail = dashboard();
        Robo.idleUntil(() -> detail.findViewById(R.id.tv_store_pay).getVisibility() == View.VISIBLE);
        Robo.click(detail, R.id.tv_store_pay);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CommonAlertDialog);
        Robo.click(ask.findViewById(R.id.tv_sure));
        assertEquals(OpenVipActivity.class, Robo.activityClass(shadowOf(detail).getNextStartedActivity()));
        // Confirming the prompt only opens OpenVipActivity, so no renewal order is made.
        assertTrue(StubServer.state().agency.orders.isEmpty());
    }

    @Test
    public void olderDashboardsShowTheRoles() {
        agentOfBothRoles();
        Robo.logIn(PHONE, "123456");
        AgentCityDetailActivity city = open(AgentCityDetailActivity.class, new Intent());
        // The older city screen shows the area with a suffix and lists the same downline store as
        // the dashboard.
        Robo.idleUntil(() -> Robo.text(city, R.id.tv_agentArea).equals("青岛市代理商"));
        assertEquals("QD0532", Robo.text(city, R.id.tv_agentInvitecode));
        RecyclerView stores = city.findViewById(R.id.recyclerView);
        Robo.idleUntil(() -> List.of("金卡会员老陈").equals(Robo.rows(stores, R.id.tv_nickName)));

        AgentStoreDetailActivity store = open(AgentStoreDetailActivity.class, new Intent());
        Robo.idleUntil(() -> Robo.text(store, R.id.tv_agentInvitecode).equals("STORE001"));
        assertTrue(Robo.text(store, R.id.tv_agentEndTime).startsWith("2099-06-30"));
        Robo.click(store, R.id.order);
        assertEquals(AgentOrderListActivity.class, Robo.activityClass(shadowOf(store).getNextStartedActivity()));
    }

    @Test
    public void consignAgentQuotaSeeItsFlowAndCancel() {
        agentOfBothRoles();
        AgentDetailActivity detail = dashboard();
        Robo.click(detail, R.id.tv_ds);
        // The controller is kept rather than just the activity, so the screen can be paused and
        // resumed later.
        ActivityController<DsActivity> ds = Robolectric.buildActivity(DsActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        GridView amounts = ds.get().findViewById(R.id.gv);
        // The amount grid fills asynchronously with four cells.
        Robo.idleUntil(() -> amounts.getChildCount() == 4);
        assertEquals("500", Robo.text(ds.get(), R.id.tv_ky));
        Robo.click(amounts.getChildAt(0).findViewById(R.id.tv_text));
        Robo.click(ds.get(), R.id.tv_city_pay);
        Robo.idleUntil(() -> shadowOf(ds.get()).peekNextStartedActivity() != null);
        DsBankCardActivity card = Robo.next(ds.get(), DsBankCardActivity.class);
        // The first cell shows 22.5 on the card screen, and paying it takes the balance from 500
        // to 490, a deduction of 10.
        assertEquals("22.5", Robo.text(card, R.id.tv_cny));
        Robo.type(card, R.id.et_bank_name, "中国银行");
        Robo.type(card, R.id.et_bank_num, "6217000011112222");
        Robo.type(card, R.id.et_account_name, "张三");
        Robo.type(card, R.id.et_bank_add, "北京分行");
        Robo.click(card, R.id.btn_sure);
        // The withdrawal needs the payment password before the card screen finishes.
        Robo.payPassword("123456");
        Robo.idleUntil(card::isFinishing);
        assertEquals(0, new BigDecimal("490").compareTo(me.saleMgBalanceAvl));

        Robo.idleFor(1000);
        // The flow and order lists are checked only after this pause and resume, which the test
        // relies on to show the new withdrawal.
        ds.pause().resume();
        Robo.click(ds.get(), R.id.ll_right);
        AountInfoActivity flow = Robo.next(ds.get(), AountInfoActivity.class);
        RecyclerView bills = flow.findViewById(R.id.rv);
        Robo.idleUntil(() -> bills.getAdapter().getItemCount() == 1);

        RecyclerView orders = ds.get().findViewById(R.id.mRv);
        // The withdrawal stays pending review; cancelling it from its detail screen returns the
        // 10, taking the balance back to 500.
        Robo.idleUntil(() -> List.of("待审核").equals(Robo.rows(orders, R.id.tv_status)));
        Robo.click(orders.getChildAt(0));
        DsOrderInfoActivity info = Robo.next(ds.get(), DsOrderInfoActivity.class);
        Robo.click(info, R.id.ll_right);
        Robo.idleUntil(info::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal("500").compareTo(me.saleMgBalanceAvl));
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void storeAgentOpensAStoreForReview() {
        agentOfBothRoles();
        AgentDetailActivity detail = dashboard();
        // The open-store button is waited for until it is shown.
        Robo.idleUntil(() -> detail.findViewById(R.id.tv_open_store).isShown());
        Robo.click(detail, R.id.tv_open_store);
        AgentOpenStoreActivity form = Robo.next(detail, AgentOpenStoreActivity.class);
        // until the business list arrives, the picker waits
        Robo.idleUntil(() -> !((List<?>) ReflectionHelpers.getField(form, "mShopBean")).isEmpty());
        Robo.click(form, R.id.tv_select_business);
        // Option 1 is the second business, saved on the shop as businessId "2" and shown by name
        // in the field.
        pick(1);
        assertEquals("生鲜果蔬", Robo.text(form, R.id.tv_select_business));
        Robo.type(form, R.id.et_title, "老张果蔬店");
        Robo.click(form, R.id.iv_materials);
        Robo.pickPicture(form);
        Robo.click(form, R.id.tv_open_store);

        Robo.idleUntil(form::isFinishing);
        assertEquals(AgentOpenStoreSuccessActivity.class, Robo.activityClass(shadowOf(form).getNextStartedActivity()));
        // isMerchant moves to 2 once the shop application is sent, and the shop keeps the picked
        // image as non-empty materials.
        assertEquals(2, (int) me.isMerchant);
        Agency.Shop shop = StubServer.state().agency.shops.get(0);
        assertEquals("2", shop.businessId);
        assertEquals("老张果蔬店", shop.title);
        assertTrue(shop.materials.length() > 0);
    }

    @Test
    public void applicationNeedsTheAgreement() {
        Robo.logIn(PHONE, "123456");
        AgentCityApplyActivity apply = open(AgentCityApplyActivity.class, new Intent().putExtra("id", "370200"));
        // Without Robo.agree, the click only toasts read_agreement.
        Robo.click(apply, R.id.tv_open_city);
        assertEquals(apply.getString(R.string.read_agreement), ShadowToast.getTextOfLatestToast());
        // Waits briefly so that any request would have created an order before the list is checked
        // for one.
        Robo.idleFor(500);
        assertTrue(StubServer.state().agency.orders.isEmpty());
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void transferNeedsEveryFieldTheProofAndTheOrdersAmount() throws IOException {
        Robo.logIn(PHONE, "123456");
        String id = cityOrder();
        RemittanceActivity remit = open(RemittanceActivity.class, new Intent().putExtra("type", 1).putExtra("orderId", id));
        Robo.type(remit, R.id.et_name, "张三");
        Robo.type(remit, R.id.et_amount, "5000");
        Robo.type(remit, R.id.et_bank, "建设银行");
        Robo.type(remit, R.id.et_account, "6217000011112222");
        // All four text fields are filled, yet with no proof the submit is still refused with
        // empty_info.
        Robo.click(remit, R.id.btn_commit);
        assertEquals(remit.getString(R.string.empty_info), ShadowToast.getTextOfLatestToast());

        Robo.click(remit, R.id.iv_business_top);
        Robo.pickPicture(remit);
        Robo.click(remit, R.id.btn_commit);
        // With the proof added, 5000 against the 50000 order is refused and the order stays
        // unpaid.
        Robo.toast("汇款金额与订单金额不符");
        assertEquals(0, order(id).status);
    }

    @Test
    public void aPaidOrderIsNotCancelled() throws IOException {
        Robo.logIn(PHONE, "123456");
        String id = cityOrder();
        AgentOrderListActivity list = open(AgentOrderListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rv);
        Robo.idleUntil(() -> List.of("待支付").equals(Robo.rows(rows, R.id.tv_status)));
        // the transfer is sent from another device while this list still offers to cancel
        call("applyAgent?orderId=" + id + "&name=张三&amount=50000&bank=建设银行&bankAccount=6217000011112222&materialScience=cHJvb2Y=");
        Robo.click(rows.getChildAt(0).findViewById(R.id.tv_cancel_order));
        // Cancelling is refused once the server has the transfer, and the status stays 1.
        Robo.toast("订单已支付，无法取消");
        assertEquals(1, order(id).status);
    }
}
