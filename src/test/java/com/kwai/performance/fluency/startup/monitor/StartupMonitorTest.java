package com.kwai.performance.fluency.startup.monitor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwai.performance.fluency.startup.monitor.tracker.ProcessTracker;
import com.velbeno.gifshow.init.tasks.AppDirInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The folder set-up task starts the monitor, whose process tracker records the app going to the background. */
@RunWith(RobolectricTestRunner.class)
public class StartupMonitorTest {

    @Test
    public void setUpTaskStartsTrackersThatRecordBackground() {
        AppDirInitTask.INSTANCE.execute();
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        assertNull(StartupMonitor.getEvent(ProcessTracker.EVENT_ENTER_BACKGROUND));

        page.pause().stop();
        assertNotNull(StartupMonitor.getEvent(ProcessTracker.EVENT_ENTER_BACKGROUND));
        assertTrue(StartupMonitor.getEvents(ProcessTracker.class).containsKey(ProcessTracker.EVENT_ENTER_FOREGROUND));
    }
}
