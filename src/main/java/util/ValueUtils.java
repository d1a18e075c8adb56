package util;

/**
 * Reads setting values that arrive as text.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** "true" (any case) or "1" reads as true; anything else, null included, as false. */
    public static boolean toBoolean(String value) {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
