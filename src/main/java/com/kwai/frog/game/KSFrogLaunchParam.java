package com.kwai.frog.game;

import android.net.Uri;

import com.facebook.appevents.n;

/**
 * What a launch url names: the game id (its "gameid" query parameter, or "gameId") and the url.
 */
public class KSFrogLaunchParam {
    public final String gameId;
    public Uri uri;

    public KSFrogLaunchParam(Uri uri) {
        this.uri = uri;
        String id = n.queryParameter(uri, "gameid");
        this.gameId = id == null || id.isEmpty() ? n.queryParameter(uri, "gameId") : id;
    }
}
