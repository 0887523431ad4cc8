/*
 * Checks the edge behaviour of the util helpers, such as bad input, nulls and boundaries, by
 * calling each one directly under Robolectric. A bare Application replaces the app's own, so no
 * start-up code runs and each test sets up only what its helper needs. The image tests build real
 * JPEG and GIF files through HelpersTest's helpers in the app's files directory. The dialog tests
 * read the shown dialog back through ShadowDialog.getLatestDialog.
 */
package com.gy.app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;

/** The rules and branches the util helpers hold: bad input, nulls, boundaries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the helpers need no app start-up
public class HelperRulesTest {

    /**
     * The application context is the Context the helpers take, and it also supplies the files,
     * cache and pictures folders that the image tests use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // ---- SpanUtils ----

    @Test
    public void span_unmatchedMarkerStaysAndEmptyInputGivesEmpty() {
        // "#a#b#": the first pair wraps "a" and both its markers are dropped, then "b" and the
        // last "#" have no pair, so the text is "ab#". One StyleSpan covers only "a", so it ends
        // at 1.
        Spanned s = (Spanned) SpanUtils.applySizeAndStyle("#a#b#", 2f, Typeface.ITALIC);
        assertEquals("ab#", s.toString());
        StyleSpan[] styles = s.getSpans(0, s.length(), StyleSpan.class);
        assertEquals(1, styles.length);
        assertEquals(1, s.getSpanEnd(styles[0]));
        // Null input gives an empty result, and so does empty input with colour 0.
        assertEquals("", SpanUtils.applySizeAndStyle(null, 2f, Typeface.NORMAL).toString());
        assertEquals("", SpanUtils.applyColorSizeStyle("", 0, 2f, Typeface.NORMAL).toString());
    }

    @Test
    public void span_emptyPairIsRemovedAndRedHighlightIsRed() {
        // "a##b": a pair of markers with nothing between them is removed, leaving "ab".
        assertEquals("ab", SpanUtils.applyColorSizeStyle("a##b", 0, 1f, Typeface.NORMAL).toString());
        Spanned s = (Spanned) SpanUtils.highlightRedText("#9.9#元", 1.2f);
        // "#9.9#元" loses its markers, and the first three characters, "9.9", carry a
        // ForegroundColorSpan in the fixed red.
        assertEquals("9.9元", s.toString());
        assertEquals(Color.parseColor("#EE0A24"), s.getSpans(0, 3, ForegroundColorSpan.class)[0].getForegroundColor());
    }

    // ---- BigDecimalUtil ----

    @Test
    public void money_badInputCountsAsZero() {
        // Null, blank and non-numeric input such as "12元" all become ZERO, so subtracting "5" from
        // "abc" gives 0 − 5 = "-5".
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.toBigDecimal(null));
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.toBigDecimal("  "));
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.toBigDecimal("12元"));
        assertEquals("-5", BigDecimalUtil.subtractToPlainString("abc", "5"));
    }

    @Test
    public void money_stripLeavesNumbersWithoutInnerDotAlone() {
        // Only a number with a dot after at least one digit is stripped. "100" and ".50" come back
        // unchanged, null stays null, and "10.00" becomes "10".
        assertEquals("100", BigDecimalUtil.stripTrailingZeros("100"));
        assertEquals(".50", BigDecimalUtil.stripTrailingZeros(".50"));
        assertNull(BigDecimalUtil.stripTrailingZeros(null));
        assertEquals("10", BigDecimalUtil.stripTrailingZeros("10.00"));
    }

    // ---- DateTimeUtil ----

    @Test
    public void dateTime_durationPadsTwoDigitPartsAndNegativeFallsToZero() {
        // (12·24 + 10) = 298 hours, 298·3600 + 59·60 + 9 = 1,076,349 s, so 1,076,349,000 ms.
        // Hours, minutes and seconds are padded to two digits ("09"), and a negative span clamps
        // to all zeros.
        long ms = ((12L * 24 + 10) * 3600 + 59 * 60 + 9) * 1000;
        assertEquals("12天10:59:09", DateTimeUtil.formatDuration(ms));
        assertEquals("0天00:00:00", DateTimeUtil.formatDuration(-5000L));
    }

    @Test
    public void dateTime_noDateGivesEmptyAndBadParseGivesNow() {
        // A null date and a 0 timestamp both give "" rather than a formatted epoch.
        assertEquals("", DateTimeUtil.formatDate(null));
        assertEquals("", DateTimeUtil.formatChineseDate(0));
        assertEquals("", DateTimeUtil.formatChineseMonthDay(0));
        long before = System.currentTimeMillis();
        // The slash form does not parse, so parseDate falls back to the current time. Bracketing
        // the call between two clock reads checks this without a fixed instant.
        long parsed = DateTimeUtil.parseDate("2024/05/01").getTimeInMillis();
        assertTrue(parsed >= before && parsed <= System.currentTimeMillis());
    }

    // ---- DateFormatUtil ----

    @Test
    public void dateFormat_compareEqualIsMinusOneAndBadIsZero() {
        // Equal dates compare as -1, not 0. The value 0 comes back only when a date cannot be
        // parsed, as with "tomorrow".
        assertEquals(-1, DateFormatUtil.compareDates("2024-05-01", "2024-05-01"));
        assertEquals(0, DateFormatUtil.compareDates("2024-05-01", "tomorrow"));
    }

    @Test
    public void dateFormat_emptyOrZeroTimestampsGiveEmpty() {
        // Null, empty and "0" timestamps all format to "". toMillis returns "" for this dashed
        // date string.
        assertEquals("", DateFormatUtil.formatTimestamp("yyyy", null));
        assertEquals("", DateFormatUtil.formatTimestamp("yyyy", ""));
        assertEquals("", DateFormatUtil.formatTimestamp("yyyy", "0"));
        assertEquals("", DateFormatUtil.toMillis("2024-05-01"));
    }

    // ---- StringSplitter ----

    @Test
    public void split_nullOrEmptyGiveNull() {
        // Null or empty input gives null, not an empty array.
        assertNull(StringSplitter.split(null, ","));
        assertNull(StringSplitter.split("", ","));
    }

    @Test
    public void split_separatorKinds() {
        // A null separator splits on runs of whitespace. A multi-character separator splits on any
        // of its characters, so "ab" turns "1a2b3" into 1, 2, 3. Empty tokens are dropped, so
        // ",,," gives an empty array, unlike empty input, which gives null.
        assertArrayEquals(new String[]{"a", "b"}, StringSplitter.split("  a \t b ", null));
        assertArrayEquals(new String[]{"1", "2", "3"}, StringSplitter.split("1a2b3", "ab"));
        assertArrayEquals(new String[]{"x"}, StringSplitter.split(",x,,", ","));
        assertArrayEquals(new String[0], StringSplitter.split(",,,", ","));
    }

    // ---- StringUtils ----

    @Test
    public void strings_literalNullCountsAsEmptyButBlankDoesNot() {
        // The literal string "null" counts as missing in emptyIfNull and dashIfNull.
        // fallbackIfEmpty returns both " " and "null" unchanged, so it checks neither blank nor
        // literal null.
        assertEquals("", StringUtils.emptyIfNull("null"));
        assertEquals("-", StringUtils.dashIfNull("null"));
        assertEquals(" ", StringUtils.fallbackIfEmpty(" "));
        assertEquals("null", StringUtils.fallbackIfEmpty("null"));
    }

    // ---- ConvertibleMap ----

    @Test
    public void map_missingValuesGiveEmptyOrZero() {
        // A missing key and a key holding null both read as "", a missing long reads as 0, and
        // getBoolean accepts "TRUE" in upper case.
        ConvertibleMap<String, Object> map = new ConvertibleMap<>();
        map.put("n", null);
        map.put("flag", "TRUE");
        assertEquals("", map.getString("missing"));
        assertEquals("", map.getString("n"));
        assertEquals(0L, map.getLong("missing"));
        assertTrue(map.getBoolean("flag"));
    }

    // ---- ImageCompressor ----

    @Test
    public void compress_noSourceOrUnreadableSourceGivesEmpty() {
        // An empty or null source gives "" whatever the target is. A path to a file that does not
        // exist gives "" too.
        assertEquals("", ImageCompressor.compressImage(context, 60, "", "/tmp"));
        assertEquals("", ImageCompressor.compressImage(context, 60, null, null));
        File missing = new File(context.getFilesDir(), "missing.jpg");
        assertEquals("", ImageCompressor.compressImage(context, 60, missing.getAbsolutePath(), context.getCacheDir().getPath()));
    }

    @Test
    public void compress_noTargetUsesTheDefaultFolder() throws Exception {
        // An empty target folder sends the output to the external Pictures folder, or to the cache
        // folder when getExternalFilesDir returns null.
        File photo = HelpersTest.jpeg(context, "p.jpg", 80, 60);
        String out = ImageCompressor.compressImage(context, 60, photo.getAbsolutePath(), "");
        File pictures = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        assertEquals((pictures != null ? pictures : context.getCacheDir()).getAbsolutePath(), new File(out).getParent());
    }

    // ---- GifSizeFilter ----

    @Test
    public void gif_tooSmallOrTooBigIsRefusedWithTheLimits() throws Exception {
        // A 50×300 GIF is narrower than the 100 px minimum. The refusal message states both
        // limits, with 5·1024·1024 bytes shown as 5.0M. The 200×200 GIF meets the size limits, but
        // its declared length of 11 exceeds the 10-byte cap, so it is refused too.
        File small = HelpersTest.gif(context, "small.gif", 50, 300);
        IncapableCause cause = new GifSizeFilter(100, 100, 5 * 1024 * 1024)
                .filter(context, new Item(Uri.fromFile(small), "image/gif", small.length()));
        assertNotEquals(IncapableCause.NONE, cause.getForm());
        assertEquals("图片宽高至少为100px，且大小不超过5.0M", cause.getMessage());
        File big = HelpersTest.gif(context, "heavy.gif", 200, 200);
        assertTrue(new GifSizeFilter(100, 100, 10).filter(context, new Item(Uri.fromFile(big), "image/gif", 11)) != null);
    }

    @Test
    public void gif_otherTypesAreNotChecked() throws Exception {
        // A 5×5 JPEG whose declared size is over the 1-byte cap still passes with null, because
        // only image/gif items are checked.
        File tiny = HelpersTest.jpeg(context, "tiny.jpg", 5, 5);
        assertNull(new GifSizeFilter(100, 100, 1).filter(context, new Item(Uri.fromFile(tiny), "image/jpeg", 999)));
    }

    // ---- SmsCountDownTimer ----

    @Test
    public void sms_lockedWhileCountingWithFlooredSecondsThenFreed() {
        TextView button = new TextView(context);
        // The timer starts with 60000 ms in total and ticks every 1000 ms. onTick and onFinish are
        // called directly, so no real time passes. 59999 ms floors to 59 s, and the button stays
        // unclickable while counting.
        SmsCountDownTimer timer = new SmsCountDownTimer(button, 60000, 1000, context);
        timer.onTick(59999);
        assertEquals("(59s)后重新发送", button.getText().toString());
        assertFalse(button.isClickable());
        int lockedColour = button.getCurrentTextColor();
        timer.onFinish();
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isClickable());
        // Finishing frees the button and changes its text colour from the locked one.
        assertTrue(lockedColour != button.getCurrentTextColor());
    }

    // ---- ProgressDialogUtil ----

    @Test
    public void progress_dialogClosesAtMaxAndLaterUpdatesAreIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialogUtil.showDialog(activity, "正在下载", true);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // At 99 the dialog stays open, and at 100, the maximum, it closes. A later 10 is ignored,
        // so the progress still reads 100.
        ProgressDialogUtil.setDialogProgress(99);
        assertTrue(dialog.isShowing());
        ProgressDialogUtil.setDialogProgress(100);
        assertFalse(dialog.isShowing());
        ProgressDialogUtil.setDialogProgress(10);
        assertEquals(100, dialog.getProgress());
    }

    // ---- LoadingTipHelper ----

    @Test
    public void tip_emptySuccessTextFallsBackAndNoActivityShowsNothing() {
        LoadingTipHelper tips = new LoadingTipHelper();
        // With a null activity no dialog is shown. The empty text then falls back to the default
        // success message in R.id.message.
        tips.showSuccessTip("x", null, false);
        assertNull(ShadowDialog.getLatestDialog());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        tips.showSuccessTip("", activity, false);
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("发送成功", ((TextView) tip.findViewById(com.gy.app.R.id.message)).getText().toString());
    }
}
