/*
 * Sets up a test host and the log manager, subscribes this test to the event bus, and resumes one
 * activity twice through a ForegroundMonitor with launch reporting enabled. The event list and the
 * teardown together check that one cold launch event is posted, and that the reporter disables
 * itself.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.launch.LaunchReporter;

import com.velbeno.gifshow.init.event.BroadcastLaunchHappenedEvent;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForegroundMonitorTest {
    /**
     * Filled by onEvent with each launch event the bus delivers while this test is registered.
     */
    public final List<BroadcastLaunchHappenedEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(BroadcastLaunchHappenedEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        // Unregistering and resetting the static reporter fields keeps later tests in the process
        // from seeing this test's state.
        EventBus.getDefault().unregister(this);
        LaunchReporter.enabled = false;
        LaunchReporter.lastBackgroundTime = 0L;
    }

    /** The first resume of a launch is broadcast as cold once; a resume with no background time is not. */
    @Test
    public void firstResumeIsBroadcastOnceAsCold() {
        // Binds the host interface name to TestHost, so lookups of that interface get the test
        // host.
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(), new LogConfigurationImpl(),
                RuntimeEnvironment.getApplication(), true, false);
        EventBus.getDefault().register(this);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ForegroundMonitor monitor = new ForegroundMonitor();
        // Reporting is on with no background time recorded, which the monitor treats as a cold
        // launch.
        LaunchReporter.enabled = true;
        LaunchReporter.lastBackgroundTime = 0L;

        monitor.onActivityResumed(activity);
        monitor.onActivityResumed(activity);

        assertEquals(1, events.size());
        assertTrue(events.get(0).coldStart);
        // The reporter turns itself off after the first broadcast, which matches the second resume
        // sending nothing.
        assertFalse(LaunchReporter.enabled);
    }
}
