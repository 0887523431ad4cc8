package com.tellevik.upbc.cashier.aztec;

import com.tellevik.upbc.cashier.common.BitGrid;
import com.tellevik.upbc.cashier.common.DetectionResult;
import com.tellevik.upbc.cashier.scan.ScanPoint;

/**
 * Carries the detected grid and corner points plus the symbol's compact flag, layer count and data
 * block count for the decoder.
 */
public final class AztecDetectorResult extends DetectionResult {

    private final boolean compact;

    private final int layers;

    private final int dataBlocks;

    public AztecDetectorResult(BitGrid bits, ScanPoint[] points,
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
