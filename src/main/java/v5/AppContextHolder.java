package v5;

import android.net.Uri;

/**
 * Safe reads of a link's parts for the web pages.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    /** The query parameter of the link, or null when there is no link, the link is opaque or it lacks the key. */
    public static String getQueryParameter(Uri uri, String key) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        try {
            return uri.getQueryParameter(key);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
