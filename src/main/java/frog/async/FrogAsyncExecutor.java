/*
 * Runs background tasks on one shared pool that is built on first use and sized from the CPU
 * count. Tasks the main pool turns away go to a small backup pool instead. Errors raised while
 * handing a task over are logged, not thrown to the caller.
 */
package frog.async;

import android.util.Log;

import com.kwai.frog.game.combus.log.ZtGameLog;

import concurrency.TaskExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.util.concurrent.NamedThreadFactory;

public class FrogAsyncExecutor {
    // using the estimated available number of processors CPU threads
    public static final int corePoolSize;
    public static final int maxPoolSize;

    public static TaskExecutor executor;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Clamps the core size to between 2 and 4: with 8 processors min(7,4)=4 gives 4, and with
        // 2 processors min(1,4)=1 is raised to 2.
        corePoolSize = Math.max(2, Math.min(availableProcessors - 1, 4));
        // With 8 processors this gives 17.
        maxPoolSize = availableProcessors * 2 + 1;
    }

    public static void execute(Runnable r) {
        try {
            TaskExecutor e = getExecutor();
            e.execute(r);
        } catch (Exception err) {
            // Only errors raised while submitting are caught here; a task that fails later runs on
            // a pool thread, outside this try.
            ZtGameLog.e("FrogAsync", Log.getStackTraceString(err));
        }
    }

    /** The name the game's components call execute by. */
    public static void execute4(Runnable r) {
        execute(r);
    }

    public static synchronized TaskExecutor getExecutor() {
        // Lazy creation under the class lock, so only one pool is ever built.
        if (executor == null) {
            // The backup queue is unbounded, so with a core size of 1 this pool never grows past
            // one thread.
            ThreadPoolExecutor backupExecutor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(),
                    new NamedThreadFactory("frog-backup"));
            /*
             *  frog-async 队列已满而被拒绝的任务，转交 frog-backup 线程池执行
             */
            executor = new TaskExecutor(corePoolSize,
                    maxPoolSize,
                    60,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(128),
                    new NamedThreadFactory("frog-async"),
                    new RejectedExecutionHandler() {
                        @Override
                        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                            // The task runs on the backup pool, and the warning records that
                            // pool's backlog after the hand-off.
                            backupExecutor.execute(r);
                            ZtGameLog.w("FrogAsync", "reject work, put into frog-backup-pool, queueSize="
                                    + backupExecutor.getQueue().size());
                        }
                    });
            // Lets idle core threads expire after the 60-second keep-alive, so an idle pool can
            // drop to zero threads.
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }
}
