package com.tordefen.flowmall.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.DialogActivity;
import com.tordefen.flowmall.activity.model.LoginModel;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void loginThroughBothClientsReturnsTheUser() {
        UserBean user = Robo.signIn("13800138000", "123456");

        assertEquals("1001", user.getId());
        assertEquals("13800138000", user.getMobile());
        assertEquals(StubServer.user("13800138000").token, user.getToken());
    }

    @Test
    public void oneTimeCodeAnswersOnce() {
        Map<String, Object> uc = new HashMap<>();
        uc.put("account", "13800138000");
        uc.put("code", "123456");
        uc.put("appId", Contant.APPID);
        uc.put("type", 1);
        LoginModel model = new LoginModel();
        String code = model.userCenterLogin(uc).blockingFirst().getResult();
        Map<String, Object> login = new HashMap<>();
        login.put("code", code);
        login.put("account", "13800138000");

        assertEquals("000", model.login(login).blockingFirst().getCode());
        assertEquals(Contant.VERIFICATION_CODE_ERROR, model.login(login).blockingFirst().getCode());
    }

    @Test
    public void staleTokenOpensDialogActivity() {
        Robo.signIn("13800138000", "123456");
        StubServer.expireSession("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.tv_tab_mine).performClick();   // the Mine tab asks for myInfo
        Application app = RuntimeEnvironment.getApplication();
        Intent[] opened = new Intent[1];
        Robo.idleUntil(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertEquals(DialogActivity.class.getName(), opened[0].getComponent().getClassName());
        assertNotNull(opened[0].getStringExtra("message"));
        assertTrue((opened[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
