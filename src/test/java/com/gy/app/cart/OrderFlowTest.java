package com.gy.app.cart;

import static com.gy.app.cart.CartScreens.UID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.adapter.SelectCouponsAdapter;
import com.gy.app.adapter.ShoppingCartAdapter;
import com.gy.app.adapter.SubmitOrderAdapter;
import com.gy.app.bean.AppPayBean;
import com.gy.app.bean.shoppingcart.CartsBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.HomeActivity;
import com.gy.app.ui.PayActivity;
import com.gy.app.ui.SubmitOrderActivity;
import com.gy.app.ui.SubmitSuccessActivity;
import com.gy.backend.ShopServer;
import com.tellevik.upbc.cashier.TellevikPayPlugin;
import com.tellevik.upbc.cashier.TellevikPayResult;
import com.tellevik.upbc.cashier.flow.CartApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Ordering as a new user tries it: from an empty cart add two products, change a quantity, type zero, remove one,
 * check out (claiming the offered coupons), pick address and payment, apply a coupon, submit, see the unpaid
 * result, then the paid one through this test's own call, and the order placed on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {
    private ShopServer server;
    private ShoppingCartAdapter cart;

    @Before
    public void setUp() {
        server = AppHarness.startServer();
        CartScreens.login(server, UID);
        server.state().find("carts", "uid", UID).getAsJsonArray("entries").asList().clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int row(String productCode) {
        for (int i = 0; i < cart.getData().size(); i++) {
            Object o = cart.getData().get(i).getObject();
            if (o instanceof CartsBean.entriesBean && productCode.equals(((CartsBean.entriesBean) o).getProduct().getCode())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void fromEmptyCartToPlacedOrder() {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", HomeActivity.TAB_CART);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tab).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        cart = (ShoppingCartAdapter) list.getAdapter();
        AppHarness.waitFor("empty cart", () -> AppHarness.texts(home).contains("购物车还是空的"));

        // add two products (as the search list's cart buttons do); the cart tab reloads on its own
        CartApi.addToCart(home, "P1001", 1, null);
        AppHarness.waitFor("first added", () -> row("P1001") > 0);
        assertEquals("加入购物车成功", AppHarness.toast());
        CartApi.addToCart(home, "P1009", 1, null);
        AppHarness.waitFor("second added", () -> row("P1009") > 0);

        // change a quantity
        CartScreens.tapRow(list, row("P1001"), R.id.add_button);
        AppHarness.waitFor("quantity 2", () -> CartScreens.quantity(server, UID, "P1001") == 2);
        // type zero: refused, the dialog is left with cancel
        CartScreens.pause();
        CartScreens.tapRow(list, row("P1001"), R.id.quantity);
        Dialog quantity = CartScreens.dialogWith(R.id.input);
        ((EditText) quantity.findViewById(R.id.input)).setText("0");
        CartScreens.tap(quantity, R.id.button_confirm);
        assertEquals("数量不能为0", AppHarness.toast());
        CartScreens.tap(quantity, R.id.button_cancel);
        assertEquals(2, CartScreens.quantity(server, UID, "P1001"));
        // remove one
        CartScreens.pause();
        CartScreens.tapRow(list, row("P1001"), R.id.remove_button);
        AppHarness.waitFor("P1001 removed", () -> row("P1001") < 0);
        assertEquals("¥199.00", AppHarness.text(home, R.id.tv_actual_pay));

        // check out: CP002 is offered, claim it
        CartScreens.pause();
        CartScreens.tap(home, R.id.tv_balance_accounts);
        AppHarness.waitFor("coupon prompt", () -> CartScreens.dialogWith(R.id.tv_count) != null);
        CartScreens.tapText(CartScreens.dialogWith(R.id.tv_count), "领取并结算");
        Intent order = AppHarness.waitForStartedIntent("order page");
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());

        SubmitOrderActivity page = AppHarness.<SubmitOrderActivity>launch(order).get();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        SubmitOrderAdapter adapter = (SubmitOrderAdapter) rows.getAdapter();
        String code = "C-u1001-S01";
        AppHarness.waitFor("order rows", () -> adapter.getData().size() == 4
                && CartScreens.choices(server, UID, code).has("paymentType"));
        // CP001 (100-10) was chosen for 199.00
        AppHarness.waitFor("coupon chosen", () -> "¥189.00".equals(AppHarness.text(page, R.id.tv_actual_payment)));

        // address
        CartScreens.tapRow(rows, 1, R.id.ll_address);
        Dialog addresses = CartScreens.dialogListing(com.gy.app.adapter.SelectAddressAdapter.class);
        CartScreens.tapItem(addresses.findViewById(R.id.recycler_view), 1);
        CartScreens.tap(addresses, R.id.tv_confirm);
        AppHarness.waitFor("address shown", () -> AppHarness.texts(page).contains("浙江省杭州市滨江区江南大道200号示例仓库"));
        // payment: online
        adapter.getFooterLayout().findViewById(R.id.layout_payment_first).performClick();
        AppHarness.waitFor("online", () -> "ONLINETYPE".equals(CartScreens.choices(server, UID, code).get("paymentType").getAsString()));
        // coupon: the claimed CP002 instead
        CartScreens.pause();
        CartScreens.tapRow(rows, 1, R.id.ll_change_coupon);
        Dialog coupons = CartScreens.dialogListing(SelectCouponsAdapter.class);
        RecyclerView couponList = coupons.findViewById(R.id.recycler_view);
        SelectCouponsAdapter couponAdapter = (SelectCouponsAdapter) couponList.getAdapter();
        int cp002 = -1;
        for (int i = 0; i < couponAdapter.getData().size(); i++) {
            cp002 = "CPN-S01-50-5".equals(couponAdapter.getData().get(i).getCouponCode()) ? i : cp002;
        }
        CartScreens.tapItem(couponList, cp002);
        AppHarness.waitFor("coupon applied", () -> "¥194.00".equals(AppHarness.text(page, R.id.tv_actual_payment)));
        CartScreens.tap(coupons, R.id.tv_confirm);

        // submit: the cashier answers unpaid
        CartScreens.pause();
        CartScreens.tap(page, R.id.tv_submit_order);
        Intent pay = AppHarness.waitForStartedIntent("pay page");
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        AppPayBean app = (AppPayBean) pay.getSerializableExtra("app");
        AppHarness.launch(pay);
        AppHarness.waitFor("unpaid", () -> CartScreens.dialogShowing("失败原因:支付取消") != null);
        CartScreens.tapText(CartScreens.dialogShowing("失败原因:支付取消"), "确定");

        // paid through this test's own call
        TellevikPayPlugin.setNextResultForTest(TellevikPayResult.SUCCESS);
        AppHarness.launch(pay);
        Intent placed = AppHarness.waitForStartedIntent("order placed");
        assertEquals(SubmitSuccessActivity.class.getName(), placed.getComponent().getClassName());
        SubmitSuccessActivity success = AppHarness.<SubmitSuccessActivity>launch(placed).get();
        assertEquals("¥194.0", AppHarness.text(success, R.id.tv_price));

        // the server's order
        List<JsonObject> orders = CartScreens.orders(server);
        JsonObject placedOrder = orders.get(orders.size() - 1);
        assertEquals(app.getOrderNo(), placedOrder.get("code").getAsString());
        assertEquals("194.00", placedOrder.getAsJsonObject("totalPrice").get("value").getAsString());
        assertEquals("CPN-S01-50-5", placedOrder.getAsJsonArray("appliedCoupons").get(0).getAsString());
        assertEquals("USED", server.state().find("coupons", "couponId", "CP002").getAsJsonObject("claimedBy").get(UID).getAsString());
        assertEquals("浙江省杭州市滨江区江南大道200号示例仓库", placedOrder.getAsJsonObject("deliveryAddress").get("streetname").getAsString());
        assertEquals(1, placedOrder.getAsJsonArray("entries").size());
        assertEquals("P1009", placedOrder.getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonObject("product").get("code").getAsString());
        assertEquals(1, CartScreens.payments(server, app.getOrderNo()).size());
        assertTrue(server.state().find("carts", "uid", UID).getAsJsonArray("entries").isEmpty());
    }
}
