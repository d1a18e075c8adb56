package commonutil;

import android.net.Uri;

/**
 * Url helpers for downloads.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * The last path segment of the url without its extension; null when the url has no path
     * segment.
     */
    public static String getFileNameFromUrl(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String segment = Uri.parse(url).getLastPathSegment();
        if (segment == null || segment.isEmpty()) {
            return null;
        }
        int dot = segment.lastIndexOf('.');
        return dot > 0 ? segment.substring(0, dot) : segment;
    }
}
