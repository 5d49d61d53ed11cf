/*
 * Tests the screens that outside links and outside apps open: paying a PSR order and authorising
 * an app. order asks the running StubServer over HTTP to create an order and returns its sign.
 * link checks that the manifest routes a browsable VIEW intent for the URL to the expected
 * activity, then builds that activity. payPassword taps the keypad of the newest dialog. Each test
 * checks the toast, whether the screen finishes and what it starts next, plus the stub's balance,
 * bills or grants.
 */
package com.tordefen.flowmall.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.Authorize1Activity;
import com.tordefen.flowmall.activity.AuthorizeActivity;
import com.tordefen.flowmall.activity.PayActivity;
import com.tordefen.flowmall.activity.PayActivity2;
import com.tordefen.flowmall.activity.WebUserCenterActivity;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Paying a PSR order from an outside link, authorising an outside app. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /** The outside shop's order; its sign, as the shop puts it into the link. */
    private static String order(String amount) throws Exception {
        // The shop name is URL-encoded because it is non-ASCII text.
        String call = StubServer.ensureStarted().base() + "createPsrOrder?shop=" + URLEncoder.encode("积分商城", "UTF-8") + "&amount=" + amount;
        try (InputStream in = new URL(call).openStream()) {
            // The stub's JSON reply carries the sign in its result field.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("result").getAsString();
        }
    }

    /** Opens the link as Android does: the screen whose manifest filter takes it. */
    private static <T extends Activity> T link(Class<T> screen, String link) {
        // Resolving through the package manager first fails the test if the manifest's intent
        // filters send the link to any other screen.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        return Robolectric.buildActivity(screen, view).setup().get();
    }

    private static void payPassword(String digits) {
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Keys are found by the pay_key_ tag plus the digit, so the pad's layout order does not
        // matter.
        for (char d : digits.toCharArray()) Robo.click(pad.findViewWithTag("pay_key_" + d));
    }

    @Test
    public void payOrderFromLink() throws Exception {
        Robo.logIn(PHONE, "123456");
        // The order is created before the link is opened, and its sign goes into orderId.
        String sign = order("12.5");
        PayActivity pay = link(PayActivity.class, "flowmall://pay?orderId=" + sign + "&amount=12.5");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The pay dialog ignores the back key and stays up.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        payPassword("123456");
        Robo.idleUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        User u = StubServer.user(PHONE);
        // The 12.5 paid comes off ethBalanceAvl: 500 − 12.5 = 487.5.
        assertEquals(0, new BigDecimal("487.5").compareTo(u.ethBalanceAvl));
        // The newest bill names the shop the order was created for.
        assertEquals("PSR支付-积分商城", StubServer.state().bills.get(StubServer.state().bills.size() - 1).businessTypeDes);
    }

    @Test
    public void orderIsPaidOnceWithTheRightPassword() throws Exception {
        Robo.logIn(PHONE, "123456");
        String link = "flowmall://pay2?orderId=" + order("10") + "&amount=10";
        PayActivity2 wrong = link(PayActivity2.class, link);
        // A wrong password still finishes the screen, with an error toast.
        payPassword("000000");
        Robo.idleUntil(wrong::isFinishing);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // Closing the pad by its pay_close tag also finishes the screen, this time with
        // recharge_error. After both failures nothing has been taken.
        PayActivity2 closed = link(PayActivity2.class, link);
        Robo.click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("pay_close"));
        assertEquals(closed.getString(R.string.recharge_error), ShadowToast.getTextOfLatestToast());
        assertTrue(closed.isFinishing());
        assertEquals(0, new BigDecimal("500").compareTo(StubServer.user(PHONE).ethBalanceAvl));

        // The same link is paid once and then opened again. The second correct password is refused
        // as already paid, so only one 10 is taken: 500 − 10 = 490.
        PayActivity2 first = link(PayActivity2.class, link);
        payPassword("123456");
        Robo.idleUntil(first::isFinishing);
        PayActivity2 again = link(PayActivity2.class, link);
        payPassword("123456");
        Robo.idleUntil(again::isFinishing);
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal("490").compareTo(StubServer.user(PHONE).ethBalanceAvl));
    }

    @Test
    public void payLinkWithoutOrderOrLogin() throws Exception {
        // The order is created before any login. Only the app screens check for a user.
        String query = "?orderId=" + order("10") + "&amount=10";
        // Logged out, PayActivity hands off to WebUserCenterActivity and PayActivity2 to
        // LoginActivity, and each finishes.
        PayActivity out = link(PayActivity.class, "flowmall://pay" + query);
        assertTrue(out.isFinishing());
        assertEquals(WebUserCenterActivity.class, Robo.activityClass(shadowOf(out).getNextStartedActivity()));
        PayActivity2 out2 = link(PayActivity2.class, "flowmall://pay2" + query);
        assertTrue(out2.isFinishing());
        assertEquals(LoginActivity.class, Robo.activityClass(shadowOf(out2).getNextStartedActivity()));

        Robo.logIn(PHONE, "123456");
        // Logged in but with no orderId, the screen shows params_error, opens no new dialog and
        // stays open.
        Dialog before = ShadowDialog.getLatestDialog();
        PayActivity none = link(PayActivity.class, "flowmall://pay?amount=10");
        assertEquals(none.getString(R.string.params_error), ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertFalse(none.isFinishing());
    }

    @Test
    public void authoriseFromLinkAfterTheAgreement() {
        Robo.logIn(PHONE, "123456");
        AuthorizeActivity auth = link(AuthorizeActivity.class,
                "flowmall://authorize?key=AUTHKEY1001&icon=&name=积分商城&usage=获取您的昵称和头像");
        assertEquals("积分商城", Robo.text(auth, R.id.tv_name));
        // Authorising before the agreement is accepted only shows read_agreement.
        Robo.click(auth, R.id.tv_authorize);
        assertEquals(auth.getString(R.string.read_agreement), ShadowToast.getTextOfLatestToast());

        Robo.agree(auth);
        Robo.click(auth, R.id.tv_authorize);
        // After agreeing, the grant is stored under the app name taken from the link.
        Robo.idleUntil(auth::isFinishing);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertEquals("积分商城", StubServer.state().links.grants.get(0).app);
    }

    @Test
    public void authoriseForAnAppReturnsTheSignedUser() {
        Robo.logIn(PHONE, "123456");
        // An outside app passes its request as a JSON string in the json extra instead of a link.
        Intent request = new Intent().putExtra("json",
                "{\"apiId\":\"API1001\",\"merchantNo\":\"M1001\",\"icon\":\"\",\"name\":\"积分商城\",\"usage\":\"获取您的昵称和头像\"}");
        Authorize1Activity auth = Robolectric.buildActivity(Authorize1Activity.class, request).setup().get();
        Robo.agree(auth);
        Robo.click(auth, R.id.tv_authorize);
        Robo.idleUntil(auth::isFinishing);

        // The reply comes back as the activity result: a JSON string whose data field is itself
        // JSON text holding openId, beside a 64-character sign.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        JsonObject result = JsonParser.parseString(shadowOf(auth).getResultIntent().getStringExtra("result")).getAsJsonObject();
        JsonObject data = JsonParser.parseString(result.get("data").getAsString()).getAsJsonObject();
        assertEquals("openid1001", data.get("openId").getAsString());
        assertEquals(64, result.get("sign").getAsString().length());
    }

    @Test
    public void authoriseLinkWithoutKeyOrLogin() {
        // Logged out, the authorise link hands off to WebUserCenterActivity, as the pay link does.
        AuthorizeActivity out = link(AuthorizeActivity.class, "flowmall://authorize?key=AUTHKEY1001");
        assertTrue(out.isFinishing());
        assertEquals(WebUserCenterActivity.class, Robo.activityClass(shadowOf(out).getNextStartedActivity()));

        Robo.logIn(PHONE, "123456");
        // Without key, the tap after agreeing gives params_error, stores no grant and starts no
        // screen.
        AuthorizeActivity none = link(AuthorizeActivity.class, "flowmall://authorize?name=积分商城");
        Robo.agree(none);
        Robo.click(none, R.id.tv_authorize);
        assertEquals(none.getString(R.string.params_error), ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.state().links.grants.isEmpty());
        assertNull(shadowOf(none).getNextStartedActivity());
    }
}
