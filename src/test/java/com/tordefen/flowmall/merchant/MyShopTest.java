/*
 * Robolectric tests of the merchant's own shop screens, run against a stub server that is reset
 * and logged in as the merchant account before each test. myShop reaches the shop screen from the
 * Mine tab through the district grid. pendingOrders opens the order list from that shop and waits
 * until its single pending order is bound. confirmFirst taps that row's confirm button and accepts
 * the dialog. The tests check the shop QR and settings, a confirmed order's status and balances,
 * and that a second confirmation of the same order from another screen is refused.
 */
package com.tordefen.flowmall.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.BusinessDistrictActivity;
import com.tordefen.flowmall.activity.MerchantEntrySettingActivity;
import com.tordefen.flowmall.activity.MerchantOrderActivity;
import com.tordefen.flowmall.activity.MerchantOwnerActivity;
import com.tordefen.flowmall.stubserver.Merchants;
import com.tordefen.flowmall.stubserver.StubServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** My shop (its QR, its settings) and confirming customers' orders, as the merchant 13500135000 (shop 501). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyShopTest {

    @Before
    public void setUp() {
        // Reset comes before the login so every test starts from the same seeded accounts and
        // orders, whatever an earlier test changed.
        StubServer.reset();
        Robo.logIn("13500135000", "123456");
    }

    /** The district's last cell, which reads 我的店铺 for a merchant. */
    private static MerchantOwnerActivity myShop() {
        BusinessDistrictActivity district = Robo.fromMine(R.id.tv_shop);
        GridView gv = district.findViewById(R.id.gv);
        // The grid's adapter is set asynchronously, so calling getAdapter before this wait could
        // return null.
        Robo.idleUntil(() -> gv.getAdapter() != null);
        // getView builds the cell at position 5 on its own. The label is checked before the click,
        // so a reordered grid fails here instead of opening the wrong screen.
        View last = gv.getAdapter().getView(5, null, gv);
        assertEquals("我的店铺", ((TextView) last.findViewById(R.id.tv_text)).getText().toString());
        gv.performItemClick(last, 5, 5);
        return Robo.open(district);
    }

    private static MerchantOrderActivity pendingOrders(MerchantOwnerActivity shop) {
        Robo.click(shop, R.id.tv_merchant_bill);
        MerchantOrderActivity orders = Robo.open(shop);
        RecyclerView rv = orders.findViewById(R.id.rv);
        // Waits until the adapter holds exactly one order. The short idle then lets the list lay
        // out its rows, because findViewHolderForAdapterPosition returns null for a row that has
        // not been bound yet.
        Robo.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        Robo.idleFor(100);
        return orders;
    }

    private static void confirmFirst(MerchantOrderActivity orders) {
        RecyclerView rv = orders.findViewById(R.id.rv);
        // Relies on the row at position 0 being bound, which pendingOrders waits for.
        Robo.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sure));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Checking the message shows that the latest dialog is this confirm dialog and not an
        // older one, before its own sure button is tapped.
        assertEquals("确认订单后将扣除PSR积分,是否确认?", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        Robo.click(confirm.findViewById(R.id.tv_sure));
    }

    @Test
    public void shopShowsItsQrAndSavesItsSettings() throws Exception {
        MerchantOwnerActivity shop = myShop();
        ImageView qr = shop.findViewById(R.id.iv_ewm);
        Robo.idleUntil(() -> qr.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Copies the ARGB pixels row by row, with the bitmap width as the stride. ZXing's
        // RGBLuminanceSource reads this layout to decode the code actually drawn on screen.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("merchantId:501", new QRCodeReader().decode(scanned).getText());
        Robo.click(shop, R.id.tv_save_ewm);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        Robo.click(shop, R.id.tv_merchant_setting);
        MerchantEntrySettingActivity setting = Robo.open(shop);
        // The form starts empty and fills once the shop details arrive, so the name field acts as
        // the loaded signal.
        Robo.idleUntil(() -> "老王烧烤".equals(Robo.text(setting, R.id.et_business_name)));
        assertEquals("10", Robo.text(setting, R.id.et_business_jf));
        Robo.type(setting, R.id.et_business_jf, "12");
        Robo.type(setting, R.id.et_brief_introduction, "新到扎啤");
        // the pictures download in the background: tap until the screen takes the tap
        Robo.idleUntil(() -> {
            // Clears the toast before each tap, so a stale upload warning from an earlier tap
            // cannot end or extend the loop. The loop stops at the first tap not answered by that
            // warning.
            ShadowToast.reset();
            Robo.click(setting, R.id.btn_commit);
            return !"请上传对应图片".equals(ShadowToast.getTextOfLatestToast());
        });
        // The settings screen finishes only after the server accepts the change, and the success
        // toast is read after that.
        Robo.idleUntil(setting::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Merchants.Merchant mine = StubServer.state().merchants.merchant("501");
        assertEquals("12", mine.integral);
        assertEquals("新到扎啤", mine.remark);
        // The coordinate field was not edited. This check shows the untouched fields are sent back
        // unchanged along with the edited ones.
        assertEquals("36.0671,120.3826", mine.mcoordinate);
        assertEquals(1, mine.display.size());
    }

    @Test
    public void merchantConfirmsAnOrderAndThePsrMoves() {
        MerchantOrderActivity orders = pendingOrders(myShop());
        RecyclerView rv = orders.findViewById(R.id.rv);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("测试用户", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
        // The row shows the order amount followed by the PSR unit.
        assertEquals("12PSR", ((TextView) row.findViewById(R.id.tv_amountPsr)).getText().toString());

        confirmFirst(orders);
        Robo.idleUntil(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        Robo.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        // Status 1 on the stub order marks it confirmed on the server side, not only removed from
        // the pending list.
        assertEquals(1, StubServer.state().merchants.order("601").status);
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so a
        // value such as 288.00 would fail equals while matching here.
        assertEquals(0, new BigDecimal("288").compareTo(StubServer.user("13500135000").ethBalanceAvl));
        assertEquals(0, new BigDecimal("512").compareTo(StubServer.user("13800138000").ethBalanceAvl));

        // Switching to the confirmed tab reloads the list, which should now hold the one order
        // with its confirmed label.
        Robo.click(orders, R.id.rb_type_1);
        Robo.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        Robo.idleFor(100);
        assertEquals("已确认", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void anOrderConfirmedOnAnotherScreenIsNotConfirmedTwice() {
        MerchantOwnerActivity shop = myShop();
        MerchantOrderActivity first = pendingOrders(shop);
        // Lets the first order screen settle before the same shop opens a second list that shows
        // the same pending order.
        Robo.idleFor(1000);
        MerchantOrderActivity second = pendingOrders(shop);
        confirmFirst(first);
        Robo.idleUntil(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second screen still shows the order as pending, so this tap reaches the server again
        // and must be answered with the already-confirmed toast.
        confirmFirst(second);
        Robo.idleUntil(() -> "订单已确认".equals(ShadowToast.getTextOfLatestToast()));
        // The balances match those the single-confirmation test expects, and the stub holds
        // exactly two bills, so the refused tap moved no PSR.
        assertEquals(0, new BigDecimal("288").compareTo(StubServer.user("13500135000").ethBalanceAvl));
        assertEquals(0, new BigDecimal("512").compareTo(StubServer.user("13800138000").ethBalanceAvl));
        assertEquals(2, StubServer.state().bills.size());
    }
}
