// Stand-in for the maker's APM library's thread helpers (com.kwai.performance.monitor.base, not served here): runs work on the main thread.
package monitor;

import android.os.Handler;
import android.os.Looper;

/**
 * The APM library's main-thread poster: trackers hand it work to run after their own callbacks.
 */
public final class ResourceLoadComparator {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private ResourceLoadComparator() {
    }

    /** Runs task on the main thread after delayMillis. */
    public static void postDelayed(long delayMillis, Runnable task) {
        sMainHandler.postDelayed(task, delayMillis);
    }
}
