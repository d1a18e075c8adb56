/*
 * Bundles four startup actions behind a single Function0, chosen by the selector given to the
 * constructor. Selector 0 returns the startup business bucket, and 1 returns the lite-mode-block
 * experiment value with default 10. Selector 2 runs a LastStartupTask synchronously and returns
 * Unit. Any other value runs the crash guard check and returns the shared preferences named
 * "HotStartConfigPreferenceHelper".
 */
package app.startup4;

import android.content.SharedPreferences;

import com.velbeno.gifshow.LastStartupTask;
import com.velbeno.gifshow.apm.startup.StartupBusinessTracker;

import crash.CrashGuard;

import kotlin.jvm.functions.Function0;

import hotstart.HotStartConfigPreferenceHelper;

import kotlin.Unit;

import app.switches2.ExperimentClient;
import app.switches2.FeatureSwitches;

public final class StartupTask implements Function0 {
    /**
     * Shared instances, one per selector value; PREFS uses 3, which reaches the default branch.
     */
    public static final StartupTask TRACKER = new StartupTask(0);
    public static final StartupTask LITE_MODE = new StartupTask(1);
    public static final StartupTask PRELOAD = new StartupTask(2);
    public static final StartupTask PREFS = new StartupTask(3);

    public final int selector;

    @Override
    public final Object invoke() {
        Object obj;
        switch (selector) {
            case 0:
                obj = StartupBusinessTracker.getBucket();
                break;
            case 1: {
                FeatureSwitches fsts = FeatureSwitches.INSTANCE;
                ExperimentClient expClient = ExperimentClient.getInstance();
                String key = FeatureSwitches.GeneralSwitchKey.LITE_MODE_BLOCK.getKey();
                // The int result is boxed, because invoke returns Object.
                obj = expClient.getInt(key, 10);
                break;
            }
            case 2:
                LastStartupTask lastStartupTask = new LastStartupTask();
                // Runs on the caller's thread, so invoke returns only after the task completes.
                lastStartupTask.run();
                obj = Unit.INSTANCE;
                break;
            // Also taken for any selector other than 0, 1 or 2.
            default: {
                HotStartConfigPreferenceHelper helper = HotStartConfigPreferenceHelper.INSTANCE;
                CrashGuard.check();
                Object prefs = aegon.chrome.base.i_2.preferences("HotStartConfigPreferenceHelper");
                obj = (SharedPreferences) prefs;
                break;
            }
        }

        return obj;
    }

    public StartupTask(int i) {
        this.selector = i;
    }
}
