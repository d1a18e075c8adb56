/*
 * Collects per-task upload statistics and sends them to the Azeroth logger. onZipped, markFinished
 * and onTaskUploaded look up the task's UploadReport in the shared tasks map by id, and they
 * return quietly when the id is empty or unknown. Slower work, such as walking the source
 * directory or building the final report, is wrapped in a Runnable and passed to
 * ThreadFactoryHelper.execute. Logging failures are swallowed.
 */
package obiwan.upload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.logger.CommonParams;
import com.kwai.middleware.azeroth.logger.CustomStatEvent;

import app.threads.ThreadFactoryHelper;

import middleware.Azeroth;

import java.io.File;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class ObiwanReporter {
    public Random random = new Random(System.currentTimeMillis());

    public ConcurrentHashMap<String, UploadReport> tasks = new ConcurrentHashMap<>();

    /**
     * The single shared instance is created the first time InstanceHolder is accessed, following
     * Java class-initialization rules.
     */
    public static final class InstanceHolder {
        public static final ObiwanReporter INSTANCE = new ObiwanReporter();
    }

    public UploadReport getStats(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return this.tasks.get(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A rate of 1.0 or more always passes without drawing a number. Below that, nextFloat returns
     * a value in [0,1) that passes with probability rate, so 0.25 samples about one call in four.
     */
    public final boolean shouldSample(float rate) {
        return ((double) rate) >= 1.0d || this.random.nextFloat() < rate;
    }

    /**
     * Recursively sums file lengths under a directory. A missing or unreadable path, an empty or
     * unlistable directory, or any exception counts as 0.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists() || !file.canRead()) {
            return 0L;
        }
        try {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles == null || listFiles.length == 0) {
                    return 0L;
                }
                long total = 0;
                for (File child : listFiles) {
                    total += getFileSize(child);
                }
                return total;
            }
            return file.length();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Recursively counts non-directory entries, so a directory holding a.txt and sub/b.txt gives 2
     * and empty directories add nothing. Unlike getFileSize, it does not check canRead.
     */
    public static long countFiles(File file) {
        if (file == null) {
            return 0L;
        }
        if (!file.exists()) {
            return 0L;
        }
        try {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles == null || listFiles.length == 0) {
                    return 0L;
                }
                long total = 0;
                for (File child : listFiles) {
                    total += countFiles(child);
                }
                return total;
            }
            return 1L;
        } catch (Exception e) {
            return 0L;
        }
    }

    public final void reportMap(String str, Map<String, String> map) {
        // The two fixed entries are written into the caller's map even when str is empty and
        // nothing is logged.
        map.put("serviceName", "obiwan");
        map.put("sdkversion", "4.1.21-alpha-20240129-1142");
        if (!TextUtils.isEmpty(str)) {
            try {
                Azeroth.Holder.INSTANCE.getLogger().logStat("obiwan", str, "", map);
            } catch (Exception e) {
            }
        }
    }

    public final void reportJson(String str, JsonObject json) {
        json.addProperty("serviceName", "obiwan");
        json.addProperty("sdkversion", "4.1.21-alpha-20240129-1142");
        try {
            String value = json.toString();
            if (TextUtils.isEmpty(str)) {
                return;
            }
            try {
                // Sent as a custom event with identity "obiwan" and action str, with the JSON text
                // as its details.
                Azeroth.Holder.INSTANCE.getLogger().logCustomStat(CustomStatEvent.builder().setCommonParams(CommonParams.builder().setIdentity("obiwan").provider("NATIVE").build()).setAction(str).setDetails(value).build());
            } catch (Exception e) {
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    public void onReceive(int sourceType, String str) {
        // With rate 1.0 the sample check always passes, so only an empty str stops the report.
        if (!shouldSample(1.0f) || TextUtils.isEmpty(str)) {
            return;
        }
        ThreadFactoryHelper.execute(new TaskReceiveReporter(this, str, sourceType));
    }

    public void markFinished(String str) {
        UploadReport stats = getStats(str);
        if (stats == null) {
            return;
        }
        // The end time comes from SystemClock.elapsedRealtime, so startTimeMs must be read from
        // the same clock for the difference to mean anything.
        stats.totalCostMs = SystemClock.elapsedRealtime() - stats.startTimeMs;
    }

    public void onZipped(String str, File file, File zipFile) {
        UploadReport stats = getStats(str);
        if (stats == null) {
            return;
        }
        if (file == null || file.length() == 0) {
            return;
        }
        ThreadFactoryHelper.execute(new FileSizeCollector(file, stats, zipFile));
    }

    public void onTaskUploaded(String taskId, final int errorCode, final String message) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        UploadReport stats = getStats(taskId);
        if (stats == null) {
            return;
        }
        ThreadFactoryHelper.execute(new UploadCostReporter(this, stats, message, errorCode));
    }
}
