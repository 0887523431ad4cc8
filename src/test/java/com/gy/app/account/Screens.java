package com.gy.app.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.backend.ShopServer;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the account tests do as a user: type, tap (past the 300 ms tap guard), read the toast the app shows
 * (ToastUtil's own view) and the dialog it opens, and look up accounts and codes in the server's state.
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
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        return AppHarness.startServer();
    }

    static void stop(ShopServer server) {
        server.stop();
        RxJavaPlugins.reset();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap as a user makes it: after the throttle window of the previous tap. */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        AppHarness.settle(350);
        view.performClick();
        AppHarness.settle(150);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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

    /** The latest shown dialog (ConfirmDialog is a plain Dialog), or null. */
    static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a shown dialog whose title reads the text, and returns it. */
    static Dialog waitForDialog(String title) {
        Dialog[] found = new Dialog[1];
        AppHarness.waitFor("dialog " + title, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View t = d.findViewById(R.id.title_text);
                if (d.isShowing() && t instanceof TextView && title.equals(((TextView) t).getText().toString())) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static String dialogText(int id) {
        return ((TextView) lastDialog().findViewById(id)).getText().toString();
    }

    /** Waits for the next started activity and checks it is the given screen. */
    static Intent expectStarted(Class<?> screen) {
        Intent next;
        try {
            next = AppHarness.waitForStartedIntent(screen.getSimpleName());
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + lastToast() + ")", e);
        }
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getName() + " but " + next.getComponent().getClassName());
        }
        return next;
    }

    /** Drops the intents started so far. */
    static void drainStarted() {
        while (AppHarness.nextStartedIntent() != null) {
            // skip
        }
    }

    static JsonObject user(ShopServer server, String field, String value) {
        return server.state().find("users", field, value);
    }

    /** The user a token logs in, or null. */
    static JsonObject userOfToken(ShopServer server, String token) {
        return server.state().userByToken(token);
    }

    static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }
}
