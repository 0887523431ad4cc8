/*
 * Checks, under Robolectric with native graphics and a plain Application, the edge-case rules of
 * the cashier-side helpers. SafeJson falls back to defaults and empty objects instead of throwing;
 * ToastUtils ignores a null context or empty text, cancels the previous toast, and off the main
 * thread shows only messages given an Activity; PayCallbacks sends the result to an optional
 * listener and records a report on the PayContext; BitFlags changes only one bit;
 * DownArrowDrawable follows a change of bounds. The listener and its results list are instance
 * fields, so JUnit gives each test a fresh list.
 */
package com.tellevik.upbc.cashier.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.Toast;

import com.qiyukf.nimlib.bitmask.BitFlags;
import com.tellevik.upbc.cashier.TellevikPayChannel;
import com.tellevik.upbc.cashier.TellevikPayListener;
import com.tellevik.upbc.cashier.graphics.DownArrowDrawable;
import com.tellevik.upbc.cashier.report.PayContext;
import com.tellevik.upbc.cashier.report.PayReport;
import com.tellevik.upbc.cashier.report.ReportLevel;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules the small cashier-side helpers hold: SafeJson, ToastUtils, PayCallbacks, BitFlags, DownArrowDrawable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the helpers need no app start-up
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyHelpersTest {

    /**
     * The application context, which is not an Activity; the off-main-thread toast test depends on
     * that difference.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // ---- SafeJson ----

    @Test
    public void safeJson_malformedTextGivesEmptyObject() {
        // Text that does not parse yields an empty object rather than an exception, and lookups
        // return their defaults.
        SafeJson.SafeJsonObject o = SafeJson.of("{not json");
        assertEquals(0, o.getJson().length());
        assertEquals(7, o.optInt("a", 7));
    }

    @Test
    public void safeJson_wrongTypesAndMissingKeysFallBack() {
        // "abc" cannot be read as an int, so -1 comes back; the number 5 is read as the string
        // "5"; a missing key gives the default; a non-array value and a missing object both give
        // empty results, not null.
        SafeJson.SafeJsonObject o = SafeJson.of("{\"n\":\"abc\",\"s\":5,\"arr\":3}");
        assertEquals(-1, o.optInt("n", -1));
        assertEquals("5", o.optString("s", "none"));
        assertEquals("none", o.optString("missing", "none"));
        assertEquals(0, o.optJsonArray("arr").length());
        assertEquals(0, o.optJsonObject("missing").getJson().length());
    }

    @Test
    public void safeJson_nullArraySlotGivesEmptyObject() throws Exception {
        // Slot 0 holds JSON null and index 5 is past the end of this two-element array; both give
        // an empty object, while slot 1 is read normally.
        JSONArray array = new JSONArray("[null, {\"k\":1}]");
        assertEquals(0, SafeJson.getJsonObject(array, 0).getJson().length());
        assertEquals(0, SafeJson.getJsonObject(array, 5).getJson().length());
        assertEquals(1, SafeJson.getJsonObject(array, 1).optInt("k", 0));
    }

    // ---- ToastUtils ----

    @Test
    public void toast_nothingForNullContextOrEmptyMessage() {
        ToastUtils.showMessage(null, "hi");
        ToastUtils.showMessage(context, "");
        // Neither call shows a toast, so the count stays zero.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void toast_newMessageCancelsThePreviousOne() {
        ToastUtils.showMessage(context, "first");
        Toast first = ShadowToast.getLatestToast();
        // Showing the second message cancels the first Toast, which is kept as a reference to
        // check it.
        ToastUtils.showMessage(context, "second");
        assertTrue(org.robolectric.Shadows.shadowOf(first).isCancelled());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        // Messages are shown with the long duration.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void toast_offMainThreadOnlyAnActivityPostsIt() throws Exception {
        // setup() takes the Activity through creation and resume, so it is a live Activity that
        // can post to the main thread.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Thread worker = new Thread(() -> {
            // From a worker thread a message with the application context is dropped, while the
            // one with the Activity is posted to the main looper; after idling, exactly one toast
            // has been shown.
            ToastUtils.showMessage(context, "dropped");
            ToastUtils.showMessage(activity, "posted");
        });
        worker.start();
        worker.join();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("posted", ShadowToast.getTextOfLatestToast());
    }

    // ---- PayCallbacks ----

    private final List<String> results = new ArrayList<>();
    /**
     * Records the result and message only, leaving the channel out, so the asserts read as "RESULT
     * message".
     */
    private final TellevikPayListener listener = (channel, result, msg) -> results.add(result + " " + msg);

    @Test
    public void pay_cancelDeliversCancelAndReportsAtLogLevel() {
        // cancelPay sends CANCEL with "支付取消" to the listener and adds a LOG-level report to the
        // PayContext.
        PayContext pay = new PayContext(TellevikPayChannel.CASHIER, "http://127.0.0.1/cashier");
        PayCallbacks.cancelPay(context, pay, listener);
        assertEquals("CANCEL 支付取消", results.get(0));
        assertEquals(ReportLevel.LOG, pay.getReports().get(0).getLevel());
    }

    @Test
    public void pay_failureCarriesItsMessageOrTheDefault() {
        PayContext pay = new PayContext(TellevikPayChannel.CASHIER, "");
        IllegalStateException err = new IllegalStateException("no cashier");
        // The first failure passes its own message and error; the second has an empty message and
        // no error, so the listener gets the default "支付失败".
        PayCallbacks.failPay(context, pay, "余额不足", err, listener);
        PayCallbacks.failPay(context, pay, "", null, listener);
        assertEquals("FAILURE 余额不足", results.get(0));
        assertEquals("FAILURE 支付失败", results.get(1));
        // The first failure's report has NORMAL level and holds the same exception object.
        PayReport report = pay.getReports().get(0);
        assertEquals(ReportLevel.NORMAL, report.getLevel());
        assertEquals(err, report.getError());
    }

    @Test
    public void pay_noListenerIsFine() {
        // A null listener is accepted by both calls: nothing is thrown and nothing is recorded.
        PayCallbacks.succeedPay(TellevikPayChannel.CASHIER, null);
        PayCallbacks.cancelPay(context, new PayContext(TellevikPayChannel.CASHIER, "u"), null);
        assertTrue(results.isEmpty());
    }

    // ---- BitFlags ----

    @Test
    public void bitFlags_onlyTheGivenBitChanges() {
        // Bit values are 1 for the first flag and 2 for the second: 3 with the first cleared is 2,
        // 5 with the second set is 7, 6 with the second cleared is 4; other bits are left as they
        // were.
        assertEquals(2L, BitFlags.withFirstFlag(3L, false));
        assertEquals(7L, BitFlags.withSecondFlag(5L, true));
        assertEquals(4L, BitFlags.withSecondFlag(6L, false));
        assertFalse(BitFlags.isSecondFlagSet(BitFlags.withSecondFlag(2L, false)));
        assertTrue(BitFlags.isFirstFlagSet(BitFlags.withFirstFlag(0L, true)));
    }

    // ---- DownArrowDrawable ----

    @Test
    public void arrow_pathIsRebuiltWhenTheSizeChanges() {
        DownArrowDrawable arrow = new DownArrowDrawable();
        arrow.setColor(Color.RED);
        arrow.setBounds(0, 0, 225, 225);
        // Drawing at 225x225 first makes the drawable build its shape for that size.
        arrow.draw(new Canvas(Bitmap.createBitmap(225, 225, Bitmap.Config.ARGB_8888)));

        arrow.setBounds(0, 0, 100, 100);
        // The canvas stays 225 wide, so pixels outside the new 100x100 bounds can show whether the
        // old size is still being drawn.
        Bitmap small = Bitmap.createBitmap(225, 225, Bitmap.Config.ARGB_8888);
        arrow.draw(new Canvas(small));
        // At x = 50, the centre of the new bounds, both the top and the bottom of the arrow are
        // painted.
        assertEquals(Color.RED, small.getPixel(50, 2));
        assertEquals(Color.RED, small.getPixel(50, 97));
        // Both points lie on the centre line of a 225-pixel arrow, so they stay transparent only
        // if the arrow is drawn at the new size.
        assertEquals(0, small.getPixel(112, 2));
        assertEquals(0, small.getPixel(112, 200));
    }
}
