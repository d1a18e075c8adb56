/*
 * Creates non-daemon threads named "dfp-<pool>-thread-<n>". Each factory takes the next pool
 * number from a class-wide counter and numbers its own threads from 1, so the second factory's
 * third thread is "dfp-2-thread-3".
 */
package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自定义线程工厂，例如指定支持线程的名字，优先级，是否后台线程等等。
 * 默认是非后台线程，其它参照关键词优先级
 * 
 * 
 */
public class NamedThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public ThreadGroup group;
    public String namePrefix;
    public int threadPriority;


    public NamedThreadFactory() {
        SecurityManager s = System.getSecurityManager();
        // Threads join the security manager's group when one is installed, otherwise the creating
        // thread's group.
        group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        namePrefix = "dfp-" + poolNumber.getAndIncrement() + "-thread-";
        threadPriority = Thread.NORM_PRIORITY;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // A stack size of 0 lets the platform pick its default.
        Thread thd = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
        if (thd.isDaemon())
            thd.setDaemon(false);
        // With threadPriority left at its constructor value, both branches set normal priority.
        if (threadPriority != Thread.NORM_PRIORITY) {
            thd.setPriority(threadPriority);
        } else {
            thd.setPriority(Thread.NORM_PRIORITY);
        }
        return thd;
    }

}
