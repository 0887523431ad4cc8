package com.gy.app.member;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * What the message / coupon / procurement / update tests share beside AppHarness: log in, open a screen from the mine
 * tab, and close every screen they opened (the screens stay on the app-wide EventBus until destroyed).
 */
final class MemberScreens {
    /**
     * Controllers in launch order; closeAll walks this list backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** A logged-in user and a bus without what earlier screens left on it. */
    static MemberScreens start(ShopServer server, String uid) {
        // the requests run on the main looper, so a reply has landed once the looper is idle; undone in closeAll
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        // Looks up the seeded user by uid, logs it in on the server and stores the token, so the
        // app's requests go out as that user.
        JsonObject user = server.state().find("users", "uid", uid);
        UserSession.saveAuthToken(server.state().login(user));
        AppHarness.drainStarted();
        return new MemberScreens();
    }

    /** Destroys the screens the test opened. */
    void closeAll() {
        // Newest first, so each screen is destroyed before the one that launched it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // A screen that fails to pause, stop or destroy does not stop the rest from being
                // closed.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        opened.clear();
        // Sticky events outlive the screens that posted them, so they are cleared before the next
        // test.
        EventBus.getDefault().removeAllStickyEvents();
        // Also drops any other Rx hook a test set, not only the io handler.
        RxJavaPlugins.reset();
    }

    <T extends Activity> T launch(Intent intent) {
        ActivityController<T> controller = AppHarness.launch(intent);
        // Recorded so closeAll destroys it even if the test fails partway.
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
        // Stops at the first row with a TextView whose text is exactly the title.
        for (int i = 0; i < menu.getAdapter().getItemCount() && position < 0; i++) {
            View row = AppHarness.row(menu, i);
            if (texts(row).contains(title)) {
                position = i;
            }
        }
        // Fails with the missing title rather than tapping a wrong row.
        if (position < 0) {
            throw new AssertionError("no mine row " + title);
        }
        AppHarness.tap(AppHarness.row(menu, position));
        return launch(AppHarness.expectStarted(screen));
    }

    /**
     * Depth first: a view's own text comes before its children's, in child order.
     */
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

    static boolean shown(Activity activity, int id) {
        // The id must exist in the activity's layout.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static int count(RecyclerView list) {
        // No adapter yet counts as empty, so a waitFor can poll before the first load arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

}
