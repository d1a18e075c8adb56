/*
 * Creates threads whose names are built from the given name, a pool number and a per-factory
 * thread number. Each task is wrapped so it drops its own thread to Android's background priority
 * before running, while the Java thread object is reset to non-daemon and normal priority. Threads
 * join the security manager's thread group when one is installed, otherwise the creating thread's
 * group.
 */
package app.util.concurrent;

import androidx.appcompat.widget.e_2;

import com.kuaishou.webkit.NetworkStatsRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by every factory, so each new factory takes the next pool number, starting at 1.
     */
    public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;
    public final AtomicInteger threadNumber;

    public class PriorityRunnable implements Runnable {
        public final Runnable target;

        @Override
        public void run() {
            // Runs inside the new thread because setThreadPriority applies to the calling thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            this.target.run();
        }

        public PriorityRunnable(Runnable runnable, int i) {
            this.target = runnable;
        }
    }

    public NamedThreadFactory(String name) {
        this.threadNumber = new AtomicInteger(1);
        SecurityManager securityManager = System.getSecurityManager();
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = e_2.builderOf(name, '-').append(POOL_NUMBER.getAndIncrement()).append('-').toString();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // A null task is replaced by NetworkStatsRunnable.TOAST_LOGIN so the thread still has
        // something to run.
        if (runnable == null) {
            runnable = NetworkStatsRunnable.TOAST_LOGIN;
        }
        // Thread numbers count 1, 2, 3 within this factory; stack size 0 lets the VM choose its
        // default.
        Thread thread = new Thread(this.group, new PriorityRunnable(runnable, 10), this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        // New threads inherit daemon status and priority from the creating thread. These reset
        // them to non-daemon and NORM_PRIORITY.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }
}
