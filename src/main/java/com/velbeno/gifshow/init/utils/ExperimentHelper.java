package com.velbeno.gifshow.init.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formatting of values the log configuration reports.
 */
public final class ExperimentHelper {

    /** Six decimals with a dot, whatever the device locale. */
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));

    private ExperimentHelper() {
    }

    /** A coordinate in degrees with six decimals and a dot, whatever the device locale. */
    public static String formatCoordinate(double degrees) {
        return String.format(Locale.US, "%.6f", degrees);
    }

    /** A coordinate cut to the six decimals the log configuration reports. */
    public static double roundCoordinate(float degrees) {
        synchronized (decimalFormat) {
            return Double.parseDouble(decimalFormat.format(degrees));
        }
    }
}
