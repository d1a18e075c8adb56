package compare;

/**
 * How two paths are compared: with case (SENSITIVE) or without (INSENSITIVE).
 */
public enum CompareMode {
    SENSITIVE(false),
    INSENSITIVE(true);

    private final boolean mIgnoreCase;

    CompareMode(boolean ignoreCase) {
        mIgnoreCase = ignoreCase;
    }

    /** Whether the two texts are equal in this mode. */
    public boolean checkEquals(String first, String second) {
        return mIgnoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }
}
