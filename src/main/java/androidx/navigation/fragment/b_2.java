package androidx.navigation.fragment;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.lib.ksnsc.NSCFacade;
import com.velbeno.utility.AppUtils2;

import java.io.File;

import app.runtime.IpcLogSink;
import app.splash.FrogStartupDisplayImageDescBean;
import eventcenter.EventCenter;
import sampling.SampleRateItem;

/**
 * App helpers the shrinker placed in a library package.
 */
public final class b_2 implements NSCFacade.NSCallback {

    /**
     * Whether the app is in the foreground: KwaiActivityContext sets it on each foreground and
     * background switch; the log builders read it.
     */
    public static volatile boolean inForeground;

    /** Whether the web container has cleared the cookies once in this process. */
    public static boolean cookiesCleared;

    /** The class values of the type are boxed as: Integer for int and so on; other types as they are. */
    public static Class boxedType(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    /** Makes the app's files and cache folders again where a clean-up removed them. */
    public static void remakeAppDirs() {
        app.storage2.StoragePaths.filesDir.mkdirs();
        app.storage2.StoragePaths.cacheDir.mkdirs();
    }

    /**
     * Whether a page cursor leads to a further page: a cursor that is empty or "no_more" ends the
     * list.
     */
    public static boolean hasMore(String cursor) {
        return cursor != null && cursor.length() > 0 && !"no_more".equals(cursor);
    }

    /**
     * Deletes a file, or a directory with everything under it. Failures are left as they are.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Number of files under a directory (a plain file counts as one).
     */
    public static long countFiles(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return 1L;
        }
        long count = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                count += countFiles(child);
            }
        }
        return count;
    }

    /**
     * Size in bytes of a file, or of all files under a directory.
     */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * The Android 5.0 inline hook's callback: its result is kept under the "QNH" config key, and a
     * result from 1000 up is reported as a caught exception.
     */
    @Override
    public void onResult(int code, String message) {
        IpcLogSink.putConfig("QNH", "hwk-21-" + code);
        if (code >= 1000) {
            CrashReporter.logException(message);
        }
    }
    /**
     * A process CPU sample now. first marks the baseline of a new period; last is not needed to
     * read it.
     */
    public static com.kwai.performance.overhead.battery.monitor.CpuSampler.CpuData sampleProcessCpu(boolean first,
            com.kwai.performance.overhead.battery.monitor.CpuSampler.CpuData last) {
        long ticks = -1;
        try {
            String stat = new String(java.nio.file.Files.readAllBytes(new File("/proc/self/stat").toPath()));
            // Fields after the command name, which is in parentheses: utime and stime are the
            // 14th and 15th fields of the line, the 12th and 13th after ")".
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
            ticks = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (Exception e) {
            // unreadable: the sample gives no usage
        }
        return new com.kwai.performance.overhead.battery.monitor.CpuSampler.CpuData(ticks, android.os.SystemClock.elapsedRealtime());
    }

    /** The process's CPU use between two samples in percent of all cores; 0 when unknown. */
    public static float processCpuUsage(com.kwai.performance.overhead.battery.monitor.CpuSampler.CpuData current,
            com.kwai.performance.overhead.battery.monitor.CpuSampler.CpuData last,
            com.kwai.performance.overhead.battery.monitor.CpuSampler.SampleData out) {
        if (current == null || last == null || current.ticks < 0 || last.ticks < 0) {
            return 0;
        }
        long millis = current.timeMillis - last.timeMillis;
        if (millis < com.kwai.performance.overhead.battery.monitor.CpuSampler.sTimeDiffThreshold || millis <= 0) {
            return 0;
        }
        float cpuMillis = (current.ticks - last.ticks) * 1000f / com.kwai.performance.overhead.battery.monitor.CpuSampler.TICKS_PER_SECOND;
        return cpuMillis * 100f / (millis * (out == null ? 1 : out.cores));
    }

    /** A system CPU sample now, from the first line of /proc/stat. */
    public static com.kwai.performance.overhead.battery.monitor.CpuSampler.SystemCpuData sampleSystemCpu() {
        try {
            java.util.List<String> lines = java.nio.file.Files.readAllLines(new File("/proc/stat").toPath());
            String[] fields = lines.get(0).trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            // idle and iowait
            long idle = Long.parseLong(fields[4]) + (fields.length > 5 ? Long.parseLong(fields[5]) : 0);
            return new com.kwai.performance.overhead.battery.monitor.CpuSampler.SystemCpuData(total, idle);
        } catch (Exception e) {
            return new com.kwai.performance.overhead.battery.monitor.CpuSampler.SystemCpuData(-1, -1);
        }
    }

    /** The system's CPU use between two samples in percent; 0 when unknown. */
    public static float systemCpuUsage(com.kwai.performance.overhead.battery.monitor.CpuSampler.SystemCpuData current,
            com.kwai.performance.overhead.battery.monitor.CpuSampler.SystemCpuData last,
            com.kwai.performance.overhead.battery.monitor.CpuSampler.SampleData out) {
        if (current == null || last == null || current.total < 0 || last.total < 0 || current.total <= last.total) {
            return 0;
        }
        long total = current.total - last.total;
        long busy = total - (current.idle - last.idle);
        return busy * 100f / total;
    }

    /** The sampling context of this device. */
    public static com.kwai.performance.overhead.battery.monitor.CpuSampler.SampleData samplingContext(android.content.Context context) {
        return new com.kwai.performance.overhead.battery.monitor.CpuSampler.SampleData(Runtime.getRuntime().availableProcessors());
    }

    /**
     * Sizes a start-up display view from its description: width and height in dp, each left as
     * it is while unset (Integer.MAX_VALUE).
     */
    public static void applyDisplaySize(View view, FrogStartupDisplayImageDescBean desc) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (desc.width != Integer.MAX_VALUE) {
            params.width = AppUtils2.dip2px(view.getContext(), desc.width);
        }
        if (desc.height != Integer.MAX_VALUE) {
            params.height = AppUtils2.dip2px(view.getContext(), desc.height);
        }
        view.setLayoutParams(params);
    }

    /** The sampling rates configured for the page's host, or null when none are. */
    public static SampleRateItem sampleRatesOf(Uri uri) {
        String host = uri.getHost();
        return host == null ? null : EventCenter.config.sampleRates.get(host);
    }

    /**
     * The cache file cipher: each byte XORed with the key, repeated; the same call turns the
     * result back.
     */
    public static byte[] xorWithKey(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
