package device;

import android.content.Context;
import android.os.Build;

/**
 * Names the device's system on chip for the device stat event.
 */
public final class AliveNotifierHolder {

    private AliveNotifierHolder() {
    }

    /**
     * The SoC model on Android 12 and later, the hardware name before that; "" when unknown.
     */
    public static String getSocName(Context context) {
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Build.SOC_MODEL : Build.HARDWARE;
        return name == null || Build.UNKNOWN.equals(name) ? "" : name;
    }
}
