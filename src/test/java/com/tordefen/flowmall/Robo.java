package com.tordefen.flowmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.activity.BillActivity;
import com.tordefen.flowmall.activity.OpenVipActivity;
import com.tordefen.flowmall.activity.VipBillActivity;
import com.tordefen.flowmall.activity.WebAddressActivity;
import com.tordefen.flowmall.activity.WalletActivity;
import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.utils.FastClickUtils;
import com.tordefen.flowmall.utils.SpUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;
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

    /** The next screen, for one that is started from another thread (AndPermission's): waits until there is one. */
    public static Intent awaitNext(Activity activity) {
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return follow(activity);
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the text into the activity's field (replacing what it held). */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Ticks the agreement box of the screen's CustomAgreementView (R.id.cav). */
    public static void agree(Activity activity) {
        click(((ViewGroup) activity.findViewById(R.id.cav)).getChildAt(0));
    }

    /** Taps the screen's 'get code' (R.id.get_code), passes the captcha dialog, waits for the countdown (SMS sent). */
    public static void passCaptcha(Activity screen) {
        clearTapGuard();
        View getCode = screen.findViewById(R.id.get_code);
        click(getCode);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        idleUntil(() -> !getCode.isEnabled());
    }

    /**
     * Taps the view and idles: ButterKnife's click listeners ignore further taps until a post to
     * the main looper has run.
     */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FastClickUtils (and some screens, and the picture picker's DoubleUtils, in real time) keep
     * the last tap in a static field, which outlives a test while the looper clock starts afresh in
     * each one: set it back to its initial value.
     */
    public static void clearTapGuard() {
        try {
            Field last = FastClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000L);
            for (Class<?> screen : new Class<?>[]{WebAddressActivity.class, BillActivity.class, VipBillActivity.class, OpenVipActivity.class}) {
                Field tag = screen.getDeclaredField("mActivityJumpTag");
                tag.setAccessible(true);
                tag.set(null, null);
            }
            Field picker = DoubleUtils.class.getDeclaredField("lastClickTime");
            picker.setAccessible(true);
            picker.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen, as a user would. */
    public static void logIn(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        agree(login);
        click(login, R.id.btn_login);
        idleUntil(login::isFinishing);
    }

    /** The drawable resource that the image view of that id shows, or 0 (an image is briefly unset while a screen reloads). */
    public static int drawable(Activity activity, int id) {
        Drawable d = ((ImageView) activity.findViewById(id)).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** The texts of the view with this id in each row that the list shows. */
    public static List<String> rows(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    public static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Runs the main looper with its clock going on (animations, delayed posts) until the condition holds. */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            idleFor(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The view of that id in the newest window that holds one (popup windows and dialogs too), or null. */
    public static View window(int id) {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(Robo.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** Logs in (unless logged in) and opens the farm tab of the main screen, once the farm has loaded. */
    public static MainActivity openFarm() {
        if (SpUtils.getString("token").isEmpty()) {
            logIn("13800138000", "123456");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_farm);
        View loading = main.findViewById(R.id.rl_loading);
        runUntil(() -> loading.getVisibility() == View.GONE);
        return main;
    }

    /** Types the digits on the keypad of the pay password dialog that is showing. */
    public static void payPassword(String digits) {
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char d : digits.toCharArray()) {
            click(pad.findViewWithTag("pay_key_" + d));
        }
    }

    private static int pageCalls;

    /** Calls the bridge handler as the page does (JsBridgeAndroid.send with a new callback id). */
    public static void callFromPage(WebView web, String handler, String data) {
        ((BridgeWebView.JsInterface) shadowOf(web).getJavascriptInterface(BridgeWebView.INTERFACE_NAME))
                .send(handler, data, "js_" + ++pageCalls);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's answer to the page's last call, or null while there is none. */
    public static String replyToPage(WebView web) {
        String js = shadowOf(web).getLastEvaluatedJavascript();
        if (js == null || !js.contains("._reply(\"js_" + pageCalls + "\",")) return null;
        try {
            return new JSONArray("[" + js.substring(js.indexOf("._reply(") + 8, js.lastIndexOf(')')) + "]").getString(1);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the wallet from the Mine tab, as a logged-in user does, and waits for its balances. */
    public static WalletActivity openWallet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        clearTapGuard();
        click(main, R.id.tv_my_wallet);
        WalletActivity wallet = next(main, WalletActivity.class);
        idleUntil(() -> !text(wallet, R.id.tv_freezing_psr).isEmpty());
        clearTapGuard();
        return wallet;
    }

    /** Builds the screen that the activity started last, which must be of the class. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started: " + next);
        }
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Builds the screen that the activity started last, as Android starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return (T) Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    /** Opens the main screen's Mine tab, taps the entry and builds the screen it starts (once it does). */
    public static <T extends Activity> T fromMine(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        idleFor(500);
        click(main, entry);
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return open(main);
    }

    /** The picture picker (a device's gallery or camera) that the screen started answers with one picture. */
    public static void pickPicture(Activity screen) {
        Intent picker = shadowOf(screen).getNextStartedActivity();
        try {
            File png = File.createTempFile("picked", ".png");
            ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", png);
            LocalMedia media = new LocalMedia();
            media.setCompressPath(png.getPath());
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the latest toast shows the text (the stand-in's answer arrived). */
    public static void toast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Installs the MG wallet app (金掌柜, a version that takes orders), which MgPayUtil hands orders to. */
    public static void installMgWallet() {
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.tordefen.walletgold";
        wallet.setLongVersionCode(18);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
    }

    /** Waits for the Intent that hands an order to the MG wallet app (MgPayUtil's request 123). */
    public static Intent mgPay(Activity from) {
        Intent[] pay = new Intent[1];
        idleUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.requestCode == 123) pay[0] = next.intent;
            return pay[0] != null;
        });
        return pay[0];
    }

    /** The amounts are equal, whatever their scale. */
    public static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(expected + " ≠ " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    /** Starts the screen by its Intent, as Android starts one that nothing in the app starts. */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }
}
