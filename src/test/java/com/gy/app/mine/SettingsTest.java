/*
 * Robolectric tests that start a fake shop server before each test, log in user "u1001", drive the
 * settings, user-guide, web and customer-service screens by tapping views, and check which
 * activity each tap starts. Each web page is checked twice: by the URL handed to the platform web
 * view inside the R.id.webView container, and by the page the server returns for that URL over
 * HTTP. The chat SDK keeps static state across tests in one JVM, so the last test clears it by
 * reflection before checking the path where chat is unavailable.
 */
package com.gy.app.mine;

import static com.gy.app.testing.AppHarness.expectStarted;
import static com.gy.app.testing.AppHarness.lastDialog;
import static com.gy.app.mine.MineScreens.login;
import static com.gy.app.testing.AppHarness.tap;
import static com.gy.app.testing.AppHarness.text;
import static com.gy.app.testing.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.gy.app.R;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.MyApplication;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.CertificationActivity;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.QiYuKeFuActivity;
import com.gy.app.ui.SetUpActivity;
import com.gy.app.ui.UserGuideActivity;
import com.gy.app.ui.WebActivity;
import com.gy.app.ui.YSFActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The settings screen (version, the manual update check, its web pages and licences), the static web
 * pages of the settings and the user guide over the X5 stand-in, and customer service over the QiYu stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A new server is made in setUp for every test and stopped in tearDown, so no test sees
     * another's server state.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = MineScreens.start();
        // Every test runs signed in, so UserSession already holds a token that the bridge test can
        // watch being cleared.
        login(server, "u1001");
    }

    @After
    public void tearDown() {
        MineScreens.stop(server);
    }

    /** Opens the web screen the intent names and returns the URL its web view was given. */
    private static String loadedUrl(Intent web) {
        // The intent is launched as a new activity, because expectStarted only returns the intent
        // the tap produced and does not start anything.
        WebActivity page = (WebActivity) AppHarness.launch(web).get();
        ViewGroup x5 = page.findViewById(R.id.webView);
        // The container's child 0 is the android.webkit.WebView the wrapper adds as its only
        // child, and the shadow reports the last URL passed to loadUrl, so no page is actually
        // loaded here.
        return Shadows.shadowOf((android.webkit.WebView) x5.getChildAt(0)).getLastLoadedUrl();
    }

    /** The page the server gives for the URL. */
    private static String fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // The body is decoded as UTF-8 so that the Chinese headings the tests search for
            // compare correctly.
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    @Test
    public void settingsShowVersionCheckForUpdatesAndOpenTheirPages() throws IOException {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and can be tapped.
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertEquals("当前版本v1.0.0", text(settings, R.id.tv_version_name));

        // the server offers nothing newer
        tap(settings, R.id.btn_four);
        // The update check asks the server, and this toast is the answer when nothing newer is
        // offered.
        waitForToast("当前为最新版本");

        tap(settings, R.id.btn_one);
        Intent web = expectStarted(WebActivity.class);
        assertEquals("用户协议", web.getStringExtra("title"));
        assertEquals(ApiUrls.userAgreementUrl, loadedUrl(web));
        tap(settings, R.id.btn_two);
        // The privacy-policy row is checked only for its URL, not its title.
        assertEquals(ApiUrls.privacyPolicyUrl, loadedUrl(expectStarted(WebActivity.class)));
        tap(settings, R.id.btn_three);
        web = expectStarted(WebActivity.class);
        assertEquals("帮助中心", web.getStringExtra("title"));
        assertEquals(ApiUrls.faqUrl, loadedUrl(web));
        // The FAQ URL must be served by the server as well as handed to the web view.
        assertTrue(fetch(ApiUrls.faqUrl).contains("常见问题"));

        tap(settings, R.id.rl_replenish);
        expectStarted(CertificationActivity.class);
    }

    /** A web page's bridge (jsCallAndroid) answers the app's own pages, not a page a link led to. */
    @Test
    public void webPageBridgeAnswersOnlyTheOwnSite() throws Exception {
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        tap(settings, R.id.btn_three);
        WebActivity page = (WebActivity) AppHarness.launch(expectStarted(WebActivity.class)).get();
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) page.findViewById(R.id.webView)).getChildAt(0);
        android.webkit.WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("jsCallAndroid");
        // getMethod finds the public method on the bridge's runtime class; setAccessible is still
        // needed in case that class itself is not public, which would make invoke fail.
        java.lang.reflect.Method expiredToken = bridge.getClass().getMethod("expiredToken");
        expiredToken.setAccessible(true);
        // The token from login is kept so the test can tell whether the bridge call logged out.
        String token = UserSession.getAuthToken();

        // a link to another site: its page calls the bridge in vain
        String other = "https://example.org/offer.html";
        // This client is the platform one the wrapper installs, which forwards to the app's X5
        // client; calling it in this order imitates following a link without loading anything.
        client.shouldOverrideUrlLoading(web, other);
        client.onPageStarted(web, other, null);
        expiredToken.invoke(bridge);
        assertEquals(token, UserSession.getAuthToken());
        // Neither the token nor the page changed, so the call from the foreign page had no effect.
        assertFalse(page.isFinishing());

        // back on the help page, the same call logs out
        client.onPageStarted(web, ApiUrls.faqUrl, null);
        expiredToken.invoke(bridge);
        // Logging out leaves an empty token and opens the login screen.
        assertEquals("", UserSession.getAuthToken());
        assertEquals(LoginActivity.class.getName(), AppHarness.waitForStartedIntent("login").getComponent().getClassName());
    }

    @Test
    public void userGuideRowsOpenTheirPages() throws IOException {
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        assertEquals("用户指南", text(guide, R.id.tvTitle));
        int[] rows = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};
        String[] titles = {"预注册流程", "采购流程", "优惠券领取流程", "客户对账", "常见问题"};
        String[] urls = {ApiUrls.preRegisterUrl, ApiUrls.purchaseProcessUrl, ApiUrls.couponProcessUrl,
                ApiUrls.reconciliationUrl, ApiUrls.faqUrl};
        // rows, titles and urls are parallel arrays; for example i = 2 taps btn3, expects the
        // title 优惠券领取流程 and couponProcessUrl, and the served page must contain <h3>优惠券领取流程</h3>.
        for (int i = 0; i < rows.length; i++) {
            tap(guide, rows[i]);
            Intent web = expectStarted(WebActivity.class);
            assertEquals(titles[i], web.getStringExtra("title"));
            assertEquals(urls[i], loadedUrl(web));
            // The title doubles as the failure message, so a failing run names the row.
            assertTrue(titles[i], fetch(urls[i]).contains("<h3>" + titles[i] + "</h3>"));
        }
    }

    @Test
    public void webScreenGoesBackByClosing() {
        // The intent is built by hand instead of coming from a tap, so it carries only the title
        // and url extras the screen reads.
        Intent intent = new Intent(AppHarness.class.getName());
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("title", "关于我们");
        intent.putExtra("url", "");
        WebActivity page = (WebActivity) AppHarness.launch(intent).get();
        assertEquals("关于我们", text(page, R.id.tv_title));
        // The left back button closes the screen instead of stepping back through web history.
        tap(page, R.id.ll_left);
        assertTrue(page.isFinishing());
    }

    @Test
    public void customerServiceFromSettingsOpensTheChat() {
        MyApplication.getInstance().initDeferredSdks(); // as after the privacy policy was agreed
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Customer service first asks for confirmation in a dialog, and the chat opens only after
        // confirming.
        tap(settings, R.id.btn_six);
        assertTrue(lastDialog().isShowing());
        tap(lastDialog().findViewById(R.id.button_confirm));
        Activity chat = AppHarness.launch(expectStarted(YSFActivity.class)).get();
        // A short wait lets the chat screen show its offline message before its texts are read.
        AppHarness.settle(200);
        // The failure message lists every text on the chat screen.
        assertTrue(AppHarness.texts(chat).toString(), AppHarness.texts(chat).toString().contains("暂无客服在线"));
        assertTrue(!chat.isFinishing());

        // the trampoline starts the same chat and closes itself
        Activity trampoline = Robolectric.buildActivity(QiYuKeFuActivity.class).setup().get();
        expectStarted(YSFActivity.class);
        // The trampoline starts the chat and then finishes, so only the chat screen stays open.
        assertTrue(trampoline.isFinishing());
    }

    @Test
    public void customerServiceUnavailableBeforeTheSdkStarts() throws Exception {
        // an earlier test in the same JVM may have started the (static) chat SDK
        java.lang.reflect.Field started = com.qiyukf.unicorn.api.Unicorn.class.getDeclaredField("appContext");
        started.setAccessible(true);
        // The field is static, so it is set with a null receiver; a null appContext makes the chat
        // screen treat the SDK as not started.
        started.set(null, null);
        // Earlier toasts are cleared so that getTextOfLatestToast can only return a toast this
        // activity shows.
        ShadowToast.reset();
        Activity chat = Robolectric.buildActivity(YSFActivity.class).setup().get();
        assertEquals("暂时无法联系客服", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
    }
}
