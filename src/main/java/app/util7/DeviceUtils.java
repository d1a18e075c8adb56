package app.util7;

import android.os.Build;

/**
 * Device-level utility methods for screen layout detection and model checks.
 */
public class DeviceUtils {

    public static int screenLongSide;

    public static int screenShortSide;

    public static boolean largeScreen;

    public static long lastSizeQueryTime;

    /**
     * Checks whether {@link Build#MODEL} contains any of a fixed set of model substrings.
     *
     * @return true if the current device model matches one of them
     */
    public static boolean isLargeScreenDevice() {
        String model = Build.MODEL;
        return model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("") || model.contains("");
    }

    /**
     * Determines whether the given dimensions correspond to a "standard ratio"
     * screen (width-to-height ratio between 9:16 and 4:3).
     *
     * @param width  screen width in pixels
     * @param height screen height in pixels
     * @return true if the ratio falls within the standard range
     */
    public static boolean isNearStandardRatio(int width, int height) {
        float ratio = 1.0F * width / height;
        return ratio >= 0.5625F && ratio <= 1.3333334F;
    }

}
