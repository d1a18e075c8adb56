package com.ralnetra.engine.apm;

/**
 * The engine's performance monitors for a running game: CPU, frame rate, jank and memory, each
 * started with its sampling interval (or jank level) and stopped on its own.
 */
public interface IFrogApm {
    void startCPUMonitor(long interval);

    void startFPSMonitor(long interval);

    void startJankMonitor(@KSFrogJankLevel int level);

    void startMemoryMonitor(long interval);

    void stopCPUMonitor();

    void stopFPSMonitor();

    void stopJankMonitor();

    void stopMemoryMonitor();
}
