package com.kwai.middleware.azeroth.utils;

/**
 * Null-safe string helpers of the middleware: null as "", equality, null or empty.
 */
public final class NullSafeStrings {

    private NullSafeStrings() {
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static boolean equal(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
