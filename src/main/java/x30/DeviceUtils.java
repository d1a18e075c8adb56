package x30;

import android.app.ActivityManager;
import android.content.Context;

import app.device.DeviceInfo2;

/**
 * Device class checks for the web container.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** True on a device the system marks as low on memory. */
    public static boolean isLowDevice() {
        Context context = DeviceInfo2.getApplication();
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }
}
