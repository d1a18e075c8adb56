package com.ralnetra.engine.download;

/**
 * String joins that the shrinker moved here.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** prefix, then the number, then suffix, e.g. ("wait ", 500, "ms") gives "wait 500ms". */
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
