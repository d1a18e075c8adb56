package app.hardware;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import checks.NullChecks;
import collections.ArrayExtensions;

/**
 * The memory figures of this process (split out of DeviceUtils, where the shrinker had put them).
 */
public final class ProcessMemory {
    private ProcessMemory() {
    }

    /**
     * On API 28 and below this prefers the ActivityManager figures for this process id and falls
     * back to Debug.getMemoryInfo. Above 28 it always reads Debug. It never returns null.
     */
    public static final Debug.MemoryInfo getMemoryInfo(Context context) {
        NullChecks.checkNotNull(context, "context");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            Debug.MemoryInfo[] processMemoryInfo = activityManager != null ? activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()}) : null;
            Debug.MemoryInfo memoryInfo = processMemoryInfo != null ? ArrayExtensions.firstOrNull(processMemoryInfo) : null;
            if (memoryInfo == null) {
                memoryInfo = new Debug.MemoryInfo();
                Debug.getMemoryInfo(memoryInfo);
            }
            return memoryInfo;
        }
        Debug.MemoryInfo memoryInfo2 = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo2);
        return memoryInfo2;
    }
}
