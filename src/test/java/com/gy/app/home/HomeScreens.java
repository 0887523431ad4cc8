package com.gy.app.home;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.fragment.HomeFragment;
import com.gy.backend.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the home-tab tests share: a fresh session per test, the home screen of HomeActivity, taps with
 * the 300 ms tap window respected, and reading what dialogs and lists show.
 */
final class HomeScreens {

    private HomeScreens() {
    }

    /** Starts the backend stand-in (AppHarness clears the app's static state) with an empty, privacy-agreed session. */
    static ShopServer start() {
        ShopServer server = AppHarness.startServer();
        // Each test starts with no token and with privacy agreed, so the privacy dialog only shows
        // where a test sets it back to false.
        UserSession.clearSession();
        UserSession.savePrivacyAgreed(RuntimeEnvironment.getApplication(), true);
        return server;
    }

    static void stop(ShopServer server) {
        server.stop();
    }

    static JsonObject user(ShopServer server, String userName) {
        return server.state().find("users", "userName", userName);
    }

    static void logIn(ShopServer server, String userName) {
        UserSession.saveAuthToken(server.state().login(user(server, userName)));
    }

    /** Builds HomeActivity as the system would and waits for the home lists. */
    static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 3000 ms covers the home lists and the coupon pop-up that tests look up without waiting.
        AppHarness.settle(3000);
        return home;
    }

    static HomeFragment homeFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home fragment");
    }

    static <T extends View> T view(HomeActivity home, int id) {
        // Searches only the HomeFragment's view, not the activity's other tabs.
        return homeFragment(home).getView().findViewById(id);
    }

    /** A tap: lets the tap windows (ClickUtil, throttleFirst) pass first, then lets the replies land. */
    static void tap(View view) {
        // 400 ms is longer than the 300 ms tap window, so back-to-back taps are not dropped as
        // repeats.
        AppHarness.settle(400);
        // performClick returns false when the view has no click listener, so a tap on the wrong
        // view fails loudly.
        if (!view.performClick()) {
            throw new AssertionError("view does not take taps: " + view);
        }
        AppHarness.settle(600);
    }

    /** The showing dialog that holds a view with the id (the latest such). */
    static Dialog shownDialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, and getShownDialogs also keeps dismissed dialogs, hence the isShowing
        // check.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of every shown view below root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped and the rest are trimmed, so layout spacing does not reach
            // assertions.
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

    /** The first shown view below root whose text equals text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact match after trimming; a longer text containing the words does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (child of a RecyclerView) that holds a view with the text. */
    static View rowWithText(View root, String text) {
        // One-slot array because the lambda cannot assign a local variable.
        View[] shown = new View[1];
        AppHarness.waitFor("a row showing " + text, () -> (shown[0] = withText(root, text)) != null);
        View v = shown[0];
        // Climbs from the matched text to the view whose parent is the RecyclerView, which is what
        // tests tap or search within.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("no row shows " + text);
        }
        return v;
    }
}
