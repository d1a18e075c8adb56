/*
 * Runs queued scheduled tasks one at a time with a pause between them, using one self-reposting
 * runnable per queue. The primary queue is worked on the main looper: each step polls one task,
 * brackets it with the listener's pre and post callbacks, then reposts itself. The secondary queue
 * starts through ActivityStack.execute and, after each task, passes an ActivityStackRunnable
 * wrapping itself to the main handler after backDelayMillis. Either loop ends by stopping its
 * scheduler once polling returns null.
 */
package schedule;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.velbeno.gifshow.api.init.scheduler.strategy.IScheduleListener;

import app.logging2.LogManager2;

import threads.ActivityStack;

public final class DelayStrategy extends Strategy {

  /**
   * Pause before the next primary task; zero or less means the runnable is reposted at the front
   * of the main queue with no pause.
   */
  public final long frontDelayMillis;

  public final long backDelayMillis;

  public final Handler handler;

  /**
   * Bit 1 of flags forces a 500 ms front delay and bit 2 a 600 ms back delay, ignoring the
   * matching argument; for example flags 3 gives 500 and 600, while flags 0 keeps both passed
   * values.
   */
  public DelayStrategy(long frontDelayMillis, long backDelayMillis, int flags) {
    super(2);
    long _frontDelayMillis = frontDelayMillis;
    if ((flags & 1) != 0) _frontDelayMillis = 500;
    long _backDelayMillis = backDelayMillis;
    if ((flags & 2) != 0) _backDelayMillis = 600;
    this.frontDelayMillis = _frontDelayMillis;
    this.backDelayMillis = _backDelayMillis;

    handler = new Handler(Looper.getMainLooper());
  }

  @Override public void drain(boolean isPrimary) {
    if (isPrimary) {
      handler.postAtFrontOfQueue(new Runnable() {
        @Override public void run() {
          app.scheduler.ScheduledTask task = pollTask(true);
          if (task == null) {
            LogManager2.INSTANCE.info("SeparateScheduleStrategy", "onSchedulerPrepare tryStopScheduler");
            stopScheduler(true);
            return;
          }
          SystemClock.elapsedRealtime();
          SystemClock.elapsedRealtime();
          IScheduleListener scheduleListener = listener;
          if (scheduleListener != null) {
            scheduleListener.preExecutedOneTask(task);
          }
          task.run();
          IScheduleListener scheduleListener2 = listener;
          if (scheduleListener2 != null) {
            scheduleListener2.postExecutedOneTask(task);
          }
          if (frontDelayMillis > 0) {
            LogManager2.INSTANCE.info("SeparateScheduleStrategy",
              new StringBuilder("postDelayed ").append(frontDelayMillis).toString());
            // Reposting this same runnable keeps the primary loop going until pollTask returns
            // null.
            handler.postDelayed(this, frontDelayMillis);
          } else {
            handler.postAtFrontOfQueue(this);
            LogManager2.INSTANCE.info("SeparateScheduleStrategy", "postAtFrontOfQueue");
          }
        }
      });
    } else {
      ActivityStack.execute(new Runnable() {
        @Override public void run() {
          queueSize(false);
          app.scheduler.ScheduledTask task = pollTask(false);
          if (task == null) {
            stopScheduler(false);
            return;
          }
          IScheduleListener scheduleListener = listener;
          if (scheduleListener != null) {
            scheduleListener.preExecutedOneTask(task);
          }
          task.run();
          IScheduleListener scheduleListener2 = listener;
          if (scheduleListener2 != null) {
            scheduleListener2.postExecutedOneTask(task);
          }
          handler.postDelayed(new ActivityStackRunnable(this), backDelayMillis);
        }
      });
    }
  }
}
