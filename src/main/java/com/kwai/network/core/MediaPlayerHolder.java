/*
 * Process-wide holder of one MediaPlayer. release is synchronized, stops and frees the player if
 * one is present, and clears the field, so repeated calls do nothing further.
 */
package com.kwai.network.core;

import android.media.MediaPlayer;

public class MediaPlayerHolder {
    public MediaPlayer 
     player 
    ;

    public static final MediaPlayerHolder 
     sharedInstance 
    = new MediaPlayerHolder();

    public MediaPlayerHolder() {
    }

    public synchronized void 
     ensurePlayer 
    () {
    }

    public synchronized void 
     release 
    () {
        if (player != null) {
            player.stop();
            player.release();
        }
        player = null;
    }
}
