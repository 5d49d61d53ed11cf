/*
 * Calls LoginModel directly against the stub server. It first goes through the user-center client
 * to get a code, then through the main client to log in with that code. A second login with the
 * same code gets VERIFICATION_CODE_ERROR, so a code works only once.
 */
package com.tordefen.flowmall.net;

import static org.junit.Assert.assertEquals;

import com.tordefen.flowmall.activity.model.LoginModel;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetTest {

    @Test
    public void loginThroughBothClientsReturnsTheUserOnce() {
        // There is no Robo.logIn here, so the stub is started explicitly before the reset.
        StubServer.ensureStarted();
        StubServer.reset();
        LoginModel model = new LoginModel();
        Map<String, Object> uc = new HashMap<>();
        uc.put("account", "13800138000");
        uc.put("code", "123456");
        uc.put("appId", Contant.APPID);
        uc.put("type", 1);
        Map<String, Object> login = new HashMap<>();
        login.put("code", model.userCenterLogin(uc).blockingFirst().getResult());   // RetrofitClientUserCenter
        login.put("account", "13800138000");

        UserBean user = model.login(login).blockingFirst().getResult();               // RetrofitClient

        assertEquals("1001", user.getId());
        assertEquals(StubServer.user("13800138000").token, user.getToken());
        assertEquals(Contant.VERIFICATION_CODE_ERROR, model.login(login).blockingFirst().getCode());
    }
}
