package com.kwai.network.core;

import android.view.Surface;

/**
 * The SDK's video player as its render side drives it: listeners, a source, prepare, play, seek and
 * release. Listeners whose methods nothing calls are marker types; the player casts them to the
 * SDK class that plays each part.
 */
public interface MediaPlayerApi {
    interface OnBufferingUpdateListener {
    }

    interface OnCompletionListener {
    }

    interface OnErrorListener {
    }

    interface OnInfoListener {
    }

    interface OnPreparedListener {
        void onPrepared(MediaPlayerApi player);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(MediaPlayerApi player, int width, int height);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayerApi player);
    }

    interface PlayerCallback {
    }

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setVolume(float leftVolume, float rightVolume);

    /** The position is in milliseconds. */
    void seekTo(long position);

    void setSurface(Surface surface);

    /** A non-empty manifest is played instead of the url. */
    void setDataSource(String url, String manifest);

    boolean isPlaying();

    void pause();

    int getCurrentPosition();

    void prepare();

    long getDuration();

    int getVideoWidth();

    long getBufferedPosition();

    void release();

    void start();
}
