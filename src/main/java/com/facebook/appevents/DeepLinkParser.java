package com.facebook.appevents;

import java.util.Collection;

/**
 * Collection and SQL helpers the app's code calls from here.
 */
public final class DeepLinkParser {

    /** True for null or an empty collection. */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Appends count "?" placeholders, comma-separated, for an SQL "in (...)" list. */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i > 0 ? ",?" : "?");
        }
    }

    private DeepLinkParser() {
    }
}
