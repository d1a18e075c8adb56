/*
 * Raises the safe-mode enter count to 3, marks every start phase as reached, then exits safe mode.
 * It checks that the start state is frozen, the exit stats are reported and the stored count is
 * back at 0. It then exits again and marks a phase late, to show that neither changes anything
 * once the state is frozen.
 */
package app.safemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.maintenance.ExitStats;
import app.maintenance.SafeModeManager;
import app.startup3.StartupState;
import com.velbeno.utility.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafeModeExitTest {

    @Test
    public void repeatedStartsCountUpAndTheExitAfterAWholeStartResetsThemOnce() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        SafeModeManager manager = SafeModeManager.SafeModeHolder.INSTANCE;
        manager.incrementEnterCount();
        manager.incrementEnterCount();
        // The count starts at 0 in a fresh test app, so the third increment returns 3.
        assertEquals(3, manager.incrementEnterCount());
        ExitStats stats = ExitStats.Holder.INSTANCE;
        // Stats collection is switched on so the exit has something to report.
        stats.enabled = true;
        for (String phase : new String[] {"coldStart", "hotStart", "startUp", "abtest", "heavyConfig"}) {
            StartupState.markPhaseReached(phase);
        }
        assertTrue(StartupState.heavyRequestWhen > 0);

        SafeModeExit.exitSafeMode(3);

        assertTrue(StartupState.frozen);
        assertTrue(stats.reported);
        // -1 is only the default for a missing key, so reading 0 shows the exit wrote the reset.
        assertEquals(0, SafeModeManager.prefs.getInt("SAFE_MODE_ENTER_COUNT", -1));
        // A second exit (another path) does nothing: the count stays as the next start left it.
        assertEquals(1, manager.incrementEnterCount());
        SafeModeExit.exitSafeMode(3);
        assertEquals(1, SafeModeManager.prefs.getInt("SAFE_MODE_ENTER_COUNT", -1));
        // Once frozen, a late phase neither counts nor is stamped.
        StartupState.coldStartRequestWhen = 0;
        StartupState.markPhaseReached("coldStart");
        assertEquals(0, StartupState.coldStartRequestWhen);
        assertFalse(StartupState.readyLatch.getCount() > 0);
    }
}
