// Stand-in for the maker's OOM monitor (watches heap, threads and file descriptors from native code): not rebuilt here; it keeps whether its loop was started.
package com.kwai.performance.stability.oom.monitor;

public final class OOMMonitor {
    private volatile boolean mLooping;

    /** Starts the periodic memory check. */
    public void startLoop() {
        mLooping = true;
    }

    public boolean isLooping() {
        return mLooping;
    }
}
