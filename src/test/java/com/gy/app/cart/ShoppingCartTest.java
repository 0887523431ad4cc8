/*
 * Robolectric tests of the cart list, mostly on the home screen's cart tab, each against a fresh
 * ShopServer and logged in as u1001. A step taps a row's view through CartScreens, waits until the
 * adapter's entry shows the change, then checks the matching entry on the server; pause separates
 * taps that would otherwise fall inside a click throttle. The adapter mixes shop header rows,
 * which have item type 0, with entry rows, so row and shopRow find positions by their data rather
 * than by fixed indexes.
 */
package com.gy.app.cart;

import static com.gy.app.cart.CartScreens.pause;
import static com.gy.app.cart.CartScreens.quantity;
import static com.gy.app.cart.CartScreens.tapRow;
import static com.gy.app.cart.CartScreens.ticked;
import static com.gy.app.testing.AppHarness.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.gy.app.R;
import com.gy.app.adapter.ShoppingCartAdapter;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.bean.shoppingcart.ShoppingBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.ShoppingCartActivity;
import com.gy.backend.ShopServer;
import com.tellevik.upbc.cashier.flow.CartApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Managing the cart on the home screen's cart tab (zhangsan: P1001 x2 and P1006 x5 of supplier one ticked,
 * P1004 x3 of supplier two unticked). Ticks (item, shop, all), quantity buttons with the 1-second batch, typed
 * quantities with the dialog's checks, removing ticked and unticked items, and the links back to the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    /**
     * The same value as CartScreens.UID.
     */
    private static final String UID = "u1001";
    private ShopServer server;
    /**
     * Set by openCartTab or by the test itself, and read by the row helpers below.
     */
    private HomeActivity activity;
    private RecyclerView list;
    private ShoppingCartAdapter adapter;

    @Before
    public void setUp() {
        server = AppHarness.startServer();
        CartScreens.login(server, UID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openCartTab() {
        // The tab extra makes HomeActivity open on its cart tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", HomeActivity.TAB_CART);
        activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        adapter = (ShoppingCartAdapter) list.getAdapter();
        // 7 items for the starting cart with both shops and three entries.
        AppHarness.waitFor("cart rows", () -> adapter.getData().size() == 7);
    }

    /** Adapter position of the product's row, -1 when not shown. */
    private int row(String productCode) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            // getObject holds a CartsBean.entriesBean for product rows and a CartsBean for shop
            // rows.
            Object o = adapter.getData().get(i).getObject();
            if (o instanceof CartsBean.entriesBean && productCode.equals(((CartsBean.entriesBean) o).getProduct().getCode())) {
                return i;
            }
        }
        return -1;
    }

    private CartsBean.entriesBean shown(String productCode) {
        // The product must be listed; with row at -1 the get throws an IndexOutOfBoundsException.
        return (CartsBean.entriesBean) adapter.getData().get(row(productCode)).getObject();
    }

    private int shopRow(String supplierId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ShoppingBean bean = adapter.getData().get(i);
            // Item type 0 marks a shop header row, whose object is that supplier's CartsBean.
            if (bean.getItemType() == 0 && supplierId.equals(((CartsBean) bean.getObject()).getSupplierId())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void manageCart() {
        openCartTab();
        assertEquals("结算(2)", AppHarness.text(activity, R.id.tv_balance_accounts));
        assertEquals("¥80.00", AppHarness.text(activity, R.id.tv_actual_pay));
        assertTrue(AppHarness.texts(activity).contains("示例医药供应商一有限公司(2)"));

        // untick one item, then tick it again
        tapRow(list, row("P1001"), R.id.iv_select_child);
        // isWishList true is how the list marks an unticked entry; the wait ends once the server's
        // answer has been drawn.
        AppHarness.waitFor("P1001 unticked", () -> shown("P1001").isWishList());
        assertFalse(ticked(server, UID, "P1001"));
        assertEquals("结算(1)", AppHarness.text(activity, R.id.tv_balance_accounts));
        pause();
        // Ticking goes through iv_chose_child, while unticking used iv_select_child.
        tapRow(list, row("P1001"), R.id.iv_chose_child);
        AppHarness.waitFor("P1001 ticked", () -> !shown("P1001").isWishList());
        assertTrue(ticked(server, UID, "P1001"));

        // the whole shop: all ticked -> untick both, then tick both
        pause();
        // The shop tick sits on the shop's header row.
        tapRow(list, shopRow("S01"), R.id.select);
        AppHarness.waitFor("shop one unticked", () -> shown("P1001").isWishList() && shown("P1006").isWishList());
        assertFalse(ticked(server, UID, "P1006"));
        pause();
        tapRow(list, shopRow("S01"), R.id.select);
        AppHarness.waitFor("shop one ticked", () -> !shown("P1001").isWishList() && !shown("P1006").isWishList());

        // select all: P1004 unticked -> ticks everything; again -> unticks everything; again -> ticks
        pause();
        CartScreens.tap(activity, R.id.ll_select_all);
        AppHarness.waitFor("all ticked", () -> !shown("P1004").isWishList());
        assertTrue(ticked(server, UID, "P1004"));
        assertTrue(activity.findViewById(R.id.iv_select_state).isSelected());
        // All three entries are now ticked.
        assertEquals("结算(3)", AppHarness.text(activity, R.id.tv_balance_accounts));
        pause();
        CartScreens.tap(activity, R.id.ll_select_all);
        AppHarness.waitFor("all unticked", () -> shown("P1001").isWishList() && shown("P1004").isWishList());
        assertFalse(ticked(server, UID, "P1001") || ticked(server, UID, "P1006") || ticked(server, UID, "P1004"));
        pause();
        CartScreens.tap(activity, R.id.ll_select_all);
        AppHarness.waitFor("all ticked again", () -> !shown("P1001").isWishList());

        // minus: 2 -> 1 shown at once, sent after the 1 s batch; at 1 it refuses
        tapRow(list, row("P1001"), R.id.tv_down);
        assertEquals(1, shown("P1001").getQuantity());
        // The list shows the new quantity at once, while the server still holds 2 until the
        // 1-second batch sends it.
        assertEquals(2, quantity(server, UID, "P1001"));
        AppHarness.waitFor("quantity 1 sent", () -> quantity(server, UID, "P1001") == 1);
        AppHarness.waitFor("list redrawn", () -> shown("P1001").getQuantity() == 1);
        tapRow(list, row("P1001"), R.id.tv_down);
        // At quantity 1 the minus button is refused with a toast and nothing is sent.
        assertEquals("产品数量不能再减少了", toast());
        // plus twice quickly: one request with the last value
        tapRow(list, row("P1001"), R.id.add_button);
        // The second tap comes without a pause, inside the batch window, so 1 to 2 to 3 goes out
        // as a single request with 3.
        tapRow(list, row("P1001"), R.id.add_button);
        assertEquals(3, shown("P1001").getQuantity());
        AppHarness.waitFor("quantity 3 sent", () -> quantity(server, UID, "P1001") == 3);

        // typed quantity: empty, zero and too big keep the dialog open; 7 is sent
        pause();
        // Tapping the quantity text opens the input dialog, filled in with the current 3.
        tapRow(list, row("P1001"), R.id.quantity);
        Dialog dialog = CartScreens.dialog();
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.input);
        assertEquals("3", input.getText().toString());
        input.setText("");
        CartScreens.tap(dialog, R.id.button_confirm);
        assertEquals("请输入内容", toast());
        pause();
        input.setText("0");
        CartScreens.tap(dialog, R.id.button_confirm);
        assertEquals("数量不能为0", toast());
        pause();
        // Twenty nines is more than a long can hold; the dialog answers with its too-many toast
        // and stays open.
        input.setText("99999999999999999999");
        CartScreens.tap(dialog, R.id.button_confirm);
        assertEquals("不能购买更多哦～", toast());
        assertTrue(dialog.isShowing());
        pause();
        input.setText("7");
        CartScreens.tap(dialog, R.id.button_confirm);
        // 7 passes the checks, so the dialog closes and the value is sent.
        assertFalse(dialog.isShowing());
        AppHarness.waitFor("quantity 7 sent", () -> quantity(server, UID, "P1001") == 7);
        AppHarness.waitFor("list shows 7", () -> shown("P1001").getQuantity() == 7);

        // remove a ticked item (by entry number) and an unticked one (by product code)
        pause();
        tapRow(list, row("P1006"), R.id.remove_button);
        AppHarness.waitFor("P1006 removed", () -> row("P1006") < 0);
        assertNull(CartScreens.entry(server, UID, "P1006"));
        pause();
        tapRow(list, row("P1004"), R.id.iv_select_child);
        AppHarness.waitFor("P1004 unticked", () -> shown("P1004").isWishList());
        pause();
        tapRow(list, row("P1004"), R.id.remove_button);
        AppHarness.waitFor("P1004 removed", () -> row("P1004") < 0);
        assertNull(CartScreens.entry(server, UID, "P1004"));
        // Only P1001 x7 is left, so the total is its seven units at 12.50 each.
        assertEquals("¥87.50", AppHarness.text(activity, R.id.tv_actual_pay));

        // the postage link goes to the home tab
        pause();
        CartScreens.tap(activity, R.id.tv_postage_info);
        AppHarness.waitFor("home tab", () -> activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void deleteIconRemovesTheTickedItemsOfItsOwnShop() {
        openCartTab();
        // The delete icon asks for confirmation first; the button is found by its text in the
        // newest showing dialog.
        tapRow(list, row("P1001"), R.id.iv_delete);
        CartScreens.tapText(CartScreens.dialogShowing("删除后将不可恢复，是否删除？"), "删除");
        AppHarness.waitFor("shop one's items removed", () -> row("P1001") < 0 && row("P1006") < 0);
        assertNull(CartScreens.entry(server, UID, "P1006"));
        // P1004 belongs to supplier two and keeps its quantity of 3.
        assertEquals(3, quantity(server, UID, "P1004"));
    }

    @Test
    public void quickPlusOnTwoRowsSendsBoth() {
        openCartTab();
        tapRow(list, row("P1001"), R.id.add_button);
        // No pause between taps on two different rows; both changes must survive the batch: 2 to 3
        // and 5 to 6.
        tapRow(list, row("P1006"), R.id.add_button);
        AppHarness.waitFor("both sent", () -> quantity(server, UID, "P1001") == 3 && quantity(server, UID, "P1006") == 6);
        AppHarness.waitFor("list shows both", () -> shown("P1001").getQuantity() == 3 && shown("P1006").getQuantity() == 6);
    }

    @Test
    public void emptyCartLinksHome() {
        // Index 2 goes before index 1, so the first removal does not shift the second; only the
        // first entry stays.
        server.state().find("carts", "uid", UID).getAsJsonArray("entries").remove(2);
        server.state().find("carts", "uid", UID).getAsJsonArray("entries").remove(1);
        // Builds ShoppingCartActivity directly rather than the home tab.
        ActivityController<ShoppingCartActivity> c = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        list = c.get().findViewById(R.id.recyclerView);
        adapter = (ShoppingCartAdapter) list.getAdapter();
        // Above 0 because position 0 is the shop header row.
        AppHarness.waitFor("one product", () -> row("P1001") > 0);
        tapRow(list, row("P1001"), R.id.remove_button);
        AppHarness.waitFor("cart empty", () -> adapter.getData().isEmpty());
        assertTrue(AppHarness.texts(c.get()).contains("购物车还是空的"));
        pause();
        c.get().findViewById(R.id.tv_to_discovery).performClick();
        Intent next = AppHarness.waitForStartedIntent("home");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The empty cart's link asks for tab 0 of HomeActivity.
        assertEquals(0, next.getIntExtra("tab", -1));
    }
    @Test
    public void serverRefusesQuantitiesTheDialogLetsThrough() {
        openCartTab();
        tapRow(list, row("P1001"), R.id.quantity);
        Dialog dialog = CartScreens.dialog();
        EditText input = dialog.findViewById(R.id.input);
        // 100000 passes the dialog's checks, so only the server's stock check refuses it.
        input.setText("100000"); // more than the 500 in stock
        CartScreens.tap(dialog, R.id.button_confirm);
        AppHarness.waitFor("stock refusal", () -> "库存不足，最多可购买500".equals(toast()));
        pause();
        tapRow(list, row("P1001"), R.id.quantity);
        input.setText("-3"); // the dialog lets a negative number through
        CartScreens.tap(dialog, R.id.button_confirm);
        AppHarness.waitFor("negative refusal", () -> "数量不能小于1".equals(toast()));
        // Neither refused quantity reached the stored entry, which keeps its 2.
        assertEquals(2, quantity(server, UID, "P1001"));
    }

    /** From an empty cart: products added elsewhere (as the search list's cart buttons do) show up on their own. */
    @Test
    public void productsAddedElsewhereShowUpInTheEmptyCartTab() {
        // Gson's asList is a view backed by the array, so clearing it empties the stored entries.
        server.state().find("carts", "uid", UID).getAsJsonArray("entries").asList().clear();
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", HomeActivity.TAB_CART);
        activity = Robolectric.buildActivity(HomeActivity.class, tab).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        adapter = (ShoppingCartAdapter) list.getAdapter();
        AppHarness.waitFor("empty cart", () -> AppHarness.texts(activity).contains("购物车还是空的"));

        // The add is called straight from the test; the cart tab must pick up the new entry
        // without being reopened.
        CartApi.addToCart(activity, "P1001", 1, null);
        // Above 0 again because the shop header row comes first.
        AppHarness.waitFor("first added", () -> row("P1001") > 0);
        assertEquals("加入购物车成功", toast());
        CartApi.addToCart(activity, "P1009", 1, null);
        // A second add to the cart, which is no longer empty, must show up the same way.
        AppHarness.waitFor("second added", () -> row("P1009") > 0);
    }
}
