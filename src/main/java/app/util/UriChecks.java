package app.util;

import android.net.Uri;

/**
 * Checks on URIs that come back from other apps.
 */
public final class UriChecks {

    private UriChecks() {
    }

    /** True for a file URI into app-private storage (/data/...), which a picked file must never name. */
    public static boolean isUnsupported(Uri uri) {
        if (uri == null || !"file".equalsIgnoreCase(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        try {
            return new java.io.File(uri.getPath()).getCanonicalPath().startsWith("/data/");
        } catch (java.io.IOException e) {
            return true;
        }
    }
}
