// Stand-in for the maker's native leak monitor (hooks the native allocator to find leaked blocks): not rebuilt here; it keeps its settings and whether its loop was started.
package com.kwai.performance.stability.leak.monitor;

import core.MonitorBase;

import monitorparams.LeakMonitorParams;

public final class LeakMonitor extends MonitorBase<LeakMonitorParams> {
    public static final LeakMonitor INSTANCE = new LeakMonitor();

    private volatile boolean mLooping;

    private LeakMonitor() {
    }

    /** Starts the periodic check with the settings given through the monitor manager. */
    public void startLoop() {
        mLooping = true;
    }

    public boolean isLooping() {
        return mLooping;
    }
}
