package deviceconfig;

import android.os.Build;

/**
 * The device's API level, read once.
 */
public final class DeviceConstants {
    public static final int value = Build.VERSION.SDK_INT;

    private DeviceConstants() {
    }
}
