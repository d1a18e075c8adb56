// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves.
package com.kwai.performance.stability.crash.monitor;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.init.log.RuntimeLogConfig;
import com.velbeno.utility.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Takes the app's uncaught exceptions: writes each to the log and keeps it, and leaves a report of
 * each crash on disk (a folder per report under java_crash_log, its "message" file the report as
 * JSON), which the next start's safe mode takes.
 */
public final class CrashMonitor {
    private static final String TAG = "CrashMonitor";
    public static final List<Throwable> handled = new CopyOnWriteArrayList<>();
    public static final CrashMonitor INSTANCE = new CrashMonitor();
    /** Set by the SDK's init, which nothing in the app runs here. */
    private static volatile boolean sInitialized;
    /** Whether Throwable.getStackTrace is hooked (the SDK's native hook; only the request is kept). */
    public static volatile boolean stackTraceHookEnabled;

    private CrashMonitor() {
    }

    public static void handleException(Throwable throwable, Object message, Object type) {
        handled.add(throwable);
        Log.e(TAG, String.valueOf(type), throwable);
        Context context = AppContextHolder.appContext;
        if (context == null) {
            return;
        }
        JsonObject report = new JsonObject();
        String uuid = UUID.randomUUID().toString();
        report.addProperty("mTypeCommon", "COMMON");
        report.addProperty("mExceptionType", String.valueOf(type));
        report.addProperty("mLogUUID", uuid);
        report.addProperty("mCrashDetail", Log.getStackTraceString(throwable));
        File dir = new File(getJavaCrashDir(context), uuid);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "message"))) {
            out.write(report.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e(TAG, "report not written", e);
        }
    }

    /** Where the Java crash reports wait for the next start. */
    public static File getJavaCrashDir(Context context) {
        return new File(RuntimeLogConfig.getExternalStorageDir(context, null), "java_crash_log");
    }

    /** The crash reports earlier processes left, as JSON; they are taken off the disk. */
    public static List<String> getSafeModeExceptionInfos(Context context) {
        List<String> infos = new ArrayList<>();
        File[] dirs = getJavaCrashDir(context).listFiles(File::isDirectory);
        if (dirs == null) {
            return infos;
        }
        for (File dir : dirs) {
            File message = new File(dir, "message");
            try (FileInputStream in = new FileInputStream(message)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                infos.add(bytes.toString("UTF-8"));
            } catch (Exception e) {
                Log.e(TAG, "report not read: " + dir, e);
            }
            message.delete();
            dir.delete();
        }
        return infos;
    }

    public boolean isInitialized() {
        return sInitialized;
    }

    /** Takes a report that is not a crash (kept like a handled exception). */
    public static void reportException(Throwable report) {
        handled.add(report);
    }

    /** Ends the SDK's safe-mode watch; nothing is watched here. */
    public void exitSafeModeMonitor() {
    }

    public static void enableGetStackTraceHook() {
        stackTraceHookEnabled = true;
    }
}
