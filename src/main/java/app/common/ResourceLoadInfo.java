package app.common;

import android.content.Context;

import process.ProcessInfo;

/**
 * The process facts the id lookups check: this process's name, and whether a context is a
 * restricted one (which may read no cached ids).
 */
public final class ResourceLoadInfo {

    private ResourceLoadInfo() {
    }

    public static String getProcessName() {
        return ProcessInfo.getProcessName();
    }

    /** A null context counts as unrestricted. */
    public static boolean isRestricted(Context context) {
        return context != null && context.isRestricted();
    }
}
