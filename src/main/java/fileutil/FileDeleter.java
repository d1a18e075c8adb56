package fileutil;

import android.content.Context;
import android.util.Log;

import crash.ReportMessage;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Deletes files and folders, and keeps the runtime values the crash sink publishes beside them.
 */
public final class FileDeleter {
    /**
     * Runtime values by key; a key's latest value wins.
     */
    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    private FileDeleter() {
    }

    public static void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing or null file is left alone.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * The crash's stack, the thread that reports it and the time, into the report.
     */
    public static void fillBaseInfo(Throwable throwable, ReportMessage message, Context context) {
        message.mCrashDetail = Log.getStackTraceString(throwable);
        message.mThreadName = Thread.currentThread().getName();
        message.mCurrentTimeStamp = System.currentTimeMillis();
    }

    /**
     * The app's name into the report; an empty one gives the package name.
     */
    public static void fillAppName(ReportMessage message, Context context, String appName) {
        message.mAppName = appName.isEmpty() ? context.getPackageName() : appName;
    }
}
