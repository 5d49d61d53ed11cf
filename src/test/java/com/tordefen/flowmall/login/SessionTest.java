/*
 * Checks the two ways a session ends, with every test starting logged in through Robo.logIn. The
 * first test expires the token in the stub and lets MainActivity make a request. It then follows
 * the application-level start of DialogActivity, whose dialog cannot be cancelled. Confirming that
 * dialog clears the stored session and opens LoginActivity with the task cleared. The second test
 * logs out through the Settings confirm dialog. It then checks that a new MainActivity shows the
 * logged-out Mine tab again.
 */
package com.tordefen.flowmall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.DialogActivity;
import com.tordefen.flowmall.activity.SettingActivity;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Session expiry (code "10") and logging out from Settings. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        StubServer.reset();
        Robo.logIn(PHONE, "123456");
    }

    @Test
    public void staleTokenOpensDialogThenLogin() {
        StubServer.expireSession(PHONE);
        Robolectric.buildActivity(MainActivity.class).setup(); // the Mine tab asks for myInfo
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda keep the Intent it last polled.
        Intent[] started = new Intent[1];
        // The start is queued on the application, not on an activity, so it is polled there;
        // getNextStartedActivity consumes each Intent, so any other start taken while waiting is
        // dropped.
        Robo.idleUntil(() -> (started[0] = app.getNextStartedActivity()) != null
                && DialogActivity.class.getName().equals(started[0].getComponent().getClassName()));

        DialogActivity screen = Robolectric.buildActivity(DialogActivity.class, started[0]).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录已过期，请重新登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog cannot be cancelled, so its positive button is the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        Robo.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Only the CLEAR_TASK bit is compared, so other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("", SpUtils.getString("user"));
        assertEquals("", SpUtils.getString("token"));
    }

    @Test
    public void logOutFromSettingsBackToMainLoggedOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.click(main, R.id.tv_tab_mine);
        Robo.click(main, R.id.tv_setting);
        Intent next = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        Robo.click(setting, R.id.tv_out);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        // Confirming empties the token and the userId, then Settings opens MainActivity.
        Robo.click(confirm.findViewById(R.id.tv_sure));
        assertEquals("", SpUtils.getString("token"));
        assertEquals("", SpUtils.getString("userId"));
        next = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Robo.click(main, R.id.tv_tab_mine);
        // A fixed wait lets the Mine tab load; the logged-out entry must still be VISIBLE
        // afterwards.
        Robo.idleFor(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_unLoad).getVisibility());
    }
}
