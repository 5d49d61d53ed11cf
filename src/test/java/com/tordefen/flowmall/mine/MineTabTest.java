package com.tordefen.flowmall.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.SettingActivity;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E4-E6: the Mine tab's overview, its entries, the call button and the data report row. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.click(main, R.id.tv_tab_mine);
        return main;
    }

    @Test
    public void overviewShowsUserBadgesAndOpensEntries() {
        Robo.logIn("13800138000", "123456");
        MainActivity main = mineTab();
        Robo.idleUntil(() -> Robo.text(main, R.id.tv_nickname).equals("测试用户")
                && main.findViewById(R.id.tv_unpayNum).getVisibility() == View.VISIBLE);

        assertEquals("13800138000", Robo.text(main, R.id.tv_account));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_pu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_svip).getVisibility());
        assertEquals("1", Robo.text(main, R.id.tv_unpayNum));
        assertEquals("2", Robo.text(main, R.id.tv_unreceivingOrderNum));
        assertEquals(View.GONE, main.findViewById(R.id.tv_undeliverOrderNum).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.dot).getVisibility()); // two unread messages
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_data).getVisibility());
        Robo.click(main, R.id.tv_setting);
        assertEquals(SettingActivity.class, Robo.activityClass(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void loggedOutEntriesOpenLogin() {
        MainActivity main = mineTab();
        Robo.click(main, R.id.tv_my_tg);
        assertEquals(LoginActivity.class, Robo.activityClass(shadowOf(main).getNextStartedActivity()));
    }
}
