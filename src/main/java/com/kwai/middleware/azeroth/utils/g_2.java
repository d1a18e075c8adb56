package com.kwai.middleware.azeroth.utils;

/**
 * Null-safe string helpers of the middleware: a = null as "", b = equality, c = null or empty.
 */
public final class g_2 {

    private g_2() {
    }

    public static String a(String value) {
        return value == null ? "" : value;
    }

    public static boolean b(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean c(String value) {
        return value == null || value.length() == 0;
    }
}
