package com.gy.app.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.backend.ShopServer;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.time.Duration;

/**
 * What the mine-tab tests do as a user: log in, type, tap (past the 300 ms tap guards), tap list rows, read the
 * toast (ToastUtil's own view) and the latest dialog, follow the screens the app starts, read the server's state.
 */
final class MineScreens {
    private MineScreens() {
    }

    /**
     * Starts the backend stand-in. The tests run the requests on the main looper, so a reply has landed once the
     * looper is idle. Undone by {@link #stop}.
     */
    static ShopServer start() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        return AppHarness.startServer();
    }

    static void stop(ShopServer server) {
        server.stop();
        RxJavaPlugins.reset();
    }

    static JsonObject login(ShopServer server, String uid) {
        JsonObject user = user(server, uid);
        UserSession.saveAuthToken(server.state().login(user));
        return user;
    }

    static JsonObject user(ShopServer server, String uid) {
        return server.state().find("users", "uid", uid);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A tap as a user makes it: after the throttle window of the previous tap. */
    static void tap(View view) {
        AppHarness.settle(350);
        view.performClick();
        AppHarness.settle(150);
    }

    /** Lays the list out and returns the row's view. */
    static View row(RecyclerView list, int position) {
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

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (ToastUtil shows its message in a custom view), or null. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView().findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    static void waitForToast(String text) {
        AppHarness.waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(int id) {
        return ((TextView) lastDialog().findViewById(id)).getText().toString();
    }

    /** Waits for the next started activity and checks it is the given screen. */
    static Intent expectStarted(Class<?> screen) {
        Intent next = AppHarness.waitForStartedIntent(screen.getSimpleName());
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getName() + " but " + next.getComponent().getClassName());
        }
        return next;
    }

    static void drainStarted() {
        while (AppHarness.nextStartedIntent() != null) {
            // skip
        }
    }

    /** The result code the activity finished with (after its own 1.5 s tip, where it has one). */
    static int waitForResult(Activity activity) {
        AppHarness.waitFor(activity.getClass().getSimpleName() + " finishing", activity::isFinishing);
        return Shadows.shadowOf(activity).getResultCode();
    }
}
