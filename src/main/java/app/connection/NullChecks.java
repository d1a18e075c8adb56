package app.connection;

/**
 * Null-safe comparisons, and the argument checks of the code compiled from Kotlin: the callers'
 * name for the checks that {@link Intrinsics} holds.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean objectsEqual(Object a, Object b) {
        return Intrinsics.objectsEqual(a, b);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A non-null parameter that came in null. */
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwIllegalArgumentIfNull(Object value, String name) {
        Intrinsics.throwIllegalArgumentIfNull(value, name);
    }

    public static void throwNullPointerWithPrefix(Object value, String expression) {
        Intrinsics.throwNullPointerWithPrefix(value, expression);
    }
}
