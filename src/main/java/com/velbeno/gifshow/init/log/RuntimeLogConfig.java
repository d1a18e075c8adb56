package com.velbeno.gifshow.init.log;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its runtime files: the app's folder on external storage (the internal files
 * folder when there is none), with the log folder in it.
 */
public final class RuntimeLogConfig {
    /** The OS name the host rate rules hash; osNameHash is 0 until it is hashed. */
    public static volatile String osName = "android";
    public static volatile int osNameHash;

    private RuntimeLogConfig() {
    }

    /**
     * The app's external files folder of this type (null for the root), or the internal files
     * folder when external storage can't be had.
     */
    public static File getExternalStorageDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        return dir != null ? dir : context.getFilesDir();
    }

    /** The app's external cache folder, or the internal one when external storage can't be had. */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /** The app's files folder of this type: the one {@link #getExternalStorageDir} gives. */
    public static File getFilesDir(Context context, String type) {
        return getExternalStorageDir(context, type);
    }

    /** The log folder (or its named subfolder), made when missing. */
    public static File getLogDir(Context context, String subDir) {
        File dir = new File(getExternalStorageDir(context, null), "log");
        if (subDir != null) {
            dir = new File(dir, subDir);
        }
        dir.mkdirs();
        return dir;
    }
}
