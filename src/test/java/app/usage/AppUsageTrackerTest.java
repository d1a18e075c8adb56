package app.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Application;
import com.velbeno.gifshow.api.log.IAppUsageTrackerPlugin;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.plugin.PluginManager;
import io.reactivex.disposables.Disposable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The usage tracker the activity context reaches through PluginManager sends its heartbeats. */
@RunWith(RobolectricTestRunner.class)
public class AppUsageTrackerTest {

  @Test
  public void launchFinishAndBackgroundSwitchSendHeartbeats() {
    // the heartbeats are reported through the log manager, which the logging init task starts
    Application app = RuntimeEnvironment.getApplication();
    LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
    IAppUsageTrackerPlugin tracker = PluginManager.get(IAppUsageTrackerPlugin.class);
    assertTrue(tracker.isAvailable());

    tracker.scheduleLaunchFinish();
    assertSame(AfterLaunchRunnable.INSTANCE, AppUsageTracker.afterLaunchTask);
    AppUsageTracker.sessionId = "before";
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(AppUsageTracker.afterLaunchTask);
    assertEquals(1, AppUsageTracker.sessionSeq);

    tracker.onForeground();
    Disposable timer = AppUsageTracker.timerDisposable;
    assertNotNull(timer);
    assertFalse(timer.isDisposed());
    tracker.onBackground();
    assertTrue(timer.isDisposed());
    assertNull(AppUsageTracker.timerDisposable);
    assertEquals(2, AppUsageTracker.sessionSeq);
  }
}
