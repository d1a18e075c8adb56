package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.CpuInfo;

import kotlin.Pair;

/**
 * The device's performance class: a level kept in preferences when one was stored, else judged
 * from the memory and the cores.
 */
public final class DevicePerformance {
    public static final DevicePerformance INSTANCE = new DevicePerformance();

    private static final long HIGH_MEMORY_BYTES = 6L << 30;
    private static final long LOW_MEMORY_BYTES = 3L << 30;

    private DevicePerformance() {
    }

    /**
     * (high, level) from the "device_performance" preferences; level -1 when none is stored.
     * Levels 0 and 1 count as high, as the config's levels do.
     */
    public static Pair<Boolean, Integer> getStoredLevel() {
        Context context = AppContextHolder.appContext;
        int level = -1;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("device_performance", Context.MODE_PRIVATE);
            level = prefs.getInt("level", -1);
        }
        return new Pair<>(level == 0 || level == 1, level);
    }

    public static boolean isHighPerformance() {
        return !isSlowDevice() && totalMemory() >= HIGH_MEMORY_BYTES && CpuInfo.getCoreCount() >= 8;
    }

    /**
     * A low-RAM device, one under 3 GB, or one with 4 cores or fewer.
     */
    public static boolean isSlowDevice() {
        Context context = AppContextHolder.appContext;
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.isLowRamDevice()) {
            return true;
        }
        long total = totalMemory();
        return (total > 0 && total < LOW_MEMORY_BYTES) || CpuInfo.getCoreCount() <= 4;
    }

    private static long totalMemory() {
        Context context = AppContextHolder.appContext;
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }
}
