// Stand-in for the maker's network stack string helper (aegon.chrome.base, not served here): starts a StringBuilder with a text.
package aegon.chrome.base;

/**
 * Builder helpers of the network stack.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
