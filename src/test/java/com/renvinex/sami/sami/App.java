package com.renvinex.sami.sami;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Starts the app as the launcher does and waits for the work it hands to other threads. */
final class App {
    private App() {
    }

    static ActivityController<MainActivity> start() throws Exception {
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.get().viewPager.getAdapter() != null;
            }
        });
        // The storage permission request is the first activity the start asks for.
        shadowOf(main.get()).clearNextStartedActivities();
        return main;
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }

    /** Lets two seconds pass, drawing the screen as a display would, so that animations settle. */
    static void frames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
