/*
 * Base class for the Robolectric tests. Before each test it calls Hosts.start, keeps the
 * application context and resets the editor's script setting. Static helpers run the main looper,
 * read the latest toast, launch activities through their whole lifecycle, remove the network, walk
 * view trees and fake a sideways swipe.
 */
package mp.mp4u.beststatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the hosts, the app's context, and a user's gestures and waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    Context app;

    @Before
    public void hosts() throws Exception {
        Hosts.start();
        app = RuntimeEnvironment.getApplication();
        // lang is static and outlives any one activity. A test can leave it at "hindi", so it is
        // reset before every test.
        DashboardActivity.lang = "english";
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work goes on meanwhile). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 250 rounds of 20 ms, about 5 s, then gives up quietly; the caller's own
        // asserts report the failure.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // A final idle runs main-thread work that was posted after the condition became true.
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    void offline() {
        // With no active network info, the app sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The deck of a table, its intro already seen. */
    QuotesActivity quotes(String table) {
        // commit writes synchronously, so the flag is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstStart", false).commit();
        return launch(QuotesActivity.class, new Intent(app, QuotesActivity.class).putExtra("title", "T").putExtra("table", table));
    }

    /** The views of a type under root, in layout order. */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first with the root first and children left to right, so the list's last entry is
        // the deepest, latest-added view.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** A finger drags the view's top card dx pixels sideways and lifts. */
    static void swipe(View deck, float dx) {
        // The gesture starts at the view's centre: down at 0 ms, a move of dx pixels at 10 ms, up
        // at 20 ms. A negative dx drags to the left.
        float x = deck.getWidth() / 2f, y = deck.getHeight() / 2f;
        deck.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }
}
