package crash;

import android.util.Log;

/**
 * Guards the start-up work that opens preference files and app folders: installed once per
 * process, it puts a handler in front of the default uncaught-exception handler that records the
 * crash (thread and throwable) before passing it on. The check/init names install it where it is
 * not yet; reset lets the next call install it afresh (after the folders were rebuilt).
 */
public final class CrashGuard {
    /** Adds the crash state's params to a crash report. */
    public interface Hook {
        void applyExtraParams();
    }

    /** The extra params crash reports carry; none until the app sets them. */
    public static volatile prefs.CrashState state;

    private static volatile boolean sInstalled;

    public static volatile Throwable lastCrash;

    private CrashGuard() {
    }

    public static synchronized void install() {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Already in front (installed before a reset): keep the one handler.
        if (previous instanceof Guard) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new Guard(previous));
    }

    public static void check() {
        install();
    }

    public static void init() {
        install();
    }

    public static void ensureInitialized() {
        install();
    }

    /**
     * The same install under the names the storage, config, log-upload and web callers use.
     */
    public static void ensure() {
        install();
    }

    public static void get() {
        install();
    }

    public static void initialize() {
        install();
    }

    public static void refresh() {
        install();
    }

    public static void flush() {
        install();
    }

    public static synchronized void reset() {
        sInstalled = false;
    }

    /**
     * Records an uncaught crash, then hands it to the handler that was there before.
     */
    static final class Guard implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler mPrevious;

        Guard(Thread.UncaughtExceptionHandler previous) {
            mPrevious = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            lastCrash = throwable;
            Log.e("CrashGuard", "uncaught in " + thread.getName(), throwable);
            if (mPrevious != null) {
                mPrevious.uncaughtException(thread, throwable);
            }
        }
    }
}
