package com.facebook.appevents;

import java.util.Collection;

/**
 * App helpers the shrinker moved into this package: collection checks.
 */
public final class n {

    /**
     * True for a null or empty collection.
     */
    public static boolean z(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A caught throwable the callers go on past: its stack goes to the error stream.
     */
    public static void E(Throwable throwable) {
        throwable.printStackTrace();
    }
}
