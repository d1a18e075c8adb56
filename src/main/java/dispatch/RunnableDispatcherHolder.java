package dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import app.timing2.TimedTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The dispatcher behind the elastic executors: its handler, on one dispatcher thread, takes the
 * wrapped tasks they post. Message 1 is an elastic task, run on the shared pool (priority 0 runs at
 * a raised thread priority, 3 at background priority); message 11 is a named serial task, run in
 * order on the one thread kept for its name.
 */
public final class RunnableDispatcherHolder {
    private static volatile RunnableDispatcherHolder sInstance;

    public final Handler handler;
    private final ExecutorService mElasticPool = Executors.newCachedThreadPool();
    private final Map<String, ExecutorService> mSerialExecutors = new ConcurrentHashMap<>();

    private RunnableDispatcherHolder() {
        HandlerThread thread = new HandlerThread("elastic-dispatcher");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg);
            }
        };
    }

    public static RunnableDispatcherHolder getInstance() {
        if (sInstance == null) {
            synchronized (RunnableDispatcherHolder.class) {
                if (sInstance == null) {
                    sInstance = new RunnableDispatcherHolder();
                }
            }
        }
        return sInstance;
    }

    private void dispatch(Message msg) {
        if (!(msg.obj instanceof TimedTask)) {
            return;
        }
        final TimedTask task = (TimedTask) msg.obj;
        if (msg.what == 11) {
            ExecutorService serial = mSerialExecutors.get(task.name);
            if (serial == null) {
                serial = Executors.newSingleThreadExecutor();
                mSerialExecutors.put(task.name, serial);
            }
            serial.execute(task);
        } else if (msg.what == 1) {
            mElasticPool.execute(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(threadPriority(task.priority));
                    task.run();
                }
            });
        }
    }

    private static int threadPriority(int priority) {
        switch (priority) {
            case 0:
                return Process.THREAD_PRIORITY_DISPLAY;
            case 1:
                return Process.THREAD_PRIORITY_DEFAULT;
            case 2:
                return Process.THREAD_PRIORITY_LESS_FAVORABLE;
            default:
                return Process.THREAD_PRIORITY_BACKGROUND;
        }
    }
}
