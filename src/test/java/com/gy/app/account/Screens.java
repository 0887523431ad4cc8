package com.gy.app.account;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.backend.ShopServer;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the account tests share beside AppHarness: wait for the dialog the app opens, and look up accounts and codes
 * in the server's state.
 */
final class Screens {
    private Screens() {
    }

    /** ButterKnife finds these by name at run time; named here so that a build of only what the tests reach has them. */
    static final Class<?>[] BINDINGS = {
            com.gy.app.ui.LoginActivity_ViewBinding.class,
            com.gy.app.ui.AccountLoginActivity_ViewBinding.class,
            com.gy.app.ui.BindAccountActivity_ViewBinding.class,
            com.gy.app.ui.RegisterOneActivity_ViewBinding.class,
            com.gy.app.ui.RegisterTwoActivity_ViewBinding.class,
            com.gy.app.ui.RegisterSuccessActivity_ViewBinding.class,
            com.gy.app.ui.ForgetPswActivity_ViewBinding.class,
            com.gy.app.ui.SetUpActivity_ViewBinding.class,
    };

    /**
     * Starts the backend stand-in for a test (AppHarness gives it fresh, empty preferences). The requests run on the
     * main looper, so a reply has landed once the looper is idle. Undone by {@link #stop}.
     */
    static ShopServer start() {
        // Routing io() to the main thread makes every request run on the looper, so a waiter that
        // idles the looper sees the reply handled; without it the waits would race a background
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        return AppHarness.startServer();
    }

    static void stop(ShopServer server) {
        server.stop();
        // Clears the io handler set in start, so later tests in the same JVM get the normal io
        // scheduler back.
        RxJavaPlugins.reset();
    }

    /** Waits for a shown dialog whose title reads the text, and returns it. */
    static Dialog waitForDialog(String title) {
        // A one-slot array because the lambda may only capture effectively final locals; the match
        // is written into it.
        Dialog[] found = new Dialog[1];
        AppHarness.waitFor("dialog " + title, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View t = d.findViewById(R.id.title_text);
                // The shown list can hold dialogs since dismissed, so only one still showing with
                // that exact title counts.
                if (d.isShowing() && t instanceof TextView && title.equals(((TextView) t).getText().toString())) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static JsonObject user(ShopServer server, String field, String value) {
        return server.state().find("users", field, value);
    }

    /** The user a token logs in, or null. */
    static JsonObject userOfToken(ShopServer server, String token) {
        return server.state().userByToken(token);
    }

    static String str(JsonObject o, String key) {
        // Throws NullPointerException when the key is absent, since Gson's get returns null for a
        // missing key.
        return o.get(key).getAsString();
    }
}
