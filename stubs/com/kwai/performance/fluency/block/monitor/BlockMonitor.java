// Stand-in for the maker's APM block monitor (com.kwai.performance.fluency.block.monitor, not served here): watches the main thread's loop and reports a message that holds it past the threshold.
package com.kwai.performance.fluency.block.monitor;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import core.MonitorBase;
import perf.blockmonitor.BlockMonitorConfig;

/**
 * A watcher thread posts a tick to the main thread every loop interval; a tick that has not run
 * after the threshold means the main thread is blocked. The main thread's stack is taken then,
 * and when the tick finally runs the listeners hear how long the block lasted and where it was.
 */
public final class BlockMonitor extends MonitorBase<BlockMonitorConfig> {
    public static final BlockMonitor INSTANCE = new BlockMonitor();

    /** Told of each block: its length, the loop interval it was seen with, and the main stack. */
    public interface OnBlockListener {
        void onBlock(long blockTime, long loopIntervalTime, String blockTrace);
    }

    private final List<OnBlockListener> mListeners = new CopyOnWriteArrayList<>();
    private volatile Thread mWatcher;

    public void addOnBlockListener(OnBlockListener listener) {
        mListeners.add(listener);
    }

    /** Starts watching with the monitor's config (the defaults when none was given); once. */
    public synchronized void startSection() {
        if (mWatcher != null) {
            return;
        }
        BlockMonitorConfig config = getMonitorConfig();
        if (config == null) {
            config = new BlockMonitorConfig.Builder().build();
        }
        final long threshold = config.thresholdMs;
        final long interval = Math.max(1L, config.intervalMs);
        Thread watcher = new Thread(() -> watch(threshold, interval), "block-monitor");
        watcher.setDaemon(true);
        mWatcher = watcher;
        watcher.start();
    }

    public synchronized void stopSection() {
        Thread watcher = mWatcher;
        mWatcher = null;
        if (watcher != null) {
            watcher.interrupt();
        }
    }

    private void watch(long threshold, long interval) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            while (mWatcher == Thread.currentThread()) {
                AtomicBoolean ran = new AtomicBoolean();
                long start = now();
                main.post(() -> ran.set(true));
                String trace = null;
                while (!ran.get()) {
                    Thread.sleep(interval);
                    if (trace == null && now() - start >= threshold) {
                        trace = mainStack();
                    }
                }
                if (trace != null) {
                    long blockTime = now() - start;
                    for (OnBlockListener listener : mListeners) {
                        listener.onBlock(blockTime, interval, trace);
                    }
                }
                Thread.sleep(interval);
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }

    private static String mainStack() {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            builder.append("\tat ").append(element).append('\n');
        }
        return builder.toString();
    }

    /** Monotonic time in ms, taken from the JVM rather than the looper's clock. */
    private static long now() {
        return System.nanoTime() / 1_000_000L;
    }
}
