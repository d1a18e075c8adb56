package app.connection;

/**
 * Null-safe equality for the equals methods of value classes.
 */
public final class EqualityUtils {

    private EqualityUtils() {
    }

    public static boolean objectsEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
