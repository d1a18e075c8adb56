package preloadcheck;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Whether a page URL can have its API responses preloaded at all: only web (http or https) pages
 * with a host.
 */
public enum PreloadUrlChecker {
    INSTANCE;

    public boolean isSupported(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && !TextUtils.isEmpty(uri.getHost());
    }
}
