package com.velbeno.gifshow.apm.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import abtest.HotStartConfigHelper;
import com.velbeno.utility.AppContextHolder;
import java.util.ArrayList;
import java.util.List;
import no.TrackerMonitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import startup.MonitorConfig;

/** The business tracker: the bucket is tracked lazily at start; reports go to the attached monitor. */
@RunWith(RobolectricTestRunner.class)
public class StartupBusinessTrackerTest {

    @Test
    public void bucketTrackedAndReportsForwarded() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        StartupBusinessTracker tracker = StartupBusinessTracker.INSTANCE;
        tracker.init(new MonitorConfig());
        tracker.onApplicationPostCreate();
        // read when asked, not when tracked
        HotStartConfigHelper.preferences.edit().putString(aegon.chrome.base.i_2.keyPrefix("user") + "bucket", "b7").commit();
        assertEquals("b7", tracker.getEvent("bucket"));

        assertFalse(tracker.resetTrack("HOT"));
        List<String> finished = new ArrayList<>();
        tracker.attach(new TrackerMonitor() {
            @Override
            public void attach(TrackerMonitor monitor) {
            }

            @Override
            public boolean resetTrack(String mode) {
                return "HOT".equals(mode);
            }

            @Override
            public void finishTrack(String reason) {
                finished.add(reason);
            }

            @Override
            public void notifyTrack(int status) {
            }
        });
        assertTrue(tracker.resetTrack("HOT"));
        tracker.finishTrack("CRASH");
        assertEquals(List.of("CRASH"), finished);
    }
}
