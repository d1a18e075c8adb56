package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import abtest.DefaultPreferenceHelper;
import com.velbeno.utility.AppContextHolder;
import diskclean.ClearAction;
import diskclean.ClearActionRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old-cache clean-up runs the registered actions at most once per gap of hours. */
@RunWith(RobolectricTestRunner.class)
public class CleanOldCacheTaskTest {

  @Test
  public void registeredActionsRunOncePerGap() {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    DefaultPreferenceHelper.preferences.edit().clear().commit();
    int[] runs = {0};
    ClearAction action = () -> runs[0]++;
    ClearActionRegistry.actions.add(action);
    try {
      new CleanOldCacheTask().run();
      new CleanOldCacheTask().run(); // within the gap: skipped
      assertEquals(1, runs[0]);
      assertTrue(ClearActionRegistry.initialized.get());

      // The last run lies more than a day back: the next start cleans again.
      DefaultPreferenceHelper.preferences.edit()
          .putLong("tti_gap_last_run_cleanOldCache", System.currentTimeMillis() - 25 * 3600_000L)
          .commit();
      new CleanOldCacheTask().run();
      assertEquals(2, runs[0]);
    } finally {
      ClearActionRegistry.actions.remove(action);
    }
  }
}
