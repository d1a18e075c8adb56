package app.splitinstall;

import android.net.Uri;

/**
 * Reads the layout hints that a web page's url carries.
 */
public final class WebUrlUtils {
    private WebUrlUtils() {
    }

    /**
     * The width-to-height ratio the url asks for in its "aspectRatio" query parameter; 0 when the
     * url has none, or it is not a positive number.
     */
    public static float getAspectRatio(String url) {
        if (url == null || url.isEmpty()) {
            return 0f;
        }
        try {
            Uri uri = Uri.parse(url);
            String value = uri.isOpaque() ? null : uri.getQueryParameter("aspectRatio");
            float ratio = value == null ? 0f : Float.parseFloat(value);
            return ratio > 0f ? ratio : 0f;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
