/*
 * Robolectric tests that walk the signed-in user's settings screens: the hub's rows, avatar and
 * nickname changes, the close-account and online-service web pages, problem feedback and the
 * language choice. Each test starts from a reset stub server with the same user logged in and taps
 * views through Robo helpers. It then checks toasts, started intents, loaded WebView URLs, the
 * stub server's record for that user and locally saved preferences. Most tests reach the hub
 * through settings(), whose wait depends on the seeded user having no inviter.
 */
package com.tordefen.flowmall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.AboutActivity;
import com.tordefen.flowmall.activity.NickNameActivity;
import com.tordefen.flowmall.activity.PersonInfoActivity;
import com.tordefen.flowmall.activity.ProblemFeedbackActivity;
import com.tordefen.flowmall.activity.SettingActivity;
import com.tordefen.flowmall.activity.SmsCodeCheckActivity;
import com.tordefen.flowmall.activity.WebDetailActivity;
import com.tordefen.flowmall.activity.WebUserCenterActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Contant;
import com.tordefen.flowmall.stubserver.Mine;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.tordefen.flowmall.utils.LanguageSpUtil;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.view.dialog.HeadImageSelectDialog;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

import javax.imageio.ImageIO;

/** The settings hub, personal info, close account, about, online service, feedback, language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The same number is the login account, the stub server key for the user record and the
     * account parameter in the expected close-account URL, so a change here must also change that
     * URL literal and the feedback test's typed account.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        // Resetting before logging in gives each test the seeded state, so profile edits and
        // feedback from one test do not carry into the next.
        StubServer.reset();
        Robo.logIn(PHONE, "123456");
    }

    private static SettingActivity settings() {
        // Opens the hub from the Mine screen's settings entry, then waits for the bind-invite row
        // to become visible, which is the test's sign that the hub has loaded the user; a seeded
        // user with an inviter would leave this wait unmet.
        SettingActivity s = Robo.fromMine(R.id.tv_setting);
        Robo.idleUntil(() -> s.findViewById(R.id.tv_bind_invite_code).getVisibility() == View.VISIBLE);
        return s;
    }

    @Test
    public void hubOpensItsRows() {
        SettingActivity s = settings(); // no inviter yet: the bind row shows
        Robo.click(s, R.id.tv_pay_password); // a pay password is set: the SMS check first
        // Only the class of the next started intent is compared, so the extras passed to the SMS
        // check screen are not checked.
        assertEquals(SmsCodeCheckActivity.class, Robo.activityClass(shadowOf(s).getNextStartedActivity()));
        Robo.click(s, R.id.tv_certification);
        // The seeded user is already verified, so the certification row answers with a toast
        // instead of opening a screen.
        assertEquals("您已完成实名认证", ShadowToast.getTextOfLatestToast());
        Robo.click(s, R.id.tv_about_us);
        AboutActivity about = Robo.open(s);
        // The about text arrives after the screen opens, so the test waits for its opening words
        // instead of asserting at once.
        Robo.idleUntil(() -> Robo.text(about, R.id.tv_content).startsWith("流量商城是"));
    }

    @Test
    public void avatarUploadIsKeptAndServed() throws Exception {
        // Camera and storage permissions are granted before the hub opens, so the head-portrait
        // tap can pass the permission check and reach the picture dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity s = settings();
        Robo.click(s, R.id.tv_person_info);
        PersonInfoActivity info = Robo.open(s);
        Robo.click(info, R.id.ll_head_portrait);
        Robo.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HeadImageSelectDialog); // after the permission check
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        Robo.pickPicture(info);
        // The user record is fetched here, but its photo field is read only after the success
        // toast, once the upload has been handled.
        User u = StubServer.user(PHONE);
        Robo.idleUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The stored photo must be a URL on the running stub server and must equal the photo in
        // the user JSON cached under the "user" key. Fetched over HTTP, it must decode as an
        // image, so the upload is shown to be saved, cached locally and served back.
        assertTrue(u.photo.startsWith(StubServer.ensureStarted().base()));
        assertEquals(u.photo, new Gson().fromJson(SpUtils.getString("user"), UserBean.class).getPhoto());
        try (InputStream in = new URL(u.photo).openStream()) {
            assertNotNull(ImageIO.read(in));
        }
    }

    @Test
    public void nicknameChangesAfterConfirmAndNeedsTwoCharacters() {
        SettingActivity s = settings();
        Robo.click(s, R.id.tv_person_info);
        PersonInfoActivity info = Robo.open(s);
        Robo.click(info, R.id.ll_nickname);
        NickNameActivity nick = Robo.open(info);
        // A single character gets the empty-nickname toast, which is how the two-character minimum
        // shows on this screen.
        Robo.type(nick, R.id.et_nickname, "新");
        Robo.click(nick, R.id.view_clicked);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        Robo.type(nick, R.id.et_nickname, "新昵称");
        Robo.click(nick, R.id.view_clicked);
        // A valid name raises a confirm dialog first; the test presses its sure button and waits
        // for the screen to finish before it checks the toast and the stored nickname.
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Robo.idleUntil(nick::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称", StubServer.user(PHONE).nickName);
    }

    @Test
    public void closeAccountOpensTheUserCentrePage() {
        // The openId is saved before the hub opens and appears verbatim in the expected URL's
        // query, next to the account and langCode 0, because this test picks no language.
        SpUtils.put("openId", "openid1001");
        SettingActivity s = settings();
        Robo.click(s, R.id.tv_log_off);
        WebUserCenterActivity page = Robo.open(s);
        assertEquals("https://uc.account-center.example/#/close-account?appId=YOUR_APP_ID&openId=openid1001&account=13800138000&langCode=0",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void onlineServiceLoadsTheChat() {
        SettingActivity s = settings();
        Robo.click(s, R.id.tv_online_service);
        WebDetailActivity chat = Robo.open(s);
        // Only the start of the chat URL is compared, so query parameters appended after the page
        // path do not affect the test.
        assertTrue(shadowOf((WebView) chat.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("http://chat.support.example/Web/im.aspx"));
    }

    @Test
    public void feedbackWithPictureIsKept() {
        // The feedback screen is built directly rather than reached through the hub; committing
        // with every field empty must answer with the empty_info string.
        ProblemFeedbackActivity feedback = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        Robo.click(feedback, R.id.btn_commit);
        assertEquals(feedback.getString(R.string.empty_info), ShadowToast.getTextOfLatestToast());

        Robo.type(feedback, R.id.et_account, "13800138000");
        Robo.type(feedback, R.id.et_remark, "农场页面偶尔加载很慢");
        GridView grid = feedback.findViewById(R.id.mgv);
        // The tap guard is cleared right before the item click at grid position 0, and pickPicture
        // then answers the screen with one picture.
        Robo.clearTapGuard();
        grid.performItemClick(null, 0, 0);
        Robo.pickPicture(feedback);
        Robo.click(feedback, R.id.btn_commit);
        Robo.idleUntil(feedback::isFinishing);

        // The first kept entry must carry the typed phone and remark and exactly one image, the
        // picture chosen from the grid.
        Mine.Feedback kept = StubServer.state().mine.feedback.get(0);
        assertEquals("13800138000", kept.phone);
        assertEquals("农场页面偶尔加载很慢", kept.remark);
        assertEquals(1, kept.images.size());
    }

    @Test
    public void languageFromTheLoginPageIsSavedAppliedAndSent() {
        // The login page is opened directly with the login URL. selectLanguage is then called on
        // the object the WebView registered under the JavaScript name android, the way the page's
        // script would call it.
        WebUserCenterActivity login = Robolectric.buildActivity(WebUserCenterActivity.class,
                new Intent().putExtra("url", Contant.GEEK_LOGIN)).setup().get();
        ((WebUserCenterActivity) shadowOf((WebView) login.findViewById(R.id.webView)).getJavascriptInterface("android")).selectLanguage();
        // The short idle lets the language dialog appear before its radio group is read.
        Robo.idleFor(100);
        RadioGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.rg);
        // Checking the English button saves language 2 and starts the page again with a URL ending
        // in langCode=2; that intent is launched to confirm the English locale is applied.
        choices.check(R.id.rb_en);

        assertEquals(2, LanguageSpUtil.getInstance(login).getSelectLanguage());
        Intent again = shadowOf(login).getNextStartedActivity();
        assertTrue(again.getStringExtra("url").endsWith("&langCode=2"));
        WebUserCenterActivity english = Robolectric.buildActivity(WebUserCenterActivity.class, again).setup().get();
        assertEquals(Locale.ENGLISH.getLanguage(), english.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Logging in again and opening the hub shows that the saved choice also reaches the
        // login-password page's URL.
        Robo.logIn(PHONE, "123456");
        SettingActivity s = settings();
        Robo.click(s, R.id.tv_login_password);
        assertTrue(shadowOf(s).getNextStartedActivity().getStringExtra("url").endsWith("&langCode=2"));
    }
}
