/*
 * Robolectric tests of the Mine tab inside MainActivity, with the stub server reset before each
 * test. mineTab builds MainActivity through its full lifecycle and selects the Mine tab. Tests log
 * in first when they need a user. They check the loaded profile and badges, the redirect to login
 * when logged out, the call button, the data report link, and that opening the message list clears
 * the unread state.
 */
package com.tordefen.flowmall.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.MessageCenterActivity;
import com.tordefen.flowmall.activity.SettingActivity;
import com.tordefen.flowmall.activity.ThirdAppWebActivity;
import com.tordefen.flowmall.adapter.MessageDeailAdapter;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab's overview, its entries, the call button, the data report row and the messages. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    private static MainActivity mineTab() {
        // setup() runs create, start and resume, so the tab's loading has begun before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.click(main, R.id.tv_tab_mine);
        return main;
    }

    @Test
    public void overviewShowsUserBadgesAndOpensEntries() {
        Robo.logIn("13800138000", "123456");
        MainActivity main = mineTab();
        // Waits for both the nickname and the unpaid-order count, so the badge checks below read
        // loaded values instead of layout defaults.
        Robo.idleUntil(() -> Robo.text(main, R.id.tv_nickname).equals("测试用户")
                && Robo.text(main, R.id.tv_unpayNum).equals("1"));

        assertEquals("13800138000", Robo.text(main, R.id.tv_account));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_pu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_svip).getVisibility());
        assertEquals("2", Robo.text(main, R.id.tv_unreceivingOrderNum));
        assertEquals(View.GONE, main.findViewById(R.id.tv_undeliverOrderNum).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.dot).getVisibility()); // two unread messages
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_data).getVisibility());
        Robo.click(main, R.id.tv_setting);
        // The next started intent is consumed here and must resolve to the settings screen.
        assertEquals(SettingActivity.class, Robo.activityClass(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void loggedOutEntriesOpenLogin() {
        // No login after the reset, so the tap on the invite entry must go to the login screen.
        MainActivity main = mineTab();
        Robo.click(main, R.id.tv_my_tg);
        assertEquals(LoginActivity.class, Robo.activityClass(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void callsTheServiceNumber() {
        // Grants the call permission beforehand, so the tap can start the call intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = mineTab();
        Robo.idleUntil(() -> { // the number comes with aboutUs; taps before it are ignored
            Robo.click(main, R.id.iv_call);
            // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
            // still returns it.
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-8888", call.getDataString());
    }

    @Test
    public void dataReportRowOpensTheReport() {
        Robo.logIn("13800138000", "123456");
        MainActivity main = mineTab();
        Robo.idleUntil(() -> main.findViewById(R.id.ll_data).getVisibility() == View.VISIBLE);
        Robo.click(main, R.id.tv_data);
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ThirdAppWebActivity.class, Robo.activityClass(report));
        // The report link carries the logged-in user's id, 1001.
        assertEquals("https://report.example/prod/index.html#/table?userId=1001", report.getStringExtra("url"));
    }

    @Test
    public void messagesListedNewestFirstThenRead() {
        Robo.logIn("13800138000", "123456");
        MessageCenterActivity messages = Robo.fromMine(R.id.iv_message);
        RecyclerView list = messages.findViewById(R.id.rv);
        MessageDeailAdapter adapter = (MessageDeailAdapter) list.getAdapter();
        // Three seeded messages are expected. Index 0 is the newest and unread, and index 2 is
        // already read.
        Robo.idleUntil(() -> adapter.getData().size() == 3);
        assertEquals("活动提醒", adapter.getData().get(0).getTitle());
        assertEquals(0, adapter.getData().get(0).getIsRead());
        assertEquals(1, adapter.getData().get(2).getIsRead());

        // Opening the message list is what clears the unread dot. The tab is rebuilt and waits for
        // its counts, so the dot reflects freshly loaded data.
        MainActivity main = mineTab(); // back on the Mine tab: no unread dot
        Robo.idleUntil(() -> Robo.text(main, R.id.tv_unpayNum).equals("1"));
        assertEquals(View.GONE, main.findViewById(R.id.dot).getVisibility());
        MessageCenterActivity again = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        MessageDeailAdapter read = (MessageDeailAdapter) ((RecyclerView) again.findViewById(R.id.rv)).getAdapter();
        Robo.idleUntil(() -> read.getData().size() == 3);
        // A second visit shows the previously unread newest message as read, so the read state is
        // stored on the server side.
        assertEquals(1, read.getData().get(0).getIsRead());
    }
}
