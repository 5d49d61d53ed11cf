/*
 * Runs the app the way a launcher would and records where it ends up. After starting StubServer
 * and granting storage permission, it launches SplashActivity with a launcher Intent. It then
 * builds each screen that the current one starts, until a screen starts nothing. That last
 * screen's visible texts are printed by a recursive walk of its view tree, and its decor view is
 * drawn into target/screen.png.
 */
package com.tordefen.flowmall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.tordefen.flowmall.activity.SplashActivity;
import com.tordefen.flowmall.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the backend stand-in, launches SplashActivity as Android
 * would, follows it to MainActivity, prints what the screen shows and writes target/screen.png.
 * Left out of the test run (pom); run it with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    /**
     * A JUnit test only so that Robolectric's runner can start it.
     */
    @Test
    public void start() throws Exception {
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        // With storage already granted, the splash does not ask for permission and goes straight
        // on to its next screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        // The splash starts its next screen from another thread, so the first hop waits for it
        // with awaitNext rather than just idling.
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = Robo.awaitNext(activity);
        // Each started Intent is built into a real activity and given 1.5 s of looper clock, then
        // follow() returns the next started Intent or null; the loop ends on the first screen that
        // starts nothing.
        while (next != null) {
            activity = Robolectric.buildActivity(Robo.activityClass(next), next).setup().get();
            Robo.idleFor(1500);
            next = Robo.follow(activity);
        }
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's size; at xhdpi, 2 px per dp, the 360dp × 640dp screen
        // gives about 720 × 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory of the test run.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("==== screen: " + png.getAbsolutePath());
    }

    /**
     * Prints the trimmed text of each TextView that is visible and has some part on screen, in
     * tree order. A view that is not VISIBLE is skipped along with all its children, and blank
     * texts are left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
