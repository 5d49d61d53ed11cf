/*
 * Robolectric tests of real-name verification for one seeded user, with the stub reset and logged
 * in before each test. The mainland path sends name and ID, opens an alipays link, and passes only
 * after the stub's face-check callback is fetched. The overseas path uploads a document photo and
 * stays at status 2 until the stub's examine endpoint approves it. get() drives those stub
 * endpoints over HTTP, and installAlipay registers an activity that can handle the link.
 */
package com.tordefen.flowmall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.tordefen.flowmall.FileImageDecoder;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.RealNameAuthAbroadActivity;
import com.tordefen.flowmall.activity.RealNameAuthActivity;
import com.tordefen.flowmall.activity.SettingActivity;
import com.tordefen.flowmall.activity.WalletActivity;
import com.tordefen.flowmall.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** Real name, mainland (face check in Alipay) and overseas (document photo, manual review). */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    private static final String PHONE = "13900139000";

    @Before
    public void setUp() {
        StubServer.reset();
        Robo.logIn(PHONE, "123456");
    }

    /** Alipay, an outside app, is installed and opens its links. */
    private static void installAlipay() {
        // Registers an activity with a VIEW filter for the alipays scheme, so the app's check that
        // the outside app is installed finds a handler.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.AlipayLogin");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, filter);
    }

    private static void get(String address) throws Exception {
        // Reads the whole body so the stub request completes before the test goes on. The stream
        // is closed by try-with-resources.
        try (InputStream in = new URL(address).openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void mainlandPassesAfterTheFaceCheck() throws Exception {
        installAlipay();
        SettingActivity s = Robo.fromMine(R.id.tv_setting);
        Robo.click(s, R.id.tv_certification);
        RealNameAuthActivity auth = Robo.open(s);
        Robo.type(auth, R.id.et_username, "李四");
        Robo.type(auth, R.id.et_id_card, "110101199505051234");
        Robo.click(auth, R.id.btn_sure);
        Robo.idleUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent face = shadowOf(auth).getNextStartedActivity();
        assertTrue(face.getDataString().startsWith("alipays://platformapi/startapp?appId=20000067&url="));

        // Result code 0 is sent both times, so the outcome depends on whether the stub recorded a
        // passed check, not on the result code.
        shadowOf(auth).receiveResult(face, 0, null); // back from Alipay before the check
        Robo.idleUntil(() -> "人脸认证未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth.isFinishing());

        get(Uri.parse(face.getDataString()).getQueryParameter("url")); // the face check passes
        shadowOf(auth).receiveResult(face, 0, null);
        Robo.idleUntil(auth::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.user(PHONE).realStatus);
        assertEquals("李四", StubServer.user(PHONE).realName);
    }

    @Test
    public void aGuardedStepWhileTheReviewRunsSaysSo() {
        StubServer.user(PHONE).realStatus = 2;
        // Logs in again after the stub change, so the app's session reads status 2 instead of the
        // status seen by setUp's login.
        Robo.logIn(PHONE, "123456");
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.tv_psr_tiqu);
        // Withdrawing is a guarded step and must show the under-review text instead of proceeding.
        assertEquals(wallet.getString(R.string.checking), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void overseasIsUnderReviewUntilApproved() throws Exception {
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        Robo.click(auth, R.id.tv_abroad_account);
        // Choosing the overseas option finishes the mainland screen and starts the overseas one,
        // which Robo.open picks up.
        Robo.idleUntil(auth::isFinishing);
        RealNameAuthAbroadActivity abroad = Robo.open(auth);
        Robo.click(abroad, R.id.iv_card);
        Robo.pickPicture(abroad);
        Robo.type(abroad, R.id.et_username, "Kim Lee");
        Robo.type(abroad, R.id.et_id_card, "M12345678");
        Robo.click(abroad, R.id.btn_sure);
        Robo.idleUntil(abroad::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(2, StubServer.user(PHONE).realStatus);

        RealNameAuthActivity again = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        Robo.click(again, R.id.tv_abroad_account);
        // While the status is 2, the overseas option only shows the under-review toast and keeps
        // the mainland screen open.
        Robo.idleUntil(() -> "资料审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        get(StubServer.ensureStarted().base() + "examineCertification?userId=1002&pass=1");
        assertEquals(1, StubServer.user(PHONE).realStatus);
    }

    @Test
    public void fieldsAreRequired() {
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        Robo.type(auth, R.id.et_username, "李四");
        Robo.click(auth, R.id.btn_sure);
        // The app-installed check runs before the field check, so with no handler registered the
        // install message appears even though the ID is empty.
        assertEquals(auth.getString(R.string.alipay_install), ShadowToast.getTextOfLatestToast());
        installAlipay();
        Robo.click(auth, R.id.btn_sure);
        // With the app installed, the empty ID number is now what blocks the submission.
        assertEquals(auth.getString(R.string.empty_info), ShadowToast.getTextOfLatestToast());

        RealNameAuthAbroadActivity abroad = Robolectric.buildActivity(RealNameAuthAbroadActivity.class).setup().get();
        Robo.type(abroad, R.id.et_username, "Kim Lee");
        Robo.type(abroad, R.id.et_id_card, "M12345678");
        Robo.click(abroad, R.id.btn_sure); // no document photo
        assertEquals(abroad.getString(R.string.empty_info), ShadowToast.getTextOfLatestToast());
        // Status stays 0, so none of the refused attempts reached the server.
        assertEquals(0, StubServer.user(PHONE).realStatus);
    }
}
