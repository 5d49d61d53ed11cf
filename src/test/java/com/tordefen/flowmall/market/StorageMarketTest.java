/*
 * Drives the storage market screen and the my-trades screens through Robolectric against the stub
 * server, then checks both what the UI shows and the stub server's balances and orders. Every test
 * starts from a reset stub server and a logged-in user whose market list has loaded three sell
 * orders, so row 0 is the 300 PSR order. Buys go through openBuyDialog, which waits until the
 * prices have loaded before typing a quantity. buyWithUsdt adds the pay method, the buy tap and
 * the pay password. page and order read a my-trades fragment's list and a stub order by its id.
 */
package com.tordefen.flowmall.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.MyTradeActivity;
import com.tordefen.flowmall.activity.MyTradeDetailActivity;
import com.tordefen.flowmall.activity.StorageMarketActivity;
import com.tordefen.flowmall.stubserver.Market;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/** The storage market (browse, filter, search, buy, quick sell) and my trades. */
@RunWith(RobolectricTestRunner.class)
public class StorageMarketTest {
    /**
     * Phone of the logged-in buyer; the same number looks the user up in the stub server for the
     * balance checks.
     */
    private static final String PHONE = "13800138000";

    private StorageMarketActivity market;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Reset first so orders and balances changed by an earlier test do not carry into this
        // one; every amount asserted below assumes the starting state.
        StubServer.reset();
        Robo.logIn(PHONE, "123456");
        // nothing in the app starts the market: it runs by its Intent
        market = Robolectric.buildActivity(StorageMarketActivity.class).setup().get();
        list = market.findViewById(R.id.rv);
        // Wait until exactly three rows are bound, because later clicks on getChildAt(0) and the
        // row-count checks rely on it.
        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_number).size() == 3);
    }

    @Test
    public void browseFilterAndSearchTheOrdersOnSale() {
        // The two larger orders come from the other seller, and the last is the current user's own
        // 20 PSR order, which the my-trades test opens as 5003.
        assertEquals(Arrays.asList("好友小李", "好友小李", "测试用户"), Robo.rows(list, R.id.tv_name));
        assertEquals(Arrays.asList("300PSR", "50PSR", "20PSR"), Robo.rows(list, R.id.tv_number));

        // Open the filter pop-up and pick its second entry; only the 300 and 50 PSR orders remain
        // after the reload.
        Robo.click(market, R.id.ll_filter);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = pop.getContentView().findViewById(R.id.lv_pop_list);
        menu.performItemClick(null, 1, 1); // USDT
        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_number).equals(Arrays.asList("300PSR", "50PSR")));

        // Typing 138 into the search field narrows the list to the single 20 PSR order.
        Robo.type(market, R.id.et_phone, "138");
        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_number).equals(Arrays.asList("20PSR")));
    }

    @Test
    public void buyPartOfAnOrderWithTheQuota() {
        // Buy 10 from row 0, the 300 PSR order, so its row should later read 290PSR.
        Dialog buy = openBuyDialog(0, "10");
        Robo.click(buy.findViewById(R.id.rb_cny_pay));
        // The estimate is 10 PSR at 1.25 CNY each, which gives 12.50.
        assertEquals("预计支付：12.50元", Robo.text(buy, R.id.tv_yj));
        Robo.click(buy.findViewById(R.id.tv_immediate_buy));
        Robo.payPassword("123456");

        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_number).get(0).equals("290PSR"));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("购买成功", Robo.text(tip, R.id.tv_title));
        assertEquals("您已成功购买10个", Robo.text(tip, R.id.tv_message));
        User me = StubServer.user(PHONE);
        User seller = StubServer.user("13900139000");
        // The buyer pays 12.50 CNY and gains 10 PSR, so 500 becomes 510, and the seller's frozen
        // PSR is expected at 340. The seller's 12.50 less 5% is 11.875, which the expected 11.87
        // shows cut to two places.
        assertEquals(0, new BigDecimal("987.50").compareTo(me.balanceAvl));
        assertEquals(0, new BigDecimal("510").compareTo(me.ethBalanceAvl));
        assertEquals(0, new BigDecimal("340").compareTo(seller.ethBalanceFrozen));
        // 12.50 less the 5% fee
        assertEquals(0, new BigDecimal("11.87").compareTo(seller.newBalanceAvl));
    }

    @Test
    public void aPayMethodCheckedBeforeThePricesArriveIsQuotedAtTheBuy() {
        // Tap buy and check CNY at once, with plain performClick and no idling, so the pay method
        // is chosen before the prices arrive.
        list.getChildAt(0).findViewById(R.id.tv_buy_his).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.rb_cny_pay).performClick();
        // Retry typing the quantity until a round shows no toast, meaning the prices have come;
        // the toast count is reset each round so only the latest attempt counts.
        Robo.idleUntil(() -> {
            ShadowToast.reset();
            Robo.type(buy, R.id.et_buy_num, "10");
            return ShadowToast.shownToastCount() == 0;
        });
        Robo.click(buy.findViewById(R.id.tv_immediate_buy));

        ArrayList<View> shown = new ArrayList<>();
        // The confirmation must quote 10 at 1.25, which is 12.50 CNY, exactly once, so the early
        // CNY choice is priced once the prices arrive.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(shown, "12.50 CNY", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void quickSellPaysMgAndPutsThePsrOnSale() {
        // The quick-sell fee rate loads after the dialog opens, so wait for it to read 5.00%
        // before typing the quantity.
        Robo.click(market, R.id.tv_fast_sell);
        Dialog sell = ShadowDialog.getLatestDialog();
        Robo.idleUntil(() -> Robo.text(sell, R.id.tv_rate).equals("手续费：5.00%"));
        Robo.type(sell, R.id.et_buy_num, "100");
        Robo.click(sell.findViewById(R.id.tv_immediate_sell));
        Robo.payPassword("123456");

        // The sold PSR becomes a new sell order at the top of the list, making four rows.
        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_number).size() == 4);
        assertEquals("100PSR", Robo.rows(list, R.id.tv_number).get(0));
        assertEquals("出售所得MG已到账", Robo.text(ShadowDialog.getLatestDialog(), R.id.tv_message));
        User me = StubServer.user(PHONE);
        // 100 PSR leave the 500 available, giving 400. The 50 MG less 5% is 47.5, so 547.5 implies
        // 500 MG before the sale.
        assertEquals(0, new BigDecimal("400").compareTo(me.ethBalanceAvl));
        // 100 PSR at 1.25 CNY is 50 MG at 2.50 CNY, less the 5% fee
        assertEquals(0, new BigDecimal("547.5").compareTo(me.mgBalanceAvl));
    }

    @Test
    public void myTradesListBuysAndSalesAndCancelASellOrder() {
        Robo.click(market, R.id.ll_my_trade);
        // The tap only records the Intent, so the test builds MyTradeActivity from that Intent
        // itself.
        Intent next = shadowOf(market).getNextStartedActivity();
        MyTradeActivity trades = Robolectric.buildActivity(MyTradeActivity.class, next).setup().get();
        // Fragment 0 is the buys page, with one row for the 50 PSR bought.
        RecyclerView buys = page(trades, 0);
        Robo.idleUntil(() -> Robo.rows(buys, R.id.tv_amount).equals(Arrays.asList("+50")));
        assertEquals(Arrays.asList("好友小李"), Robo.rows(buys, R.id.tv_remark));

        // Switching to sales loads fragment 1's list: one order still on sale and one finished.
        Robo.click(trades, R.id.rb_sell);
        RecyclerView sales = page(trades, 1);
        Robo.idleUntil(() -> Robo.rows(sales, R.id.tv_amount).equals(Arrays.asList("出售中", "已完成")));
        // Row 0 is the on-sale order; tapping it starts the detail with 5003 as the orderId extra.
        Robo.click(sales.getChildAt(0));
        next = shadowOf(trades).getNextStartedActivity();
        assertEquals("5003", next.getStringExtra("orderId"));

        MyTradeDetailActivity detail = Robolectric.buildActivity(MyTradeDetailActivity.class, next).setup().get();
        Robo.idleUntil(() -> Robo.text(detail, R.id.tv_order_num).equals("5003"));
        assertEquals("20", Robo.text(detail, R.id.order_num));
        // ll_right is the cancel action, confirmed in the dialog; the detail finishes once the
        // cancel has gone through.
        Robo.click(detail, R.id.ll_right);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Robo.idleUntil(detail::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // The cancelled order gets status 2, and the 20 PSR it held move from frozen to available:
        // 500 plus 20 is 520, with nothing left frozen.
        assertEquals(2, order("5003").status);
        User me = StubServer.user(PHONE);
        assertEquals(0, new BigDecimal("520").compareTo(me.ethBalanceAvl));
        assertEquals(0, me.ethBalanceFrozen.signum());
    }

    @Test
    public void buyRefusedWhenMoreThanLeftWrongPasswordOrLowBalance() {
        // Three refusals in turn: 400 is more than the 300 left on order 5001, then a wrong pay
        // password, then a 1 USDT balance too low for 10 PSR. Each one shows its own toast.
        buyWithUsdt("400", "123456");
        Robo.idleUntil(() -> "剩余数量不足".equals(ShadowToast.getTextOfLatestToast()));
        buyWithUsdt("10", "654321");
        Robo.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.user(PHONE).usdtBalanceAvl = new BigDecimal("1");
        buyWithUsdt("10", "123456");
        Robo.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // After all three refusals the order still has 300 left and the buyer still holds 500 PSR,
        // so no attempt moved anything.
        assertEquals("300", order("5001").amountAvl);
        assertEquals(0, new BigDecimal("500").compareTo(StubServer.user(PHONE).ethBalanceAvl));
    }

    @Test
    public void aFinishedOrderCannotBeCancelled() {
        // Order 5004 is the finished sale, opened directly by id; its detail hides the cancel
        // action entirely.
        Intent open = new Intent(market, MyTradeDetailActivity.class).putExtra("orderId", "5004");
        MyTradeDetailActivity detail = Robolectric.buildActivity(MyTradeDetailActivity.class, open).setup().get();
        Robo.idleUntil(() -> Robo.text(detail, R.id.tv_order_num).equals("5004"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_right).getVisibility());
    }

    /** Taps buy on the row, types the quantity once the prices have come (no waiting toast). */
    private Dialog openBuyDialog(int row, String quantity) {
        // The dialog opens at once, but typing before the prices arrive shows a toast; so the
        // toasts are reset, the quantity typed, and the round retried until it shows none.
        Robo.click(list.getChildAt(row).findViewById(R.id.tv_buy_his));
        Dialog buy = ShadowDialog.getLatestDialog();
        Robo.idleUntil(() -> {
            ShadowToast.reset();
            Robo.type(buy, R.id.et_buy_num, quantity);
            return ShadowToast.shownToastCount() == 0;
        });
        return buy;
    }

    /**
     * Buys from row 0 paying in USDT and enters the given password; the caller waits for the
     * outcome, as a toast or a list change.
     */
    private void buyWithUsdt(String quantity, String password) {
        Dialog buy = openBuyDialog(0, quantity);
        Robo.click(buy.findViewById(R.id.rb_usdt_pay));
        Robo.click(buy.findViewById(R.id.tv_immediate_buy));
        Robo.payPassword(password);
    }

    private static RecyclerView page(MyTradeActivity trades, int position) {
        // Position follows the fragment manager's list, with 0 as buys and 1 as sales in the
        // my-trades test.
        return trades.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.rv);
    }

    /**
     * Looks up a stub server order by id and fails the test with that id when it is absent,
     * instead of returning null.
     */
    private static Market.Order order(String id) {
        for (Market.Order o : StubServer.state().market.orders) if (o.id.equals(id)) return o;
        throw new AssertionError(id);
    }
}
