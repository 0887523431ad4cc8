/*
 * Static helpers that the Robolectric cart and checkout tests call to drive the app and to inspect
 * the ShopServer's stored data. The screen helpers tap views by id or by text and find the newest
 * showing dialog by view id, by text or by the adapter class of its list. The server helpers read
 * and edit the JSON records of carts, coupons, orders and payments directly, so a test can shape
 * the data before a screen loads and check afterwards what the app sent. The flow helpers chain
 * these steps for the fixed user UID: tapCheckout opens the cart and taps checkout, checkoutSingle
 * first trims the cart to supplier one, and submitOrder continues to the order page and submits.
 */
package com.gy.app.cart;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.util.ClickUtil;
import com.gy.app.testing.AppHarness;
import com.gy.backend.ShopServer;

import org.robolectric.shadows.ShadowDialog;


/** What the cart and checkout tests share: log in, tap rows of a list, read toasts, dialogs and the server's cart. */
public final class CartScreens {

    /**
     * Only static members; the private constructor keeps the class from being instantiated.
     */
    private CartScreens() {
    }

    /**
     * Finds the user record whose uid field matches, has the server state issue a login token for
     * it and stores that token with UserSession.saveAuthToken; the tests call it in setUp, before
     * any activity is built.
     */
    public static void login(ShopServer server, String uid) {
        UserSession.saveAuthToken(server.state().login(server.state().find("users", "uid", uid)));
    }

    /** Scrolls the row into view, lays the list out and taps the child view of that row. */
    public static void tapRow(RecyclerView list, int position, int viewId) {
        // A row without that child id fails here with a message naming both the position and the
        // id, rather than with a NullPointerException at the click.
        View view = AppHarness.row(list, position).findViewById(viewId);
        if (view == null) {
            throw new AssertionError("row " + position + " has no view " + viewId);
        }
        // performClick runs the click listener synchronously, but any request it starts still has
        // to be waited for by the caller.
        view.performClick();
    }

    /** Waits out ClickUtil's 300 ms window and RxView's throttle between two taps. */
    public static void pause() {
        // 450 ms leaves a margin over the 300 ms window, so a tap made right after this call is
        // not dropped as a repeat.
        AppHarness.settle(450);
    }

    public static Dialog dialog() {
        // The latest dialog Robolectric recorded, even if it has been dismissed since; callers
        // that need one still showing use dialogWith, dialogShowing or dialogListing.
        return ShadowDialog.getLatestDialog();
    }

    public static void tap(Dialog dialog, int viewId) {
        // The click runs synchronously; a dialog without that view id fails with a
        // NullPointerException.
        dialog.findViewById(viewId).performClick();
    }

    public static void tap(Activity activity, int viewId) {
        // Same as the dialog form, but searches the activity's view hierarchy.
        activity.findViewById(viewId).performClick();
    }

    /** The server's cart entry of the product, or null. */
    public static JsonObject entry(ShopServer server, String uid, String productCode) {
        // Reads the user's cart record; each of its entries carries productCode, quantity and
        // selected, which the tests read here and also rewrite before a screen loads.
        JsonObject cart = server.state().find("carts", "uid", uid);
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            if (productCode.equals(e.getAsJsonObject().get("productCode").getAsString())) {
                // Gson hands back the stored object itself, so properties a test adds to it change
                // the server's data directly.
                return e.getAsJsonObject();
            }
        }
        // Null once no entry has that product code, for example after a removal.
        return null;
    }

    public static boolean ticked(ShopServer server, String uid, String productCode) {
        // Reads the entry's selected flag; the product must still be in the cart.
        return entry(server, uid, productCode).get("selected").getAsBoolean();
    }

    public static long quantity(ShopServer server, String uid, String productCode) {
        JsonObject e = entry(server, uid, productCode);
        // -1 marks a missing entry, so polling waits such as quantity(...) == 3 keep waiting
        // instead of throwing while the entry is absent.
        return e == null ? -1 : e.get("quantity").getAsLong();
    }
    /** The last shown dialog that is still showing and holds a view with that id. */
    public static Dialog dialogWith(int viewId) {
        // Robolectric lists dialogs in the order they were shown, dismissed ones included.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walking from the end picks the newest match, and the isShowing check skips dialogs that
        // were already dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    /** The last shown dialog that is still showing and shows that text. */
    public static Dialog dialogShowing(String text) {
        // Same newest-first search as dialogWith, matching on the visible texts that dialogTexts
        // gathers.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && dialogTexts(d).contains(text)) {
                return d;
            }
        }
        return null;
    }

    public static java.util.List<String> dialogTexts(Dialog dialog) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Starting from the window's decor view reaches every view in the dialog window, not only
        // its content view.
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, java.util.List<String> out) {
        // An INVISIBLE or GONE view cuts off its whole subtree, so hidden texts never reach the
        // list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            // Texts are trimmed and blank ones dropped, so padding spaces cannot break the exact
            // contains checks the tests make.
            String t = ((TextView) view).getText().toString().trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        // Depth-first in child order, so a parent's text comes before the texts of its children.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Taps the shown view that carries exactly that text. */
    public static void tapText(Dialog dialog, String text) {
        // Searches the whole window depth-first; the first TextView whose trimmed text equals the
        // argument wins.
        View v = find(dialog.getWindow().getDecorView(), text);
        if (v == null) {
            // The failure lists every visible text found, so a wording mismatch shows up in the
            // message.
            throw new AssertionError("no " + text + " in " + dialogTexts(dialog));
        }
        v.performClick();
    }

    private static View find(View view, String text) {
        // String.valueOf turns a null text into the string "null" instead of throwing, and
        // trimming matches collect, so a text listed by dialogTexts is found with that same
        // string.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Returns the root itself when it already has the type, else the first descendant found
     * depth-first in child order, or null when none matches.
     */
    public static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                T v = findFirst(g.getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Lays out the list and taps the whole row (an item click). */
    public static void tapItem(RecyclerView list, int position) {
        // Exactly 1080 px wide and at most 4000 px high; a RecyclerView only creates view holders
        // for the rows that fit after layout, so positions beyond that height stay unreachable.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Null means that adapter position was not laid out or bound.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("item " + position + " not shown");
        }
        holder.itemView.performClick();
    }

    /** The user's checkout choices of a cart code on the server. */
    public static JsonObject choices(ShopServer server, String uid, String cartCode) {
        // The cart record keeps a checkout object keyed by cart code; a code with no saved choices
        // yields an empty object rather than null.
        JsonObject all = server.state().find("carts", "uid", uid).getAsJsonObject("checkout");
        return all.has(cartCode) ? all.getAsJsonObject(cartCode) : new JsonObject();
    }

    /** The user's orders on the server, oldest first. */
    public static java.util.List<JsonObject> orders(ShopServer server, String uid) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        // Filters the server's shared orders list by its uid field, keeping the list's order.
        for (JsonElement e : server.state().list("orders")) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public static void removeEntry(ShopServer server, String uid, String productCode) {
        // Edits the stored array in place; the cart screen sees the change on its next load.
        com.google.gson.JsonArray list = server.state().find("carts", "uid", uid).getAsJsonArray("entries");
        // Walking backwards means remove(i) only shifts entries already checked, so every entry
        // with that code is removed, duplicates included.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (productCode.equals(list.get(i).getAsJsonObject().get("productCode").getAsString())) {
                list.remove(i);
            }
        }
    }

    public static void claimCoupon(ShopServer server, String uid, String couponId) {
        // Records the user in the coupon's claimedBy object with UNUSED, the same value
        // CheckoutTest expects after the app claims CP002 itself.
        server.state().find("coupons", "couponId", couponId).getAsJsonObject("claimedBy").addProperty(uid, "UNUSED");
    }
    /**
     * The user of the flow helpers; CheckoutTest reuses this constant and ShoppingCartTest repeats
     * the same value.
     */
    public static final String UID = "u1001";

    public static void login(ShopServer server) {
        login(server, UID);
    }

    /** Opens the cart, waits for its rows and taps 结算. */
    public static com.gy.app.ui.ShoppingCartActivity tapCheckout(int rows) {
        // setup() takes the activity through create, start and resume, so the screen is running
        // before the wait starts.
        com.gy.app.ui.ShoppingCartActivity cart = org.robolectric.Robolectric.buildActivity(com.gy.app.ui.ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        com.gy.app.adapter.ShoppingCartAdapter adapter = (com.gy.app.adapter.ShoppingCartAdapter) list.getAdapter();
        // rows counts every adapter item, shop header rows included, so callers pass the whole
        // layout: 4 for supplier one alone, 7 with both suppliers.
        AppHarness.waitFor("cart rows", () -> adapter.getData().size() == rows);
        // Without the pause the checkout tap could fall inside the throttle of an earlier tap and
        // be dropped.
        pause();
        tap(cart, R.id.tv_balance_accounts);
        return cart;
    }

    /** From the cart to the order page of supplier one's cart alone (P1004 taken out, coupons all claimed). */
    public static android.content.Intent checkoutSingle(ShopServer server) {
        // Without P1004 only supplier one's cart is checked out, and with CP002 claimed no
        // unclaimed coupon is left for a prompt to offer.
        removeEntry(server, UID, "P1004");
        claimCoupon(server, UID, "CP002");
        tapCheckout(4);
        // Only returns the order page's intent; the caller launches it.
        return AppHarness.waitForStartedIntent("order page");
    }

    /**
     * Places supplier one's order with P1001 x10 (170.00 after CP001), online or on credit, and returns the
     * screen the order page opens next.
     */
    public static android.content.Intent submitOrder(ShopServer server, boolean credit) {
        // Raises the stored P1001 entry to 10 before the cart loads, so supplier one's total
        // reaches CP001's 100.00 threshold.
        entry(server, UID, "P1001").addProperty("quantity", 10);
        android.content.Intent intent = checkoutSingle(server);
        // Robolectric only records started activities, so the order page's intent is launched here
        // by hand.
        com.gy.app.ui.SubmitOrderActivity page = AppHarness.<com.gy.app.ui.SubmitOrderActivity>launch(intent).get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        com.gy.app.adapter.SubmitOrderAdapter adapter = (com.gy.app.adapter.SubmitOrderAdapter) list.getAdapter();
        String code = "C-" + UID + "-S01";
        // Five rows for one cart, and ONLINETYPE shows the page has taken the server's answer with
        // online payment as its starting choice.
        AppHarness.waitFor("order rows", () -> adapter.getData().size() == 5 && "ONLINETYPE".equals(paymentChoice(page)));
        if (credit) {
            // The second payment option sits in the adapter's footer view, not in a row.
            adapter.getFooterLayout().findViewById(R.id.layout_payment_second).performClick();
            AppHarness.waitFor("credit chosen", () -> "CREDITTYPE".equals(paymentChoice(page)));
        }
        // The 600 ms settle and then the usual pause run before the submit tap, so the submit is
        // not lost to a click throttle.
        AppHarness.settle(600);
        pause();
        tap(page, R.id.tv_submit_order);
        // Returns whatever the submit tap started; the caller checks where it leads.
        return AppHarness.waitForStartedIntent("after submit");
    }

    /** The payment type the order page took from the server's last answer. */
    public static String paymentChoice(com.gy.app.ui.SubmitOrderActivity page) {
        try {
            // getDeclaredField only searches the fields declared by the page's own runtime class,
            // not those of its superclasses.
            java.lang.reflect.Field f = page.getClass().getDeclaredField("paymentType");
            f.setAccessible(true);
            return (String) f.get(page);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test instead of yielding null.
            throw new AssertionError(e);
        }
    }

    public static java.util.List<JsonObject> orders(ShopServer server) {
        return orders(server, UID);
    }

    /** The pay requests the server recorded for the order. */
    public static java.util.List<JsonObject> payments(ShopServer server, String orderCode) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        // Filters the server's shared payments list by orderCode, keeping the list's order.
        for (JsonElement e : server.state().list("payments")) {
            if (orderCode.equals(e.getAsJsonObject().get("orderCode").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
    /** The showing dialog whose list is filled by an adapter of that class. */
    public static Dialog dialogListing(Class<?> adapterClass) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // Dismissed dialogs are skipped before the lookup; recycler_view is the dialog list's
            // id, apart from the screens' recyclerView.
            RecyclerView list = d.isShowing() ? d.findViewById(R.id.recycler_view) : null;
            // isInstance is false for a null adapter, so a list without an adapter never matches.
            if (list != null && adapterClass.isInstance(list.getAdapter())) {
                return d;
            }
        }
        return null;
    }
}
