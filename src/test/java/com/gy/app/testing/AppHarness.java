package com.gy.app.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gy.app.global.ApiUrls;
import com.gy.app.global.MyApplication;
import com.gy.app.global.PayCache;
import com.gy.app.ui.HomeActivity;
import com.gy.app.util.ClickUtil;
import com.tellevik.upbc.cashier.flow.QualificationChecker;
import com.gy.app.util.PreferenceHelper;
import com.gy.backend.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the launcher share: the backend stand-in on loopback, idling the main looper until the
 * replies of the background requests land, following the screens the app starts, and reading what a screen shows.
 */
public final class AppHarness {

    private AppHarness() {
    }

    /**
     * Starts the backend stand-in and points the app's one address setting at it. The preferences helper keeps its
     * instance in a static field that would outlive the previous test's application, so it is made anew here; so
     * are the last tap time of ClickUtil (the clock starts again with every test), EventBus's sticky events, the
     * app's static flags (chosen supplier, cached gate answers, the gate's dialogs, pay cache), which outlive one
     * test's application, and the screens an earlier test asked to start.
     */
    public static ShopServer startServer() {
        try {
            java.lang.reflect.Field instance = PreferenceHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            java.lang.reflect.Field last = ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        PreferenceHelper.getOrCreate(RuntimeEnvironment.getApplication());
        EventBus.getDefault().removeAllStickyEvents();
        MyApplication.firstLaunch = true;
        MyApplication.pendingUrl = "";
        MyApplication.sdkInitialized = false;
        MyApplication.crashReportEnabled = false;
        PayCache.appPayBean = null;
        PayCache.pendingPayOrder = "";
        HomeActivity.pushJumpEnabled = false;
        QualificationChecker.authDialog = null;
        QualificationChecker.tipDialog = null;
        while (nextStartedIntent() != null) {
            // drop intents of an earlier test
        }
        ShopServer server = ShopServer.start();
        ApiUrls.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; fails after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    /** Lets pending requests come back and their callbacks run, for about the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStartedIntent() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent waitForStartedIntent(String what) {
        Intent[] found = new Intent[1];
        waitFor(what, () -> (found[0] = nextStartedIntent()) != null);
        return found[0];
    }

    /** Builds, starts and shows the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews (buttons and edits included) of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Adds the texts of the shown TextViews under the view to the list. */
    public static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
