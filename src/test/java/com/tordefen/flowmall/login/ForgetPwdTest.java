/*
 * Drives the forgot-password flow under Robolectric against StubServer. Each test reaches step 2
 * through the step2 helper, which fills step 1 with the phone, the captcha and the code the stub
 * last issued, then builds ForgetPwdActivity2 from the Intent step 1 started. submit types the two
 * passwords and presses confirm. The first test then checks on the login screen that the old
 * password fails and the new one logs in. The second checks that a mismatch and an expired code
 * each leave the stored password as it was.
 */
package com.tordefen.flowmall.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.ForgetPwdActivity1;
import com.tordefen.flowmall.activity.ForgetPwdActivity2;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.widget.CustomPwdInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset the login password by SMS (ForgetPwdActivity1 → 2). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        // The first test changes this account's password in the stub, so resetting keeps the
        // second test's check for "123456" from depending on test order.
        StubServer.reset();
    }

    @Test
    public void resetBySmsThenOnlyTheNewPasswordLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Robo.click(login, R.id.tv_forget_pwd);
        // Passing the Intent the forgot-password link started makes step 1 the screen the app
        // really opened.
        ForgetPwdActivity2 step2 = step2(shadowOf(login).getNextStartedActivity());
        submit(step2, "abc789", "abc789");
        Robo.idleUntil(step2::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());

        // The same login screen is reused; the old password is tried first, and it must be refused
        // before the new one is accepted.
        Robo.type(login, R.id.et_phone, PHONE);
        Robo.type(login, R.id.et_password, "123456");
        Robo.agree(login);
        Robo.click(login, R.id.btn_login);
        Robo.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Robo.type(login, R.id.et_password, "abc789");
        Robo.click(login, R.id.btn_login);
        Robo.idleUntil(login::isFinishing);
    }

    @Test
    public void passwordsMustMatchAndTheCodeMustBeFresh() {
        ForgetPwdActivity2 step2 = step2(null);
        submit(step2, "abc789", "abc788");
        // Checked right after the click with no idling, so the mismatch text is set locally before
        // any server call.
        assertEquals(step2.getString(R.string.different), Robo.text(step2, R.id.tv_different_pwd_error));

        // The code has already passed step 1, so expiring it now means only step 2's submit is
        // refused, and the unchanged password below proves it.
        StubServer.expireCode(PHONE);
        submit(step2, "abc789", "abc789");
        Robo.idleUntil(() -> "验证码已过期，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", StubServer.user(PHONE).password);
    }

    /** Step 1 (phone, captcha, the SMS code), started by the given Intent or as Android would; returns step 2. */
    private static ForgetPwdActivity2 step2(Intent start) {
        // A null Intent starts ForgetPwdActivity1 directly; otherwise the class comes from the
        // Intent, so the helper can follow the real navigation.
        Class<? extends Activity> type = start == null ? ForgetPwdActivity1.class : Robo.activityClass(start);
        Activity step1 = Robolectric.buildActivity(type, start).setup().get();
        Robo.type(step1, R.id.et_phone, PHONE);
        Robo.passCaptcha(step1);
        // Read after passCaptcha because the stub holds no code for a phone until one is
        // requested; LoginTest expects null before then.
        Robo.type(step1, R.id.et_sms_verification_code, StubServer.lastCode(PHONE));
        Robo.click(step1, R.id.btn_sure);
        Intent next = shadowOf(step1).getNextStartedActivity();
        return Robolectric.buildActivity(ForgetPwdActivity2.class, next).setup().get();
    }

    /**
     * Both ids name CustomPwdInputView wrappers, so the text goes into the EditText each one
     * exposes.
     */
    private static void submit(Activity step2, String password, String again) {
        ((CustomPwdInputView) step2.findViewById(R.id.et_password3)).getEditText().setText(password);
        ((CustomPwdInputView) step2.findViewById(R.id.et_password4)).getEditText().setText(again);
        Robo.click(step2, R.id.btn_sure);
    }
}
