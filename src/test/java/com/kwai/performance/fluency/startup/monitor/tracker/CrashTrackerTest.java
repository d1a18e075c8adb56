/*
 * A recording handler is made the default before CrashTracker is set up. The tracker's config
 * ignores OutOfMemoryError, and its TrackerMonitor records finishTrack reasons. After
 * onApplicationPreCreate, three crashes go through the default handler: an ignored
 * OutOfMemoryError, an IllegalStateException and a RuntimeException. Tracking finishes once with
 * "CRASH". The THROWABLE event holds the first crash that is not ignored. The recording handler
 * receives all three.
 */
package com.kwai.performance.fluency.startup.monitor.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.startup5.StartupMonitorConfig;

import java.util.ArrayList;
import java.util.List;

import no.TrackerMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start-up crash tracker ends tracking on the first crash it is not told to ignore, and the handler it replaced still sees every crash. */
@RunWith(RobolectricTestRunner.class)
public class CrashTrackerTest {

    @Test
    public void firstCrashFinishesTrackingAndEveryCrashReachesThePreviousHandler() {
        // Saved so the finally block can put back the handler this test started with.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        List<String> finished = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        try {
            CrashTracker tracker = new CrashTracker();
            // Of the positional arguments, only the third does anything here: given a thread and a
            // throwable, it marks OutOfMemoryError as a crash to ignore.
            tracker.init(new StartupMonitorConfig(a -> false, a -> false, (t, e) -> e instanceof OutOfMemoryError,
                    a -> "", a -> "", null, false, false, false, false, false, null, null));
            tracker.attach(new TrackerMonitor() {
                @Override public void attach(TrackerMonitor monitor) { }
                @Override public boolean resetTrack(String mode) { return false; }
                @Override public void finishTrack(String reason) { finished.add(reason); }
                @Override public void notifyTrack(int status) { }
            });
            // Reading the default handler after this call returns the one in force once the
            // tracker has set up for the process start.
            tracker.onApplicationPreCreate();

            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            Throwable ignored = new OutOfMemoryError();
            Throwable crash = new IllegalStateException("boom");
            handler.uncaughtException(Thread.currentThread(), ignored);
            handler.uncaughtException(Thread.currentThread(), crash);
            handler.uncaughtException(Thread.currentThread(), new RuntimeException("again"));

            // The ignored crash finishes nothing, and the third crash does not finish tracking a
            // second time.
            assertEquals(List.of("CRASH"), finished);
            // The event keeps the first counted crash, not the later "again".
            assertSame(crash, tracker.getEvent("THROWABLE"));
            // All three crashes, the ignored one included, reach the handler that was in place
            // before.
            assertEquals(3, passedOn.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
