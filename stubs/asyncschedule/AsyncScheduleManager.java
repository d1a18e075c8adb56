// Stand-in for the maker's async start-up scheduler (asyncschedule, not served here): the scheduler asks the app whether it is in the background.
package asyncschedule;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import asyncscheduleconfig.AsyncScheduleConfig;

/**
 * Moves start-up work off the main thread; it asks the app whether it is in the background.
 */
public final class AsyncScheduleManager implements Runnable {
    public AsyncScheduleConfig config;
    public AppStateProvider provider;
    public Object cacheDirSupplier;
    public Handler mainHandler;
    public AsyncHandler asyncHandler;
    public CallbackWrapper callbackWrapper;
    public final HandlerThread handlerThread;
    /** What the scheduled work is handed to when set; none by default. */
    public Object delegate;
    /** What the last check found: whether the app was in the background. */
    public volatile boolean inBackground;

    private AsyncScheduleManager() {
        handlerThread = new HandlerThread("AsyncSchedule");
        handlerThread.start();
    }

    /** Holder idiom: the single instance is made on first access to INSTANCE. */
    public static final class Holder {
        public static final AsyncScheduleManager INSTANCE = new AsyncScheduleManager();
    }

    /** Tells the scheduler whether the app is in the background. */
    public interface AppStateProvider {
        boolean isAppInBackground();
    }

    /** One check: asks the provider whether the app is in the background. */
    @Override
    public void run() {
        AppStateProvider p = provider;
        inBackground = p != null && p.isAppInBackground();
    }

    /** Put in front of the main thread handler's callback; hands every message on to the previous one. */
    public final class CallbackWrapper implements Handler.Callback {
        public final Handler.Callback original;

        public CallbackWrapper(Handler.Callback original) {
            this.original = original;
        }

        @Override
        public boolean handleMessage(Message msg) {
            return original != null && original.handleMessage(msg);
        }
    }

    /** Handler on the scheduler's own thread. */
    public final class AsyncHandler extends Handler {
        public AsyncHandler(Looper looper) {
            super(looper);
        }
    }
}
