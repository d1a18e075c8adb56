package compat;

import android.os.Build;

/**
 * The platform's API level, read once.
 */
public final class SdkVersion {

    public static final int sdkInt = Build.VERSION.SDK_INT;

    private SdkVersion() {
    }
}
