package hashing;

/**
 * The step of a generated hashCode: adds a value's hash (0 for null) and multiplies.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int accumulate(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
