package com.kuaishou.aegon;

import com.velbeno.utility.Handlers;

import ipc.monitor.BinderIpcMonitor;

import java.util.concurrent.TimeUnit;

/**
 * The IPC monitor's timed report: reports the counters of the last minute, then posts itself on
 * the main thread for the next one.
 */
public final class ScheduledTask implements Runnable {
    public static final ScheduledTask INSTANCE = new ScheduledTask();

    private ScheduledTask() {
    }

    @Override
    public void run() {
        BinderIpcMonitor.reportStats();
        Handlers.mainHandler.postDelayed(this, TimeUnit.MINUTES.toMillis(1));
    }
}
