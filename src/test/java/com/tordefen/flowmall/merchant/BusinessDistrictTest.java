/*
 * Walks the business district screens with Robolectric against a reset stub server and a logged-in
 * user. It covers the agreement dialog, the category grid, the merchant list, a merchant's detail,
 * the user's district orders, and paying a merchant by scanning its QR code. Most tests enter
 * through district(), which opens the district from the Mine tab and returns once its merchant
 * list has data. Each next screen is taken with Robo.open from the one that started it. Results
 * are checked both on screen and in the stub server's merchant orders.
 */
package com.tordefen.flowmall.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.BusinessDistrictActivity;
import com.tordefen.flowmall.activity.BusinessDistrictListActivity;
import com.tordefen.flowmall.activity.BusinessSettlementActivity;
import com.tordefen.flowmall.activity.BusinessTypeActivity;
import com.tordefen.flowmall.activity.MerchantDetailActivity;
import com.tordefen.flowmall.activity.MerchantPayInfoActivity;
import com.tordefen.flowmall.activity.ScanEwmActivity;
import com.tordefen.flowmall.stubserver.Merchants;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.view.dialog.WebViewAgreementDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The business district, merchants by category, a merchant, pay by QR, my district orders. */
@RunWith(RobolectricTestRunner.class)
public class BusinessDistrictTest {

    @Before
    public void setUp() {
        // Reset so the merchant orders start with the single order that the orders test reads at
        // index 0; the scan test then expects its new order at index 1.
        StubServer.reset();
        Robo.logIn("13800138000", "123456");
    }

    /** The district from the Mine tab, once its merchants have arrived. */
    private static BusinessDistrictActivity district() {
        BusinessDistrictActivity district = Robo.fromMine(R.id.tv_shop);
        RecyclerView rv = district.findViewById(R.id.rv);
        // Wait for the adapter's data, then idle a little longer so rows are laid out before tests
        // look up view holders by position.
        Robo.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0);
        Robo.idleFor(100);
        return district;
    }

    private static String text(View item, int id) {
        // Reads text from a single row or cell view, where Robo.text takes a whole screen instead.
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void districtShowsAgreementTypesAndMerchantsAndLeadsToEntry() {
        BusinessDistrictActivity district = district();
        // The agreement dialog is picked out by its type from all shown dialogs rather than taken
        // as the latest.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WebViewAgreementDialog).findFirst().get();
        WebView agreement = dialog.findViewById(R.id.webView);
        // The agreement HTML reaches the WebView later, so wait until the shadow records a
        // loadDataWithBaseURL call before checking its text.
        Robo.idleUntil(() -> shadowOf(agreement).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains("商圈服务协议"));
        // Confirming stores the read flag that SpUtils then reads back as true.
        Robo.click(dialog.findViewById(R.id.tv_sure));
        assertTrue(SpUtils.getBoolean("business_district_is_read"));

        GridView gv = district.findViewById(R.id.gv);
        // There are six category cells, with the entry cell last at index 5. getView builds a
        // fresh cell from the adapter so its label can be read.
        assertEquals(6, gv.getAdapter().getCount());
        View entry = gv.getAdapter().getView(5, null, gv);
        assertEquals("商家入驻", text(entry, R.id.tv_text));
        RecyclerView rv = district.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("老王烧烤", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));

        // Clicking the entry cell opens the settlement screen.
        gv.performItemClick(entry, 5, 5);
        assertEquals(BusinessSettlementActivity.class, Robo.open(district).getClass());
    }

    @Test
    public void categoryListsItsMerchantsInTheFallbackCity() {
        BusinessDistrictActivity district = district();
        GridView gv = district.findViewById(R.id.gv);
        // Cell 0 is the first category. Its screen title shows the category and its right text the
        // city, and only two of the district's three merchants belong to it.
        gv.performItemClick(gv.getAdapter().getView(0, null, gv), 0, 0);
        BusinessTypeActivity type = Robo.open(district);

        RecyclerView rv = type.findViewById(R.id.rv);
        Robo.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0);
        Robo.idleFor(100);
        assertEquals("美食", Robo.text(type, R.id.tobBarTitle));
        assertEquals("青岛市", Robo.text(type, R.id.tobBarRightText));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("老王烧烤", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertEquals("海边小馆", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_title));
        // The second merchant shows its own points rate, 5%, while the first merchant's detail
        // shows 10% in the next test.
        assertEquals("积分：5%", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_jf));
    }

    @Test
    public void merchantDetailNavigatesAndCalls() {
        BusinessDistrictActivity district = district();
        RecyclerView rv = district.findViewById(R.id.rv);
        // Tapping the first merchant opens its detail, which fills in once the detail has loaded.
        Robo.click(rv.findViewHolderForAdapterPosition(0).itemView);
        MerchantDetailActivity detail = Robo.open(district);
        Robo.idleUntil(() -> "老王烧烤".equals(Robo.text(detail, R.id.tv_business_name)));
        assertEquals("积分：10%", Robo.text(detail, R.id.tv_jf));
        assertEquals("香港中路10号", Robo.text(detail, R.id.tv_address));

        // The call button starts a dial Intent with the merchant's number rather than placing the
        // call.
        Robo.click(detail, R.id.tv_call);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13500135000", dial.getDataString());

        // Go opens a choice of map apps; the tv_gaode choice starts a VIEW Intent whose app URI
        // carries the merchant's latitude and longitude.
        Robo.click(detail, R.id.tv_go);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The whole URI goes into the failure message so a mismatch shows what was built.
        assertTrue(map.getDataString(), map.getDataString().startsWith("androidamap://viewMap?")
                && map.getDataString().contains("&lat=36.0671&lon=120.3826"));
    }

    @Test
    public void districtOrdersListMine() {
        BusinessDistrictActivity district = district();
        // ll_right on the district opens the user's district orders.
        Robo.click(district, R.id.ll_right);
        BusinessDistrictListActivity orders = Robo.open(district);
        RecyclerView rv = orders.findViewById(R.id.rv);
        Robo.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0);
        Robo.idleFor(100);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The order shows 120 CNY, 12 PSR and a status still awaiting the merchant's confirmation.
        assertEquals("¥120.00", text(row, R.id.tv_amountCny));
        assertEquals("12PSR", text(row, R.id.tv_amountPsr));
        assertEquals("待确认", text(row, R.id.tv_status));
    }

    @Test
    public void scanningAMerchantsQrPaysItAndListsTheOrder() {
        // Grant camera and storage first so the scanner opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScanEwmActivity scan = Robo.fromMine(R.id.iv_scan);
        // Hand the decoded text straight to the scan callback instead of a camera frame; the
        // merchantId text leads to the pay screen for merchant 501.
        scan.onScanQRCodeSuccess("merchantId:501");
        MerchantPayInfoActivity pay = Robo.open(scan);
        Robo.type(pay, R.id.et_amount, "50");
        Robo.click(pay, R.id.tv_pay);
        // The pay screen finishes once the stub server has taken the payment.
        Robo.idleUntil(pay::isFinishing);
        assertEquals("支付信息已提交，等待商家确认", ShadowToast.getTextOfLatestToast());

        // Index 1 is the new order. 50 CNY gives 5 PSR, the same ten-to-one ratio as the 120 CNY,
        // 12 PSR order, and 1001 is the logged-in user's id.
        Merchants.Order order = StubServer.state().merchants.orders.get(1);
        assertEquals("501", order.mid);
        assertEquals("1001", order.userId);
        assertEquals(0, new BigDecimal("5").compareTo(order.amountPsr));
        // Paying also starts the district orders list, where the new 50 CNY order comes first of
        // the two.
        BusinessDistrictListActivity orders = Robo.open(pay);
        RecyclerView rv = orders.findViewById(R.id.rv);
        Robo.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        Robo.idleFor(100);
        assertEquals("¥50.00", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_amountCny));
    }
}
