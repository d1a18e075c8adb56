/*
 * Holds two static helpers that take an ICommonCache and an entry; neither one reads or changes
 * its arguments.
 */
package com.kwai.frog.game.combus.data;

public final class CommonCacheUtils<K, V> {

    // Intentionally empty.
    public static void addCacheEntry(ICommonCache iCommonCache, Object entry) {
    }

    // Intentionally empty.
    public static void removeCacheEntry(ICommonCache iCommonCache, Object entry) {
    }
}
