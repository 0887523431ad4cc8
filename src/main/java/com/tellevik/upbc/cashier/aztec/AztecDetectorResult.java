/*
 * Detector output that adds an Aztec symbol's compact flag, layer count and data block count to
 * the base bit matrix and corner points; all three are fixed at construction and only read
 * afterwards.
 */
package com.tellevik.upbc.cashier.aztec;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.ResultPoint;

public final class AztecDetectorResult extends DetectorResult {

    private final boolean compact;

    private final int layers;

    private final int dataBlocks;

    public AztecDetectorResult(BitMatrix bits, ResultPoint[] points,
                               boolean compact, int layers, int dataBlocks) {
        super(bits, points);
        this.compact = compact;
        this.layers = layers;
        this.dataBlocks = dataBlocks;
    }

    public int getLayers() {
        return layers;
    }

    public int getDataBlocks() {
        return dataBlocks;
    }

    public boolean isCompact() {
        return compact;
    }
}
