/*
 * Callback pair signalled when playback starts and when it stops.
 */
package com.kwai.network.core;

public interface PlaybackListener {
    void onStart();

    void onStop();
}
