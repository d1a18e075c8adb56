/*
 * Keeps one shared manager that forwards clean requests to the push-data plugin only when a crash
 * was recorded recently. cleanData2 uses a longer window on its first call and a shorter one after
 * that, and both windows can be overridden through PushDataHelper.preferences.
 */
package app.cleanup3;

import android.text.format.DateUtils;

import com.velbeno.gifshow.api.data.PushDataPlugin;
import com.velbeno.utility.plugin.PluginManager;

import java.util.Timer;

import abtest.PushDataHelper;

public class PushDataCleanManager {

    public Timer timer;
    public boolean firstRun = true;
    /** The clean mode the push-data plugin sets before its timer starts; running is cleared with it. */
    public int mode;
    public volatile boolean running;

    private PushDataCleanManager() {
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Lazy-holder singleton: the JVM creates instance the first time Holder is used, and the
     * private constructor prevents any other instance.
     */
    public static class Holder {
        public static final PushDataCleanManager instance = new PushDataCleanManager();
    }

    public void cleanData2(int cleanType) {
        // firstRun is read and then cleared, so only the first call in the process uses the
        // first-run window.
        boolean isFirstRun = firstRun;
        firstRun = false;
        boolean crashedRecently = false;
        if (PushDataHelper.getLastCrashTimestamp() > 0L) {
            if (isFirstRun) {
                long sinceLastCrash = System.currentTimeMillis() - PushDataHelper.getLastCrashTimestamp();
                PushDataHelper.keys.add("PushDataFirstInterval");
                // With the default one-day window, a crash 5 hours ago makes crashedRecently true;
                // under the one-hour window used on later calls, the same crash would make it
                // false.
                crashedRecently = sinceLastCrash <= PushDataHelper.preferences.getLong("pushDataFirstInterval",
                    DateUtils.DAY_IN_MILLIS);
            } else {
                long sinceLastCrash = System.currentTimeMillis() - PushDataHelper.getLastCrashTimestamp();
                PushDataHelper.keys.add("PushDataNonFirstInterval");
                crashedRecently = sinceLastCrash <= PushDataHelper.preferences.getLong("pushDataNonFirstInterval",
                    DateUtils.HOUR_IN_MILLIS);
            }
        }
        if (crashedRecently) {
            PushDataPlugin pushDataPlugin = PluginManager.get(PushDataPlugin.class);
            pushDataPlugin.cleanData(cleanType);
        }
    }
}
