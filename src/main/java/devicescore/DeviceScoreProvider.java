package devicescore;

import android.app.ActivityManager;
import android.content.Context;

import appcontext.AppContextHolder;

import kotlin.Pair;

/**
 * Rates the device once per process from its memory and cores: the first value says where the
 * score came from, the second is the score (0..100, -1 when it can't be rated).
 */
public final class DeviceScoreProvider {
    private static volatile Pair<String, Integer> sScore;

    private DeviceScoreProvider() {
    }

    public static Pair<String, Integer> getDeviceScore() {
        if (sScore == null) {
            sScore = rate(AppContextHolder.getAppContext());
        }
        return sScore;
    }

    private static Pair<String, Integer> rate(Context context) {
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return new Pair<>("unknown", -1);
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        long gb = info.totalMem >> 30;
        int cores = Runtime.getRuntime().availableProcessors();
        int score = (int) Math.min(100, gb * 8 + cores * 5);
        return new Pair<>("local", score);
    }
}
