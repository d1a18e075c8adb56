package heartbeat;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import logsdk.LogConfig;
import logsdk.LogRuntimeConfig;

/**
 * Keeps heart beats to one per key: per day (keys kept in preferences marked with the start of the
 * day, at UTC+8) or, for launch heart beats, per process.
 */
public final class HeartBeatManager {
    public static volatile LogConfig configuration;
    public static volatile LogRuntimeConfig switches;
    public static volatile SharedPreferences preferences;
    public static volatile long dayStart;
    public static volatile boolean dayMarked;
    /** Launch heart beat keys sent by this process. */
    public static final Set<String> launchKeys = Collections.synchronizedSet(new HashSet<String>());

    private HeartBeatManager() {
    }

    /** Start of the current day at UTC+8, in epoch milliseconds. */
    public static long dayStartTime() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String buildKey(int type, Long userId) {
        return "heart_beat_" + type + "_" + (userId == null ? 0L : userId);
    }

    public static String buildLaunchKey(Long userId) {
        return "heart_beat_launch_" + (userId == null ? 0L : userId);
    }

    /**
     * True when the key was sent already: today when perDay, else by this process. A key is
     * counted as sent by mark().
     */
    public static boolean isDuplicate(String key, int type, boolean perDay) {
        if (!perDay) {
            return launchKeys.contains(key);
        }
        SharedPreferences prefs = preferences;
        return prefs != null && prefs.getBoolean(key, false);
    }

    /** Records that the heart beat of this key was sent. */
    public static void mark(String key) {
        if (key.startsWith("heart_beat_launch_")) {
            launchKeys.add(key);
            return;
        }
        SharedPreferences prefs = preferences;
        if (prefs != null) {
            prefs.edit().putBoolean(key, true).apply();
        }
    }
}
