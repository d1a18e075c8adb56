/*
 * Runnable that makes one upload attempt for a transport context. It first runs a cleanup task on
 * the store's task queue, then checks connectivity. With a connected active network it uploads;
 * otherwise it runs a retry task that reschedules with the next attempt number. A
 * SynchronizationException also reschedules with the next attempt number.
 */
package scheduling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

import media.MediaPeriodInfo;

public final class UploadRunnable implements Runnable {
    public final EventStore store;
    public final MediaPeriodInfo transportContext;
    public final int attemptNumber;
    public final Runnable callback;

    public UploadRunnable(EventStore store, MediaPeriodInfo transportContext, int attemptNumber, Runnable callback) {
        this.store = store;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
        this.callback = callback;
    }

    @Override
    public final void run() {
        EventStore store = this.store;
        MediaPeriodInfo transportContext = this.transportContext;
        int attemptNumber = this.attemptNumber;
        Runnable callback = this.callback;

        Objects.requireNonNull(store);
        try {
            {
                store.taskQueue.runTask(new TaskAdapter(store.database));

                // 网络状态检查
                ConnectivityManager cm = (ConnectivityManager) store.context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo ni = cm.getActiveNetworkInfo();
                // No active network is treated the same as a disconnected one.
                boolean result = ni != null && ni.isConnected();
                if (result) {
                    store.upload(transportContext, attemptNumber);
                } else {
                    // 网络不可用，重试发送
                    store.taskQueue.runTask(new RetryTask(store, transportContext, attemptNumber));
                }
            }
        } catch (SynchronizationException ex) {

            // Same rescheduling as RetryTask, reached when a task-queue run throws
            // SynchronizationException.
            store.scheduler.schedule(transportContext, attemptNumber + 1);
        } finally {
            // Runs in the finally block, so the callback runs whether the attempt uploads, is
            // rescheduled or throws.
            callback.run();
        }
    }
}
