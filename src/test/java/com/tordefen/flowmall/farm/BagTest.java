/*
 * Drives the farm bag dialog on the main screen under Robolectric. Each test seeds StubServer's
 * farm state for the test user, then asserts the rows shown and the farm state, balance and orders
 * after selling or mailing. bag opens the farm once per test, reopens the bag dialog when its list
 * is gone, switches tab, and polls until the expected first item shows. Selling or mailing closes
 * the bag, so the tests call bag again before using the buttons at its foot, which lead to the
 * order screens.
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
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.EditAddressActivity;
import com.tordefen.flowmall.activity.FarmOrderActivity;
import com.tordefen.flowmall.activity.FarmSellOrderActivity;
import com.tordefen.flowmall.activity.MyAddressListActivity;
import com.tordefen.flowmall.stubserver.Address;
import com.tordefen.flowmall.stubserver.Farm;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The farm bag by tab, selling and mailing its harvest, and the orders they make. */
@RunWith(RobolectricTestRunner.class)
public class BagTest {
    private static final String PHONE = "13800138000";
    private User user;
    /**
     * Null at the start of each test, so bag opens the farm once and later calls reuse the same
     * activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        StubServer.reset();
        user = StubServer.user(PHONE);
    }

    /**
     * Built anew on each call; tests both seed fruits through it and read the results back after
     * an action.
     */
    private Farm farm() {
        return Farm.of(StubServer.state(), user);
    }

    /**
     * Only for views that are TextViews; any other view fails the cast.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Opens the bag on the farm and its tab (R.id.tab_1 seeds, tab_3 harvest, tab_2 props), once the first row shows the item. */
    private RecyclerView bag(int tab, String first) {
        if (main == null) {
            main = Robo.openFarm();
        }
        // A missing rv_order means the bag dialog is closed, as it is after a sale or a mail
        // request, so the knapsack is tapped again.
        if (Robo.window(R.id.rv_order) == null) {
            Robo.click(main, R.id.iv_knapsack);
        }
        Robo.click(Robo.window(tab));
        // The tab is polled until the first row names the expected item, so rows left from the
        // previous tab are never read; a row not yet bound keeps the loop going.
        Robo.runUntil(() -> {
            View row = ((RecyclerView) Robo.window(R.id.rv_order)).getChildAt(0);
            return row != null && row.findViewById(R.id.tv_productName) != null && first.equals(text(row.findViewById(R.id.tv_productName)));
        });
        return (RecyclerView) Robo.window(R.id.rv_order);
    }

    @Test
    public void bagShowsItemsByTabWithDescriptions() {
        // 12 of fruit 102 is the harvest shown first on tab_3 as 胡萝卜.
        farm().fruits.put("102", new BigDecimal("12"));
        RecyclerView rows = bag(R.id.tab_1, "白菜种子");
        assertEquals("x1", text(rows.getChildAt(0).findViewById(R.id.tv_price)));
        Robo.click(rows.getChildAt(0).findViewById(R.id.tv_des));
        Dialog des = ShadowDialog.getLatestDialog();
        assertEquals("白菜种子", text(des.findViewById(R.id.tv_productName)));
        // The description is loaded as HTML into the dialog's WebView, so the test searches the
        // loaded data.
        assertTrue(shadowOf((WebView) des.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("10斤白菜"));
        // Dismissed so that the next getLatestDialog cannot return this one.
        des.dismiss();

        rows = bag(R.id.tab_2, "狗粮");
        assertEquals("x1", text(rows.getChildAt(0).findViewById(R.id.tv_price)));
        // The props tab has no button bar at its foot; the harvest tab shows one.
        assertNull(Robo.window(R.id.ll_but));

        rows = bag(R.id.tab_3, "胡萝卜");
        assertEquals("12斤", text(rows.getChildAt(0).findViewById(R.id.tv_price)));
        assertTrue(Robo.window(R.id.ll_but).isShown());
    }

    @Test
    public void sellFromTheBagMakesAConsignmentOrder() {
        farm().fruits.put("102", new BigDecimal("12"));
        RecyclerView rows = bag(R.id.tab_3, "胡萝卜");
        Robo.click(rows.getChildAt(0).findViewById(R.id.tv_sell));
        Dialog sell = ShadowDialog.getLatestDialog();
        // Of the 12 held, a lot of 5 is offered for 15.0 MG.
        assertEquals("确定出售5斤？可获得15.0MG", text(sell.findViewById(R.id.tv_message)));
        Robo.click(sell.findViewById(R.id.tv_sure));

        Robo.runUntil(() -> "出售成功，获得15MG".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sell.isShowing());
        // The sale closes the bag and leaves 12 - 5 = 7, with 15 MG credited for a balance of 515.
        assertNull(Robo.window(R.id.rv_order));
        assertEquals(0, new BigDecimal("7").compareTo(farm().fruits.get("102")));
        assertEquals(0, new BigDecimal("515").compareTo(user.mgBalanceAvl));

        bag(R.id.tab_3, "胡萝卜");
        // The bar's sell button opens the sale order list, which shows the 5 sold for 15MG.
        Robo.click(Robo.window(R.id.ll_but).findViewById(R.id.tv_sell));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FarmSellOrderActivity.class.getName(), next.getComponent().getClassName());
        FarmSellOrderActivity orders = Robolectric.buildActivity(FarmSellOrderActivity.class, next).setup().get();
        Robo.runUntil(() -> orders.findViewById(R.id.tv_num) != null);
        assertEquals("胡萝卜", Robo.text(orders, R.id.tv_name));
        assertEquals("5斤", Robo.text(orders, R.id.tv_num));
        assertEquals("15MG", Robo.text(orders, R.id.tv_price));
    }

    @Test
    public void sellingMoreThanHeldShowsTheLot() {
        // 3 is below the lot of 5, so a notice replaces the sale prompt.
        farm().fruits.put("102", new BigDecimal("3"));
        RecyclerView rows = bag(R.id.tab_3, "胡萝卜");
        Robo.click(rows.getChildAt(0).findViewById(R.id.tv_sell));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("数量不足5.0斤，暂不能出售", text(tips.findViewById(R.id.tv_message)));
        Robo.click(tips.findViewById(R.id.tv_sure));

        assertNull(Robo.window(R.id.rv_order));
        assertEquals(0, new BigDecimal("3").compareTo(farm().fruits.get("102")));
        // Confirming the notice closes the bag with the 3 untouched and no sale order made.
        assertTrue(farm().saleOrders.isEmpty());
    }

    @Test
    public void mailHomeFromTheBagMakesAMailOrder() {
        farm().fruits.put("102", new BigDecimal("12"));
        Address home = new Address();
        home.id = "9001";
        home.userName = "张三";
        home.mobile = "13800138000";
        home.province = "北京市";
        home.city = "北京市";
        home.district = "东城区";
        home.addressInfo = "长安街1号";
        // The default address is the one the mail dialog fills in first.
        home.isDefault = 1;
        user.addresses.add(home);
        Address work = new Address();
        work.id = "9002";
        work.userName = "张三";
        work.mobile = "13800138000";
        work.province = "上海市";
        work.city = "上海市";
        work.district = "黄浦区";
        work.addressInfo = "南京路2号";
        user.addresses.add(work);
        RecyclerView rows = bag(R.id.tab_3, "胡萝卜");
        Robo.click(rows.getChildAt(0).findViewById(R.id.tv_mail));
        Robo.runUntil(() -> Robo.window(R.id.tv_change) != null);
        Dialog mail = ShadowDialog.getLatestDialog();
        assertEquals("北京市北京市东城区长安街1号", text(mail.findViewById(R.id.tv_address)));

        // another address from the address book
        Robo.click(mail.findViewById(R.id.tv_change));
        // The address book is started for a result, so the test builds it from that intent and
        // hands its result back to main itself.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        MyAddressListActivity book = Robolectric.buildActivity(MyAddressListActivity.class, pick.intent).setup().get();
        RecyclerView list = book.findViewById(R.id.rv);
        Robo.runUntil(() -> list.getChildCount() == 2);
        // The second row is the second address added, and choosing it sets the result that is
        // handed back.
        Robo.click(list.getChildAt(1));
        shadowOf(main).receiveResult(pick.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // Read again after the result comes back, to check the new address.
        mail = ShadowDialog.getLatestDialog();
        assertEquals("上海市上海市黄浦区南京路2号", text(mail.findViewById(R.id.tv_address)));
        Robo.click(mail.findViewById(R.id.tv_sure));

        Robo.runUntil(() -> "邮寄申请已提交，请等待发货".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Robo.window(R.id.rv_order));
        // Mailing, like selling, takes a lot of 5 from the 12 and closes the bag.
        assertEquals(0, new BigDecimal("7").compareTo(farm().fruits.get("102")));

        bag(R.id.tab_3, "胡萝卜");
        Robo.click(Robo.window(R.id.ll_but).findViewById(R.id.tv_mail));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FarmOrderActivity.class.getName(), next.getComponent().getClassName());
        FarmOrderActivity orders = Robolectric.buildActivity(FarmOrderActivity.class, next).setup().get();
        Robo.runUntil(() -> orders.findViewById(R.id.tv_g) != null);
        assertEquals("胡萝卜", Robo.text(orders, R.id.tv_productName));
        assertEquals("5斤", Robo.text(orders, R.id.tv_g));
        assertEquals("上海市上海市黄浦区南京路2号", Robo.text(orders, R.id.tv_address));
        // The mail order keeps the address chosen from the book, not the default, and waits for
        // shipment.
        assertEquals("待发货", Robo.text(orders, R.id.tv_state));
    }

    @Test
    public void mailWithNoAddressOffersToAddOne() {
        farm().fruits.put("102", new BigDecimal("12"));
        RecyclerView rows = bag(R.id.tab_3, "胡萝卜");
        Robo.click(rows.getChildAt(0).findViewById(R.id.tv_mail));
        // With no saved address, the mail dialog offers tv_to_ws instead of an address.
        Robo.runUntil(() -> Robo.window(R.id.tv_to_ws) != null);
        Robo.click(Robo.window(R.id.tv_to_ws));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), next.getComponent().getClassName());
        // Going off to add an address creates no mail order.
        assertTrue(farm().mailOrders.isEmpty());
    }
}
