/*
 * Shared runnable that reports the cold-launch heartbeat through HeartBeatReporter; the timestamps
 * taken around the call are not kept.
 */
package channel;

import app.heartbeat.HeartBeatReporter;

public final class StartupTimingTask implements Runnable {
    public static final StartupTimingTask INSTANCE = new StartupTimingTask();

    @Override
    public final void run() {
        System.currentTimeMillis();
        HeartBeatReporter.reportColdLaunchHeartBeat();
        System.currentTimeMillis();
    }
}
