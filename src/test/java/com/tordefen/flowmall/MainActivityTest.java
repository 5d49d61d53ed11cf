/*
 * Robolectric tests for the app's start path and its main screen. Each test starts with StubServer
 * running and freshly reset. The splash tests cover three cases: storage already granted, where it
 * opens MainActivity and finishes; storage not yet granted, where AndPermission's BridgeActivity
 * is the only screen it starts and the splash stays open; and a denial fed to that bridge, after
 * which the splash still opens MainActivity. A last test clicks each of the four bottom tabs and
 * checks the pager's page, the fragment class on it and the tab's selected state.
 */
package com.tordefen.flowmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordefen.flowmall.activity.SplashActivity;
import com.tordefen.flowmall.adapter.MyFragmentPagerAdapter2;
import com.tordefen.flowmall.fragment.manfragment.FarmFragment2;
import com.tordefen.flowmall.fragment.manfragment.MineFragment;
import com.tordefen.flowmall.fragment.manfragment.WebLocalFragment;
import com.tordefen.flowmall.stubserver.StubServer;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test builds its own activities, so no state is shared between tests apart from what
 * StubServer keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void splashOpensMainAfterStoragePermission() {
        // Granting the permission before setup lets the splash skip the AndPermission request
        // entirely.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = Robo.awaitNext(splash);

        // awaitNext has already waited for the start, so a splash that goes on opens MainActivity
        // and finishes itself.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The splash without the storage permission: AndPermission asks through its bridge service, which then opens its bridge activity. */
    private static SplashActivity askingSplash() {
        // Robolectric does not bind services on its own: registering the binder from a real
        // BridgeService for this component lets AndPermission's bind succeed, and its request then
        // goes on to open BridgeActivity.
        Intent bind = new Intent().setClassName("com.tordefen.flowmall", BridgeService.class.getName());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                bind.getComponent(), Robolectric.buildService(BridgeService.class, bind).create().get().onBind(bind));
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void splashAsksForStoragePermissionAndStays() {
        SplashActivity splash = askingSplash();

        Intent next = Robo.awaitNext(splash);

        assertEquals(BridgeActivity.class.getName(), next.getComponent().getClassName());
        // awaitNext has already taken the BridgeActivity Intent, so null here shows the splash
        // started no second screen, MainActivity included, while it was waiting.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void splashGoesOnToMainWhenStorageIsDenied() {
        SplashActivity splash = askingSplash();
        // Builds the bridge from the Intent the splash started, so the permission result reaches
        // the same request.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, Robo.awaitNext(splash)).setup().get();

        // Feeds the bridge a denial of WRITE_EXTERNAL_STORAGE, as if the user had refused.
        bridge.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});

        // A denial still takes the splash on to MainActivity.
        assertEquals(MainActivity.class.getName(), Robo.awaitNext(splash).getComponent().getClassName());
    }

    @Test
    public void tabsSwitchBetweenTheFourPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        MyFragmentPagerAdapter2 adapter = (MyFragmentPagerAdapter2) pager.getAdapter();
        // tabs and pages run in the pager's order, so index i names both a tab and the page it
        // must show.
        int[] tabs = {R.id.tv_tab_shop, R.id.tv_tab_farm, R.id.tv_tab_cart, R.id.tv_tab_mine};
        Class<?>[] pages = {WebLocalFragment.class, FarmFragment2.class, WebLocalFragment.class, MineFragment.class};

        // The tabs are visited from the last to the first; after each click the looper gets 100 ms
        // before the pager index, the registered fragment's class and the tab's selected flag are
        // all checked for that index.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            Robo.idleFor(100);
            Fragment page = adapter.getRegisteredFragment(i);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], page.getClass());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
    }
}
