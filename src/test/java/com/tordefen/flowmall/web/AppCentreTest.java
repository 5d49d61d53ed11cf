/*
 * Tests the app centre under Robolectric. It covers the category list reached from the Mine tab,
 * ApplicationActivity opened by MainActivity, search, and what a tap on an app does. The helpers
 * open a screen and wait until its categories have loaded, and tapApp fires a grid cell inside one
 * category row of the RecyclerView. Opening an app goes through the notice dialog and then the
 * ThirdAppWebActivity intent. A second visit checks the recently used group and that its apps open
 * without a new dialog. Each test starts from a reset stub server and a fresh login.
 */
package com.tordefen.flowmall.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.ApplicationActivity;
import com.tordefen.flowmall.activity.ThirdAppActivity;
import com.tordefen.flowmall.activity.ThirdAppSearchActivity;
import com.tordefen.flowmall.activity.ThirdAppWebActivity;
import com.tordefen.flowmall.activity.ThirdApplicationActivity;
import com.tordefen.flowmall.activity.WebActivity;
import com.tordefen.flowmall.adapter.ThirdApplicationAdapter;
import com.tordefen.flowmall.bean.ApplicationHomeBean;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.view.dialog.EnterAppDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app centre, search, a category, opening an app and its agreement page. */
@RunWith(RobolectricTestRunner.class)
public class AppCentreTest {

    @Before
    public void setUp() {
        StubServer.reset();
        Robo.logIn("13800138000", "123456");
    }

    /** ThirdApplicationActivity from the Mine tab, its categories loaded. */
    private static ThirdApplicationActivity appsFromMine() {
        ThirdApplicationActivity apps = Robo.fromMine(R.id.tv_third_application);
        // getData is checked for null before isEmpty, because the loaded list may not exist yet.
        Robo.idleUntil(() -> groups(apps).getData() != null && !groups(apps).getData().isEmpty());
        return apps;
    }

    private static ThirdApplicationAdapter groups(ThirdApplicationActivity apps) {
        // The activity's RecyclerView holds one row per category, each with its own grid of apps.
        return (ThirdApplicationAdapter) ((RecyclerView) apps.findViewById(R.id.rv)).getAdapter();
    }

    /** Taps an app of the category's grid. */
    private static void tapApp(ThirdApplicationActivity apps, int group, int app) {
        RecyclerView rv = apps.findViewById(R.id.rv);
        // A row's view holder exists only after layout, so the test waits for it before looking up
        // the row's grid.
        Robo.idleUntil(() -> rv.findViewHolderForAdapterPosition(group) != null);
        GridView grid = rv.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.gv);
        // This calls the grid's item-click listener directly for position app. No child view is
        // passed.
        grid.performItemClick(null, app, 0);
        // A short idle lets the click's posted work, such as a dialog or a toast, run before the
        // caller checks it.
        Robo.idleFor(100);
    }

    /** ApplicationActivity as MainActivity.skipApplication opens it, its categories loaded. */
    private static ApplicationActivity appsFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // skipApplication is called directly, and the ApplicationActivity it starts is built by
        // Robo.next.
        main.skipApplication();
        ApplicationActivity host = Robo.next(main, ApplicationActivity.class);
        LinearLayout categories = host.findViewById(R.id.ll_container);
        // Two child views, one per category, are the signal that the stub server's categories have
        // been laid out.
        Robo.idleUntil(() -> categories.getChildCount() == 2);
        return host;
    }

    @Test
    public void browseCategoriesFromMine() {
        ThirdApplicationActivity apps = appsFromMine();

        // the banner group is dropped; no app used yet
        assertEquals(2, groups(apps).getData().size());
        // With the banner group dropped, index 0 is the games category and holds nine apps.
        assertEquals("游戏娱乐", groups(apps).getData().get(0).getType());
        assertEquals(9, groups(apps).getData().get(0).getRows().size());
        assertEquals("生活服务", groups(apps).getData().get(1).getType());
    }

    @Test
    public void allAppsOfACategoryFromTheAppPage() {
        ApplicationActivity host = appsFromMain();
        View games = ((LinearLayout) host.findViewById(R.id.ll_container)).getChildAt(0);
        assertEquals("游戏娱乐", ((TextView) games.findViewById(R.id.tv_type)).getText().toString());
        View all = games.findViewById(R.id.tv_all);
        // The games category's all link is visible. Tapping it opens ThirdAppActivity titled with
        // the category and listing all nine of its apps.
        assertEquals(View.VISIBLE, all.getVisibility());

        Robo.click(all);
        ThirdAppActivity list = Robo.next(host, ThirdAppActivity.class);
        assertEquals("游戏娱乐", Robo.text(list, R.id.tob_bar_title));
        assertEquals(9, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void searchAppsByName() {
        ApplicationActivity host = appsFromMain();
        Robo.click(host, R.id.ll_s_app);
        ThirdAppSearchActivity search = Robo.next(host, ThirdAppSearchActivity.class);
        GridView grid = search.findViewById(R.id.gv);

        // One character matches exactly one app, so the grid shows one cell and is visible.
        Robo.type(search, R.id.et_app_name, "消");
        Robo.idleUntil(() -> grid.getAdapter().getCount() == 1 && grid.getVisibility() == View.VISIBLE);
        // A name that matches nothing hides the grid and shows the empty image instead.
        Robo.type(search, R.id.et_app_name, "没有这个应用");
        Robo.idleUntil(() -> search.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void openAppAfterNoticeThenDirectlyFromRecent() {
        ThirdApplicationActivity apps = appsFromMine();
        // On a first visit, group 1 is the life-services category. Its first app is the phone
        // top-up, whose notice names it.
        tapApp(apps, 1, 0);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(R.id.tv_des)).getText().toString().contains("话费充值"));
        // Entering from the notice starts ThirdAppWebActivity with the app's link as the url
        // extra.
        Robo.click(notice.findViewById(R.id.tv_enter));
        Intent web = shadowOf(apps).getNextStartedActivity();
        assertEquals(ThirdAppWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://apps.example/phone/index.html?id=1001", web.getStringExtra("url"));

        ThirdApplicationActivity again = appsFromMine();
        // After one app has been opened, a recently used group comes first and lists that app.
        ApplicationHomeBean recent = groups(again).getData().get(0);
        assertEquals("最近使用", recent.getType());
        assertEquals("话费充值", recent.getRows().get(0).getAcnName());
        // The latest dialog is kept. If the tap showed the notice again, the latest dialog would
        // be a different object.
        Dialog shown = ShadowDialog.getLatestDialog();
        tapApp(again, 0, 0);
        assertEquals(shown, ShadowDialog.getLatestDialog());
        assertEquals(ThirdAppWebActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAppLinkIsRefused() {
        ThirdApplicationActivity apps = appsFromMine();
        // Index 2 of group 1 is the app this test expects to have an empty link. It gets a toast,
        // with no notice and no started activity.
        tapApp(apps, 1, 2);

        assertEquals("访问链接无效", ShadowToast.getTextOfLatestToast());
        // instanceof is also false when no dialog exists, so this passes whether the latest dialog
        // is null or some other dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof EnterAppDialog);
        assertNull(shadowOf(apps).getNextStartedActivity());
    }

    @Test
    public void noticeLinkOpensTheAgreementPage() {
        ThirdApplicationActivity apps = appsFromMine();
        // Group 0 is the games category on a first visit. Its first app's notice text carries a
        // clickable span.
        tapApp(apps, 0, 0);
        TextView des = ShadowDialog.getLatestDialog().findViewById(R.id.tv_des);
        Spanned text = (Spanned) des.getText();
        // This runs the first clickable span's onClick, as a tap on the link text would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(des);

        WebActivity page = Robo.next(apps, WebActivity.class);
        assertEquals("用户协议", Robo.text(page, R.id.tob_bar_title));
        // The web view is the first child of a frame, and that frame is the first child of
        // ll_content.
        ViewGroup frame = (ViewGroup) ((ViewGroup) page.findViewById(R.id.ll_content)).getChildAt(0);
        WebView view = (WebView) frame.getChildAt(0);
        assertEquals("https://apps.example/agreement.html", shadowOf(view).getLastLoadedUrl());
        // the page's way back: moving to a sych.back address closes it
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://apps.example/sych.back");
        // The page closes itself instead of loading the sych.back address.
        assertTrue(page.isFinishing());
    }
}
