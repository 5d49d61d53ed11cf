/*
 * Covers two-step registration, reached from the login screen's register link. The step2 helper
 * follows the real navigation: start builds whichever activity each started Intent names, and step
 * 1 is filled with the phone, the captcha and the stub's last code. submit fills both passwords
 * and the invite code on step 2, ticks the agreement and presses register. Tests check the stub's
 * new user and its inviter, and the session in SpUtils. They also check the local mismatch and
 * agreement checks, and the refusal of a phone that is already registered.
 */
package com.tordefen.flowmall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.activity.view.RegisterActivity1;
import com.tordefen.flowmall.activity.view.RegisterActivity2;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.widget.CustomPwdInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register (RegisterActivity1 → 2), with and without an invite code, then logged in on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String NEW_PHONE = "13200132000";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    @Test
    public void registerWithoutInviteCodeLogsInOnMainScreen() {
        // NEW_PHONE has no account in the stub until registration succeeds, as the assertNull
        // checks show.
        RegisterActivity2 step2 = step2(NEW_PHONE);
        submit(step2, "abc123", "abc123", "");
        Robo.idleUntil(step2::isFinishing);
        // Registration ends by opening MainActivity with the session already stored, so no
        // separate login is needed.
        assertEquals(MainActivity.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        User user = StubServer.user(NEW_PHONE);
        assertEquals("abc123", user.password);
        assertEquals(user.token, SpUtils.getString("token"));
        assertEquals(user.id, SpUtils.getString("userId"));
        // An empty invite code leaves the account without an inviter.
        assertNull(user.inviteuser);
    }

    @Test
    public void inviteCodeMustExistThenRegistersUnderInviter() {
        RegisterActivity2 step2 = step2(NEW_PHONE);
        submit(step2, "abc123", "abc123", "ZZZZZZ");
        // The server refuses an unknown invite code and creates no account.
        Robo.idleUntil(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StubServer.user(NEW_PHONE));

        // Only the invite code is retyped; the passwords and the ticked agreement from the first
        // submit stay, so this click registers.
        Robo.type(step2, R.id.et_invitation_code, "FM8888");
        Robo.click(step2, R.id.btn_register);
        Robo.idleUntil(step2::isFinishing);
        // FM8888 is user 1001's code; ManorTest finds the same code in the share text of 1001, the
        // logged-in account.
        assertEquals("1001", StubServer.user(NEW_PHONE).inviteuser);
        assertEquals(StubServer.user(NEW_PHONE).token, SpUtils.getString("token"));
    }

    @Test
    public void passwordsMustMatchAndAccountMustBeNew() {
        RegisterActivity2 step2 = step2(NEW_PHONE);
        submit(step2, "abc123", "abc124", "");
        // Here the mismatch shows as a toast, unlike the error text on the forgot-password screen.
        assertEquals(step2.getString(R.string.different), ShadowToast.getTextOfLatestToast());
        // Only the second field is corrected, so the agreement is the one check left.
        pwd(step2, R.id.et_password2, "abc123");
        // submit already ticked the agreement, so this toggles it off.
        Robo.agree(step2); // unticks it
        Robo.click(step2, R.id.btn_register);
        assertEquals(step2.getString(R.string.read_agreement), ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.user(NEW_PHONE));

        RegisterActivity1 step1 = Robolectric.buildActivity(RegisterActivity1.class).setup().get();
        Robo.type(step1, R.id.et_phone, "13800138000");
        // Quick repeat clicks are refused with a toast, as ManorTest shows; clearing the guard
        // lets this click through after the earlier ones.
        Robo.clearTapGuard();
        Robo.click(step1, R.id.get_code);
        // Asking for a code opens a dialog, and its confirm sends the request, which the server
        // refuses for an existing phone.
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Robo.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** From the login screen's 'register' link through step 1 (phone, captcha, the SMS code) to step 2. */
    private static RegisterActivity2 step2(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Robo.click(login, R.id.tv_register);
        Activity step1 = start(shadowOf(login).getNextStartedActivity());
        Robo.type(step1, R.id.et_phone, phone);
        Robo.passCaptcha(step1);
        Robo.type(step1, R.id.et_sms_verification_code, StubServer.lastCode(phone));
        Robo.click(step1, R.id.btn_next);
        return (RegisterActivity2) start(shadowOf(step1).getNextStartedActivity());
    }

    private static void submit(RegisterActivity2 step2, String password, String again, String inviteCode) {
        pwd(step2, R.id.et_password1, password);
        pwd(step2, R.id.et_password2, again);
        Robo.type(step2, R.id.et_invitation_code, inviteCode);
        Robo.agree(step2);
        Robo.click(step2, R.id.btn_register);
    }

    private static void pwd(Activity screen, int id, String text) {
        ((CustomPwdInputView) screen.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Builds whichever activity the Intent names, so the helper follows the app's own navigation
     * without naming each screen.
     */
    private static Activity start(Intent intent) {
        return Robolectric.buildActivity(Robo.activityClass(intent), intent).setup().get();
    }
}
