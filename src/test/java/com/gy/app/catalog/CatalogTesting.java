package com.gy.app.catalog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.backend.ShopServer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * What the catalogue tests share: signing a seed user in, reading the app's custom toast, tapping list rows.
 */
final class CatalogTesting {
    private CatalogTesting() {
    }

    /**
     * Starts the backend stand-in. The tests run the requests on the main looper, so a reply has landed once the
     * looper is idle. Undone by {@link #stop}.
     */
    static ShopServer start() {
        // Every io() request runs on the main looper instead, so a reply has landed once the
        // looper is idle. This must be set before any screen subscribes, and it stays set until
        // stop() resets it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        return AppHarness.startServer();
    }

    static void stop(ShopServer server) {
        server.stop();
        // Runs after the server stops, so the next test class starts with the default schedulers.
        RxJavaPlugins.reset();
    }

    /** Signs the seed user in (a token in the session, as after a login). */
    static JsonObject login(ShopServer server, String uid) {
        JsonObject user = server.state().find("users", "uid", uid);
        UserSession.saveAuthToken(server.state().login(user));
        return user;
    }

    /** Waits until the row at the adapter position is laid out and returns its view. */
    static View row(RecyclerView list, int position) {
        // A one-element array, because the lambda can only capture effectively final locals.
        View[] found = new View[1];
        AppHarness.waitFor("row " + position, () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                // A row that is not laid out has no holder yet. Scrolling makes the layout bind
                // it, and a later poll finds it.
                list.scrollToPosition(position);
                return false;
            }
            found[0] = holder.itemView;
            return true;
        });
        return found[0];
    }

    /** A private field of a screen (popups live outside the screen's view tree). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The product names (name + specification) of the result list, in order (laid out or not). */
    static java.util.List<String> names(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Any other adapter gives an empty list, so a wait on names keeps polling until the result
        // adapter is in place.
        if (list.getAdapter() instanceof com.gy.app.adapter.SearchAdapter) {
            for (com.gy.app.bean.ResultsBean item : ((com.gy.app.adapter.SearchAdapter) list.getAdapter()).getData()) {
                out.add(item.getName() + item.getSpecification());
            }
        }
        return out;
    }

    /** Lets the 300 ms tap guard (ClickUtil, throttleFirst) open again. */
    static void nextTap() {
        // 350 ms is 50 ms past the 300 ms window, so the next click is not dropped.
        AppHarness.settle(350);
    }
}
