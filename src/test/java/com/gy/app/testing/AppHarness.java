package com.gy.app.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.app.R;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.MyApplication;
import com.gy.app.global.PayCache;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.SetUpActivity;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.PreferenceHelper;
import com.gy.backend.ShopServer;
import com.tellevik.upbc.cashier.flow.QualificationChecker;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
            // The cached instance is cleared so that getOrCreate below builds one on this test's
            // application.
            java.lang.reflect.Field instance = PreferenceHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            java.lang.reflect.Field last = ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // A value of -1 makes the first tap of a test count as a fresh one, not a repeat.
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test, rather than letting it run on stale
            // state.
            throw new AssertionError(e);
        }
        PreferenceHelper.getOrCreate(RuntimeEnvironment.getApplication());
        EventBus.getDefault().removeAllStickyEvents();
        MyApplication.firstLaunch = true;
        MyApplication.selectedSupplierId = "";
        MyApplication.qualificationApproved = false;
        MyApplication.termsAgreed = false;
        PayCache.appPayBean = null;
        PayCache.pendingPayOrder = "";
        HomeActivity.pushJumpEnabled = false;
        QualificationChecker.authDialog = null;
        QualificationChecker.tipDialog = null;
        // Drained before anything starts, so expectStarted only sees screens this test caused.
        drainStarted();
        ShopServer server = ShopServer.start();
        // The base URL is read only after start(), because it is only known once the server runs.
        ApiUrls.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; fails after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is measured in wall-clock time. idleFor only moves the looper's own clock,
        // so that clock cannot bound the wait.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advances the paused main looper by 100 ms and runs the tasks that fall due in that
            // span.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is tested before the deadline, so a condition met on the last round
            // still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Real time for background threads to finish requests and post their replies to the
            // main looper.
            sleep(20);
        }
    }

    /** The text of the latest toast (ToastUtil's own view, else the toast's text) once due tasks have run, or null. */
    public static String toast() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Plain text toasts have no view. ToastUtil's toasts carry a view with R.id.message.
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the latest toast to say the text; the failure names the last toast shown. */
    public static void waitForToast(String text) {
        try {
            waitFor("toast " + text, () -> text.equals(toast()));
        } catch (AssertionError e) {
            // toast() idles the looper once more, so a toast arriving just now is also reported.
            throw new AssertionError("expected toast " + text + " but the last one was " + toast(), e);
        }
    }

    /** Types the text into the activity's EditText of that id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A tap as a user makes it: after the throttle window of the previous tap. */
    public static void tap(View view) {
        // The trailing wait lets the request started by the click return and its callbacks run.
        settle(350);
        view.performClick();
        settle(150);
    }

    /** Lays the list out and returns the row's view. */
    public static View row(RecyclerView list, int position) {
        // Lays the list out 1080 px wide and up to 20000 px tall, so even long lists bind the row.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(position);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not shown");
        }
        return holder.itemView;
    }

    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    public static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the next started activity and checks it is the given screen. */
    public static Intent expectStarted(Class<?> screen) {
        Intent next;
        try {
            next = waitForStartedIntent(screen.getSimpleName());
        } catch (AssertionError e) {
            // The last toast is added to the failure to show what the app reported instead of
            // opening a screen.
            throw new AssertionError(e.getMessage() + " (last toast: " + toast() + ")", e);
        }
        // Matched by full class name, so a screen of the same simple name in another package
        // fails.
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getName() + " but " + next.getComponent().getClassName());
        }
        return next;
    }

    /** Forgets the screens the app asked to start so far. */
    public static void drainStarted() {
        // getNextStartedActivity removes what it returns, so the loop empties the queue.
        while (nextStartedIntent() != null) {
            // skip
        }
    }

    /** What the activity's TextView of that id shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets pending requests come back and their callbacks run, for about the given time. */
    public static void settle(long millis) {
        // A wall-clock span. Each round moves the looper 100 ms, so the looper clock runs ahead of
        // real time.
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
        // A one-slot array, because the lambda cannot assign a local. The polled intent is gone
        // from the queue, so it has to be kept.
        waitFor(what, () -> (found[0] = nextStartedIntent()) != null);
        return found[0];
    }

    /** Builds, starts and shows the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible.
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs out on the settings screen, then logs the account in on the login screen that opens; home's intent. */
    public static Intent switchAccount(SetUpActivity settings, String account) {
        tap(settings, R.id.btn_five);
        // The confirm button of the logout dialog.
        tap(lastDialog().findViewById(R.id.button_confirm));
        LoginActivity login = AppHarness.<LoginActivity>launch(expectStarted(LoginActivity.class)).get();
        tap(login, R.id.iv_status);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, "Abc12345");
        tap(login, R.id.tv_login);
        return expectStarted(HomeActivity.class);
    }

    /** The texts of the shown TextViews (buttons and edits included) of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Adds the texts of the shown TextViews under the view to the list. */
    public static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, so none of its texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped; the others are stored trimmed.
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
            // Restores the interrupt flag that Thread.sleep cleared.
            Thread.currentThread().interrupt();
        }
    }
}
