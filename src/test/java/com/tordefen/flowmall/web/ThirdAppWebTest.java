/*
 * Tests the JavaScript bridge of ThirdAppWebActivity. setUp starts the activity through its static
 * start method from a plain activity and checks that the app's URL was loaded. Each test then
 * calls bridge handlers by name with Robo.callFromPage and reads the answer with Robo.replyToPage.
 * Payment tests build an encrypted order, enter a pay password, wait for the reply, and then check
 * the stub server's balances and bills. Each test begins from a reset server and a login as PHONE.
 */
package com.tordefen.flowmall.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.ThirdAppWebActivity;
import com.tordefen.flowmall.stubserver.Bill;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.tordefen.flowmall.utils.AesUtils;
import com.tordefen.flowmall.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The bridge of a third-party app (its user, authorisation, MG and PSR storage payments with the pay password). */
@RunWith(RobolectricTestRunner.class)
public class ThirdAppWebTest {
    private static final String PHONE = "13800138000";
    /**
     * Rebuilt in setUp for each test, together with web.
     */
    private ThirdAppWebActivity app;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        Robo.logIn(PHONE, "123456");
        // as the app centre opens it (ApplicationLateUtils)
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ThirdAppWebActivity.start(caller, "https://apps.example/game2/index.html?id=1001", "欢乐消消乐");
        app = Robolectric.buildActivity(ThirdAppWebActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        web = app.findViewById(R.id.webView);
        assertEquals("https://apps.example/game2/index.html?id=1001", shadowOf(web).getLastLoadedUrl());
    }

    /** An order as the third-party app makes it: the amount, encrypted with the shared key. */
    private static String order(String amount) throws Exception {
        // The plain order is JSON holding only the amount. It is AES-encrypted with AesUtils and
        // placed as orderId in an outer JSON object.
        String plain = new JSONObject().put("amount", amount).toString();
        return new JSONObject().put("orderId", AesUtils.AES_Custom_Key_Encrypt(plain, "YOUR_AES_KEY_16B")).toString();
    }

    private JSONObject pay(String handler, String amount, String password) throws Exception {
        // The handler runs first, then the password is entered, then the test waits for the page
        // reply. For example, pay("Geek_pay", "10", "123456") returns code 1 with 支付成功.
        Robo.callFromPage(web, handler, order(amount));
        Robo.payPassword(password);
        Robo.idleUntil(() -> Robo.replyToPage(web) != null);
        return new JSONObject(Robo.replyToPage(web));
    }

    @Test
    public void pageReadsTheUserAndTheDevice() throws Exception {
        Robo.callFromPage(web, "getUserInfo", "");
        // getUserInfo answers with the stored user string unchanged.
        assertEquals(SpUtils.getString("user"), Robo.replyToPage(web));

        Robo.callFromPage(web, "getUserState", "");
        JSONObject state = new JSONObject(Robo.replyToPage(web));
        // getUserState reports the device model as phone_type. Only the presence of phone_wifi_ip
        // is checked, not its value.
        assertEquals(Build.MODEL, state.getString("phone_type"));
        assertTrue(state.has("phone_wifi_ip"));
    }

    @Test
    public void authoriseAnswersTheSignedUser() throws Exception {
        Robo.callFromPage(web, "Geek_auth", new JSONObject().put("apiId", "API1001").put("merchantNo", "M1001").toString());
        Robo.idleUntil(() -> Robo.replyToPage(web) != null);

        JSONObject signed = new JSONObject(Robo.replyToPage(web));
        // The reply's data field is itself a JSON string, so it is parsed a second time to read
        // openId.
        assertEquals("openid1001", new JSONObject(signed.getString("data")).getString("openId"));
        // Only the sign's length of 64 characters is checked, not its value.
        assertEquals(64, signed.getString("sign").length());
    }

    @Test
    public void mgAndPsrStoragePaymentsTakeFromTheBalances() throws Exception {
        JSONObject mg = pay("Geek_pay", "10", "123456");
        // The two handlers report success differently: Geek_pay answers code 1 and
        // geek_storage_psr answers 0 here.
        assertEquals(1, mg.getInt("code"));
        assertEquals("支付成功", mg.getString("msg"));

        JSONObject psr = pay("geek_storage_psr", "5", "123456");
        assertEquals(0, psr.getInt("code"));

        User u = StubServer.user(PHONE);
        // compareTo is used so a scale difference such as 490 against 490.00 doesn't fail. The MG
        // payment of 10 leaves 490, and the PSR payment of 5 leaves ethBalanceAvl at 495.
        assertEquals(0, new BigDecimal("490").compareTo(u.mgBalanceAvl));
        assertEquals(0, new BigDecimal("495").compareTo(u.ethBalanceAvl));
        // The last bill is the PSR one, with coin 5 and amount "5".
        Bill last = StubServer.state().bills.get(StubServer.state().bills.size() - 1);
        assertEquals(5, last.coin);
        assertEquals("5", last.amount);
    }

    @Test
    public void aWalletPaymentCancelledInTheWalletAppIsReportedToThePage() throws Exception {
        Robo.installMgWallet();
        // Wallet_pay starts an activity for result. Handing it RESULT_CANCELED sends code 2 to the
        // page and keeps the screen open.
        Robo.callFromPage(web, "Wallet_pay", "walletgold://pay?orderId=1");
        Intent wallet = shadowOf(app).getNextStartedActivityForResult().intent;
        shadowOf(app).receiveResult(wallet, Activity.RESULT_CANCELED, null);

        JSONObject reply = new JSONObject(Robo.replyToPage(web));
        assertEquals(2, reply.getInt("code"));
        assertEquals("取消支付", reply.getString("msg"));
        assertFalse(app.isFinishing());
    }

    @Test
    public void wrongPayPasswordPaysNothing() throws Exception {
        JSONObject mg = pay("Geek_pay", "10", "654321");

        assertEquals(0, mg.getInt("code"));
        assertEquals("支付密码错误", mg.getString("msg"));
        // A wrong password leaves the MG balance at 500 and writes no bill.
        assertEquals(0, new BigDecimal("500").compareTo(StubServer.user(PHONE).mgBalanceAvl));
        assertEquals(0, StubServer.state().bills.size());
    }
}
