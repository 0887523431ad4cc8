/*
 * Checks, under Robolectric with a plain Application, the app's small utilities: promo text with
 * '#' markers turned into styled spans, decimal arithmetic on strings, date and duration
 * formatting and parsing, splitting and null-safe display strings, image compression and the GIF
 * size filter, and a batch of one-call helpers. The two static factories write real image files
 * with javax.imageio into the app's files folder, and the code under test then reads those files
 * back. The only state the tests share is the application context field.
 */
package com.gy.app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.qiyukf.nimlib.bitmask.BitFlags;
import com.tellevik.upbc.cashier.TellevikPayChannel;
import com.tellevik.upbc.cashier.graphics.DownArrowDrawable;
import com.tellevik.upbc.cashier.legacy.PayCallbacks;
import com.tellevik.upbc.cashier.legacy.SafeJson;
import com.tellevik.upbc.cashier.legacy.ToastUtils;
import com.tellevik.upbc.cashier.network.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.zhihu.matisse.internal.entity.Item;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** What the util helpers do: promo text, money, dates, strings, images and the small ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the helpers need no app start-up
public class HelpersTest {

    /**
     * The Robolectric application, whose files and cache folders hold the images the tests write
     * and the compressed output.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A JPEG photo of the given size in the app's files folder. */
    static File jpeg(Context context, String name, int width, int height) throws IOException {
        // The file is created in the app's private files folder, so compressImage and the GIF
        // filter read it through an ordinary path or file Uri.
        File file = new File(context.getFilesDir(), name);
        // A new BufferedImage has all pixels zero, so the photo is plain black; the checks that
        // use it look only at its size, location and format.
        javax.imageio.ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** A GIF of the given size in the app's files folder. */
    static File gif(Context context, String name, int width, int height) throws IOException {
        // The file is created in the same files folder as the JPEG, so the GIF filter can reach it
        // through a file Uri.
        File file = new File(context.getFilesDir(), name);
        // An indexed-colour image matches the palette layout GIF stores, so ImageIO writes it
        // without converting colours.
        javax.imageio.ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED), "gif", file);
        return file;
    }

    /** Text between '#' markers gets colour, size and style, and the markers go. */
    @Test
    public void highlightsMarkedPromoText() {
        // The markers wrap "100" and "20"; once all four '#' are removed the text is "满100减20",
        // with "100" at indices 1 to 4 and "20" at 5 to 7, and each marked run gets all three
        // spans.
        Spanned s = (Spanned) SpanUtils.applyColorSizeStyle("满#100#减#20#", 0xFF00FF00, 1.5f, Typeface.BOLD);
        assertEquals("满100减20", s.toString());
        ForegroundColorSpan[] colours = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        // One colour span per marked run, so two runs give two spans.
        assertEquals(2, colours.length);
        assertEquals(0xFF00FF00, colours[0].getForegroundColor());
        // Asking for spans over index 1 to 2 picks the size span on the first run; its bounds 1 to
        // 4 show that the removed leading '#' shifted it left by one.
        RelativeSizeSpan size = s.getSpans(1, 2, RelativeSizeSpan.class)[0];
        assertEquals(1.5f, size.getSizeChange(), 0f);
        assertEquals(1, s.getSpanStart(size));
        assertEquals(4, s.getSpanEnd(size));
        // Index 5 to 6 lies in the second run; its bounds 5 to 7 show that all three earlier
        // markers have been removed.
        StyleSpan style = s.getSpans(5, 6, StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, style.getStyle());
        assertEquals(5, s.getSpanStart(style));
        assertEquals(7, s.getSpanEnd(style));
    }

    /** Money arithmetic on strings. */
    @Test
    public void moneyOnStrings() {
        // 100.50 minus 20.25 keeps two decimals, giving 80.25; 10 divided by 4 at scale 2 keeps
        // the trailing zero, giving 2.50.
        assertEquals("80.25", BigDecimalUtil.subtractToPlainString("100.50", "20.25"));
        assertEquals("2.50", BigDecimalUtil.divideToPlainString("10", "4", 2));
        // 3.14159 rounds to 3.14.
        assertEquals("3.14", BigDecimalUtil.roundToTwoDecimals("3.14159"));
        // Truncation rather than rounding: .3071999 cut to two places is .30, which rounding would
        // have made .31, and the trailing zero is then dropped, giving .3.
        assertEquals("888888888.3", BigDecimalUtil.truncateToTwoDecimals("888888888.3071999"));
        assertEquals("1.2", BigDecimalUtil.stripTrailingZeros("1.200"));
    }

    /** Dates and durations formatted and parsed. */
    @Test
    public void formatsDatesAndDurations() {
        Calendar day = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, so the calendar is local midnight
        // and can be compared exactly with parseDate below.
        day.clear();
        day.set(2024, Calendar.MAY, 1);
        assertEquals("2024-05-01", DateTimeUtil.formatDate(day));
        // 90061000 ms is 90061 s, which is one day (86400 s) plus 3661 s, that is 1 h 1 min 1 s,
        // so each part is printed as two digits after the "天" day count.
        assertEquals("1天01:01:01", DateTimeUtil.formatDuration(90061000L));
        // parseDate yields local midnight, so its millis equal those of the cleared calendar.
        assertEquals(day.getTimeInMillis(), DateTimeUtil.parseDate("2024-05-01").getTimeInMillis());
        // The full Chinese date has no "日" after the day, whereas the month-day form below does.
        assertEquals("2024年05月01", DateTimeUtil.formatChineseDate(day.getTimeInMillis()));
        assertEquals("05月01日", DateTimeUtil.formatChineseMonthDay(day.getTimeInMillis()));

        // A later first date compares as 1.
        assertEquals(1, DateFormatUtil.compareDates("2024-05-02", "2024-05-01"));
        // toMillis returns the epoch millis as a String, which both formatters take; the round
        // trip restores the original text.
        String millis = DateFormatUtil.toMillis("2024-05-01 08:30:00");
        assertEquals("2024-05-01 08:30:00", DateFormatUtil.formatMillis(millis));
        assertEquals("2024/05/01", DateFormatUtil.formatTimestamp("yyyy/MM/dd", millis));
    }

    /** Split on a separator, null-safe display strings. */
    @Test
    public void splitsAndNullSafeStrings() {
        // The empty piece between the two commas is dropped, so four pieces give three strings.
        assertArrayEquals(new String[]{"a", "b", "c"}, StringSplitter.split("a,,b,c", ","));
        // null gives the "暂无" placeholder, null gives an empty string, and an empty string counts
        // as missing for dashIfNull, giving "-".
        assertEquals("暂无", StringUtils.fallbackIfEmpty(null));
        assertEquals("", StringUtils.emptyIfNull(null));
        assertEquals("-", StringUtils.dashIfNull(""));
    }

    /** A photo is re-encoded as JPEG into the target folder; a GIF big enough passes the picker filter. */
    @Test
    public void compressesPhotoAndFiltersGifs() throws Exception {
        // A 400x300 JPEG source; the output is written under the cache folder.
        File photo = jpeg(context, "photo.jpg", 400, 300);
        File target = new File(context.getCacheDir(), "compressed");
        // The result is the path of the written file; the checks below require its parent to be
        // the target folder and its content to be JPEG.
        String out = ImageCompressor.compressImage(context, 60, photo.getAbsolutePath(), target.getAbsolutePath());
        assertEquals(target.getAbsolutePath(), new File(out).getParent());
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(out).toPath());
        assertEquals(0xFF, bytes[0] & 0xFF); // JPEG start-of-image marker
        assertEquals(0xD8, bytes[1] & 0xFF);

        File big = gif(context, "big.gif", 200, 200);
        // The Item carries the file Uri, the mime type and the byte length, which the filter
        // inspects.
        Item item = new Item(Uri.fromFile(big), "image/gif", big.length());
        // A null result means the filter raises no objection; the 200x200 GIF is checked against
        // 100, 100 and 5*1024*1024 = 5,242,880.
        assertEquals(null, new GifSizeFilter(100, 100, 5 * 1024 * 1024).filter(context, item));
    }

    /** The small helpers do their one thing each. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void smallHelpers() {
        // put and putString return the object, so calls chain; the object is then printed and
        // re-parsed with of() to show the round trip keeps the int.
        SafeJson.SafeJsonObject json = SafeJson.empty().put("qty", 3).putString("name", "维C");
        assertEquals(3, SafeJson.of(json.getJson().toString()).optInt("qty", 0));
        assertEquals("维C", json.optString("name", ""));

        // The anonymous TypeToken subclass keeps the generic Map<String, Integer> type, so Gson
        // parses the value 1 as an Integer.
        Map<String, Integer> parsed = GsonUtils.fromJson(new JsonReader(new StringReader("{\"a\":1}")),
                new TypeToken<Map<String, Integer>>() {
                }.getType());
        assertEquals(Integer.valueOf(1), parsed.get("a"));

        // The first flag is the 1 bit and the second the 2 bit: 0 becomes 1 and then 3.
        long mask = BitFlags.withSecondFlag(BitFlags.withFirstFlag(0L, true), true);
        assertEquals(3L, mask);
        assertEquals(true, BitFlags.isFirstFlagSet(mask) && BitFlags.isSecondFlagSet(mask));

        List<String> results = new ArrayList<>();
        // succeedPay hands the listener the channel, the SUCCESS result and the message "支付成功".
        PayCallbacks.succeedPay(TellevikPayChannel.CASHIER, (channel, result, msg) -> results.add(channel + " " + result + " " + msg));
        assertEquals("CASHIER SUCCESS 支付成功", results.get(0));

        // Called on the test's main thread, the toast is shown at once and ShadowToast can read
        // its text.
        ToastUtils.showMessage(context, "已加入购物车");
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        // Native graphics mode on this test makes the drawing really fill pixels; with 90x90
        // bounds the tip near bottom centre at (45,85) is painted blue and the top-left corner at
        // (5,5) stays transparent.
        DownArrowDrawable arrow = new DownArrowDrawable();
        arrow.setColor(Color.BLUE);
        arrow.setBounds(0, 0, 90, 90);
        Bitmap canvas = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        arrow.draw(new Canvas(canvas));
        assertEquals(Color.BLUE, canvas.getPixel(45, 85)); // tip
        assertEquals(0, canvas.getPixel(5, 5)); // beside the stem

        // getOrCreate is called first with the context; getInstance then returns a store that
        // reads back the value just written.
        PreferenceHelper.getOrCreate(context).putString("login_account", "zhangsan");
        assertEquals("zhangsan", PreferenceHelper.getInstance().getString("login_account", ""));

        ConvertibleMap<String, Object> map = new ConvertibleMap<>();
        map.put("count", 12);
        // The value was stored as an Integer 12; getLong converts it and returns 12L.
        assertEquals(12L, map.getLong("count"));
    }
}
