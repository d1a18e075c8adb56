package com.velbeno.utility;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import app.holder.AppHolder;

/**
 * Process and package facts for the running app: whether a package is installed, the current process
 * name, whether it is the main process, SDK level checks, and memory and disk sizes in bytes.
 */
public final class ProcessStats {

    private static volatile String sProcessName;

    /**
     * The device's Android id, kept once read.
     */
    public static volatile String sAndroidId;

    private ProcessStats() {
    }

    /**
     * This process's CPU time since it started, in percent of the time all cores had.
     */
    public static double getCpuUsage() {
        long wallMs = android.os.SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        if (wallMs <= 0) {
            return 0;
        }
        return Process.getElapsedCpuTime() * 100.0 / (wallMs * Runtime.getRuntime().availableProcessors());
    }

    /**
     * The media volume as a fraction of its maximum, from 0 to 1.
     */
    public static float getVolume(Context context) {
        android.media.AudioManager audioManager =
                (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0f : (float) audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) / max;
    }

    public static boolean isAppInstalled(String packageName) {
        return isPackageInstalled(packageName);
    }

    /** Whether the device has the app a page asks about (an environment tag is a package name). */
    public static boolean hasEnvTag(String packageName) {
        return isPackageInstalled(packageName);
    }

    public static boolean isPackageInstalled(String packageName) {
        Application app = AppHolder.current;
        if (app == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            app.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getProcessName() {
        return getProcessName(AppHolder.current);
    }

    public static String getProcessName(Context context) {
        if (sProcessName != null) {
            return sProcessName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            sProcessName = Application.getProcessName();
            return sProcessName;
        }
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        sProcessName = info.processName;
                        return sProcessName;
                    }
                }
            }
        }
        return "";
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return true;
        }
        String name = getProcessName(context);
        return name == null || name.length() == 0 || name.equals(context.getPackageName());
    }

    public static boolean isSdkAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    /** A /proc/meminfo entry in bytes, or 0 when it can't be read. */
    private static long readMemInfo(String name) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(name + ":")) {
                    String[] parts = line.substring(name.length() + 1).trim().split("\\s+");
                    return Long.parseLong(parts[0]) * 1024L;
                }
            }
        } catch (IOException | NumberFormatException e) {
            return 0L;
        }
        return 0L;
    }

    public static long getTotalMemory() {
        return getTotalMemory(AppHolder.current);
    }

    public static long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return info == null ? readTotalMemory() : info.totalMem;
    }

    public static long getMemorySize() {
        return getTotalMemory();
    }

    /** Total memory as the kernel reports it. */
    public static long readTotalMemory() {
        return readMemInfo("MemTotal");
    }

    public static long getAvailableMemory() {
        return getAvailableMemory(AppHolder.current);
    }

    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return info == null ? readMemInfo("MemAvailable") : info.availMem;
    }

    public static long getFreeMemory() {
        return readMemInfo("MemFree");
    }

    public static long getFreeMemory(Context context) {
        return getAvailableMemory(context);
    }

    /** Java heap the app holds now. */
    public static long getUsedMemory(Context context) {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    public static long getTotalDiskSpace() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getFreeDiskSpace() {
        return new StatFs(Environment.getDataDirectory().getPath()).getFreeBytes();
    }

    public static long getFreeSpace() {
        return Environment.getDataDirectory().getFreeSpace();
    }

    public static long getAvailableDiskBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /**
     * The process's virtual and resident size (KiB) and thread count from /proc/self/status;
     * a value that can't be read stays -1.
     */
    public static ProcessStatsSnapshot read(Context context) {
        return getStats();
    }

    public static ProcessStatsSnapshot getStats() {
        ProcessStatsSnapshot snapshot = new ProcessStatsSnapshot();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\\s+");
                if (parts.length < 2) {
                    continue;
                }
                if (line.startsWith("VmSize:")) {
                    snapshot.vssSize = Long.parseLong(parts[1]);
                } else if (line.startsWith("VmRSS:")) {
                    snapshot.rssSize = Long.parseLong(parts[1]);
                } else if (line.startsWith("Threads:")) {
                    snapshot.threadCount = Integer.parseInt(parts[1]);
                }
            }
        } catch (IOException | NumberFormatException e) {
            return snapshot;
        }
        return snapshot;
    }

    /**
     * Sizes in KiB as /proc reports them.
     */
    public static final class ProcessStatsSnapshot {
        public long vssSize = -1L;
        public long rssSize = -1L;
        public int threadCount = -1;
    }
}
