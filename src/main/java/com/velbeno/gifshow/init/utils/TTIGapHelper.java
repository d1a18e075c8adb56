package com.velbeno.gifshow.init.utils;

import android.content.SharedPreferences;

import abtest.DefaultPreferenceHelper;

/**
 * Spaces the housekeeping jobs that start-up posts: each job runs at most once per its gap of hours,
 * counted from its last run, which is kept in the default preferences under the job's name.
 */
public final class TTIGapHelper {
    public static final GapItem cleanOldCache = new GapItem("cleanOldCache", 24);
    public static final GapItem delTempFile = new GapItem("delTempFile", 24);

    private TTIGapHelper() {
    }

    /** A job's gap; needRun answers true when the gap has passed and then counts this run. */
    public static final class GapItem extends HourGapConfig {
        GapItem(String name, int gapHour) {
            this.name = name;
            this.gapHour = gapHour;
        }

        public synchronized boolean needRun() {
            SharedPreferences prefs = DefaultPreferenceHelper.preferences;
            String key = "tti_gap_last_run_" + name;
            long now = System.currentTimeMillis();
            long last = prefs.getLong(key, 0L);
            // A clock set back before the last run starts the gap afresh.
            if (last > 0 && now >= last && now - last < gapHour * 3600_000L) {
                return false;
            }
            prefs.edit().putLong(key, now).apply();
            return true;
        }
    }
}
