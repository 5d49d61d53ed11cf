package com.tordefen.flowmall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** B1: log in with phone + password or phone + SMS code, and the checks the login screen makes. */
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
        Robo.idleFor(500);
        Robo.click(main.get(), R.id.tv_unLoad);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        main.pause();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Robo.type(login, R.id.et_phone, PHONE);
        Robo.type(login, R.id.et_password, "123456");
        Robo.agree(login);
        Robo.click(login, R.id.btn_login);
        Robo.idleUntil(login::isFinishing);

        assertEquals(StubServer.user(PHONE).token, SpUtils.getString("token"));
        assertEquals("1001", SpUtils.getString("userId"));
        assertEquals("openid1001", SpUtils.getString("openId"));
        assertTrue(SpUtils.getString("user").contains(PHONE));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "custom.action.login.success".equals(i.getAction())));
        main.resume();
        View unLoad = main.get().findViewById(R.id.tv_unLoad);
        Robo.idleUntil(() -> unLoad.getVisibility() == View.GONE);
    }

    @Test
    public void smsCodeLoginAfterCaptcha() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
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
        assertEquals("", Robo.text(login, R.id.et_password));

        Robo.click(login, R.id.tv_no_pwd_login);
        Robo.passCaptcha(login);
        String code = StubServer.lastCode(PHONE);
        Robo.type(login, R.id.et_password, code.equals("000000") ? "111111" : "000000");
        Robo.click(login, R.id.btn_login);
        Robo.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        StubServer.expireCode(PHONE);
        Robo.type(login, R.id.et_password, code);
        Robo.click(login, R.id.btn_login);
        Robo.idleUntil(() -> "验证码已过期，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SpUtils.getString("token"));
    }

    @Test
    public void localChecksShowTheirToasts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.btn_login);
        assertFalse(button.isEnabled());
        Robo.type(login, R.id.et_phone, PHONE);
        assertFalse(button.isEnabled());
        Robo.type(login, R.id.et_password, "123456");
        assertTrue(button.isEnabled());

        Robo.click(button);
        assertEquals(login.getString(R.string.read_agreement), ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.user(PHONE).token);

        Robo.click(login, R.id.tv_no_pwd_login);
        Robo.type(login, R.id.et_phone, "");
        Robo.click(login, R.id.get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.lastCode(PHONE));
    }
}
