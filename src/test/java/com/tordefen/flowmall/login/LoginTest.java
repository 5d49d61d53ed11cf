/*
 * Exercises the login screen and what hangs off it: password and SMS-code login, the errors
 * reported by the server and by the screen itself, the fallback from one-click login to the web
 * login page, the agreement page and the update prompt. Each test builds activities with
 * Robolectric and drives them through Robo helpers. It follows navigation by reading the next
 * started Intent and building the activity that Intent names. Results are checked in three places:
 * toasts, the session values SpUtils stores, and the StubServer user records. The stub is reset
 * before each test.
 */
package com.tordefen.flowmall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.AgreementActivity;
import com.tordefen.flowmall.activity.WebUserCenterActivity;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.jiguang.JGVerActivity;
import com.tordefen.flowmall.net.Contant;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The login screen, one-click login, the agreement and the update check. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    @Test
    public void passwordLoginFromMineTabStoresSessionAndReturns() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Robo.click(main.get(), R.id.tv_tab_mine);
        // Gives the Mine tab time to show before its logged-out entry is clicked.
        Robo.idleFor(500);
        Robo.click(main.get(), R.id.tv_unLoad);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Main is paused while login runs so the resume below can show whether the Mine tab picks
        // up the new session.
        main.pause();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Robo.type(login, R.id.et_phone, PHONE);
        Robo.type(login, R.id.et_password, "123456");
        Robo.agree(login);
        Robo.click(login, R.id.btn_login);
        Robo.idleUntil(login::isFinishing);

        // A successful password login stores the stub user's token, user id "1001", open id
        // "openid1001", and a user string that contains the phone.
        assertEquals(StubServer.user(PHONE).token, SpUtils.getString("token"));
        assertEquals("1001", SpUtils.getString("userId"));
        assertEquals("openid1001", SpUtils.getString("openId"));
        assertTrue(SpUtils.getString("user").contains(PHONE));
        // Any one of the recorded broadcasts may carry the login-success action; their order is
        // not checked.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "custom.action.login.success".equals(i.getAction())));
        main.resume();
        View unLoad = main.get().findViewById(R.id.tv_unLoad);
        // After resume the logged-out entry has to become GONE; idleUntil lets the refresh finish.
        Robo.idleUntil(() -> unLoad.getVisibility() == View.GONE);
    }

    @Test
    public void smsCodeLoginAfterCaptcha() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to code login, where the password field takes the SMS code, as the typing below
        // shows.
        Robo.click(login, R.id.tv_no_pwd_login);
        Robo.type(login, R.id.et_phone, PHONE);
        Robo.passCaptcha(login);
        Robo.type(login, R.id.et_password, StubServer.lastCode(PHONE));
        Robo.agree(login);
        Robo.click(login, R.id.btn_login);
        Robo.idleUntil(login::isFinishing);
        assertEquals(StubServer.user(PHONE).token, SpUtils.getString("token"));
    }

    @Test
    public void wrongPasswordAndWrongOrExpiredCodeShowServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Robo.type(login, R.id.et_phone, PHONE);
        Robo.type(login, R.id.et_password, "654321");
        Robo.agree(login);
        Robo.click(login, R.id.btn_login);
        Robo.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password empties the password field.
        assertEquals("", Robo.text(login, R.id.et_password));

        Robo.click(login, R.id.tv_no_pwd_login);
        Robo.passCaptcha(login);
        String code = StubServer.lastCode(PHONE);
        // Chooses a code that cannot match the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        Robo.type(login, R.id.et_password, code.equals("000000") ? "111111" : "000000");
        Robo.click(login, R.id.btn_login);
        Robo.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Expiring the code after the wrong try means the real code is now refused as expired, not
        // as wrong.
        StubServer.expireCode(PHONE);
        Robo.type(login, R.id.et_password, code);
        Robo.click(login, R.id.btn_login);
        Robo.idleUntil(() -> "验证码已过期，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three failures logs in: the screen stays open and the stored token is still
        // the empty string.
        assertFalse(login.isFinishing());
        assertEquals("", SpUtils.getString("token"));
    }

    @Test
    public void localChecksShowTheirToasts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.btn_login);
        // The button stays disabled until both the phone and the password are filled.
        assertFalse(button.isEnabled());
        Robo.type(login, R.id.et_phone, PHONE);
        assertFalse(button.isEnabled());
        Robo.type(login, R.id.et_password, "123456");
        assertTrue(button.isEnabled());

        // With the agreement unticked, the click stops locally with the read-agreement toast and
        // the stub issues no token.
        Robo.click(button);
        assertEquals(login.getString(R.string.read_agreement), ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.user(PHONE).token);

        Robo.click(login, R.id.tv_no_pwd_login);
        Robo.type(login, R.id.et_phone, "");
        // With an empty phone, asking for a code only toasts, and the stub issues no code.
        Robo.click(login, R.id.get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.lastCode(PHONE));
    }

    @Test
    public void oneClickLoginUnavailableFallsBackToWebLogin() {
        JGVerActivity oneClick = Robolectric.buildActivity(JGVerActivity.class).setup().get();
        Robo.idleFor(500);
        // Here one-click login fails to load, so JGVerActivity toasts, finishes and opens the web
        // login with Contant.GEEK_LOGIN as its url extra.
        assertEquals("一键登录加载失败,请使用账号登录", ShadowToast.getTextOfLatestToast());
        assertTrue(oneClick.isFinishing());
        Intent web = shadowOf(oneClick).getNextStartedActivity();
        assertEquals(Contant.GEEK_LOGIN, web.getStringExtra("url"));

        WebUserCenterActivity page = Robolectric.buildActivity(WebUserCenterActivity.class, web).setup().get();
        page.onLogin(StubServer.state().issueAuthCode(PHONE), PHONE); // the web page's login result
        Robo.idleUntil(page::isFinishing);
        // The web result ends the same way as a password login: the page finishes and the stub
        // user's token is stored.
        assertEquals(StubServer.user(PHONE).token, SpUtils.getString("token"));
    }

    @Test
    public void agreementLinkShowsTheServersText() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement link is the third child of the cav container.
        Robo.click(((ViewGroup) login.findViewById(R.id.cav)).getChildAt(2));
        Intent next = shadowOf(login).getNextStartedActivity();
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        assertEquals("用户协议", Robo.text(page, R.id.tobBarTitle));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        // The page shows the text with loadDataWithBaseURL once it arrives, so the test waits
        // until the shadow has recorded such a call.
        Robo.idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("注册或登录即表示您同意遵守本协议"));
    }

    @Test
    public void updateCheckOffersTheNewerVersion() {
        // Only building the screen is needed, because the update check runs at startup and the
        // test then waits for its dialog.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Robo.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("立即更新", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertTrue(shadowOf(prompt).getMessage().toString().contains("优化登录流程"));
    }
}
