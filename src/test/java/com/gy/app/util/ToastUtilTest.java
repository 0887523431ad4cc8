/*
 * Runs under the app's own Application and checks that ToastUtil keeps one centred Toast: the
 * first message creates it, and a later message from a worker thread is posted to the main looper
 * and changes the text of that same instance rather than making a new one.
 */
package com.gy.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.gy.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** ToastUtil's rule (needs the app itself): one centred toast, reused for every later message, from any thread. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    /**
     * The toast uses a custom view, so its text is read from the TextView with id message.
     */
    private static String text(Toast toast) {
        return ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void oneToastIsReusedAndWorkerThreadsPostToMain() throws Exception {
        ToastUtil.show("已收藏");
        ShadowLooper.idleMainLooper();
        Toast first = ShadowToast.getLatestToast();
        assertEquals("已收藏", text(first));
        assertEquals(Gravity.CENTER, first.getGravity());

        Thread worker = new Thread(() -> ToastUtil.show("已取消收藏"));
        worker.start();
        worker.join();
        // The worker's call only posts to the main looper; idling it runs the post so the text has
        // changed before the asserts.
        ShadowLooper.idleMainLooper();
        assertSame(first, ShadowToast.getLatestToast());
        assertEquals("已取消收藏", text(first));
    }
}
