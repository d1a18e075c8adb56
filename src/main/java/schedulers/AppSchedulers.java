package schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's Rx schedulers: IO work, the main thread, and low-priority background work. Callers read
 * them under several names (IO/io/ioScheduler, MAIN/main/mainScheduler, BACKGROUND/background).
 */
public final class AppSchedulers {

    private static final AtomicInteger sThreadCount = new AtomicInteger();

    private static final ExecutorService sBackgroundExecutor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "app-background-" + sThreadCount.incrementAndGet());
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.setDaemon(true);
        return thread;
    });

    public static final Scheduler IO = Schedulers.io();
    public static final Scheduler io = IO;
    public static final Scheduler ioScheduler = IO;
    public static final Scheduler MAIN = AndroidSchedulers.mainThread();
    public static final Scheduler main = MAIN;
    public static final Scheduler mainScheduler = MAIN;
    public static final Scheduler mainThread = MAIN;
    public static final Scheduler BACKGROUND = Schedulers.from(sBackgroundExecutor);
    public static final Scheduler background = BACKGROUND;
    /** The game SDK's asynchronous work (task stack icons, app downloads): the background pool. */
    public static final Scheduler async = BACKGROUND;
    public static final Scheduler worker = BACKGROUND;
    public static final Scheduler WORKER = BACKGROUND;
    /** The lifecycle modules' delayed and periodic background work. */
    public static final Scheduler scheduler = BACKGROUND;
    /** Network calls of the API client: the IO pool. */
    public static final Scheduler network = IO;
    public static final Scheduler networkScheduler = IO;
    /** Where the API client handles a call's error and delivers its answer: the main thread. */
    public static final Scheduler errorScheduler = MAIN;
    public static final Scheduler observeScheduler = MAIN;
    /** Where a saved file's result is shown to the user: the main thread. */
    public static final Scheduler resultScheduler = MAIN;

    private AppSchedulers() {
    }
}
