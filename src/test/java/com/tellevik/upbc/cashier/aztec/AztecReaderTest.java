/*
 * Encodes a fixed order string with ZXing's AztecWriter, draws the matrix into a scaled pixel
 * array with a white margin, and checks the app's AztecReader on it. The plain code must decode
 * with its error-correction level recorded; a left-right mirrored copy must still decode while
 * every result point reaches a callback passed as a hint; a blank image must throw
 * NotFoundException. The image helper and the encoded matrix are shared by the three tests, and no
 * other state is shared.
 */
package com.tellevik.upbc.cashier.aztec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The tree's AztecReader decodes codes made by ZXing's own encoder. */
public class AztecReaderTest {

    private static final String TEXT = "GY-ORDER 20240501-0042";

    /** A code made by ZXing's encoder, mirrored left to right if asked, as a bitmap with a white border. */
    private static BinaryBitmap image(BitMatrix matrix, boolean mirror) {
        // A 20-pixel white margin on each side and 4 pixels per module; for example a 15-module
        // matrix gives 15*4+2*20 = 100 pixels per side.
        int margin = 20;
        int scale = 4;
        int w = matrix.getWidth() * scale + 2 * margin;
        int h = matrix.getHeight() * scale + 2 * margin;
        int[] pixels = new int[w * h];
        // Opaque white everywhere first, so the margin and the unset modules stay white.
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 0; y < matrix.getHeight() * scale; y++) {
            for (int x = 0; x < matrix.getWidth() * scale; x++) {
                // In mirror mode output column x reads module width-1-x/scale; for a 15-module
                // matrix at scale 4, columns 0 to 3 read module 14.
                int sx = mirror ? matrix.getWidth() - 1 - x / scale : x / scale;
                if (matrix.get(sx, y / scale)) {
                    // Set modules become opaque black, shifted by the margin in both axes; the
                    // array is row-major with row width w.
                    pixels[(y + margin) * w + x + margin] = 0xFF000000;
                }
            }
        }
        // HybridBinarizer turns the luminance back into black and white bits for the reader.
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
    }

    private static BitMatrix code() {
        // With width and height 0 the writer returns the matrix at its own size, one pixel per
        // module, and image() does the scaling.
        return new AztecWriter().encode(TEXT, BarcodeFormat.AZTEC, 0, 0);
    }

    @Test
    public void decodesAnAztecCode() throws Exception {
        Result result = new AztecReader().decode(image(code(), false));
        assertEquals(TEXT, result.getText());
        assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
        // The reader records the error-correction level in the result metadata.
        assertNotNull(result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void mirroredCodeIsReadOnTheSecondPassAndPointsReachTheCallback() throws Exception {
        List<ResultPoint> found = new ArrayList<>();
        // The lambda is cast to ResultPointCallback so the reader can take it from the hint map.
        Map<DecodeHintType, ?> hints = Collections.singletonMap(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                (ResultPointCallback) found::add);
        Result result = new AztecReader().decode(image(code(), true), hints);
        assertEquals(TEXT, result.getText());
        // The callback receives exactly as many points as the result carries, and at least one.
        assertEquals(result.getResultPoints().length, found.size());
        assertTrue(found.size() > 0);
    }

    @Test
    public void blankImageGivesNotFound() throws Exception {
        try {
            // A new 40x40 BitMatrix has no bits set, so the image is white with nothing to find.
            new AztecReader().decode(image(new BitMatrix(40, 40), false));
            fail("decoded a blank image");
        } catch (NotFoundException expected) {
            // both passes fail: the first pass's not-found error is thrown
        }
    }
}
