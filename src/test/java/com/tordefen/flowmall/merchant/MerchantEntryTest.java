/*
 * Fills in and submits the merchant entry form through Robolectric, reached from the district's
 * last grid cell. It then checks the stub server's merchants and the user's merchant state,
 * including approval through a direct HTTP call to the stub server. pickType, pickArea, locate and
 * pickPhoto each drive one part of the form. pickPhoto returns a gallery result built from a small
 * PNG written to the cache dir. The shop application screen charges a PSR fee behind a
 * pay-password keypad, and shopApplication stops after the password keys so each test checks its
 * own outcome.
 */
package com.tordefen.flowmall.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.addresslibrary.dialog.AddressBottomSheetDialog;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.BusinessDistrictActivity;
import com.tordefen.flowmall.activity.BusinessSettlementActivity;
import com.tordefen.flowmall.activity.MerchantEntryActivity;
import com.tordefen.flowmall.activity.MerchantEntrySuccessActivity;
import com.tordefen.flowmall.activity.ShopActivity;
import com.tordefen.flowmall.activity.WebMapActivity;
import com.tordefen.flowmall.stubserver.Merchants;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.tordefen.flowmall.view.dialog.ApplyShopDialog;
import com.tordefen.flowmall.view.dialog.SuccessTipDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Apply as merchant (and the stand-in's review), with the entry form's checks; the older shop application. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MerchantEntryTest {
    /**
     * Phone of the applicant, also used to look the user up in the stub server.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        // Reset so the merchant list starts at three entries and no store exists, which the size
        // and isEmpty checks rely on.
        StubServer.reset();
        Robo.logIn(PHONE, "123456");
    }

    private static BusinessDistrictActivity district() {
        BusinessDistrictActivity district = Robo.fromMine(R.id.tv_shop);
        // Only the grid adapter is awaited here, not the merchant list, because these tests only
        // tap cells.
        Robo.idleUntil(() -> ((GridView) district.findViewById(R.id.gv)).getAdapter() != null);
        return district;
    }

    /** Taps the district's last cell. */
    private static <T extends Activity> T lastCell(BusinessDistrictActivity district) {
        GridView gv = district.findViewById(R.id.gv);
        // The last cell is the entry cell; with six cells that is index 5.
        int last = gv.getAdapter().getCount() - 1;
        gv.performItemClick(gv.getAdapter().getView(last, null, gv), last, last);
        // Generic so the caller gets whichever screen the cell opens: the settlement screen before
        // applying, the success screen after.
        return Robo.open(district);
    }

    private static MerchantEntryActivity entryForm() {
        BusinessSettlementActivity settlement = lastCell(district());
        // tv_business_settlement on the settlement screen opens the entry form.
        Robo.click(settlement, R.id.tv_business_settlement);
        MerchantEntryActivity entry = Robo.open(settlement);
        // Only the four text fields are filled. Type, area, location and photos are left to each
        // test, so the form's later checks can be met one at a time.
        Robo.type(entry, R.id.et_business_name, "小李面馆");
        Robo.type(entry, R.id.et_business_contacts, "李先生");
        Robo.type(entry, R.id.et_business_phone, "13900139000");
        Robo.type(entry, R.id.et_business_address_detail, "东海西路8号");
        return entry;
    }

    /** Chooses province, city and district in the area picker, one level after the other. */
    private static void pickArea(Activity screen, String... names) {
        // The address field opens a bottom-sheet area picker, found by its type among the shown
        // dialogs.
        Robo.click(screen, R.id.et_business_address);
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AddressBottomSheetDialog).findFirst().get();
        RecyclerView rv = dialog.findViewById(com.tordefen.addresslibrary.R.id.rv);
        for (String name : names) {
            // A one-element array lets the lambda hand the matched row out, since a captured local
            // must be effectively final.
            View[] row = new View[1];
            Robo.idleUntil(() -> {
                // Each level's rows arrive after the previous pick, so idle briefly and rescan the
                // visible rows until the name shows up.
                Robo.idleFor(50);
                for (int i = 0; i < rv.getChildCount(); i++) {
                    if (name.equals(((TextView) rv.getChildAt(i).findViewById(com.tordefen.addresslibrary.R.id.tv_name)).getText().toString())) {
                        row[0] = rv.getChildAt(i);
                    }
                }
                return row[0] != null;
            });
            Robo.click(row[0]);
        }
        // Confirm only after every level has been picked.
        Robo.click(dialog.findViewById(com.tordefen.addresslibrary.R.id.tv_sure));
    }

    /** The map picker: the coordinates typed there come back to the form. */
    private static void locate(Activity screen, String latLng) {
        Robo.click(screen, R.id.tv_location);
        WebMapActivity map = Robo.open(screen);
        Robo.type(map, R.id.et_latng, latLng);
        Robo.click(map, R.id.tv_sure);
        // Robolectric does not pass the map screen's result back to the form by itself, so the
        // result code and Intent it set are delivered by hand.
        shadowOf(screen).receiveResult(new Intent(screen, WebMapActivity.class), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** Picks a photo in the gallery that the image view opens (which ignores a tap within 800 ms, real time, of the last). */
    private static void pickPhoto(Activity screen, int view) throws Exception {
        // Sleep in real time, not on the Robolectric clock, past the 800 ms guard; 850 leaves 50
        // ms of margin.
        Thread.sleep(850);
        Robo.click(screen, view);
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        // One file per view id, so the three photos do not overwrite each other.
        File photo = new File(screen.getCacheDir(), view + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 30 PNG is written; the class's NATIVE graphics mode lets the bitmap be
            // drawn and compressed.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Marked compressed, with the compress path set to the same file, so code reading either
        // path finds the image.
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        // The selection comes back as the gallery's OK result, packed by PictureSelector's own
        // putIntentResult.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    private static void pickType(MerchantEntryActivity entry) {
        Robo.click(entry, R.id.tv_type);
        // The type picker's wheel and submit button are found by tag; value 0 selects the first
        // category, which the application test expects to be stored as 美食.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("picker_options1")).setValue(0);
        Robo.click(picker.findViewWithTag("picker_submit"));
    }

    @Test
    public void applicationWaitsForReviewThenTheShopIsListed() throws Exception {
        MerchantEntryActivity entry = entryForm();
        pickType(entry);
        pickArea(entry, "山东省", "青岛市", "崂山区");
        locate(entry, "36.10,120.47");
        pickPhoto(entry, R.id.iv_business_top);
        pickPhoto(entry, R.id.iv_business_license);
        pickPhoto(entry, R.id.iv_detail);
        Robo.click(entry, R.id.btn_commit);
        // After submit, the form starts the success screen once the stub server has replied, so
        // wait for that start before opening it.
        Robo.idleUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        assertEquals(MerchantEntrySuccessActivity.class, Robo.open(entry).getClass());

        // The new merchant is the fourth entry, after the three already listed. examineStatus 0
        // and isBdMerchant 2 mark an application waiting for review.
        Merchants.Merchant applied = StubServer.state().merchants.list.get(3);
        assertEquals("小李面馆", applied.mname);
        assertEquals("美食", applied.tname);
        assertEquals("崂山区", applied.marea);
        assertEquals("36.10,120.47", applied.mcoordinate);
        assertEquals(0, applied.examineStatus);
        User me = StubServer.user(PHONE);
        assertEquals(2, me.isBdMerchant);
        // Log in again before reopening the district; its last cell now leads to the success
        // screen instead of the form.
        Robo.logIn(PHONE, "123456");
        assertEquals(MerchantEntrySuccessActivity.class, lastCell(district()).getClass());

        // Approve through the stub server's examineMerchant endpoint with a plain HTTP GET; the
        // response is closed at once as its body is not needed.
        String review = StubServer.ensureStarted().base() + "examineMerchant?mid=" + applied.id;
        new OkHttpClient().newCall(new Request.Builder().url(review).build()).execute().close();
        // Approval sets isBdMerchant to 1 and links the merchant id to the user, after which the
        // district lists four merchants.
        assertEquals(1, me.isBdMerchant);
        assertEquals(applied.id, me.merchantId);
        RecyclerView rv = district().findViewById(R.id.rv);
        Robo.idleUntil(() -> rv.getAdapter().getItemCount() == 4);
    }

    @Test
    public void formRefusesMissingFieldsAreaCoordinatesPhotosAndType() throws Exception {
        MerchantEntryActivity entry = entryForm();
        // Clearing a required text field disables commit, and refilling it enables commit again.
        Robo.type(entry, R.id.et_business_contacts, "");
        assertFalse(entry.findViewById(R.id.btn_commit).isEnabled());
        Robo.type(entry, R.id.et_business_contacts, "李先生");
        assertTrue(entry.findViewById(R.id.btn_commit).isEnabled());

        // With the text filled, commit checks area first, then location, then photos, then
        // category; each step fills in just the part that was refused.
        Robo.click(entry, R.id.btn_commit);
        assertEquals("请选择商家所在区域", ShadowToast.getTextOfLatestToast());
        pickArea(entry, "广东省", "深圳市", "南山区");
        // The three chosen levels show joined by spaces.
        assertEquals("广东省 深圳市 南山区", Robo.text(entry, R.id.et_business_address));
        Robo.click(entry, R.id.btn_commit);
        assertEquals("请点击定位获取商家地址", ShadowToast.getTextOfLatestToast());
        locate(entry, "22.53,113.93");
        Robo.click(entry, R.id.btn_commit);
        assertEquals("请上传对应图片", ShadowToast.getTextOfLatestToast());
        // Two of the three photos still fail the photo check, and no merchant is created.
        pickPhoto(entry, R.id.iv_business_top);
        pickPhoto(entry, R.id.iv_detail);
        Robo.click(entry, R.id.btn_commit);
        assertEquals("请上传对应图片", ShadowToast.getTextOfLatestToast());
        assertEquals(3, StubServer.state().merchants.list.size());

        pickPhoto(entry, R.id.iv_business_license);
        Robo.click(entry, R.id.btn_commit);
        // The category message is waited for rather than read at once. Still no merchant is
        // created, and the user's isBdMerchant stays 0.
        Robo.idleUntil(() -> "请选择商家分类".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, StubServer.state().merchants.list.size());
        assertEquals(0, StubServer.user(PHONE).isBdMerchant);
    }

    /** The older shop application, which nothing in the app starts: by its Intent, up to the pay password. */
    private static ShopActivity shopApplication(String payPassword) {
        // Built straight from its class, with no extras.
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        Robo.type(shop, R.id.tv_shop_person_name, "张三");
        Robo.type(shop, R.id.tv_shop_phone_num, "13800138000");
        Robo.type(shop, R.id.et_shop_des, "社区便利店");
        // the tap does nothing until the fee has arrived
        Robo.idleUntil(() -> {
            Robo.click(shop, R.id.btn_sure);
            return ShadowDialog.getLatestDialog() instanceof ApplyShopDialog;
        });
        // The fee dialog asks for 100 PSR; confirming it opens the pay-password keypad.
        Dialog fee = ShadowDialog.getLatestDialog();
        assertEquals("100", ((TextView) fee.findViewById(R.id.tv_psr)).getText().toString());
        Robo.click(fee.findViewById(R.id.tv_sure));
        View keys = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char key : payPassword.toCharArray()) {
            // Each digit is pressed on the keypad button tagged pay_key_ plus that digit.
            Robo.click(keys.findViewWithTag("pay_key_" + key));
        }
        return shop;
    }

    @Test
    public void olderShopApplicationPaysItsFee() {
        ShopActivity shop = shopApplication("123456");
        // Wait for the success dialog; its confirm finishes the screen.
        Robo.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SuccessTipDialog);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) success.findViewById(R.id.tv_title)).getText().toString());
        Robo.click(success.findViewById(R.id.tv_sure));
        assertTrue(shop.isFinishing());
        // The fee took 100 of the 500 available PSR, and the store is saved under user id 1001
        // with the typed description.
        assertEquals(0, new BigDecimal("400").compareTo(StubServer.user(PHONE).ethBalanceAvl));
        assertEquals("社区便利店", StubServer.state().merchants.stores.get("1001").remark);
    }

    @Test
    public void shopApplicationWithAWrongPayPasswordTakesNothing() {
        shopApplication("654321");
        // A wrong password shows its toast, leaves the PSR at 500 and saves no store.
        Robo.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new BigDecimal("500").compareTo(StubServer.user(PHONE).ethBalanceAvl));
        assertTrue(StubServer.state().merchants.stores.isEmpty());
    }
}
