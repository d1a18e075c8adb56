/*
 * Holds one value or nothing, with null marking absence, so every empty result shares one
 * instance.
 */
package overrides;

/**
 * A value that may be absent.
 */
public final class OptionalValue {
    private static final OptionalValue EMPTY = new OptionalValue(null);

    private final Object mValue;

    private OptionalValue(Object value) {
        mValue = value;
    }

    public static OptionalValue empty() {
        return EMPTY;
    }

    /**
     * Rejects null, so a value made here is always present.
     */
    public static OptionalValue of(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new OptionalValue(value);
    }

    public boolean isPresent() {
        return mValue != null;
    }

    public Object get() {
        // Callers check isPresent first, because reading an empty one throws.
        if (mValue == null) {
            throw new IllegalStateException("no value");
        }
        return mValue;
    }
}
