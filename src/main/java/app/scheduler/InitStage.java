/*
 * Defines the startup stages that tasks wait on. Before a stage fires, tasks added to it are
 * buffered in one UI queue and one worker queue. The first scheduleNow call after construction or
 * reset marks the stage done, moves the buffered tasks into the stage's Strategy and starts both
 * of its schedulers. After that, new tasks go straight to the Strategy. Each constant builds its
 * Strategy lazily through its own buildStrategy override, with a TraceRecord and TraceListener
 * attached.
 */
package app.scheduler;

import android.content.SharedPreferences;

import com.dalrario.oversea.game.PreferenceHelper;

import com.velbeno.utility.Handlers;

import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.PriorityBlockingQueue;

import kotlin.NoWhenBranchMatchedException;

import trace.DelayedTrace;
import trace.TraceRecord;

import schedule.DefaultStrategy;
import schedule.DelayStrategy;
import schedule.Strategy;
import schedule.TtiStrategy;

public enum InitStage {
    NEW_DEVICE_IMMEDIATELY_RUN() {
        @Override
        public void reset() {
            // Reads the named preferences store. If it holds "ColdLaunchCountVersionCode", the
            // latch is re-armed as for the other stages. Otherwise the stage fires right away.
            if (((SharedPreferences) PreferenceHelper.getPreferences("DefaultPreferenceHelper", "PreferenceContext.get(name)"))
                        .contains("ColdLaunchCountVersionCode")) {
                super.reset();
            } else {
                scheduleNow();
            }
        }
    },
    LAUNCH_FINISH() {
        @Override
        public Strategy buildStrategy() {
            return new DelayStrategy(0L, 0L, 3);
        }
    },
    TTI_FINISHED() {
        @Override
        public Strategy buildStrategy() {
            return new TtiStrategy();
        }
    };

    /**
     * Built through Kotlin's default lazy, which is synchronized, so the strategy and its trace
     * posting are created once, on the first getStrategy call.
     */
    private final kotlin.Lazy strategy$delegate;

    /**
     * PriorityBlockingQueue orders tasks by ScheduledTask.compareTo, so they drain highest
     * priority first and, within the same priority, oldest first.
     */
    private final Queue<ScheduledTask> mUIThreadRunnableQueue;

    private final Queue<ScheduledTask> mWorkThreadRunnableQueue;

    /**
     * A count of 1 means the stage has not fired yet and 0 means it has. The field is not final
     * because reset swaps in a fresh latch.
     */
    private CountDownLatch mLatch;

    private final Strategy getStrategy() {
        return (Strategy) strategy$delegate.getValue();
    }

    InitStage() {

        mUIThreadRunnableQueue = new PriorityBlockingQueue();
        mWorkThreadRunnableQueue = new PriorityBlockingQueue();
        mLatch = new CountDownLatch(1);

        // Runs inside the lazy block, so the subclass override of buildStrategy is used. The trace
        // is posted only when the record is enabled, but the listener is attached either way.
        strategy$delegate = kotlin.LazyKt.lazy(() -> {
            Strategy strategy = this.buildStrategy();
            TraceRecord traceRecord;
            traceRecord = new TraceRecord();
            String scheduleName = parseName();
            if (!traceRecord.disabled) {
                traceRecord.scheduleInfo.scheduleName = scheduleName;
                traceRecord.scheduleInfo.strategy = strategy.type;
                Handlers.handler.postDelayed(new DelayedTrace(traceRecord),
                        TraceRecord.delayMillis);
            }
            strategy.listener = new TraceListener(traceRecord);
            return strategy;
        });
    }

    public Strategy buildStrategy() {
        return new DefaultStrategy();
    }

    /**
     * Returns each constant's name through an explicit switch. The default branch cannot be
     * reached with the three constants shown.
     */
    public final String parseName() {
        String scheduleName;
        switch (this) {
            case LAUNCH_FINISH:
                scheduleName = "LAUNCH_FINISH";
                break;
            case TTI_FINISHED:
                scheduleName = "TTI_FINISHED";
                break;
            case NEW_DEVICE_IMMEDIATELY_RUN:
                scheduleName = "NEW_DEVICE_IMMEDIATELY_RUN";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return scheduleName;
    }

    /**
     * Only re-arms the latch. Tasks already handed to the strategy stay there, and later adds are
     * buffered again until the next scheduleNow.
     */
    public void reset() {
        mLatch = new CountDownLatch(1);
    }

    private boolean hasDone() {
        return mLatch.getCount() == 0L;
    }

    public final void scheduleNow() {
        // Locking the current latch lets exactly one caller count it down. Any later call returns
        // here until reset replaces the latch.
        synchronized(mLatch) {
            if (hasDone()) {
                return;
            }
            name();
            mLatch.countDown();
        }
        // Uses the same lock as the add methods, so a concurrent add either lands in a queue
        // before this drain or, seeing the latch at zero, goes straight to the strategy.
        synchronized(getStrategy()) {
            Strategy strategy = getStrategy();
            if (mUIThreadRunnableQueue != null) {
                while (mUIThreadRunnableQueue.size() > 0) {
                    ScheduledTask task = mUIThreadRunnableQueue.poll();
                    if (task != null) {
                        strategy.enqueueTask(true, task);
                    }
                }
            }
            if (mWorkThreadRunnableQueue != null) {
                while (mWorkThreadRunnableQueue.size() > 0) {
                    ScheduledTask task = mWorkThreadRunnableQueue.poll();
                    if (task != null) {
                        strategy.enqueueTask(false, task);
                    }
                }
            }
            // Both schedulers start even when their queues were empty.
            strategy.startScheduler(true);
            strategy.startScheduler(false);
        }
    }

    /**
     * Before the stage fires, the task waits in the queue. After it fires, the task is enqueued
     * and the UI scheduler is restarted.
     */
    public final void addUiThreadRunnable(ScheduledTask task) {
        synchronized (getStrategy()) {
            if (hasDone()) {
                getStrategy().enqueueTask(true, task);
                getStrategy().startScheduler(true);
            } else {
                mUIThreadRunnableQueue.offer(task);
            }
        }
    }

    public final void addWorkThreadRunnable(ScheduledTask task) {
        synchronized (getStrategy()) {
            if (hasDone()) {
                getStrategy().enqueueTask(false, task);
                getStrategy().startScheduler(false);
            } else {
                mWorkThreadRunnableQueue.offer(task);
            }
        }
    }

    public static final StageCompanion Companion = new StageCompanion();

    public static final class StageCompanion {
        private StageCompanion() {
        }

    }

}
