package app.util6;

import android.os.Bundle;

/**
 * Null-safe reads of intent extras.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** False for a null bundle. */
    public static boolean hasKey(Bundle bundle, String key) {
        return bundle != null && bundle.containsKey(key);
    }
}
