package idletask;

import android.os.Looper;

/**
 * Runs start-up work the next time the main thread has nothing else queued, once each.
 */
public final class IdleTaskRunner {

    private IdleTaskRunner() {
    }

    public static void post(Runnable task) {
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            task.run();
            return false;
        });
    }
}
