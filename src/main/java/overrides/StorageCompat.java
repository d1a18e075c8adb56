package overrides;

import android.os.Build;

/**
 * Platform checks for where the overrides file is read from.
 */
public final class StorageCompat {
    private StorageCompat() {
    }

    /** Device-protected storage exists from Android 7.0 on. */
    public static boolean supportsDeviceProtectedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
