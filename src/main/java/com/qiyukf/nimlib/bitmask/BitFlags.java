/*
 * Reads and updates the two lowest bits of a long mask, values 1 and 2, returning new masks rather
 * than changing any state.
 */
package com.qiyukf.nimlib.bitmask;

public class BitFlags {

    public static boolean isFirstFlagSet(long bitMask) {
        return intersects(bitMask, 1L);
    }

    public static boolean isSecondFlagSet(long bitMask) {
        return intersects(bitMask, 2L);
    }

    public static long withFirstFlag(long bitMask, boolean allow) {
        return setFlag(bitMask, allow, 1L);
    }

    public static long withSecondFlag(long bitMask, boolean allow) {
        return setFlag(bitMask, allow, 2L);
    }

    /**
     * Setting ORs the flag in and clearing ANDs with its complement, so mask 3 with flag 2 cleared
     * gives 3 & ~2 = 1.
     */
    private static long setFlag(long bitMask, boolean setTrue, long flag) {
        return setTrue ? bitMask | flag : bitMask & (~flag);
    }

    /**
     * True when any target bit is set in the mask.
     */
    private static boolean intersects(long bitMask, long target) {
        return (bitMask & target) != 0L;
    }

}
