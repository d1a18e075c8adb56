package com.facebook.appevents;

import java.util.Collection;

/**
 * Collection checks the app's code calls from here.
 */
public final class DeepLinkParser {

    /** True for null or an empty collection. */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    private DeepLinkParser() {
    }
}
