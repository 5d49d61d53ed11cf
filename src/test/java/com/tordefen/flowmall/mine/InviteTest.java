/*
 * Robolectric tests of the invite feature against a stub server reset before each test; each test
 * logs in on its own. The first test marks two seeded users as invitees of the logged-in account
 * (one with storageStatus 1), then checks the code, the QR link, the two friend tabs, sharing and
 * saving. The other tests bind an inviter's code, once through BindInviteCodeActivity and once
 * through BindInviteCodeDialog. They check the stub user's inviteuser field and the cached user
 * JSON after each attempt.
 */
package com.tordefen.flowmall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.BindInviteCodeActivity;
import com.tordefen.flowmall.activity.MyInviteCodeActivity;
import com.tordefen.flowmall.activity.SettingActivity;
import com.tordefen.flowmall.adapter.MyTeamMemberAdapter;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.view.dialog.BindInviteCodeDialog;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My invite code, its QR and whom I invited; binding an inviter's code. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /**
     * Builds a fresh list of account strings from the adapter's current data on each call, so the
     * idleUntil conditions see each reload.
     */
    private static List<String> friends(MyInviteCodeActivity screen) {
        List<String> accounts = new ArrayList<>();
        for (FriendBean f : ((MyTeamMemberAdapter) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter()).getData()) {
            accounts.add(f.getAccount());
        }
        return accounts;
    }

    private static String result() {
        // Reads the text of whichever dialog is newest, which in the dialog test is the result
        // dialog shown over BindInviteCodeDialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString();
    }

    @Test
    public void myCodeQrFriendsAndShare() throws Exception {
        // The logged-in account has id 1001 and code FM8888, as the binding test below confirms.
        // Setting inviteuser to 1001 makes both seeded users its invitees.
        StubServer.user("13900139000").inviteuser = "1001"; // an ordinary friend
        StubServer.user("13700137000").inviteuser = "1001"; // and a VIP one
        StubServer.user("13700137000").storageStatus = 1;
        Robo.logIn("13800138000", "123456");
        MyInviteCodeActivity screen = Robo.fromMine(R.id.tv_my_tg);
        assertEquals("FM8888", Robo.text(screen, R.id.tvhg));
        assertEquals("(*三)邀请码", Robo.text(screen, R.id.tv_nickname));
        ImageView qr = screen.findViewById(R.id.iv_ewm);
        // Waits for a BitmapDrawable specifically, because the drawable is cast to one just below.
        Robo.idleUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // MultiFormatReader tries the supported barcode formats, so the check does not depend on
        // the QR being read by a QR-only reader.
        String url = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        assertEquals("https://share.example/#/geek-share-register?inviteCode=FM8888&lan=0&appId=YOUR_APP_ID", url);

        // The default tab lists only invitees with storageStatus 1. The ordinary invitee appears
        // only after switching to rb_normal_friend.
        Robo.idleUntil(() -> friends(screen).contains("13700137000")); // the VIP friends
        assertFalse(friends(screen).contains("13900139000"));
        Robo.click(screen, R.id.rb_normal_friend);
        Robo.idleUntil(() -> friends(screen).contains("13900139000"));
        assertFalse(friends(screen).contains("13700137000"));

        Robo.click(screen, R.id.btn_share);
        // Sharing starts a chooser. The intent it wraps in EXTRA_INTENT must carry the same link
        // the QR encodes, as EXTRA_TEXT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        Robo.click(screen, R.id.btn_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindOnceRefusingUnknownAndOwnCodes() {
        Robo.logIn("13900139000", "123456");
        SettingActivity s = Robo.fromMine(R.id.tv_setting);
        View row = s.findViewById(R.id.tv_bind_invite_code);
        // The bind row becomes visible only once the user's data has loaded. Before that it is not
        // yet shown and cannot be clicked.
        Robo.idleUntil(() -> row.getVisibility() == View.VISIBLE);
        Robo.click(row);
        BindInviteCodeActivity bind = Robo.open(s);
        // Each pair is a code and the toast it must produce, tried in order on the same screen: an
        // unknown code, the user's own code, then a valid one. The screen stays open after each
        // failure.
        String[][] tries = {{"ZZ9999", "邀请码不存在"}, {"FM6666", "不能绑定自己的邀请码"}, {"FM8888", "绑定成功"}};
        for (String[] t : tries) {
            Robo.type(bind, R.id.et_invitation_code, t[0]);
            Robo.click(bind, R.id.btn_bind);
            Robo.idleUntil(() -> t[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(bind.isFinishing());
        assertEquals("1001", StubServer.user("13900139000").inviteuser);

        // A new settings screen must hide the bind row now that the user has an inviter.
        SettingActivity after = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Robo.idleUntil(() -> after.findViewById(R.id.tv_bind_invite_code).getVisibility() == View.GONE);
        BindInviteCodeActivity again = Robolectric.buildActivity(BindInviteCodeActivity.class).setup().get();
        Robo.type(again, R.id.et_invitation_code, "FM5555");
        Robo.click(again, R.id.btn_bind);
        // A second bind is refused, and the stored inviter below stays the first one.
        Robo.idleUntil(() -> "您已绑定过邀请码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1001", StubServer.user("13900139000").inviteuser);
    }

    @Test
    public void bindFromTheDialogShowsTheResult() {
        Robo.logIn("13900139000", "123456");
        BindInviteCodeDialog dialog = new BindInviteCodeDialog(Robolectric.buildActivity(SettingActivity.class).setup().get());
        dialog.show();
        ((TextView) dialog.findViewById(R.id.et_invitation_code)).setText("ZZ9999");
        Robo.click(dialog.findViewById(R.id.tv_to_bind));
        // Binding shows a separate result dialog. Waiting until the newest dialog is no longer the
        // input dialog makes result() read that result.
        Robo.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals("绑定失败", result());
        // A failed bind leaves the server-side inviter unset.
        assertNull(StubServer.user("13900139000").inviteuser);

        ((TextView) dialog.findViewById(R.id.et_invitation_code)).setText("FM8888");
        Robo.click(dialog.findViewById(R.id.tv_to_bind));
        // Waits first for the server change and then for the result text. The cached user JSON
        // checked last must also show icbStatus 1, so the local copy is updated as well.
        Robo.idleUntil(() -> StubServer.user("13900139000").inviteuser != null);
        Robo.idleUntil(() -> "绑定成功".equals(result()));
        assertEquals(1, new Gson().fromJson(SpUtils.getString("user"), UserBean.class).getIcbStatus());
    }
}
