package com.gy.app.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.backend.ShopServer;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the message / coupon / procurement / update tests do as a user: log in, open a screen from the mine tab,
 * tap (past the 300 ms tap guards), tap list rows, read toasts and the latest dialog, and close every screen they
 * opened (the screens stay on the app-wide EventBus until destroyed).
 */
final class MemberScreens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** A logged-in user and a bus without what earlier screens left on it. */
    static MemberScreens start(ShopServer server, String uid) {
        // the requests run on the main looper, so a reply has landed once the looper is idle; undone in closeAll
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        JsonObject user = server.state().find("users", "uid", uid);
        UserSession.saveAuthToken(server.state().login(user));
        drainStarted();
        return new MemberScreens();
    }

    /** Destroys the screens the test opened. */
    void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        opened.clear();
        EventBus.getDefault().removeAllStickyEvents();
        RxJavaPlugins.reset();
    }

    <T extends Activity> T launch(Intent intent) {
        ActivityController<T> controller = AppHarness.launch(intent);
        opened.add(controller);
        return controller.get();
    }

    /** The home screen on the mine tab, then a tap on the mine menu row of that title; returns the started screen. */
    <T extends Activity> T openFromMine(String title, Class<T> screen) {
        Intent home = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class);
        home.putExtra("tab", HomeActivity.TAB_MINE);
        HomeActivity activity = launch(home);
        RecyclerView menu = activity.findViewById(R.id.rv_menu);
        int position = -1;
        for (int i = 0; i < menu.getAdapter().getItemCount() && position < 0; i++) {
            View row = row(menu, i);
            if (texts(row).contains(title)) {
                position = i;
            }
        }
        if (position < 0) {
            throw new AssertionError("no mine row " + title);
        }
        tap(row(menu, position));
        return launch(expectStarted(screen));
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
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

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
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
}
