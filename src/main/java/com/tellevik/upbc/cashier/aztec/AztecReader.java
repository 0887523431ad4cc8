/*
 * Decodes an Aztec symbol from a binary bitmap by running one detector twice, first with its flag
 * false and then true, and decoding the first detection that succeeds. The corner points of the
 * winning pass go to an optional point callback from the hints. They then go into a Result along
 * with the text, the raw bytes and any byte-segment or error-correction metadata. The reader keeps
 * no state between calls, so reset has nothing to clear.
 */
package com.tellevik.upbc.cashier.aztec;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.Result;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        // Delegating with null hints means no point callback is notified on this path.
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {

                // One detector over the bitmap's black matrix serves both passes; getBlackMatrix
                // can itself throw NotFoundException before either pass runs.
                Detector detector = new Detector(image.getBlackMatrix());

                // The first pass stores its exception here instead of throwing, so that the second
                // pass still gets to run.
                NotFoundException notFoundException = null;
                FormatException formatException = null;
                DecoderResult decoderResult = null;
                ResultPoint[] points = null;
                try {
                    AztecDetectorResult detectorResult = detector.detect(false);
                    points = detectorResult.getPoints();
                    decoderResult = new Decoder().decode(detectorResult);
                } catch (NotFoundException e) {
                    notFoundException = e;
                } catch (FormatException e) {
                    formatException = e;
                }

                // Second pass with the flag set; if it fails too, the first pass's error wins
                if (decoderResult == null) {
                    try {
                        AztecDetectorResult detectorResult = detector.detect(true);
                        points = detectorResult.getPoints();
                        decoderResult = new Decoder().decode(detectorResult);
                    } catch (NotFoundException | FormatException e) {
                        // A stored NotFoundException outranks a stored FormatException, and the
                        // second pass's own error is thrown only when the first pass stored
                        // neither.
                        if (notFoundException != null) {
                            throw notFoundException;
                        }
                        if (formatException != null) {
                            throw formatException;
                        }
                        throw e;
                    }
                }

                if (hints != null) {
                    ResultPointCallback rpcb =  (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                    if (rpcb != null) {
                        // By here points holds the points of the pass that decoded, since the
                        // second pass overwrites them whenever it is reached.
                        for (ResultPoint point : points) {
                            rpcb.foundPossibleResultPoint(point);
                        }
                    }
                }

                Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.AZTEC);

                // Metadata is added only for values the decoder supplied, so a caller must expect
                // either key to be absent.
                List<byte[]> byteSegments = decoderResult.getByteSegments();
                if (byteSegments != null) {
                    result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
                }
                String ecLevel = decoderResult.getECLevel();
                if (ecLevel != null) {
                    result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
                }

                return result;
    }

    @Override
    public void reset() {
    }
}
