package com.tordefen.flowmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.tordefen.flowmall.activity.model.LoginModel;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Contant;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.utils.SpUtils;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helpers: idling the main looper while the backend stand-in answers, following started screens. */
public final class Robo {

    private Robo() {
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the clock of the main looper run for the given time (delayed posts fire). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen the activity (or the app) started after the main looper settled, or null. */
    public static Intent follow(Activity activity) {
        idleFor(1000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Logs the account in through the app's own login model (user centre, then the main API) and
     * stores the session as LoginActivity does.
     */
    public static UserBean signIn(String account, String password) {
        LoginModel model = new LoginModel();
        Map<String, Object> uc = new HashMap<>();
        uc.put("account", account);
        uc.put("code", password);
        uc.put("appId", Contant.APPID);
        uc.put("type", 1);
        Response<String> code = model.userCenterLogin(uc).blockingFirst();
        Map<String, Object> login = new HashMap<>();
        login.put("code", code.getResult());
        login.put("account", account);
        UserBean user = model.login(login).blockingFirst().getResult();
        SpUtils.put("user", new Gson().toJson(user));
        SpUtils.put("token", user.getToken());
        SpUtils.put("userId", user.getId());
        return user;
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
