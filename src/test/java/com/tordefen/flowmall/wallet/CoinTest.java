/*
 * Drives the coin detail pages end to end under Robolectric against an in-process stub server.
 * Each test resets the server, logs in, opens a page, then clicks and types through the Robo
 * helpers, and checks both the screen and the stub's user and order records. The USDT and ADS
 * detail pages are reached through the quota page by the detail helper, which waits for the
 * balance to load before returning. Bound addresses, balances and orders are read straight off the
 * shared User and StubServer state. A field set on the user before a page opens is what that page
 * then loads, so the order of steps within a test matters.
 */
package com.tordefen.flowmall.wallet;

import static com.tordefen.flowmall.Robo.assertAmount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.BindWalletActivity;
import com.tordefen.flowmall.activity.MyWalletActivity;
import com.tordefen.flowmall.activity.MyWalletAdsOutActivity;
import com.tordefen.flowmall.activity.MyWalletCoinInActivity;
import com.tordefen.flowmall.activity.MyWalletCoinOutActivity;
import com.tordefen.flowmall.activity.MyWalletDetailActivity;
import com.tordefen.flowmall.stubserver.Funds;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

/** The USDT, MG and ADS detail: bind an address, deposit, withdraw, ADS to MG. */
@RunWith(RobolectricTestRunner.class)
public class CoinTest {
    /**
     * Phone of the stub user every test logs in as; setUp keeps that user so its fields can be set
     * before pages load and read after the stub changes them.
     */
    private static final String PHONE = "13800138000";
    private static final String USDT_ADDRESS = "0x1111111111111111111111111111111111111111";
    private User me;

    @Before
    public void setUp() {
        // Reset runs before the user is fetched, so that me refers to the state the test then runs
        // against and no balance, address or order carries over from another test.
        StubServer.reset();
        me = StubServer.user(PHONE);
        Robo.clearTapGuard();
        Robo.logIn(PHONE, "123456");
    }

    /** The quota page's USDT (or ADS) entry, as the wallet pages open it. */
    private static MyWalletDetailActivity detail(int entry) {
        // The page is built with a plain intent and taken through setup, so its views exist before
        // the entry is clicked.
        MyWalletActivity pages = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        Robo.click(pages, entry);
        MyWalletDetailActivity detail = Robo.next(pages, MyWalletDetailActivity.class);
        // The balance arrives asynchronously; waiting until it is non-empty means callers assert
        // against loaded data rather than the blank layout.
        Robo.idleUntil(() -> !Robo.text(detail, R.id.tv_balance).isEmpty());
        return detail;
    }

    @Test
    public void bindingAnAddressThenDepositShowsItAndTheQrCode() {
        MyWalletDetailActivity detail = detail(R.id.tv_usdt);
        // The stub's USDT balance of 100, shown with six decimals.
        assertEquals("100.000000", Robo.text(detail, R.id.tv_balance));
        // With no address bound yet, the deposit button leads to the binding page rather than the
        // deposit page.
        Robo.click(detail, R.id.btn_turn_in);
        BindWalletActivity bind = Robo.next(detail, BindWalletActivity.class);
        assertEquals(bind.getString(R.string.bind_imtoken), Robo.text(bind, R.id.tob_bar_title));
        Robo.type(bind, R.id.et_wallet_address, USDT_ADDRESS);
        Robo.click(bind, R.id.btn_bind);
        // The bind page finishes once the stub accepts the address, so the toast and the stored
        // address are only checked after that.
        Robo.idleUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(USDT_ADDRESS, me.usdtAddress);

        // Binding starts a fresh detail page; once its address field fills, deposit goes straight
        // to the deposit page.
        MyWalletDetailActivity bound = Robo.next(bind, MyWalletDetailActivity.class);
        Robo.idleUntil(() -> Robo.text(bound, R.id.tv_address).equals(USDT_ADDRESS));
        Robo.click(bound, R.id.btn_turn_in);
        MyWalletCoinInActivity in = Robo.next(bound, MyWalletCoinInActivity.class);
        Robo.idleUntil(() -> Robo.text(in, R.id.tv_bind_address).contains(USDT_ADDRESS)); // from the fresh myInfo
        // The deposit page shows the user's own chain address with a QR drawable for it, while the
        // bound USDT address appears in a separate field.
        assertEquals(me.ethAddress, Robo.text(in, R.id.tv_address));
        assertNotNull(((ImageView) in.findViewById(R.id.iv_ewm)).getDrawable());
    }

    @Test
    public void usdtIsWithdrawnToTheBoundAddressWithItsFee() {
        // Bound before the page opens, so withdraw skips the binding step.
        me.usdtAddress = USDT_ADDRESS;
        MyWalletDetailActivity detail = detail(R.id.tv_usdt);
        Robo.click(detail, R.id.btn_withdrawal);
        MyWalletCoinOutActivity out = Robo.next(detail, MyWalletCoinOutActivity.class);
        Robo.idleUntil(() -> Robo.text(out, R.id.tv_address).equals(USDT_ADDRESS));
        // The fee text loads after the address; waiting for both keeps typing from starting before
        // the page is ready.
        Robo.idleUntil(() -> Robo.text(out, R.id.tv_wfee).equals("手续费：1USDT"));
        Robo.type(out, R.id.et_num, "20");
        Robo.click(out, R.id.btn_sure);
        Robo.payPassword("123456");
        Robo.idleUntil(out::isFinishing);
        assertEquals("提币申请已提交", ShadowToast.getTextOfLatestToast());
        // 100 − 20 withdrawn − 1 fee = 79 left available, and the order carries the bound address
        // as its destination.
        assertAmount("79", me.usdtBalanceAvl);
        Funds.Order order = StubServer.state().funds.orders.get(0);
        assertEquals(USDT_ADDRESS, order.detail.get("toAddress"));

        // Delivering a result back to the detail page makes it load its records again; the rows
        // then list the fee row −1 before the withdrawn −20.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(out.getIntent(), android.app.Activity.RESULT_CANCELED, null);
        RecyclerView rows = detail.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(rows, R.id.tv_amount).equals(Arrays.asList("-1", "-20")));
    }

    @Test
    public void withdrawWantsABoundAddressTheMinimumAndThePayPassword() {
        MyWalletDetailActivity detail = detail(R.id.tv_usdt);
        Robo.click(detail, R.id.btn_withdrawal);
        // Without a bound address, withdraw starts BindWalletActivity with btype BIND instead of
        // the coin-out page.
        Intent bind = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(BindWalletActivity.class, Robo.activityClass(bind));
        assertEquals(BindWalletActivity.BIND, bind.getIntExtra("btype", -1));

        me.usdtAddress = USDT_ADDRESS;
        // The address is bound only now, and the coin-out page is built directly with the type
        // extra, skipping the detail page.
        MyWalletCoinOutActivity out = Robolectric.buildActivity(MyWalletCoinOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletCoinOutActivity.class).putExtra("type", 1)).setup().get();
        Robo.idleUntil(() -> Robo.text(out, R.id.tv_address).equals(USDT_ADDRESS) && !Robo.text(out, R.id.tv_wfee).isEmpty());
        // 9 is under the minimum of 10; "." is not a number and gets the same minimum toast.
        Robo.type(out, R.id.et_num, "9");
        Robo.click(out, R.id.btn_sure);
        assertEquals("最低转出数量10USDT", ShadowToast.getTextOfLatestToast());
        Robo.type(out, R.id.et_num, ".");
        Robo.click(out, R.id.btn_sure);
        assertEquals("最低转出数量10USDT", ShadowToast.getTextOfLatestToast());
        Robo.type(out, R.id.et_num, "10");
        Robo.click(out, R.id.btn_sure);
        // A valid amount reaches the pay password, and a wrong password is refused with its error
        // toast.
        Robo.payPassword("654321");
        Robo.toast("支付密码错误");
        // 100 plus the 1 USDT fee is more than the balance of 100, so the stub refuses it; the
        // page stays open, nothing is deducted and no order is made.
        Robo.type(out, R.id.et_num, "100");
        Robo.click(out, R.id.btn_sure);
        Robo.payPassword("123456");
        Robo.toast("余额不足");
        assertFalse(out.isFinishing());
        assertAmount("100", me.usdtBalanceAvl);
        assertTrue(StubServer.state().funds.orders.isEmpty());
    }

    @Test
    public void adsGoesOutAsMgToTheAddress() {
        MyWalletDetailActivity detail = detail(R.id.tv_ads);
        // The ADS balance of 200, shown without decimals, unlike USDT.
        assertEquals("200", Robo.text(detail, R.id.tv_balance));
        Robo.click(detail, R.id.btn_withdrawal);
        MyWalletAdsOutActivity out = Robo.next(detail, MyWalletAdsOutActivity.class);
        Robo.idleUntil(() -> Robo.text(out, R.id.tv_wfee).equals("手续费：1ADS"));
        // Unlike the USDT withdraw, the ADS page takes a destination address typed in, not a bound
        // one.
        Robo.type(out, R.id.et_address, USDT_ADDRESS);
        Robo.type(out, R.id.et_num, "50");
        Robo.click(out, R.id.btn_sure);
        Robo.payPassword("123456");
        Robo.idleUntil(out::isFinishing);
        assertEquals("兑换申请已提交", ShadowToast.getTextOfLatestToast());
        // 200 − 50 − 1 fee = 149.
        assertAmount("149", me.adsBalanceAvl);
        Funds.Order order = StubServer.state().funds.orders.get(0);
        // The order's mg value is compared after its trailing zeros and point are stripped:
        // 10.000000 becomes 10 and 10.50 becomes 10.5. Here 50 ADS give 10 MG.
        assertEquals("10", order.detail.get("mg").replaceAll("\\.?0+$", ""));
        assertEquals(USDT_ADDRESS, order.detail.get("toAddress"));
    }

    @Test
    public void adsOutWantsAnAddressAndTheMinimum() {
        // Built directly, with the address left empty.
        MyWalletAdsOutActivity out = Robolectric.buildActivity(MyWalletAdsOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletAdsOutActivity.class)).setup().get();
        Robo.idleUntil(() -> !Robo.text(out, R.id.tv_wfee).isEmpty());
        Robo.type(out, R.id.et_num, "5");
        Robo.click(out, R.id.btn_sure);
        // With the address empty, the toast repeats the address field's own hint text.
        assertEquals(((TextView) out.findViewById(R.id.et_address)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        Robo.type(out, R.id.et_address, USDT_ADDRESS);
        Robo.click(out, R.id.btn_sure);
        // Only once an address is given is the minimum of 10 checked; 5 is under it, and the ADS
        // balance stays at 200.
        assertEquals("最低转出数量10", ShadowToast.getTextOfLatestToast());
        assertAmount("200", me.adsBalanceAvl);
    }
}
