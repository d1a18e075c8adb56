package strings;

/**
 * Starts a StringBuilder with its first character.
 */
public final class KeyPrefixer {
    private KeyPrefixer() {
    }

    public static StringBuilder newBuilder(char first) {
        return new StringBuilder().append(first);
    }
}
