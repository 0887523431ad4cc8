/*
 * Drives MyCustomMessageService by calling onMessage directly with an intent whose "body" extra
 * holds a JSON push payload, then reads back what Robolectric's shadow notification manager
 * recorded. A notification-type payload must post one auto-cancelling notification, turn on the
 * static HomeActivity.pushJumpEnabled flag, open HomeActivity with the payload's extra link when
 * tapped, and send a broadcast when dismissed. Custom or unparsable payloads must post nothing.
 * The flag is static and outlives a single test, so setUp clears it before each one. The alias
 * check reads PushAgent's private alias map by reflection.
 */
package com.gy.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.gy.app.ui.HomeActivity;
import com.gy.app.util.PushAliasHelper;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.Map;

/** A push arrives at MyCustomMessageService; PushAliasHelper sets the alias. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private MyCustomMessageService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        HomeActivity.pushJumpEnabled = false;
        // create() runs the service's onCreate, so onMessage is called on a service that has gone
        // through its normal start-up.
        service = Robolectric.buildService(MyCustomMessageService.class).create().get();
        Context app = RuntimeEnvironment.getApplication();
        // The shadow records what is posted through the application's NotificationManager, so
        // size() counts only the notifications this test made.
        notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * The service serves as its own Context, and the payload always travels under the "body"
     * extra, which is the key onMessage reads.
     */
    private void push(String body) {
        service.onMessage(service, new Intent().putExtra("body", body));
    }

    @Test
    public void notificationPushShowsANotificationThatOpensHomeWithTheLink() {
        push("{\"msg_id\":\"m1\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"新品到货\",\"text\":\"阿莫西林已到货\",\"ticker\":\"到货\"},"
                + "\"extra\":{\"link\":\"http://127.0.0.1/pages/product.html?code=P100\"}}");

        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("新品到货", Shadows.shadowOf(n).getContentTitle().toString());
        assertEquals("阿莫西林已到货", Shadows.shadowOf(n).getContentText().toString());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // getSavedIntent returns the intent the PendingIntent was built from, so the component and
        // extras the service chose can be checked; isActivity confirms that tapping starts a
        // screen rather than a broadcast or service.
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertTrue(Shadows.shadowOf(n.contentIntent).isActivity());
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        // The link from the payload's "extra" object is passed on under the "body" key, not under
        // "link".
        assertEquals("http://127.0.0.1/pages/product.html?code=P100", open.getStringExtra("body"));
        assertTrue(Shadows.shadowOf(n.deleteIntent).isBroadcast());
        assertTrue(HomeActivity.pushJumpEnabled);
    }

    @Test
    public void customPushPostsNoNotification() {
        push("{\"msg_id\":\"m2\",\"display_type\":\"custom\",\"body\":{\"custom\":\"refresh\"}}");
        assertEquals(0, notifications.size());
        // The flag stays false here, so only notification-type pushes arm the jump to home.
        assertFalse(HomeActivity.pushJumpEnabled);
    }

    @Test
    public void malformedOrMissingBodyIsIgnored() {
        push("not json");
        // An intent with no "body" extra at all must be ignored just as a non-JSON body is.
        service.onMessage(service, new Intent());
        assertEquals(0, notifications.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aliasIsKeptByThePushService() throws Exception {
        // The arguments are alias then type; the lookup below finds the alias under the type key.
        PushAliasHelper.setPushAlias(service, "U1001", "gyjzq");
        // the Umeng stand-in keeps the alias by type and has no getter
        Field f = PushAgent.class.getDeclaredField("aliases");
        // getDeclaredField plus setAccessible reaches the field whatever its access modifier,
        // since no getter exposes it.
        f.setAccessible(true);
        Map<String, String> aliases = (Map<String, String>) f.get(PushAgent.getInstance(service));
        assertEquals("U1001", aliases.get("gyjzq"));
    }
}
