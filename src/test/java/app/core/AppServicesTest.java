/*
 * Installs a PendingConfig with a threshold of 2 and one cleanup strategy named "sp", then calls
 * AppServices.runScheduledFlush three times. The first two calls raise the failure count from 0 to
 * 1 to 2 without repairing. On the third call the count has reached 2, so the "sp" solution's
 * value goes to deleteKeys and the count returns to 0. The phase callback's last report is then
 * ON_FIXED with false.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.cleanup2.CleanupStrategy;
import app.cleanup2.SolutionConfig;
import app.startup5.LaunchFailureCounter;
import com.velbeno.utility.AppContextHolder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import repair.ConfigPhase;
import repair.PendingConfig;

/** The launch repair: failed launches are counted up to the threshold, then the fix runs and the count resets. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    @After
    public void tearDown() {
        // The field is static; clearing it keeps this config from reaching later tests.
        AppServices.sPendingConfig = null;
    }

    @Test
    public void countsFailuresThenAppliesTheMatchingSolutionAndResets() {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = context;
        LaunchFailureCounter.sharedPreferencesInvoker = name -> context.getSharedPreferences(name, Context.MODE_PRIVATE);
        List<String> applied = new ArrayList<>();
        List<String> phases = new ArrayList<>();
        PendingConfig config = new PendingConfig();
        // With a threshold of 2, the counts run 0 to 1, then 1 to 2, and the third flush sees 2
        // and runs the repair.
        config.failureThreshold = 2;
        config.skipFix = () -> false;
        config.keysSupplier = Collections::emptyMap;
        config.solutionsSupplier = () -> Collections.singletonList(new SolutionConfig.Solution("sp", "cfg"));
        config.cleanupStrategies = Collections.singletonList(new CleanupStrategy() {
            @Override
            public String getStorageName() {
                return "sp";
            }

            @Override
            public void deleteKeys(String value) {
                applied.add(value);
            }
        });
        // Records each phase with its flag as text, so the last report can be compared as a single
        // string.
        config.phaseCallback = (phase, fix) -> {
            phases.add(phase + ":" + fix);
            return null;
        };
        AppServices.sPendingConfig = config;

        AppServices.runScheduledFlush();
        AppServices.runScheduledFlush();
        assertEquals(2, LaunchFailureCounter.instance.getLaunchFailedCount());
        assertEquals(Collections.emptyList(), applied);

        AppServices.runScheduledFlush();
        assertEquals(Collections.singletonList("cfg"), applied);
        assertEquals(0, LaunchFailureCounter.instance.getLaunchFailedCount());
        assertEquals(ConfigPhase.ON_FIXED + ":false", phases.get(phases.size() - 1));
    }
}
