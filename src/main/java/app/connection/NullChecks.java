package app.connection;

/**
 * Null-safe comparisons.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
