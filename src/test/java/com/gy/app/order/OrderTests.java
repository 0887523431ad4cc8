package com.gy.app.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.backend.ShopServer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

/** What the order and after-sales tests share: the signed-in user, finding rows and buttons, the last toast. */
final class OrderTests {
    private OrderTests() {
    }

    /**
     * The view bindings of the screens these tests build: ButterKnife finds them by name, so they are named here
     * for the compiler to reach them.
     */
    static final Class<?>[] BINDINGS = {
            com.gy.app.ui.MyOrderFormActivity_ViewBinding.class,
            com.gy.app.ui.MyOrderFormDetailsActivity_ViewBinding.class,
            com.gy.app.ui.SearchOrderFormActivity_ViewBinding.class,
            com.gy.app.ui.AfterSalesServiceActivity_ViewBinding.class,
            com.gy.app.ui.RefundActivity_ViewBinding.class,
            com.gy.app.ui.RefundDetailsActivity_ViewBinding.class,
            com.gy.app.ui.MyOrderRefundDetailsActivity_ViewBinding.class,
            com.gy.app.ui.MyOrderReturnDetailsActivity_ViewBinding.class,
            com.gy.app.ui.OrderEvaluateActivity_ViewBinding.class,
            com.gy.app.ui.OrderEvaluateDetailsActivity_ViewBinding.class,
            com.gy.app.ui.fragment.myorderform.MyOrderFormAllFragment_ViewBinding.class,
            com.gy.app.ui.fragment.myorderform.MyOrderFormUnPayFragment_ViewBinding.class,
            com.gy.app.ui.fragment.myorderform.MyOrderFormUnShipmentsFragment_ViewBinding.class,
            com.gy.app.ui.fragment.myorderform.MyOrderFormUnTakeFragment_ViewBinding.class,
            com.gy.app.ui.fragment.myorderform.MyOrderFormUnAccomplishFragment_ViewBinding.class,
            com.gy.app.ui.fragment.myorderform.MyOrderFormCanceledFragment_ViewBinding.class,
            com.gy.app.ui.fragment.myorderform.MyOrderFormPresellFragment_ViewBinding.class,
            com.gy.app.ui.fragment.myorderform.MyOrderFormRefundFragment_ViewBinding.class,
            com.gy.app.ui.fragment.myorderform.MyOrderFormReturnFragment_ViewBinding.class,
            com.gy.app.ui.fragment.refund.RefundOrderFragment_ViewBinding.class,
            com.gy.app.ui.fragment.refund.ReturnOrderFragment_ViewBinding.class,
            com.gy.app.widget.NeedMoreDialog$ViewHolder_ViewBinding.class,
            com.gy.app.widget.SelectOrderFormPaymentDialog$ViewHolder_ViewBinding.class,
    };

    /**
     * Starts the backend and signs zhangsan (u1001) in. The tests run io work on the main looper, so a reply has
     * landed once the looper is idle; {@link #stop} undoes it.
     */
    static ShopServer start() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        ShopServer server = AppHarness.startServer();
        // Every request the screens make in these tests goes out as u1001 through this token.
        UserSession.saveAuthToken(server.state().login(server.state().find("users", "uid", "u1001")));
        return server;
    }

    static void stop(ShopServer server) {
        server.stop();
        // The server stops first, and then the io scheduler goes back to default so the next test
        // does not inherit the main-looper handler.
        RxJavaPlugins.reset();
    }

    /** The shown RecyclerViews under the view, in layout order. */
    static List<RecyclerView> lists(View root) {
        List<RecyclerView> out = new ArrayList<>();
        collect(root, RecyclerView.class, out);
        return out;
    }

    /** The items of a BRVAH-backed list. */
    static List<?> items(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The first shown TextView under the view whose text is exactly the given one, or null. */
    static TextView text(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (TextView t : all) {
            // Only an exact match counts. A view whose text merely contains the label is skipped.
            if (text.contentEquals(t.getText())) {
                return t;
            }
        }
        return null;
    }

    /** Taps the shown view carrying the text (or its clickable parent, as a row button's wrapper). */
    static void tap(View root, String label) {
        TextView t = text(root, label);
        // The lists are scrolled at most six times by 400 px, which reaches 2400 px down, before
        // the label is given up as absent.
        for (int i = 0; t == null && i < 6; i++) {
            // the row may be below the fold: scroll the lists on, as a user would
            for (RecyclerView list : lists(root)) {
                list.scrollBy(0, 400);
            }
            AppHarness.settle(150);
            t = text(root, label);
        }
        if (t == null) {
            throw new AssertionError("no view shows \"" + label + "\"");
        }
        View v = t;
        // The climb goes to the nearest clickable ancestor. If none is clickable, the click lands
        // on the top view of the window.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        AppHarness.settle(350);
        v.performClick();
        AppHarness.settle(200);
    }

    /** The texts a screen shows. */
    static List<String> texts(Activity activity) {
        return AppHarness.texts(activity);
    }

    /** The newest shown dialog holding a view with the id, or null. */
    static android.app.Dialog dialogWith(int id) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // The list may hold dialogs that have since been dismissed, hence the isShowing check. The
        // loop scans newest first so a stacked dialog wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The newest shown dialog showing the text, or null. */
    static android.app.Dialog dialogShowing(String text) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && text(shown.get(i).getWindow().getDecorView(), text) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        // Any view that is not VISIBLE is pruned along with its whole subtree, so a child inside a
        // GONE or INVISIBLE parent is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }
}
