package executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One worker thread named after its module, running queued tasks in order; the thread ends after a
 * minute without work. The priority is an android.os.Process thread priority (0 is the default).
 */
public class NamedThreadExecutor extends ThreadPoolExecutor {
    public NamedThreadExecutor(final String name, final int priority) {
        super(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger();

            @Override
            public Thread newThread(final Runnable runnable) {
                Thread thread = new Thread(() -> {
                    android.os.Process.setThreadPriority(priority);
                    runnable.run();
                }, name + "-" + mCount.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        allowCoreThreadTimeOut(true);
    }
}
