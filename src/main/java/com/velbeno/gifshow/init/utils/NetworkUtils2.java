/*
 * Answers connectivity questions through the system ConnectivityManager and also holds small
 * unrelated static helpers: attribute id arrays, UTF-8 byte classification, a retry wrapper for
 * native link failures, bounds checks, clamping and a 0–6 to 1–7 index shift. The methods share no
 * state, so they can be called in any order and from any thread.
 */
package com.velbeno.gifshow.init.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralnetra.engine.R;
import com.velbeno.utility.NetworkUtils;

/**
 * Network state helpers and the small static helpers beside them. The interface implementations and
 * helpers merged into this class with them stand in MergedHelpers.
 */
public class NetworkUtils2 {

    /**
     * Attribute id arrays kept in a fixed order; an entry's position is its index, so reordering
     * or inserting shifts every later entry.
     */
    public static final int[] colorAttrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, com.torrotra.snaplaycoin.R.attr.xy};
    public static final int[] fontProviderAttrs = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, com.torrotra.snaplaycoin.R.attr.qq};
    public static final int[] fontAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] gradientAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] colorStopAttrs = {android.R.attr.color, android.R.attr.offset};

    public NetworkUtils2() {}

    /**
     * True for 0 to 127, the single-byte ASCII range in UTF-8, because Java bytes are signed and
     * every byte from 128 up reads as negative.
     */
    public static boolean isAsciiByte(byte b) {
        return b >= 0;
    }

    /**
     * UTF-8 continuation bytes 0x80 to 0xBF read as -128 to -65 when signed, so anything above -65
     * is an ASCII or lead byte.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }

    /**
     * Runs the task up to three times, retrying only on UnsatisfiedLinkError; a third such error,
     * or any other throwable at any attempt, reaches the caller, and a task that failed partway
     * may repeat its side effects.
     */
    public static void runWithRetry(Runnable runnable) {
        try {
            runnable.run();
        } catch (UnsatisfiedLinkError firstError) {
            try {
                runnable.run();
            } catch (UnsatisfiedLinkError secondError) {
                runnable.run();
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = NetworkUtils.getConnectivityManager(context);
        NetworkInfo activeNetworkInfo = null;
        // A null manager counts as offline instead of throwing.
        if (manager != null) {
            activeNetworkInfo = manager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = NetworkUtils.getConnectivityManager(context);
        // Asks only for the Wi-Fi network, so a connected cellular link still gives false.
        NetworkInfo networkInfo = manager == null ? null : manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.isConnected();
    }

    public static final String toStringOrEmpty(Object obj) {
        String text;
        // Covers both a null object and a toString that returns null, so the result is never null.
        return (obj == null || (text = obj.toString()) == null) ? "" : text;
    }

    public static final void checkToIndex(int toIndex, int size) {
        // Only the upper bound is checked; toIndex equal to size passes because it is exclusive.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static final int coerceInInt(int value, int min, int max) {
        // Example: value 15 in range 0..10 gives 10, and -3 gives 0; when min equals max, that
        // value is returned.
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
    }

    public static final float maxFloat(float first, float second) {
        // With a NaN argument the comparison is false and first is returned, so maxFloat(NaN, 1f)
        // is NaN but maxFloat(1f, NaN) is 1f.
        return first < second ? second : first;
    }

    /**
     * Maps 0..6 to 1..7, for example 3 gives 4; any other input, including 7 or a negative, gives
     * 0.
     */
    public static int toOneBased(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

}
