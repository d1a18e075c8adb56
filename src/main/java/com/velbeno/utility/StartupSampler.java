/*
 * Records the main thread's stack 50 times, 20 ms apart, on a daemon thread into a static list
 * that other threads read. Readers must lock on the list as the sampler does.
 */
package com.velbeno.utility;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Samples the main thread's stack during a sampled launch.
 */
public final class StartupSampler {
    public static volatile boolean enabled;
    public static final List<StackTraceElement[]> samples = new ArrayList<>();
    private static final int SAMPLE_COUNT = 50;
    private static final long SAMPLE_INTERVAL_MS = 20L;

    private StartupSampler() {
    }

    /** Takes SAMPLE_COUNT samples of the main thread's stack, SAMPLE_INTERVAL_MS apart. */
    public static final class SampleThread extends Thread {
        public SampleThread() {
            super("StartupSampler");
            // A daemon thread never keeps the process alive, so a sampler still running at exit is
            // simply dropped.
            setDaemon(true);
        }

        @Override
        public void run() {
            Thread main = Looper.getMainLooper().getThread();
            for (int i = 0; i < SAMPLE_COUNT; i++) {
                // ArrayList is not thread-safe, so each add locks the same list that readers on
                // other threads use.
                synchronized (samples) {
                    samples.add(main.getStackTrace());
                }
                try {
                    Thread.sleep(SAMPLE_INTERVAL_MS);
                } catch (InterruptedException e) {
                    // An interrupt ends sampling early, and the samples taken so far stay in the
                    // list.
                    return;
                }
            }
        }
    }
}
