package com.velbeno.gifshow.log;

import android.net.Uri;

/**
 * Log helpers the shrinker gathered here; pathOf gives the key an API url is sampled under.
 */
public final class UriPaths {

    private UriPaths() {
    }

    /** The url's path without its query, e.g. "/rest/o/game/list" (empty for none). */
    public static String pathOf(Uri uri) {
        String path = uri.getPath();
        return path == null ? "" : path;
    }
}
