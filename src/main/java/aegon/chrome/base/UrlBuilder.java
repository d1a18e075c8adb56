package aegon.chrome.base;

/**
 * Joins the parts of a url as they are given.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
