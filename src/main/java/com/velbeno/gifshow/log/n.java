package com.velbeno.gifshow.log;

import android.net.Uri;

/**
 * Log helpers the shrinker gathered here; w gives the key an API url is sampled under.
 */
public final class n {

    private n() {
    }

    /** The url's path without its query, e.g. "/rest/o/game/list" (empty for none). */
    public static String w(Uri uri) {
        String path = uri.getPath();
        return path == null ? "" : path;
    }
}
