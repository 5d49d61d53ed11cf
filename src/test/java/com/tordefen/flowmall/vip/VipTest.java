/*
 * Drives the VIP screens in Robolectric against the stub server. It covers opening or upgrading
 * VIP from the Mine tab, the VIP centre's figures, withdrawals and exchanges, and consigning the
 * member's MG quota to a bank card. The stub user starts at storage status 0, with 1000 in both
 * balanceAvl and newBalanceAvl and 500 in MG and PSR; tests raise the level or set balances before
 * opening screens. The helpers chain the common path: mine and fromMine reach the Mine tab's
 * entries, openVipDialog and agree prepare the purchase dialog, vipCentre seeds the centre, and
 * consignment, consign and firstOrder walk a consignment from its page to its order.
 */
package com.tordefen.flowmall.vip;

import static com.tordefen.flowmall.Robo.assertAmount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.DsPsrActivity;
import com.tordefen.flowmall.activity.DsPsrBankCardActivity;
import com.tordefen.flowmall.activity.DsPsrOrderInfoActivity;
import com.tordefen.flowmall.activity.OpenVipActivity;
import com.tordefen.flowmall.activity.VipCenterActivity;
import com.tordefen.flowmall.activity.VipRulesActivity;
import com.tordefen.flowmall.stubserver.Agency;
import com.tordefen.flowmall.stubserver.Funds;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.tordefen.flowmall.view.dialog.OpenVipDialog;
import com.tordefen.flowmall.view.dialog.VipTipsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/** Open or upgrade VIP, the VIP centre, consign the member's MG quota. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private static final String PHONE = "13800138000";
    /**
     * The stub's user for PHONE, fresh in each test; tests set its level and balances and read
     * them back.
     */
    private User me;

    @Before
    public void setUp() {
        // The stub is reset before the user is fetched, so me belongs to the fresh state.
        StubServer.reset();
        me = StubServer.user(PHONE);
        Robo.clearTapGuard();
        Robo.logIn(PHONE, "123456");
    }

    /** Taps a view of the screen or dialog behind FastClickUtils' guard. */
    private static void tap(View view) {
        // Clearing the guard first means taps in quick succession are all delivered.
        Robo.clearTapGuard();
        Robo.click(view);
    }

    /** Taps the card's button on the VIP page and waits for the dialog's prices. */
    private static Dialog openVipDialog(OpenVipActivity vip, int button) {
        tap(vip.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's prices load later; the ordinary level's 365 marks them as arrived.
        Robo.idleUntil(() -> "365".equals(Robo.text(dialog, R.id.tv_pu_)));
        return dialog;
    }

    private static void agree(Dialog dialog) {
        // Tapping the first child of the dialog's cav view gives the agreement. Without it,
        // confirming is refused with the read-agreement message, as
        // openingNeedsTheAgreementThePayPasswordAndTheBalance shows.
        tap(((ViewGroup) dialog.findViewById(R.id.cav)).getChildAt(0));
    }

    /** The Mine tab once it shows the user's VIP panel. */
    private static ActivityController<MainActivity> mine(int panel) {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Robo.click(home.get(), R.id.tv_tab_mine);
        // Which panel shows depends on the user's level: in these tests ll_pu shows at status 0
        // and ll_gao at status 1.
        Robo.idleUntil(() -> home.get().findViewById(panel).getVisibility() == View.VISIBLE);
        return home;
    }

    /** Taps the Mine tab's entry (its panel showing) and builds the screen it starts. */
    private static <T extends android.app.Activity> T fromMine(int panel, int entry, Class<T> screen) {
        MainActivity main = mine(panel).get();
        // The tap guard is cleared because mine's tab tap came just before.
        tap(main.findViewById(entry));
        return Robo.next(main, screen);
    }

    private VipCenterActivity vipCentre() {
        // Sets the level and the benefit balances before the Mine tab opens, so the centre shows
        // 50 PSR available, 5 frozen and a 200 MG quota.
        me.storageStatus = 1;
        me.interestBalanceAvl = new BigDecimal("50");
        me.interestBalanceFrozen = new BigDecimal("5");
        me.vipSaleMgBalanceAvl = new BigDecimal("200");
        VipCenterActivity centre = fromMine(R.id.ll_gao, R.id.tv_vip, VipCenterActivity.class);
        // The price 1.25 shows once the centre has loaded; the exchange test multiplies by it.
        Robo.idleUntil(() -> Robo.text(centre, R.id.tv_price).equals("1.25"));
        return centre;
    }

    @Test
    public void openVipFromTheBalanceShowsTheNewLevelOnTheMineTab() {
        ActivityController<MainActivity> home = mine(R.id.ll_pu);
        MainActivity main = home.get();
        tap(main.findViewById(R.id.ll_pu));
        OpenVipActivity vip = Robo.next(main, OpenVipActivity.class);
        assertEquals(View.GONE, vip.findViewById(R.id.ll_open_vip).getVisibility());

        Dialog dialog = openVipDialog(vip, R.id.ll_open_pu);
        assertEquals("999", Robo.text(dialog, R.id.tv_gao_));
        // The purchase is paid from the balance: 1000 − 365 leaves 635 in newBalanceAvl, and a
        // kind-6 bill records it.
        tap(dialog.findViewById(R.id.tv_yue));
        agree(dialog);
        tap(dialog.findViewById(R.id.tv_sure));
        Robo.payPassword("123456");

        Robo.idleUntil(vip::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) me.storageStatus);
        assertAmount("635", me.newBalanceAvl);
        assertEquals("开通会员", StubServer.state().of(StubServer.state().bills, me, 6).get(0).businessTypeDes);
        // Pausing and resuming the home screen reloads the Mine tab, which then shows the
        // higher-level panel.
        home.pause().resume();
        Robo.idleUntil(() -> main.findViewById(R.id.ll_gao).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_pu).getVisibility());
    }

    @Test
    public void upgradeWithTheQuotaWarnsFirst() {
        me.storageStatus = 1;
        OpenVipActivity vip = fromMine(R.id.ll_gao, R.id.ll_gao, OpenVipActivity.class);
        // Opened from the higher panel, the page starts on its second card.
        assertEquals(1, ((ViewPager) vip.findViewById(R.id.ViewPager)).getCurrentItem());
        Dialog dialog = openVipDialog(vip, R.id.ll_update_vip);
        // The upgrade price, 634, equals the higher price of 999 less the ordinary 365.
        assertEquals("634", Robo.text(dialog, R.id.tv_upSvipPrice));
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_two).getVisibility());
        agree(dialog);
        // tv_sure1 opens a VipTipsDialog warning that the quota will be used and not refunded;
        // confirming it leads to the pay password.
        tap(dialog.findViewById(R.id.tv_sure1));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof VipTipsDialog);
        assertEquals("将使用额度开通高级会员，开通后额度不予退还，是否继续？", Robo.text(tips, R.id.tv_message));
        Robo.click(tips.findViewById(R.id.tv_sure));
        Robo.payPassword("123456");

        Robo.idleUntil(vip::isFinishing);
        assertEquals("升级成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, (int) me.storageStatus);
        // 1000 − 634 leaves 366 in balanceAvl, and the level becomes 2.
        assertAmount("366", me.balanceAvl);
    }

    @Test
    public void alipayIsNotPaidAndTheLevelStays() {
        OpenVipActivity vip = fromMine(R.id.ll_pu, R.id.ll_pu, OpenVipActivity.class);
        Dialog dialog = openVipDialog(vip, R.id.ll_open_pu);
        // Choosing the higher level in the dialog also turns the page to its second card.
        tap(dialog.findViewById(R.id.ll_gao));
        assertEquals(1, ((ViewPager) vip.findViewById(R.id.ViewPager)).getCurrentItem());
        tap(dialog.findViewById(R.id.tv_zfb));
        agree(dialog);
        tap(dialog.findViewById(R.id.tv_sure));

        // The Alipay payment is not completed, so an order of kind vip for 999 stays at status 0
        // and the level is unchanged.
        Robo.toast("操作失败或取消");
        assertFalse(vip.isFinishing());
        assertEquals(0, (int) me.storageStatus);
        Funds.Order order = StubServer.state().funds.orders.get(0);
        assertEquals("vip", order.kind);
        assertAmount("999", order.amount);
        assertEquals(0, order.status);
    }

    @Test
    public void giftIconShowsBothLevelsRights() {
        OpenVipActivity vip = fromMine(R.id.ll_pu, R.id.ll_pu, OpenVipActivity.class);
        GridView grid = vip.findViewById(R.id.mGridView);
        // Tapping the grid's first icon opens a dialog listing both levels' gifts; its second line
        // loads later.
        grid.performItemClick(null, 0, 0);
        Dialog gifts = ShadowDialog.getLatestDialog();
        Robo.idleUntil(() -> Robo.text(gifts, R.id.tv_2).equals("高级会员礼包：开通即送"));
        assertEquals("普通会员礼包：开通即送", Robo.text(gifts, R.id.tv_1));
        assertEquals(List.of("实物礼包", "会员权益"), Robo.rows(gifts.findViewById(R.id.rv1), R.id.tv_type));
    }

    @Test
    public void openingNeedsTheAgreementThePayPasswordAndTheBalance() {
        OpenVipActivity vip = fromMine(R.id.ll_pu, R.id.ll_pu, OpenVipActivity.class);
        Dialog dialog = openVipDialog(vip, R.id.ll_open_pu);
        tap(dialog.findViewById(R.id.tv_mg));
        tap(dialog.findViewById(R.id.tv_sure));
        // Without the agreement, confirming only shows the read-agreement toast, and the dialog
        // stays open.
        assertEquals(vip.getString(R.string.read_agreement), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        agree(dialog);
        tap(dialog.findViewById(R.id.tv_sure));
        Robo.payPassword("654321");
        Robo.toast("支付密码错误");
        // After the wrong password a new OpenVipDialog replaces the first, so the rest of the test
        // works on that one.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof OpenVipDialog);
        assertNotSame(dialog, again);

        // 100 MG is under the 365 price, so paying with MG is refused as insufficient and nothing
        // changes.
        me.mgBalanceAvl = new BigDecimal("100");
        Robo.idleUntil(() -> "365".equals(Robo.text(again, R.id.tv_pu_)));
        tap(again.findViewById(R.id.tv_mg));
        agree(again);
        tap(again.findViewById(R.id.tv_sure));
        Robo.payPassword("123456");
        Robo.toast("余额不足");
        assertEquals(0, (int) me.storageStatus);
        assertAmount("100", me.mgBalanceAvl);
    }

    @Test
    public void centreShowsTheFiguresAndThePsrLineByDayWeekAndMonth() {
        VipCenterActivity centre = vipCentre();
        assertEquals(View.GONE, centre.findViewById(R.id.tv_openvip).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_isvip).getVisibility());
        // The benefit figures show with one decimal, so 50 becomes 50.0 and the frozen 5 shows as
        // 冻结5.0.
        assertEquals("4.17%", Robo.text(centre, R.id.tv_day));
        assertEquals("13.64%", Robo.text(centre, R.id.tv_week));
        assertEquals("50.0", Robo.text(centre, R.id.tv_psr));
        assertEquals("200.0", Robo.text(centre, R.id.tv_mg));
        assertEquals("冻结5.0", Robo.text(centre, R.id.tv_freeze));
        LineChart chart = centre.findViewById(R.id.mLineChar);
        // The chart holds 9 points by day, then 8 by week and 6 by month, with each switch
        // reloading it.
        assertEquals(9, chart.getData().getDataSet().getValues().size());

        Robo.click(centre, R.id.tv_weekline);
        Robo.idleUntil(() -> chart.getData().getDataSet().getValues().size() == 8);
        Robo.click(centre, R.id.tv_monthline);
        Robo.idleUntil(() -> chart.getData().getDataSet().getValues().size() == 6);
    }

    /** Types the amount and the pay password into the centre's panel that shows, and confirms. */
    private static void confirm(String amount) {
        ((TextView) Robo.window(R.id.et_amount)).setText(amount);
        ((TextView) Robo.window(R.id.et_pay_pwd)).setText("123456");
        // The fields are found through Robo.window because they belong to the panel the centre
        // shows, not to the activity's own views.
        Robo.click(Robo.window(R.id.tv_sure));
    }

    @Test
    public void withdrawBenefitPsrIntoThePsrWallet() {
        VipCenterActivity centre = vipCentre();
        Robo.click(centre, R.id.tv_tq_psr);
        // Withdrawing 20 leaves the 50 benefit PSR at 30 and adds 20 to the 500 PSR wallet, making
        // 520, with a kind-10 bill.
        confirm("20");

        Robo.idleUntil(() -> Robo.text(centre, R.id.tv_psr).equals("30.0"));
        assertEquals("提取成功", ShadowToast.getTextOfLatestToast());
        assertAmount("520", me.ethBalanceAvl);
        assertEquals("提取PSR", StubServer.state().of(StubServer.state().bills, me, 10).get(0).businessTypeDes);
    }

    @Test
    public void exchangeBenefitPsrAtThePriceShown() {
        VipCenterActivity centre = vipCentre();
        Robo.click(centre, R.id.tv_dui_psr);
        assertEquals("当前价格：1.25", ((TextView) Robo.window(R.id.tv_price)).getText().toString());
        // Exchanging 10 PSR at 1.25 adds 12.5 to newBalanceAvl, making 1012.5, and leaves 40
        // benefit PSR.
        confirm("10");

        Robo.idleUntil(() -> Robo.text(centre, R.id.tv_psr).equals("40.0"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertAmount("1012.5", me.newBalanceAvl);
    }

    @Test
    public void rulesShowTheMembersExplanation() {
        VipCenterActivity centre = vipCentre();
        Robo.click(centre, R.id.tob_bar_right_text);
        VipRulesActivity rules = Robo.next(centre, VipRulesActivity.class);
        Robo.idleUntil(() -> Robo.text(rules, R.id.tv_content).startsWith("会员规则"));
    }

    /** The consignment page that the centre's button starts, once its amounts show. */
    private static ActivityController<DsPsrActivity> consignment(VipCenterActivity centre) {
        Robo.click(centre, R.id.tv_dui_mg);
        // The consignment page is built from the Intent the centre's button started.
        ActivityController<DsPsrActivity> ds = Robolectric.buildActivity(DsPsrActivity.class, shadowOf(centre).getNextStartedActivity()).setup();
        // The four amount choices mark the page as loaded.
        Robo.idleUntil(() -> ((GridView) ds.get().findViewById(R.id.gv)).getChildCount() == 4);
        return ds;
    }

    /** Picks the amount, fills the bank fields given (name, number, holder, branch) and confirms with the pay password. */
    private static DsPsrBankCardActivity consign(DsPsrActivity ds, int amount, String... bank) {
        // amount is an index into the grid's four choices, not a quantity.
        Robo.click(((GridView) ds.findViewById(R.id.gv)).getChildAt(amount).findViewById(R.id.tv_text));
        Robo.click(ds, R.id.tv_city_pay);
        // The bank screen is started later, so the test waits for the next started activity before
        // taking it.
        Robo.idleUntil(() -> shadowOf(ds).peekNextStartedActivity() != null);
        DsPsrBankCardActivity card = Robo.next(ds, DsPsrBankCardActivity.class);
        int[] fields = {R.id.et_bank_name, R.id.et_bank_num, R.id.et_account_name, R.id.et_bank_add};
        // Only as many fields as are given get filled, in the order name, number, holder, branch;
        // fewer leave the rest empty.
        for (int i = 0; i < bank.length; i++) Robo.type(card, fields[i], bank[i]);
        Robo.click(card, R.id.btn_sure);
        return card;
    }

    /** Back on the consignment page: its first order, opened. */
    private static DsPsrOrderInfoActivity firstOrder(ActivityController<DsPsrActivity> ds, String status) {
        // Pausing and resuming reloads the order list after the bank screen has finished.
        Robo.idleFor(1000);
        ds.pause().resume();
        RecyclerView orders = ds.get().findViewById(R.id.rv);
        // Waits until exactly one order shows, with the given status.
        Robo.idleUntil(() -> List.of(status).equals(Robo.rows(orders, R.id.tv_status)));
        Robo.click(orders.getChildAt(0));
        return Robo.next(ds.get(), DsPsrOrderInfoActivity.class);
    }

    @Test
    public void consignQuotaToABankCardThenCancelIt() {
        ActivityController<DsPsrActivity> ds = consignment(vipCentre());
        // The 200 quota set by vipCentre shows as available.
        assertEquals("200", Robo.text(ds.get(), R.id.tv_ky));
        DsPsrBankCardActivity card = consign(ds.get(), 1, "中国银行", "6217 0000 1111 2222", "张三", "北京分行");
        // The second choice is 50, shown together with the figures 125 and 112.5.
        assertEquals("50g", Robo.text(card, R.id.tv_num));
        assertEquals("125", Robo.text(card, R.id.tv_ksamount));
        assertEquals("112.5", Robo.text(card, R.id.tv_cny));
        Robo.payPassword("123456");

        Robo.idleUntil(card::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // 200 − 50 leaves a quota of 150, and the stored sale has the card number without the
        // spaces that were typed.
        assertAmount("150", me.vipSaleMgBalanceAvl);
        Agency.Sale sale = StubServer.state().agency.sales.get(0);
        assertEquals("6217000011112222", sale.bankCard);

        DsPsrOrderInfoActivity info = firstOrder(ds, "待审核");
        assertEquals(info.getString(R.string.qxdd), Robo.text(info, R.id.tob_bar_right_text));
        Robo.click(info, R.id.order);
        Robo.idleUntil(info::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Cancelling while under review sets the sale's status to 3 and returns the 50, bringing
        // the quota back to 200.
        assertEquals(3, sale.status);
        assertAmount("200", me.vipSaleMgBalanceAvl);
    }

    @Test
    public void consignNeedsAnAmountAndTheBankFieldsAndCancelsOnlyUnderReview() {
        ActivityController<DsPsrActivity> ds = consignment(vipCentre());
        Robo.click(ds.get(), R.id.tv_city_pay);
        // Without a chosen amount, the page refuses at once.
        assertEquals("请选择代售数量", ShadowToast.getTextOfLatestToast());

        // Only the name and number are given, so the first confirm gets the empty-info message.
        DsPsrBankCardActivity card = consign(ds.get(), 0, "中国银行", "6217000011112222");
        assertEquals(card.getString(R.string.empty_info), ShadowToast.getTextOfLatestToast());
        Robo.type(card, R.id.et_account_name, "张三");
        Robo.type(card, R.id.et_bank_add, "北京分行");
        Robo.click(card, R.id.btn_sure);
        Robo.payPassword("123456");
        Robo.idleUntil(card::isFinishing);

        // the back office pays it out while its page still offers to cancel
        DsPsrOrderInfoActivity info = firstOrder(ds, "待审核");
        Agency.Sale sale = StubServer.state().agency.sales.get(0);
        // Setting status 1 while the order page is still open makes the cancel tap refused with
        // the already-handled toast.
        sale.status = 1;
        Robo.click(info, R.id.order);
        Robo.toast("订单已处理，无法取消");
        // The quota stays at 190, since the first choice is 10 and it is not returned.
        assertAmount("190", me.vipSaleMgBalanceAvl);
    }
}
