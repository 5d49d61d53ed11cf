/*
 * Tests the bundled web pages. The main screen's tabs load routes of the local index page with the
 * user's id and token in the query, and the page's bridge calls change the native UI. Other tests
 * reach the order and address routes from Mine and Setting, open a sub-page through geek_open, and
 * exercise a PDF from WebActivity2 and the image viewer, each built directly or reached through
 * Robo. setUp resets the stub server, clears Robo's tap guard, logs in and builds MainActivity,
 * which the tab tests reuse.
 */
package com.tordefen.flowmall.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.PdfActivity;
import com.tordefen.flowmall.activity.SettingActivity;
import com.tordefen.flowmall.activity.ShowImageActivity;
import com.tordefen.flowmall.activity.WebActivity1;
import com.tordefen.flowmall.activity.WebActivity2;
import com.tordefen.flowmall.activity.WebAddressActivity;
import com.tordefen.flowmall.adapter.MyFragmentPagerAdapter2;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The bundled mall page and its bridge, its H5 address route, sub-pages, PDF and images. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Base of every route. Route names and their query are appended straight after the trailing
     * "#/".
     */
    private static final String PAGE = "file:///android_asset/dist/index.html#/";
    private MainActivity main;

    @Before
    public void setUp() {
        StubServer.reset();
        Robo.clearTapGuard();
        Robo.logIn("13800138000", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The web view of the main screen's tab. */
    private WebView tab(int position) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The fragment the pager adapter registered for the position. The web view sits inside
        // that fragment's view.
        return ((MyFragmentPagerAdapter2) pager.getAdapter()).getRegisteredFragment(position).getView().findViewById(R.id.webView);
    }

    /** The URL the web view of the screen (or of its fragment) loaded. */
    private static String loaded(android.app.Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void mallTabPassesTheUserAndAnswersThePage() {
        WebView web = tab(0);
        // Tab 0 loads homePage with the logged-in user's id, and further on dev=0 and the token
        // saved in SpUtils. The value of top is not checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(PAGE + "homePage?userId=1001&top="));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("&dev=0&token=" + SpUtils.getString("token") + "&lan="));

        Robo.callFromPage(web, "getUserInfo", "");
        assertEquals(SpUtils.getString("user"), Robo.replyToPage(web));
        // showTab with "0" hides the native tab bar.
        Robo.callFromPage(web, "showTab", "0");
        assertEquals(View.GONE, main.findViewById(R.id.ll_tab).getVisibility());
        // inputPassword opens the native pay-password entry, and the page's reply is the digits
        // typed.
        Robo.callFromPage(web, "inputPassword", "");
        Robo.payPassword("123456");
        assertEquals("123456", Robo.replyToPage(web));
        // Manor_tab_my switches the pager to index 3.
        Robo.callFromPage(web, "Manor_tab_my", "");
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void cartTabShowsTheCountThePageReports() {
        // Tab 2 is the cart, loaded with the user's id.
        WebView web = tab(2);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(PAGE + "shopCart?userId=1001"));

        // The count the page reports shows in the badge, and the badge becomes visible.
        Robo.callFromPage(web, "shopCartCount", "3");
        TextView badge = main.findViewById(R.id.tv_cart_num);
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void pendingPaymentOpensTheOrdersRoute() {
        // The pending-payment entry opens the order route with active=0 as its last parameter.
        WebAddressActivity orders = Robo.fromMine(R.id.tv_pending_payment);

        assertTrue(loaded(orders).startsWith(PAGE + "order?userId=1001"));
        assertTrue(loaded(orders).endsWith("&active=0"));
    }

    @Test
    public void addressManagementOpensTheAddressRoute() {
        SettingActivity setting = Robo.fromMine(R.id.tv_setting);
        Robo.click(setting, R.id.tv_address_manage);
        WebAddressActivity page = Robo.next(setting, WebAddressActivity.class);

        assertTrue(loaded(page).startsWith(PAGE + "address?userId=1001"));
        // The address route carries no active parameter.
        assertTrue(!loaded(page).contains("&active="));
    }

    @Test
    public void goodsLinkOpensTheSubPageWithTheUser() {
        Robo.callFromPage(tab(0), "geek_open", "goodsDetail?id=1");
        WebActivity1 sub = Robo.next(main, WebActivity1.class);

        // The user parameters follow the given route text directly, starting at "?userId=", with
        // top and dev both 0.
        assertTrue(loaded(sub).startsWith(PAGE + "goodsDetail?id=1?userId=1001&top=0&dev=0&token="));
        // back sent from the sub-page's own bridge finishes that sub-page.
        Robo.callFromPage(sub.findViewById(R.id.webView), "back", "");
        assertTrue(sub.isFinishing());
    }

    @Test
    public void aSubPageAskedToShareWhileLoggedOutSharesNothing() {
        Robo.callFromPage(tab(0), "geek_open", "goodsDetail?id=1");
        WebActivity1 sub = Robo.next(main, WebActivity1.class);
        // Removing the stored user after the sub-page opened leaves it logged out, so Manor_share
        // must start nothing.
        SpUtils.remove("user");

        Robo.callFromPage(sub.findViewById(R.id.webView), "Manor_share", "");

        assertNull(shadowOf(sub).getNextStartedActivity());
    }

    @Test
    public void pdfLinkDownloadsTheDocument() {
        // WebActivity2 is built directly, with an empty title and a goods route as its url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity2.class)
                .putExtra("title", "").putExtra("url", PAGE + "goodsDetail?id=1");
        WebActivity2 sub = Robolectric.buildActivity(WebActivity2.class, intent).setup().get();
        // pdfopen with a document URL starts PdfActivity.
        Robo.callFromPage(sub.findViewById(R.id.webView), "pdfopen", "https://api.shop-service.example/files/manual.pdf");
        PdfActivity pdf = Robo.next(sub, PdfActivity.class);

        // The status text is the first child of pdfview. It reads 共 2 页 once the two-page document
        // has loaded.
        TextView status = (TextView) ((ViewGroup) pdf.findViewById(R.id.pdfview)).getChildAt(0);
        Robo.idleUntil(() -> "共 2 页".equals(status.getText().toString()));
    }

    @Test
    public void imagesOpenAtTheGivenPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("https://apps.example/1.png", "https://apps.example/2.png")))
                .putExtra("position", 1);
        ShowImageActivity images = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();

        ViewPager pager = images.findViewById(R.id.show_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
