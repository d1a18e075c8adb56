/*
 * Clamps integer style codes into small allowed sets and returns a per-method default for anything
 * outside them. It also computes two color constants once, when the class loads.
 */
package com.kwai.network.core;

public class ValueNormalizer {
    public static final int TRANSPARENT_COLOR = ViewUtils.parseColor(null, "#00FFFFFF", 0);

    public static final int BLACK_COLOR = ViewUtils.parseColor(null, "#000000", -16777216);

    /**
     * Accepts 1 to 8; any other value, such as 0 or 9, becomes 1.
     */
    public static int normalizeStyle(int value) {
        switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return value;
            default:
                return 1;
        }
    }

    /**
     * Accepts only 1 or 2; everything else, negatives included, becomes 1.
     */
    public static int normalizeWrapMode(int value) {
        switch (value) {
            case 1:
            case 2:
                return value;
            default:
                return 1;
        }
    }

    /**
     * Same rule as normalizeWrapMode: only 1 or 2 survive, and any other value becomes 1.
     */
    public static int normalizeFillMode(int value) {
        if (value != 1 && value != 2) {
            return 1;
        }
        return value;
    }

    /**
     * Accepts 1 to 6; unlike the other methods the default is the top value, so 0 or 7 becomes 6.
     */
    public static int normalizeLayout(int value) {
        switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return value;
            default:
                return 6;
        }
    }

    /**
     * Accepts 1 to 3; any other value becomes 1.
     */
    public static int normalizeAlignment(int value) {
        if (value != 1 && value != 2 && value != 3) {
            return 1;
        }
        return value;
    }

    /**
     * Accepts 1 to 3, but the default is 3, so 0 or 4 becomes 3.
     */
    public static int normalizeDirection(int value) {
        if (value != 1 && value != 2 && value != 3) {
            return 3;
        }
        return value;
    }
}
