package dex2oat;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velbeno.gifshow.init.module.Dex2OatInitData;

import java.util.concurrent.TimeUnit;

/**
 * When a background dex2oat pass may run: at most MAX_RUNS passes per app version, at least
 * MIN_INTERVAL_MS apart, for a known device. The pass state is kept in Dex2OatInitData.prefs under
 * the keys below (2 = pending, 1 = counted, 0 = skipped).
 */
public final class Dex2OatConfig {
    static final int MAX_RUNS = 3;
    static final long MIN_INTERVAL_MS = TimeUnit.DAYS.toMillis(1L);
    static final int STATE_PENDING = 2;

    private final String mDeviceId;

    public Dex2OatConfig(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getCountKey() {
        return "dex2oat_run_count";
    }

    public String getLastTimeKey() {
        return "dex2oat_last_time";
    }

    public String getStateKey() {
        return "dex2oat_state";
    }

    /** Nothing in the app asks for a forced pass: the interval and run limit always apply. */
    public boolean isForceRun() {
        return false;
    }

    public boolean isIntervalReached(long lastRunTime) {
        return System.currentTimeMillis() - lastRunTime >= MIN_INTERVAL_MS;
    }

    public boolean isRunLimitReached(int runCount) {
        return runCount >= MAX_RUNS;
    }

    /** A pass is tied to the device it runs on: without a device id none starts. */
    public boolean canStart() {
        return !TextUtils.isEmpty(mDeviceId);
    }

    /** Whether the background pass runs now: one is pending and the run limit is not reached. */
    public boolean shouldRun() {
        SharedPreferences prefs = Dex2OatInitData.prefs;
        if (prefs == null || prefs.getInt(getStateKey(), -1) != STATE_PENDING) {
            return false;
        }
        return isForceRun() || !isRunLimitReached(prefs.getInt(getCountKey(), 0));
    }
}
