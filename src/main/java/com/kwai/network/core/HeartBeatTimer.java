package com.kwai.network.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Beats a given number of times, one interval apart, on the main thread, until stopped.
 */
public final class HeartBeatTimer {
    /** Told of each beat: the beat's time, the start time and the time of the beat before. */
    public interface Listener {
        void onHeartBeat(long currentTime, long startTime, long lastHeartTime);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mBeat;

    public void start(final long intervalMs, final int count, final Listener listener) {
        stop();
        final long startTime = SystemClock.elapsedRealtime();
        mBeat = new Runnable() {
            private int mBeats;
            private long mLastHeartTime = startTime;

            @Override
            public void run() {
                long now = SystemClock.elapsedRealtime();
                mBeats++;
                listener.onHeartBeat(now, startTime, mLastHeartTime);
                mLastHeartTime = now;
                if (mBeats < count && mBeat == this) {
                    mHandler.postDelayed(this, intervalMs);
                }
            }
        };
        mHandler.postDelayed(mBeat, intervalMs);
    }

    public void stop() {
        if (mBeat != null) {
            mHandler.removeCallbacks(mBeat);
            mBeat = null;
        }
    }
}
