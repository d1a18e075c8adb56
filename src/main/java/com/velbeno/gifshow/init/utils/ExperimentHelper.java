package com.velbeno.gifshow.init.utils;

import java.util.Locale;

/**
 * Formatting of values the log configuration reports.
 */
public final class ExperimentHelper {

    private ExperimentHelper() {
    }

    /** A coordinate in degrees with six decimals and a dot, whatever the device locale. */
    public static String formatCoordinate(double degrees) {
        return String.format(Locale.US, "%.6f", degrees);
    }
}
