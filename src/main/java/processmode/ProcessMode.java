package processmode;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.holder.AppHolder;

/**
 * The process's run mode: restricted when the system holds the app's background work back (the
 * user restricted it), so the start-up graph leaves out push, web view and density work.
 */
public final class ProcessMode {

    private ProcessMode() {
    }

    public static boolean isRestricted() {
        Context context = AppHolder.current;
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isBackgroundRestricted();
    }
}
