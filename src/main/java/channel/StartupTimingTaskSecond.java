/*
 * Separate shared runnable with the same action: it reports the cold-launch heartbeat, and the
 * timestamps taken around the call are not kept.
 */
package channel;

import app.heartbeat.HeartBeatReporter;

public final class StartupTimingTaskSecond implements Runnable {
    public static final StartupTimingTaskSecond INSTANCE = new StartupTimingTaskSecond();

    @Override
    public final void run() {
        System.currentTimeMillis();
        HeartBeatReporter.reportColdLaunchHeartBeat();
        System.currentTimeMillis();
    }
}
