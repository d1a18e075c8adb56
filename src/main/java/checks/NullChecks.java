/*
 * Every check returns quietly on a non-null value and throws only on null, and the exception type
 * depends on the entry point: checkParameter and its five aliases throw IllegalArgumentException
 * through throwParameterIsNull, checkExpressionNotNull and its two aliases throw
 * IllegalStateException, and the checkNotNull, throwNullPointerIfNull and throwNpe forms throw
 * NullPointerException.
 */
package checks;

/**
 * The null checks that compiled Kotlin code calls: parameters, expression values and
 * uninitialized properties, each failing with the exception type Kotlin uses for it.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /**
     * Null equals only null; otherwise the first value's equals decides, so argument order matters
     * when an equals is one-sided.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * A null value is appended as the text "null".
     */
    public static String formatMessage(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * Fails with a NullPointerException that carries no message.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throwNpe();
        }
    }

    /**
     * The name alone is the message, unlike throwNullPointerIfNull, which appends " must not be
     * null".
     */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throwParameterIsNull(name);
        }
    }

    public static void checkArgNotNull(Object value, String name) {
        checkParameter(value, name);
    }

    public static void checkArgumentNotNull(Object value, String name) {
        checkParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkParameter(value, name);
    }

    public static void checkParamNotNull(Object value, String name) {
        checkParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkExpressionNotNull(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkExpressionNotNull(value, expression);
    }

    public static void throwNullPointerIfNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }

    /**
     * Throws every time it is called; for a property named adapter the message reads "lateinit
     * property adapter has not been initialized".
     */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    private static void throwParameterIsNull(String name) {
        throw new IllegalArgumentException("Parameter specified as non-null is null: " + name);
    }
}
