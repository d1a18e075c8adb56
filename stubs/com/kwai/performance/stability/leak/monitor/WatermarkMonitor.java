// Stand-in for the maker's native memory watermark monitor (watches the process's native memory against its threshold): not rebuilt here; it keeps its settings and whether its loop was started.
package com.kwai.performance.stability.leak.monitor;

import core.MonitorBase;

import monitorparams.WatermarkParams;

public final class WatermarkMonitor extends MonitorBase<WatermarkParams> {
    public static final WatermarkMonitor INSTANCE = new WatermarkMonitor();

    private volatile boolean mLooping;

    private WatermarkMonitor() {
    }

    /** Starts the periodic check with the settings given through the monitor manager. */
    public void startLoop() {
        mLooping = true;
    }

    public boolean isLooping() {
        return mLooping;
    }
}
