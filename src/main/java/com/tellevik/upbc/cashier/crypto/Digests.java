/*
 * Hashes a byte array with MD5 and writes the 16-byte result as lowercase hex, two digits per
 * byte, high half first.
 */
package com.tellevik.upbc.cashier.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digests {

    /**
     * MD5 of the bytes as 32 lowercase hex digits, e.g. "abc" -> "900150983cd24fb0d6963f7d28e17f72".
     */
    public static String digestHex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking after the shift drops sign extension: byte 0xAB (-85) >> 4 is -6, and &
                // 0xf gives 10, 'a'; b & 0xf gives 11, 'b'.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
