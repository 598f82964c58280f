/*
 * Runs the app from its launcher entry under Robolectric, against a local backend started through
 * TestSupport. It follows each activity the current one starts until none starts within five
 * seconds. It then prints the class of the screen reached and every visible text or hint in it.
 * Finally it lays the decor view out at 1080×1920 and saves it as a PNG under target.
 */
package com.velmezo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmezo.app.ui.SplashActivity;
import com.velmezo.backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README "Start"): runs the app from its launcher entry against the backend
 * stand-in, follows it to the screen it settles on, prints that screen and saves a screenshot.
 * Not a test of its own: surefire picks it up only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = TestSupport.startBackend();
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            Intent next;
            // Each pass waits up to 5000 ms for a newly started activity and opens it the way the
            // system would. The loop ends at the first screen that starts nothing in that time.
            while ((next = startedWithin(screen, 5_000)) != null) {
                screen = TestSupport.open(next);
            }

            System.out.println("Screen: " + screen.getClass().getName());
            printTexts(screen.getWindow().getDecorView());

            View root = screen.getWindow().getDecorView();
            // 1080×1920 matches the configured 360×640 dp at xxhdpi's scale of 3, so the image has
            // the screen's pixel size.
            int w = 1080, h = 1920;
            // Exact measure specs and a layout pass come before draw, so the whole tree is sized
            // and placed at that full size.
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            backend.shutdown();
        }
    }

    /** Runs the main looper until the activity starts another one, or null when it stays put. */
    private static Intent startedWithin(Activity from, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        // Idles the main looper in 50 ms slices with a 10 ms real sleep between, so work finishing
        // on background threads can post back and start the next activity.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty text falls back to the hint, so empty input fields still print what they
            // ask for.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
