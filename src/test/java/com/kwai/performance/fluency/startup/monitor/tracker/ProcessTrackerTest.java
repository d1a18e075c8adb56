/*
 * The tracker's config returns "push-1" and "id-1" from its fourth and fifth functions, and its
 * monitor records each call in order. After onApplicationPostCreate, one Activity goes to the
 * background and back three times, with ShadowSystemClock moved between some of them. A quick
 * return adds only a background finish. After 31 s away, the return resets a HOT track, notifies
 * 1, and finishes on ENTER_FOREGROUND. That start's source is PUSH with the push id; the next long
 * return is RESTORE.
 */
package com.kwai.performance.fluency.startup.monitor.tracker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.startup5.StartupMonitorConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import no.TrackerMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** The process tracker counts a hot start only after more than 30 s in the background, as a push launch once per push. */
@RunWith(RobolectricTestRunner.class)
public class ProcessTrackerTest {

    @Test
    public void hotStartAfterLongBackgroundIsPushOnceThenRestore() {
        List<String> calls = new ArrayList<>();
        ProcessTracker tracker = new ProcessTracker();
        tracker.init(new StartupMonitorConfig(a -> false, a -> false, (t, e) -> false,
                a -> "push-1", a -> "id-1", null, false, false, false, false, false, null, null));
        tracker.attach(new TrackerMonitor() {
            @Override public void attach(TrackerMonitor monitor) { }
            // Answers true and records the mode, so the list shows the reset and everything that
            // follows it.
            @Override public boolean resetTrack(String mode) { calls.add("reset " + mode); return true; }
            @Override public void finishTrack(String reason) { calls.add("finish " + reason); }
            @Override public void notifyTrack(int status) { calls.add("notify " + status); }
        });
        // Called before the Activity is set up, in the same order as an application's creation.
        tracker.onApplicationPostCreate();
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();

        page.pause().stop();
        page.restart().resume();
        // Each trip to the background finishes with ENTER_BACKGROUND; coming back with no clock
        // movement adds no call.
        assertEquals(List.of("finish ENTER_BACKGROUND"), calls);

        page.pause().stop();
        // 31 s is just over the 30 s that the file's description gives for counting a hot start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        page.restart().resume();
        assertEquals(List.of("finish ENTER_BACKGROUND", "finish ENTER_BACKGROUND", "reset HOT", "notify 1",
                "finish ENTER_FOREGROUND"), calls);
        assertEquals("PUSH", tracker.getEvent(ProcessTracker.EVENT_STARTUP_SOURCE));
        // The push id comes from the config's fifth function.
        assertEquals("id-1", tracker.getEvent(ProcessTracker.EVENT_STARTUP_PUSH_ID));

        page.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        page.restart().resume();
        // The config still returns "push-1", yet this hot start is RESTORE, so a push is counted
        // as the launch source only once.
        assertEquals("RESTORE", tracker.getEvent(ProcessTracker.EVENT_STARTUP_SOURCE));
    }
}
