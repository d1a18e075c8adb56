/*
 * Kotlin-style null and equality checks, all static. Each check throws when its value is null:
 * NullPointerException, IllegalStateException or IllegalArgumentException, depending on the
 * method, each with its own fixed message. The alias methods only delegate to one of these
 * throwers, so their messages match the target. getEventBus returns the default greenrobot bus.
 */
package app.connection;

/**
 * The null and equality checks that Kotlin code compiles to.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    /**
     * Null equals only null; for a non-null first, first's own equals decides, even when second is
     * null.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * Returns -1, 0 or 1 instead of subtracting, so extremes can't overflow:
     * compare(Integer.MIN_VALUE, 1) gives -1, where MIN_VALUE - 1 would wrap to a positive number.
     */
    public static int compare(int first, int second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    public static int compare(long first, long second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /** A platform call's result that Kotlin declared non-null. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Same message as checkNotNullExpressionValue, but it throws IllegalStateException rather than
     * NullPointerException.
     */
    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    /** A parameter that Kotlin declared non-null. */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /**
     * This, throwNullPointerIfNull and throwNullIfNull all end in checkNotNullParameter, so each
     * throws a NullPointerException naming the parameter.
     */
    public static void l(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void throwIllegalArgumentIfNull(Object value, String paramName) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void throwIllegalStateIfNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void throwNullPointerIfNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void throwNullIfNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /**
     * Delegates to checkNotNullExpressionValue, so the message reads "<expression> must not be
     * null".
     */
    public static void throwNullPointerWithPrefix(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwNullPointerException() {
        throw new NullPointerException();
    }

    /** A lateinit property read before it was set. */
    public static void throwLateinit(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // For propertyName "token" the message is "lateinit property token has not been
        // initialized".
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** The app's event bus. */
    public static org.greenrobot.eventbus.EventBus getEventBus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
