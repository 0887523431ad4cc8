/*
 * Checks the add-to-cart button on a search result row against a ShopServer logged in as u1001,
 * whose cart starts with three entries. Each test opens the results for a keyword, waits for the
 * single expected row and the badge of 3, then taps the button. The server cart is read back
 * through quantity after each tap. Refusals for missing stock, a pre-sale product and an expired
 * token must each show their toast and leave the cart unchanged.
 */
package com.gy.app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gy.app.R;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.SearchResultActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * "加入购物车" on a search result adds one unit on the server and refreshes the cart badge; the server's
 * refusals (no stock, a pre-sale product, an expired login) are shown and leave the cart as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAddToCartTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = CatalogTesting.start();
        CatalogTesting.login(server, "u1001");
    }

    @After
    public void tearDown() {
        CatalogTesting.stop(server);
    }

    /**
     * Reads u1001's cart from the server state and returns the quantity of the first entry for the
     * product, or 0 when there is none. It expects the cart to exist.
     */
    private long quantity(String productCode) {
        JsonObject cart = server.state().find("carts", "uid", "u1001");
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            if (productCode.equals(e.getAsJsonObject().get("productCode").getAsString())) {
                return e.getAsJsonObject().get("quantity").getAsLong();
            }
        }
        return 0;
    }

    private SearchResultActivity resultsFor(String keyword, String name) {
        SearchResultActivity page = SearchResultTest.open(false, keyword, "", "");
        SearchResultTest.waitForNames(page, name);
        // The badge of 3 confirms the cart count has loaded, so a later 4 can only come from the
        // tap.
        AppHarness.waitFor("badge", () -> AppHarness.texts(page).contains("3"));
        return page;
    }

    private void tapAddToCart(SearchResultActivity page) {
        CatalogTesting.nextTap();
        // Row 0 is the only row, because each keyword used here matches exactly one product.
        CatalogTesting.row(SearchResultTest.list(page), 0).findViewById(R.id.mTvAddCart).performClick();
    }

    @Test
    public void addsOneUnitAndRefreshesTheBadge() {
        SearchResultActivity page = resultsFor("感冒灵", "感冒灵颗粒10g*9袋");
        tapAddToCart(page);
        AppHarness.waitForToast("加入购物车成功");
        // The first add creates a new entry with quantity 1, so the badge goes from 3 to 4.
        assertEquals(1, quantity("P1005"));
        AppHarness.waitFor("badge 4", () -> AppHarness.texts(page).contains("4"));

        tapAddToCart(page);
        // A second tap raises the same entry to 2 instead of adding another entry.
        AppHarness.waitFor("second add", () -> quantity("P1005") == 2);
    }

    @Test
    public void refusalsAreShownAndChangeNothing() {
        SearchResultActivity stockless = resultsFor("头孢克肟", "头孢克肟分散片0.1g*6片");
        tapAddToCart(stockless);
        AppHarness.waitForToast("库存不足");
        assertEquals(0, quantity("P1003"));

        SearchResultActivity presale = resultsFor("疫苗冷链", "疫苗冷链样品1支");
        tapAddToCart(presale);
        AppHarness.waitForToast("预售商品请在预售专区下单");
        assertEquals(0, quantity("P1013"));

        // Only the stored token is replaced, so the server rejects the next request as an expired
        // login.
        UserSession.saveAuthToken("expired-token");
        tapAddToCart(presale);
        AppHarness.waitForToast("登录已过期");
        // Still three entries, and no page was started in response to the expired login.
        assertEquals(3, server.state().find("carts", "uid", "u1001").getAsJsonArray("entries").size());
        assertNull(AppHarness.nextStartedIntent());
    }
}
