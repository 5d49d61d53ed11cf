/*
 * Robolectric tests of the security settings against a stub server reset before each test. The
 * user without a pay password goes straight to SetPayPwdActivity. PHONE, which has one, must first
 * pass SmsCodeCheckActivity with the code the stub last sent. Login-password and account changes
 * open a web flow from settings. The native screens are then built directly: they update the stub
 * user and send the app to the web login. An account change without a code is stored as a pending
 * request instead.
 */
package com.tordefen.flowmall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tordefen.flowmall.FileImageDecoder;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.ModifyAccountActivity2;
import com.tordefen.flowmall.activity.ModifyAccountActivity3;
import com.tordefen.flowmall.activity.ModifyLoginPwdActivity;
import com.tordefen.flowmall.activity.SetPayPwdActivity;
import com.tordefen.flowmall.activity.SettingActivity;
import com.tordefen.flowmall.activity.SmsCodeCheckActivity;
import com.tordefen.flowmall.activity.WebUserCenterActivity;
import com.tordefen.flowmall.net.Contant;
import com.tordefen.flowmall.stubserver.Mine;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.widget.CustomPayPwdInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Pay password, login password, account. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /**
     * The PIN view wraps an EditText. Setting the text on that inner field is how the test enters
     * digits.
     */
    private static void password(Activity screen, int id, String text) {
        ((CustomPayPwdInputView) screen.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void payPasswordIsSetAndMustMatch() {
        Robo.logIn("13900139000", "123456");
        SettingActivity s = Robo.fromMine(R.id.tv_setting);
        Robo.click(s, R.id.tv_pay_password);
        SetPayPwdActivity set = Robo.open(s);
        password(set, R.id.et_password1, "135790");
        password(set, R.id.et_password2, "135791");
        Robo.click(set, R.id.btn_sure);
        // The mismatch is caught on the screen itself, so the toast is checked right away without
        // waiting for the server.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        password(set, R.id.et_password2, "135790");
        Robo.click(set, R.id.btn_sure);
        Robo.idleUntil(set::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("135790", StubServer.user("13900139000").payPassword);
    }

    @Test
    public void payPasswordChangeNeedsTheSmsCode() {
        Robo.logIn(PHONE, "123456");
        SettingActivity s = Robo.fromMine(R.id.tv_setting);
        Robo.click(s, R.id.tv_pay_password);
        SmsCodeCheckActivity check = Robo.open(s);
        Robo.passCaptcha(check);
        // Picks a code that cannot equal the last one the stub sent, so the wrong-code path is
        // certain.
        Robo.type(check, R.id.et_sms_verification_code, "000000".equals(StubServer.lastCode(PHONE)) ? "111111" : "000000");
        Robo.click(check, R.id.btn_sure);
        Robo.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is started after a wrong code, so the user cannot reach the set-password screen.
        assertNull(shadowOf(check).getNextStartedActivity());

        Robo.type(check, R.id.et_sms_verification_code, StubServer.lastCode(PHONE));
        Robo.click(check, R.id.btn_sure);
        Robo.idleUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        SetPayPwdActivity set = Robo.open(check);
        password(set, R.id.et_password1, "654321");
        password(set, R.id.et_password2, "654321");
        Robo.click(set, R.id.btn_sure);
        Robo.idleUntil(set::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", StubServer.user(PHONE).payPassword);
    }

    @Test
    public void loginPasswordChangeSignsOut() {
        Robo.logIn(PHONE, "123456");
        SettingActivity s = Robo.fromMine(R.id.tv_setting);
        Robo.click(s, R.id.tv_login_password);
        // Settings does not change the login password natively; it starts a web screen whose url
        // must begin with the reset-password path.
        assertTrue(shadowOf(s).getNextStartedActivity().getStringExtra("url")
                .startsWith("https://uc.account-center.example/#/reset-password-checkcode?type=0&appId=YOUR_APP_ID&close=1"));

        ModifyLoginPwdActivity modify = Robolectric.buildActivity(ModifyLoginPwdActivity.class).setup().get();
        password(modify, R.id.et_old_password, "123456");
        password(modify, R.id.et_password1, "abc12345");
        password(modify, R.id.et_password2, "abc12345");
        Robo.click(modify, R.id.btn_sure);
        Robo.idleUntil(modify::isFinishing);

        Intent login = shadowOf(modify).getNextStartedActivity();
        assertEquals(WebUserCenterActivity.class, Robo.activityClass(login));
        assertEquals(Contant.GEEK_LOGIN, login.getStringExtra("url"));
        // After the change the token is stored as an empty string, the next screen is the web
        // login and the stub holds the new password.
        assertEquals("", SpUtils.getString("token"));
        assertEquals("abc12345", StubServer.user(PHONE).password);
    }

    @Test
    public void accountChangesWithTheNewPhonesCode() {
        Robo.logIn(PHONE, "123456");
        SettingActivity s = Robo.fromMine(R.id.tv_setting);
        Robo.click(s, R.id.tv_xgz);
        // As with the password, settings opens the web account flow, and the native second step is
        // then built directly.
        assertTrue(shadowOf(s).getNextStartedActivity().getStringExtra("url").contains("#/reset-account-checkcode?"));

        ModifyAccountActivity2 modify = Robolectric.buildActivity(ModifyAccountActivity2.class).setup().get();
        Robo.type(modify, R.id.et_phone, "13100131000");
        Robo.passCaptcha(modify);
        // The SMS code is the one the stub sent to the new number, since the change is checked
        // against that phone.
        Robo.type(modify, R.id.et_sms_verification_code, StubServer.lastCode("13100131000"));
        Robo.click(modify, R.id.btn_sure);
        Robo.idleUntil(modify::isFinishing);

        assertEquals(WebUserCenterActivity.class, Robo.activityClass(shadowOf(modify).getNextStartedActivity()));
        // User 1001 now resolves under the new phone and the old phone resolves to nothing, so the
        // account moved instead of being copied.
        assertEquals("1001", StubServer.user("13100131000").id);
        assertNull(StubServer.user(PHONE));
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void accountChangeWithoutCodeIsKeptForReview() {
        Robo.logIn(PHONE, "123456");
        ModifyAccountActivity3 modify = Robolectric.buildActivity(ModifyAccountActivity3.class).setup().get();
        Robo.type(modify, R.id.et_name, "张三");
        Robo.type(modify, R.id.et_account, "13100131000");
        Robo.type(modify, R.id.et_id_card, "110101199001011234");
        Robo.click(modify, R.id.btn_sure);
        // Name, account and ID are filled but no document photo, and that is enough for the
        // empty-info toast.
        assertEquals(modify.getString(R.string.empty_info), ShadowToast.getTextOfLatestToast());

        Robo.click(modify, R.id.iv_card);
        Robo.pickPicture(modify);
        Robo.click(modify, R.id.btn_sure);
        Robo.idleUntil(modify::isFinishing);

        // The change is recorded as a pending entry with the user id and the new account, while
        // the user's account stays PHONE until it is reviewed.
        Mine.AccountChange change = StubServer.state().mine.accountChanges.get(0);
        assertEquals("1001", change.userId);
        assertEquals("13100131000", change.newAccount);
        assertEquals(PHONE, StubServer.user(PHONE).account);
    }
}
