package com.velbeno.gifshow.init.log;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its runtime files: the app's folder on external storage (the internal files
 * folder when there is none), with the log folder in it.
 */
public final class RuntimeLogConfig {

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
