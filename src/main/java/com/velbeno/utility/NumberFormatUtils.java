package com.velbeno.utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Decimal formats that print the same digits whatever the device locale.
 */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    public static DecimalFormat create(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }
}
