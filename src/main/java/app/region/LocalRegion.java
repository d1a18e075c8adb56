package app.region;

import abtest.DefaultPreferenceHelper;

/**
 * The region bucket this install works in as the device knows it (the country stored for the
 * install, e.g. "usa"), beside the bucket the server hands back. {@link #generateType} tells where
 * the last answer came from: "stored", or "none" before a country was stored.
 */
public final class LocalRegion {
    public static volatile String generateType = "none";

    private LocalRegion() {
    }

    public static String get() {
        String region = DefaultPreferenceHelper.getCountryIso();
        generateType = region.isEmpty() ? "none" : "stored";
        return region;
    }
}
