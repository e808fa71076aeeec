// Stand-in for the yscoco util library (com.yscoco.lib.util): no registry serves it, so this is
// written from the app's own calls, with only the members the app uses.
package com.yscoco.lib.util;

/** Byte formatting. */
public final class ByteUtil {
    private ByteUtil() {
    }

    /** Upper-case hex, two digits a byte; null gives "". */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
