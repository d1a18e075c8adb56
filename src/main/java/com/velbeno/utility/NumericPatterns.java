package com.velbeno.utility;

import java.util.regex.Pattern;

/**
 * Patterns of numeric strings.
 */
public final class NumericPatterns {
    /** One or more decimal digits and nothing else, e.g. "101". */
    public static final Pattern NUMBER = Pattern.compile("\\d+");

    private NumericPatterns() {
    }
}
