// Stand-in for the Aegon network stack's delayed start step (the maker's Cronet-based native library, not served here).
package com.kuaishou.aegon;

/** Runs once the app has settled after its start: marks the stack started. */
public final class AegonStartupTask implements Runnable {
    public static final AegonStartupTask INSTANCE = new AegonStartupTask();

    public static volatile boolean started;

    private AegonStartupTask() {
    }

    @Override
    public void run() {
        started = true;
    }
}
