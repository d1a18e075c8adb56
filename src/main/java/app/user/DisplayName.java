package app.user;

import abtest.HotStartConfigHelper;

/**
 * The bucket name this user is served from, as the last hot start answer gave it.
 */
public final class DisplayName {

    private DisplayName() {
    }

    /** Empty when no hot start answer is kept yet. */
    public static String getDisplayName() {
        return HotStartConfigHelper.getBucket();
    }
}
