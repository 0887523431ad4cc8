/*
 * Robolectric tests that drive ProductDetailActivity through its web view. open launches the
 * activity with a product code under the "orderId" extra, then replays onPageStarted for the URL
 * it loaded, as a real page load would. The object registered as jsCallAndroid is called directly,
 * as the page's script would call it. The tests check the intents it starts, the SubmitFailedEvent
 * it posts on EventBus and the session token. setUp starts the test server and registers this
 * instance on the bus, and tearDown undoes both in reverse order.
 */
package com.gy.app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gy.app.R;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.ProductDetailActivity;
import com.gy.app.ui.ProductEvaluateListActivity;
import com.gy.app.ui.ShoppingCartActivity;
import com.gy.app.ui.UpdateMessageActivity;
import com.gy.backend.ShopServer;
import com.tellevik.upbc.cashier.event.SubmitFailedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The product page loads the product's web page with the user's token, and the page's bridge
 * (jsCallAndroid) opens the reviews, the cart, the profile form, and logs out on an expired token.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private ShopServer server;
    /**
     * Collects each SubmitFailedEvent posted while this instance is registered; JUnit builds a new
     * instance per test, so the list starts empty in each test.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        server = CatalogTesting.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering from the process-wide default bus keeps events from later tests out of
        // this instance.
        EventBus.getDefault().unregister(this);
        CatalogTesting.stop(server);
    }

    /**
     * Runs on the posting thread, EventBus's default mode, so the list is filled before the bridge
     * call that posts the event returns.
     */
    @Subscribe
    public void onCartChanged(SubmitFailedEvent event) {
        events.add(event);
    }

    static ProductDetailActivity open(String code) {
        // The product code goes in the "orderId" extra, and the activity builds its URL from that
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("orderId", code);
        ProductDetailActivity page = AppHarness.<ProductDetailActivity>launch(intent).get();
        // Robolectric's WebView shadow only records the URL passed to loadUrl and does not run the
        // page, so the page start is delivered by hand for that same URL.
        startPage(page, Shadows.shadowOf(web(page)).getLastLoadedUrl());
        return page;
    }

    /** The web view starts showing url, as when a page opens or a link is followed. */
    static void startPage(ProductDetailActivity page, String url) {
        // The favicon argument is null because no page is actually rendered.
        Shadows.shadowOf(web(page)).getWebViewClient().onPageStarted(web(page), url, null);
    }

    /** The android.webkit.WebView inside the X5 stand-in. */
    static WebView web(ProductDetailActivity page) {
        // Assumes the WebView is child 0 of the R.id.web_view container; any other first child
        // makes this cast fail.
        return (WebView) ((ViewGroup) page.findViewById(R.id.web_view)).getChildAt(0);
    }

    /** The object the page's script calls as jsCallAndroid. */
    static ProductDetailActivity.JsInterface bridge(ProductDetailActivity page) {
        // Returns the object the activity passed to addJavascriptInterface under the name
        // jsCallAndroid.
        return (ProductDetailActivity.JsInterface) Shadows.shadowOf(web(page)).getJavascriptInterface("jsCallAndroid");
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads the whole reply into memory; the product pages here are small.
            in.transferTo(out);
            // Decoded as UTF-8 so the Chinese product name and price match the assertions below.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void loadsTheProductPageAndAnswersItsBridge() throws Exception {
        // Logging in before open makes the loaded URL carry the token.
        CatalogTesting.login(server, "u1001");
        String token = UserSession.getAuthToken();
        ProductDetailActivity page = open("P1001");
        assertTrue(AppHarness.texts(page).contains("商品详情"));
        String url = Shadows.shadowOf(web(page)).getLastLoadedUrl();
        // The expected URL is the template, then the code, then "&auth_token=" and the encoded
        // token; for example a token "a b" would appear as "a%20b".
        assertEquals(ApiUrls.productUrlTemplate + "P1001&auth_token=" + Uri.encode(token), url);
        String html = fetch(url);
        assertTrue(html.contains("阿莫西林胶囊 0.25g*24粒"));
        assertTrue(html.contains("¥12.50"));
        assertTrue(html.contains("jsCallAndroid.jumpToEvaluateList('P1001')"));

        ProductDetailActivity.JsInterface js = bridge(page);
        js.jumpToEvaluateList("P1001");
        Intent reviews = AppHarness.waitForStartedIntent("reviews");
        assertEquals(ProductEvaluateListActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("P1001", reviews.getStringExtra("productCode"));

        CatalogTesting.nextTap();
        js.jumpToCart();
        Intent cart = AppHarness.waitForStartedIntent("cart");
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        // The default of 0 makes a missing "tab_type" extra fail this assertion rather than pass
        // by accident.
        assertEquals(2, cart.getIntExtra("tab_type", 0));

        CatalogTesting.nextTap();
        js.jumpToImprove();
        // jumpToImprove starts its screen for a result, so it is read from the started-for-result
        // queue instead of through waitForStartedIntent.
        Intent improve = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(UpdateMessageActivity.class.getName(), improve.getComponent().getClassName());

        js.addCartSucceed();
        // One addCartSucceed call posts exactly one SubmitFailedEvent.
        assertEquals(1, events.size());

        // a link to another site: its page calls the bridge in vain
        String other = "https://example.org/offer.html";
        // The client is asked about the other site's URL first and the page start is then replayed
        // for it, in the order a real navigation follows.
        Shadows.shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), other);
        startPage(page, other);
        js.addCartSucceed();
        js.expiredToken();
        // The count stays at 1 and the token is unchanged, so the bridge ignored both calls while
        // the page was on the other site.
        assertEquals(1, events.size());
        assertEquals(token, UserSession.getAuthToken());
    }

    @Test
    public void guestSeesNoPriceAndExpiredTokenLogsOut() throws Exception {
        // An empty token is the guest state, so the URL ends with an empty auth_token value.
        UserSession.saveAuthToken("");
        ProductDetailActivity page = open("P1001");
        String url = Shadows.shadowOf(web(page)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("P1001&auth_token="));
        assertTrue(fetch(url).contains("登录后可见"));

        // Logging in after open gives expiredToken a token to clear, which proves it clears the
        // session rather than finding it already empty.
        CatalogTesting.login(server, "u1001");
        bridge(page).expiredToken();
        Intent login = AppHarness.waitForStartedIntent("login");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", UserSession.getAuthToken());
        AppHarness.waitForToast("登录已过期，请重新登录");
        // The expired-token path also closes the product page.
        assertTrue(page.isFinishing());
    }
}
