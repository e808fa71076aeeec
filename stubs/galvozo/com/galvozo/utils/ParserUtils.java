// Stand-in for the galvozo device SDK: bit and number helpers for the wire protocol.
package com.galvozo.utils;

public final class ParserUtils {
    private ParserUtils() {
    }

    /** Bit `bit` (0 = lowest) of value, as 0 or 1. */
    public static int getBitValue(byte value, int bit) {
        return (value >> bit) & 1;
    }

    /** Big-endian unsigned int from length bytes at offset. */
    public static int toInt(byte[] bytes, int offset, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (bytes[offset + i] & 0xff);
        }
        return value;
    }

    /** value as length big-endian bytes. */
    public static byte[] toBytes(int value, int length) {
        byte[] bytes = new byte[length];
        for (int i = length - 1; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>= 8;
        }
        return bytes;
    }
}
