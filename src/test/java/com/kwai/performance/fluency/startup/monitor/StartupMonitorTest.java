package com.kwai.performance.fluency.startup.monitor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.kwai.performance.fluency.startup.monitor.tracker.ProcessTracker;
import com.velbeno.gifshow.init.tasks.AppDirInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The folder set-up task starts the monitor, whose process tracker records the app going to the
 * background; that ends the launch's tracking, and the log tracker stores the launch's event.
 */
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

        shadowOf(Looper.getMainLooper()).idle();
        String event = RuntimeEnvironment.getApplication().getSharedPreferences("apm_store", Context.MODE_PRIVATE)
                .getString("startupEvent", null);
        assertNotNull(event);
        assertTrue(event, event.contains("\"finishReason\":\"ENTER_BACKGROUND\"") && event.contains("\"mode\":\"COLD\""));
    }
}
