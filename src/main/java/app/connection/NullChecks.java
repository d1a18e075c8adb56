package app.connection;

/**
 * Null-safe comparisons, and the argument checks of the code compiled from Kotlin.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A non-null parameter that came in null. */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void throwIllegalArgumentIfNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }
}
