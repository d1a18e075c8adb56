package com.kwai.frog.game.combus.utils;

/**
 * String helpers of the game SDK: null-safe text and hex digests.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text itself, or "" for null. */
    public static String getStringNotNull(String text) {
        return text == null ? "" : text;
    }

    /** Two lowercase hex digits per byte; null for null input. */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
