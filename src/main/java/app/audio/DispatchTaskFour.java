/*
 * Runs one of four deferred actions picked by an int code fixed at construction, casting the
 * untyped target and argument to the types that action needs. Codes 0, 1 and 2 forward a decoder
 * release to a Media3 event dispatcher, wait on a latch and record schedule stats, or pass an
 * Integer to a web view's onValueChanged. Any other code reports an image failure to a callback.
 * Each code must be paired with objects of the matching types, or the casts in run throw
 * ClassCastException.
 */
package app.audio;

import android.os.SystemClock;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import app.imagecallback.DrawableCallback;
import app.image.FailureCallback;
import asyncschedule.AsyncScheduleManager;
import app.schedule.ScheduleTracker;
import app.stat.DebugStats;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several deferred tasks, selected by {@link #taskType}.
 */
public final class DispatchTaskFour implements Runnable {

    /**
     * Selects the branch in run; 0, 1 and 2 have their own cases and every other value falls to
     * the image failure branch.
     */
    public final int taskType;
    /**
     * Receiver of the action; its expected type, and that of argument, depends on taskType.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                {
                    AudioRendererEventListener.EventDispatcher eventDispatcher =
                            (AudioRendererEventListener.EventDispatcher) this.target;
                    String decoderName = (String) this.argument;
                    // Forwards the released decoder's name through the Media3 event dispatcher.
                    eventDispatcher.decoderReleased(decoderName);
                    return;
                }
            case 1:
                {
                    AsyncScheduleManager scheduler = (AsyncScheduleManager) this.target;
                    CountDownLatch mainThreadLatch = (CountDownLatch) this.argument;
                    try {
                        // The wait happens only when the config asks for it; otherwise the stats
                        // below are recorded at once.
                        if (scheduler.config.asyncHandlerInitWaitMain) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            android.util.Log.d("AsyncSchedule", "wait for main thread notify");
                            // Blocks this thread until the latch reaches zero; if it never does,
                            // this task never finishes.
                            mainThreadLatch.await();
                            // Uptime is used for the cost, e.g. waiting from 1000 ms to 1250 ms of
                            // uptime gives 250 ms, unaffected by wall-clock changes.
                            long awaitCostMs = SystemClock.uptimeMillis() - uptimeMillis;
                            android.util.Log.d("AsyncSchedule",
                                    "sync schedule can process task (await main cost = " + awaitCostMs + ")");
                            DebugStats.record("AsyncSchedule.AwaitMainCost", awaitCostMs);
                        }
                    } catch (InterruptedException e) {
                        // After an interrupt, execution goes on to record the stats below, just
                        // without an await cost entry.
                        android.util.Log.w("AsyncSchedule", "lock.await error, " + e);
                    }
                    DebugStats.record("AsyncSchedule.History", ScheduleTracker.history);
                    // Wall-clock time, unlike the uptime used for the await cost.
                    DebugStats.record("AsyncSchedule.InitTime", System.currentTimeMillis());
                    // String.valueOf records "null" when no delegate is set.
                    DebugStats.record("AsyncSchedule.Delegate", String.valueOf(scheduler.delegate));
                    return;
                }
            case 2:
                YodaBaseWebView.onValueChanged((YodaBaseWebView) this.target, (Integer) this.argument);
                return;
            default:
                {
                    DrawableCallback callback = (DrawableCallback) this.target;
                    Throwable failure = (Throwable) this.argument;
                    // Callbacks that are not a FailureCallback get no notification.
                    if (callback instanceof FailureCallback) {
                        // A null failure is replaced by a generic Throwable so onError always
                        // receives a non-null error.
                        Throwable error = failure == null ? new Throwable("fetch image onFailure") : failure;
                        ((FailureCallback) callback).onError(error);
                    }
                    return;
                }
        }
    }

    /**
     * Argument order is target, argument, then taskType, unlike the field order.
     */
    public DispatchTaskFour(Object target, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }
}
