package com.tordefen.flowmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.tordefen.flowmall.activity.view.LoginActivity;
import com.tordefen.flowmall.utils.FastClickUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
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
     * FastClickUtils keeps its last tap in a static field, which outlives a test while the
     * looper clock starts afresh in each one: set it back to its initial value.
     */
    public static void clearTapGuard() {
        try {
            Field last = FastClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000L);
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
}
