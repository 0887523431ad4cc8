/*
 * Runs SplashActivity against the backend server, which is started before each test and stopped
 * after it, and checks which activity the splash asks to start. AppHarness.waitForStartedIntent
 * idles the main looper until that start request appears, so a test fails on timeout rather than
 * hanging. A session token that the server issued leads to home and stores the profile, and a
 * token it never issued leads to login with the token cleared.
 */
package com.gy.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.util.PreferenceHelper;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Launching the app. The splash waits, then opens home directly without a token, fetches and keeps the
 * profile with a token, and logs out when the profile fetch fails.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ShopServer server;

    @Before
    public void setUp() {
        // startServer also recreates the preferences helper and clears static flags and earlier
        // start requests, so each test begins with no saved token.
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutTokenOpensHome() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppHarness.waitForStartedIntent("home");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withTokenKeepsProfileAndOpensHome() {
        // login issues a token for the u1001 user record that the server will accept. Saving it
        // before setup makes the splash take its token path.
        UserSession.saveAuthToken(server.state().login(server.state().find("users", "uid", "u1001")));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppHarness.waitForStartedIntent("home");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The fetched profile is stored under "user_info" in the PreferenceHelper instance that
        // startServer created anew.
        assertTrue(PreferenceHelper.getInstance().getString("user_info", "").contains("u1001"));
    }

    @Test
    public void failedProfileLogsOut() {
        // The server never issued this token, so the profile request fails.
        UserSession.saveAuthToken("expired-token");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppHarness.waitForStartedIntent("login");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", UserSession.getAuthToken());
    }
}
