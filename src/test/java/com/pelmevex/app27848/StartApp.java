/*
 * Runs the app against a Backend on a fixed port, prints the texts on the first screen, and writes
 * the screen to a PNG file. The qualifiers fix a 360 by 640 dp screen at xhdpi, and native
 * graphics mode makes draw produce real pixels, so each run yields an image of the same size.
 * settle() is public, and the other tests call it to wait for network responses to reach the main
 * thread.
 */
package com.pelmevex.app27848;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * The README's start command: starts the backend stand-in on the default base URL's port, then the app from its
 * launcher, prints the texts its first screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(18848);
        try {
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            settle();
            show(activity);
        } finally {
            backend.stop();
        }
    }

    /** Lets the screen's requests come back: runs the main looper, with the clock, until a second passes with nothing new posted. */
    public static void settle() throws InterruptedException {
        // quietSince moves forward whenever the looper has pending work, so the one-second quiet
        // window starts again after each burst of work.
        long quietSince = System.currentTimeMillis();
        // Hard limit: if work keeps arriving, for example every half second, the loop still ends
        // 15 seconds after it began.
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1000) {
            if (!ShadowLooper.shadowMainLooper().isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            // Advances the main looper's clock by 20 ms and runs what falls due, while the
            // real-time sleep gives background threads a chance to post their results.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static void show(MainTabActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view was laid out by setup(), so at xhdpi its width is 720 px, and the bitmap
        // matches the screen size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot system property overrides the output path. The folder must already exist,
        // or FileOutputStream throws.
        String file = System.getProperty("screenshot", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are skipped, so the printed list holds only words that are
        // shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
