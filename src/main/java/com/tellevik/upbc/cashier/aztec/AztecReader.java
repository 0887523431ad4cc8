package com.tellevik.upbc.cashier.aztec;

import com.tellevik.upbc.cashier.common.DecodedData;
import com.tellevik.upbc.cashier.decoder.AztecDecoder;
import com.tellevik.upbc.cashier.detector.AztecDetector;
import com.tellevik.upbc.cashier.scan.CodeFormat;
import com.tellevik.upbc.cashier.scan.CodeFormatException;
import com.tellevik.upbc.cashier.scan.CodeNotFoundException;
import com.tellevik.upbc.cashier.scan.CodeReader;
import com.tellevik.upbc.cashier.scan.ResultMetadataKey;
import com.tellevik.upbc.cashier.scan.ScanHint;
import com.tellevik.upbc.cashier.scan.ScanImage;
import com.tellevik.upbc.cashier.scan.ScanPoint;
import com.tellevik.upbc.cashier.scan.ScanPointCallback;
import com.tellevik.upbc.cashier.scan.ScanResult;

import java.util.List;
import java.util.Map;

public final class AztecReader implements CodeReader {

    @Override
    public ScanResult decode(ScanImage image, Map<ScanHint, ?> hints)
            throws CodeNotFoundException, CodeFormatException {

                // One detector serves both passes; only the boolean passed to detect changes
                // between them.
                AztecDetector detector = new AztecDetector(image.getBits());

                CodeNotFoundException notFoundException = null;
                CodeFormatException formatException = null;
                DecodedData decoderResult = null;
                ScanPoint[] points = null;
                try {
                    // Errors from the first pass are kept rather than thrown so a second pass can
                    // still be tried.
                    AztecDetectorResult detectorResult = detector.detect(false);
                    points = detectorResult.getPoints();
                    decoderResult = new AztecDecoder().decode(detectorResult);
                } catch (CodeNotFoundException e) {
                    notFoundException = e;
                } catch (CodeFormatException e) {
                    formatException = e;
                }

                // Second pass with the flag set; if it fails too, the first pass's error wins
                if (decoderResult == null) {
                    try {
                        AztecDetectorResult detectorResult = detector.detect(true);
                        points = detectorResult.getPoints();
                        decoderResult = new AztecDecoder().decode(detectorResult);
                    } catch (CodeNotFoundException | CodeFormatException e) {
                        // When both passes fail, the first pass's not-found error takes priority,
                        // then its format error, and only then the second pass's error.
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
                    ScanPointCallback rpcb =  (ScanPointCallback) hints.get(ScanHint.NEED_RESULT_POINT_CALLBACK);
                    if (rpcb != null) {
                        // Points come from whichever pass succeeded; the callback is looked up
                        // only when hints are supplied.
                        for (ScanPoint point : points) {
                            rpcb.onPointFound(point);
                        }
                    }
                }

                ScanResult result = new ScanResult(decoderResult.getText(), decoderResult.getRawBytes(), points, CodeFormat.AZTEC);

                List<byte[]> byteSegments = decoderResult.getByteSegments();
                // Byte segments and error-correction level are added as metadata only when the
                // decoder produced them.
                if (byteSegments != null) {
                    result.putMetadata(ResultMetadataKey.BYTE_SEGMENTS, byteSegments);
                }
                String ecLevel = decoderResult.getEcLevel();
                if (ecLevel != null) {
                    result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
                }

                return result;
    }

    @Override
    public void reset() {
    }
}
