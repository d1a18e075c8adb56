package app.util7;

import android.app.ActivityManager;
import android.content.Context;

import app.device.DeviceInfo2;

/**
 * Facts about the device the app runs on.
 */
public final class SystemUtil {
    private SystemUtil() {
    }

    /** A device the system itself calls low-RAM, or one with fewer than four cores. */
    public static boolean isSlowDevice() {
        ActivityManager manager = (ActivityManager) DeviceInfo2.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        return (manager != null && manager.isLowRamDevice()) || Runtime.getRuntime().availableProcessors() < 4;
    }
}
