/*
 * Starts the ShopServer backend through AppHarness before each test and stops it after, then
 * checks ApiClient's request signing end to end and in its string builders. A login followed by a
 * signed search with the stored token is accepted, while a subclass that swaps the key inside the
 * sign base is refused with a 403 code carried by ApiException. The builder tests fix the shape of
 * the string that gets signed: sorted params or the body first, then ten-digit seconds, then the
 * key. Requests come back as Observables, and await blocks the test until one reply or error
 * arrives.
 */
package com.tellevik.upbc.cashier.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.testing.AppHarness;
import com.gy.app.util.PreferenceHelper;
import com.gy.backend.ShopServer;
import com.tellevik.upbc.cashier.error.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** ApiClient signs its requests; the backend stand-in checks the signature. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * One Gson type for every reply: the ResponseBean wrapper with its payload left as a generic
     * JsonElement.
     */
    private static final Type REPLY = new TypeToken<ResponseBean<JsonElement>>() {
    }.getType();

    private ShopServer server;

    @Before
    public void setUp() {
        // The preference store is created with the test application before the server starts and
        // before any request runs.
        PreferenceHelper.getOrCreate(RuntimeEnvironment.getApplication());
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Posts the user name and password as a JSON body and returns the reply's message field, which
     * serves as the auth token.
     */
    private static String login(ApiClient<ResponseBean<JsonElement>> client) {
        String body = "{\"userName\":\"zhangsan\",\"passWord\":\"Abc12345\"}";
        return await(client.postBody(ApiUrls.loginUserUrl, body, REPLY)).message;
    }

    /** Replies land on the main thread, so the test idles the main looper until one comes. */
    private static <T> T await(Observable<T> request) {
        List<T> replies = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        // Replies and errors are collected into lists so the wait condition can poll them.
        request.subscribe(replies::add, errors::add);
        // Waits until either list has an entry, so a refused request ends the wait as surely as an
        // accepted one.
        AppHarness.waitFor("reply", () -> !replies.isEmpty() || !errors.isEmpty());
        if (!errors.isEmpty()) {
            // The first error is rethrown unchanged; the cast assumes an unchecked exception, and
            // it is how ApiException reaches wrongSignatureIsRefused.
            throw (RuntimeException) errors.get(0);
        }
        return replies.get(0);
    }

    @Test
    public void signedRequestsAreAccepted() {
        ApiClient<ResponseBean<JsonElement>> client = new ApiClient<>();
        String token = login(client);
        assertFalse(token.isEmpty());
        // The login token is stored in the session before the search request is made.
        UserSession.saveAuthToken(token);
        Map<String, Object> params = new HashMap<>();
        params.put("searchText", "阿莫西林");
        params.put("page", 0);
        ResponseBean<JsonElement> found = await(client.post(ApiUrls.SEARCH, params, REPLY));
        // The server answers the signed search with code "00000".
        assertEquals("00000", found.code);
    }

    @Test
    public void wrongSignatureIsRefused() {
        ApiClient<ResponseBean<JsonElement>> forger = new ApiClient<ResponseBean<JsonElement>>() {
            @Override
            public String buildSignBase(String obj) {
                // Only the key inside the sign base changes, so the request is signed with a key
                // the server does not hold.
                return super.buildSignBase(obj).replace("YOUR_SIGN_KEY", "guessed-key");
            }
        };
        try {
            login(forger);
            fail("a wrongly signed request was accepted");
        } catch (ApiException e) {
            // The refusal arrives as an ApiException whose response bean carries code "403".
            assertEquals("403", e.getResponseBean().code);
        }
    }

    @Test
    public void signStringSortsKeysAndEndsWithSecondsAndKey() {
        ApiClient<Object> client = new ApiClient<>();
        // A LinkedHashMap keeps "b" before "a", so the result "a=x&b=2" shows the keys are sorted
        // rather than taken in insertion order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("b", 2);
        params.put("a", "x");
        String sign = client.buildSignString(params);
        // Ten digits match the current Unix time in seconds, followed by the key.
        assertTrue(sign, sign.matches("a=x&b=2&\\d{10}&YOUR_SIGN_KEY"));
        // A null map and an empty map both leave only the seconds and the key, with no leading
        // '&'.
        assertTrue(client.buildSignString(null).matches("\\d{10}&YOUR_SIGN_KEY"));
        assertTrue(client.buildSignString(new HashMap<String, Object>()).matches("\\d{10}&YOUR_SIGN_KEY"));
    }

    @Test
    public void signBasePutsTheBodyFirstAndEmptyBodySignsTimeAndKeyOnly() {
        ApiClient<Object> client = new ApiClient<>();
        // The body comes first and unchanged, then the seconds and the key; an empty or null body
        // leaves only the seconds and the key.
        assertTrue(client.buildSignBase("{\"k\":1}").matches("\\{\"k\":1\\}&\\d{10}&YOUR_SIGN_KEY"));
        assertTrue(client.buildSignBase("").matches("\\d{10}&YOUR_SIGN_KEY"));
        assertTrue(client.buildSignBase(null).matches("\\d{10}&YOUR_SIGN_KEY"));
    }
}
