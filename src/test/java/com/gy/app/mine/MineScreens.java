package com.gy.app.mine;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.backend.ShopServer;

import org.robolectric.Shadows;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * What the mine-tab tests share beside AppHarness: log in, read the latest dialog and a screen's result, read the
 * server's state.
 */
final class MineScreens {
    private MineScreens() {
    }

    /**
     * Starts the backend stand-in. The tests run the requests on the main looper, so a reply has landed once the
     * looper is idle. Undone by {@link #stop}.
     */
    static ShopServer start() {
        // With io and computation work moved to the main thread, every request completes on the
        // main looper, so idling it is enough to wait for a reply.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        return AppHarness.startServer();
    }

    static void stop(ShopServer server) {
        server.stop();
        // The plugin hooks are static. Without this reset, later tests in the same JVM would keep
        // the main-thread schedulers.
        RxJavaPlugins.reset();
    }

    static JsonObject login(ShopServer server, String uid) {
        JsonObject user = user(server, uid);
        // The server issues the token for this user. Each call overwrites the saved token, so
        // calling again switches accounts.
        UserSession.saveAuthToken(server.state().login(user));
        return user;
    }

    static JsonObject user(ShopServer server, String uid) {
        return server.state().find("users", "uid", uid);
    }

    static String str(JsonObject o, String key) {
        // A missing key and a JSON null both read as "", so one assertEquals("") covers either.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String dialogText(int id) {
        return ((TextView) AppHarness.lastDialog().findViewById(id)).getText().toString();
    }

    /** The result code the activity finished with (after its own 1.5 s tip, where it has one). */
    static int waitForResult(Activity activity) {
        // Waits for isFinishing, not for destruction, since the result code is set by then.
        AppHarness.waitFor(activity.getClass().getSimpleName() + " finishing", activity::isFinishing);
        return Shadows.shadowOf(activity).getResultCode();
    }
}
