/*
 * Declares a service that builds a Player for a given Context, together with the Player contract.
 * That contract covers volume and surface setup, the prepare, seek, start, pause and release
 * controls, and queries for width, position, duration, buffered position and playing state. It
 * also nests callback interfaces for preparation, size changes, buffering start and updates, info
 * events, seek completion and playback completion; Player itself declares no method for
 * registering them.
 */
package com.kwai.network.core;

import android.content.Context;
import android.view.Surface;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

public interface VideoPlayerService extends Service {
    Player createPlayer(Context context);

    interface Player {
        interface PreparedListener {
            void onPrepared(Player mp);
        }

        interface SizeChangedListener {
            void onVideoSizeChanged(Player mp, int width, int height, int sarNum, int sarDen);
        }

        interface BufferListener {
            void onBufferingStart();
        }

        interface InfoListener {
            boolean onInfo(Player mp, int what, int extra);
        }

        interface SeekListener {
            void onSeekComplete(Player mp);
        }

        interface CompletionListener {
            void onCompletion(Player mp);
        }

        interface DataSourceListener {
            void onBufferingUpdate(Player mp, int percent);
        }

        /**
         * Declares no methods, so implementing it requires nothing.
         */
        interface ProgressListener {
        }

        void setVolume(float left, float right);

        void setSurface(Surface surface);

        void prepare();

        void seekTo(long msec);

        void start();

        void pause();

        void release();

        int getVideoWidth();

        int getCurrentPosition();

        long getDuration();

        long getBufferedPosition();

        boolean isPlaying();
    }
}
