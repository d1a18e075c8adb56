/*
 * Runs queued tasks while the main thread is idle, acting as a MessageQueue.IdleHandler. Each
 * queueIdle call runs at most one primary task inline, with listener callbacks around it, and
 * passes at most one secondary task, wrapped in a TtiTaskRunnable, to the lazily built
 * postExecutor. drain restarts the lazily built idle controller on the main thread and, on a
 * background executor, logs the config the first time only.
 */
package schedule;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.api.init.scheduler.strategy.IScheduleListener;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.Handlers;

import app.logging2.LogManager2;
import app.route.CfConfig;
import app.scheduler.ScheduledTask;
import app.util7.IdleController;

import threads.ActivityStack;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class TtiStrategy extends Strategy implements MessageQueue.IdleHandler {

  /**
   * Built on first use from CfConfig.TTI_SCHEDULE_CONFIG; getConfig casts its value to
   * TtiScheduleStrategyConfig.
   */
  public final Lazy config;

  public final Lazy idleController;

  public final Lazy postExecutor;

  /**
   * Set once under the instance lock so only the first drain call logs the config; every later
   * call returns early.
   */
  public volatile boolean configLogged;

  public TtiStrategy() {
    super(3);
    PriorityQueue priorityQueue = new PriorityQueue();
    PriorityQueue priorityQueue2 = new PriorityQueue();
    AtomicBoolean atomicBoolean = new AtomicBoolean(false);
    AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
    ReentrantReadWriteLock primaryLock = new ReentrantReadWriteLock();
    ReentrantReadWriteLock secondaryLock = new ReentrantReadWriteLock();
    Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    this.config = LazyKt.lazy(CfConfig.TTI_SCHEDULE_CONFIG);
    this.idleController = LazyKt.lazy(new IdleScheduleProvider(this, 0));
    this.postExecutor = LazyKt.lazy(new ScheduleStrategyProvider(this, 0));
  }

  public final TtiScheduleStrategyConfig getConfig() {
    return (TtiScheduleStrategyConfig)config.getValue();
  }

  @Override
  public boolean queueIdle() {
    // Returning true keeps this handler registered for the next idle moment while either queue
    // still has work; once both are empty it stops both schedulers and returns false, which
    // removes the handler from the message queue.
    if (queueSize(true) > 0 || queueSize(false) > 0) {
      queueSize(true);
      queueSize(false);

      ScheduledTask primaryTask = pollTask(true);
      if (primaryTask != null) {
        IScheduleListener listener = this.listener;
        if (listener != null) {
          listener.preExecutedOneTask(primaryTask);
        }
        primaryTask.run();
        listener = this.listener;
        if (listener != null) {
          listener.postExecutedOneTask(primaryTask);
        }
      }
      ScheduledTask secondaryTask = pollTask(false);
      if (secondaryTask != null) {
        TtiTaskRunnable runnable = new TtiTaskRunnable(this, secondaryTask);
        ((RunnableExecutor)this.postExecutor.getValue()).execute(runnable);
      }
      return true;
    }
    LogManager2.INSTANCE.info("TTIScheduleStrategy", "tti结束后调度任务执行完毕");
    stopScheduler(false);
    stopScheduler(true);
    return false;
  }

  @Override
  public void drain(boolean isPrimary) {
    // Restarts idle watching on the main thread.
    Runnable restartIdle = new Runnable() {
      @Override public final void run() {
        ((IdleController) idleController.getValue()).stop();
        ((IdleController) idleController.getValue()).start();
      }
    };
    Handler mainHandler = Handlers.MAIN_HANDLER;
    // Already on the main looper, the restart runs right away; from another thread it is posted at
    // the front of the main queue so it precedes other pending messages.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      restartIdle.run();
    } else {
      Handlers.MAIN_HANDLER.postAtFrontOfQueue(restartIdle);
    }
    ActivityStack.submit(new Runnable() {
      @Override public final void run() {
        synchronized (TtiStrategy.this) {
          if (configLogged) {
            return;
          }
          configLogged = true;
        }
        String s = Gsons.GSON.toJson(getConfig());
        LogManagerHolder.logManager.logEvent("ttiSchedulerConfig", s);
        LogManager2.INSTANCE.info("TTIScheduleStrategy", s);
      }
    });
  }
}
