/*
 * Turns boxed numbers and strings into primitives, falling back to a default for null, empty or
 * unparsable input. The overloads without a default pass false or 0 to the two-argument forms,
 * which do the work.
 */
package com.kwai.frog.game.combus.utils;

import android.text.TextUtils;

public class ConvertUtils {

    //Boxed  -> Primitive
    public static boolean getBoolean(Boolean v) {
        return getBoolean(v, false);
    }

    public static double getDouble(Double v) {
        return getDouble(v, 0);
    }

    public static float getFloat(Float v) {
        return getFloat(v, 0);
    }

    public static int getInt(Integer v) {
        return getInt(v, 0);
    }

    public static long getLong(Long v) {
        return getLong(v, 0);
    }

    //String  -> Primitive
    public static boolean getBoolean(String v) {
        return getBoolean(v, false);
    }

    public static double getDouble(String v) {
        return getDouble(v, 0);
    }

    public static float getFloat(String v) {
        return getFloat(v, 0);
    }

    public static int getInt(String v) {
        return getInt(v, 0);
    }

    public static long getLong(String v) {
        return getLong(v, 0);
    }

    //Boxed  -> Primitive
    public static boolean getBoolean(Boolean v, boolean defaultValue) {
        // Only null falls back to the default; any non-null value is unboxed as it is.
        return v != null ? v.booleanValue() : defaultValue;
    }

    public static double getDouble(Double v, double defaultValue) {
        return v != null ? v.doubleValue() : defaultValue;
    }

    public static float getFloat(Float v, float defaultValue) {
        return v != null ? v.floatValue() : defaultValue;
    }

    public static int getInt(Integer v, int defaultValue) {
        return v != null ? v.intValue() : defaultValue;
    }

    public static long getLong(Long v, long defaultValue) {
        return v != null ? v.longValue() : defaultValue;
    }

    //String  -> Primitive
    public static boolean getBoolean(String v, boolean defaultValue) {
        if (TextUtils.isEmpty(v)) {
            return defaultValue;
        }
        try {
            // parseBoolean never throws: only a case-insensitive "true" gives true, so
            // getBoolean("yes", true) returns false rather than the default.
            defaultValue = Boolean.parseBoolean(v);
        } catch (Exception e) {
        }

        return defaultValue;
    }

    public static double getDouble(String v, double defaultValue) {
        if (TextUtils.isEmpty(v)) {
            return defaultValue;
        }
        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms like "1e3"; text
            // it rejects leaves the default in place.
            defaultValue = Double.parseDouble(v);
        } catch (Exception e) {
        }

        return defaultValue;
    }

    public static float getFloat(String v, float defaultValue) {
        if (TextUtils.isEmpty(v)) {
            return defaultValue;
        }
        try {
            // Follows the same rules as getDouble, at float precision.
            defaultValue = Float.parseFloat(v);
        } catch (Exception e) {
        }

        return defaultValue;
    }

    public static int getInt(String v, int defaultValue) {
        if (TextUtils.isEmpty(v)) {
            return defaultValue;
        }
        try {
            // parseInt trims nothing and rejects decimals and overflow, so " 7", "7.0" and
            // "2147483648" all return the default.
            defaultValue = Integer.parseInt(v);
        } catch (Exception e) {
        }

        return defaultValue;
    }

    public static long getLong(String v, long defaultValue) {
        if (TextUtils.isEmpty(v)) {
            return defaultValue;
        }
        try {
            // Follows the same rules as getInt over the long range; a NumberFormatException from
            // bad text keeps the default.
            defaultValue = Long.parseLong(v);
        } catch (Exception e) {
        }

        return defaultValue;
    }
}
