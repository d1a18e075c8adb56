package app.download2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Starts IMMEDIATE tasks at once and queues the others: at most MAX_RUNNING queued tasks run
 * together, ENQUEUE tasks before pre-downloads, then the higher pre-download priority, then the
 * earlier enqueue time.
 */
public class DownloadDispatcher {
    static final int MAX_RUNNING = 2;

    private static final Comparator<DownloadTask> ORDER = (a, b) -> {
        boolean aPre = a.getDownloadTaskType() == DownloadTask.DownloadTaskType.PRE_DOWNLOAD;
        boolean bPre = b.getDownloadTaskType() == DownloadTask.DownloadTaskType.PRE_DOWNLOAD;
        if (aPre != bPre) {
            return aPre ? 1 : -1;
        }
        if (a.getPreDownloadPriority() != b.getPreDownloadPriority()) {
            return Integer.compare(b.getPreDownloadPriority(), a.getPreDownloadPriority());
        }
        return Long.compare(a.getEnqueueTime(), b.getEnqueueTime());
    };

    /** Queued tasks not started yet, in start order; read under this dispatcher's monitor. */
    public final List<DownloadTask> waitingTasks = new ArrayList<>();
    private final List<DownloadTask> mRunningTasks = new ArrayList<>();

    public void enqueue(DownloadTask task) {
        synchronized (this) {
            if (mRunningTasks.contains(task)) {
                return;
            }
            if (!waitingTasks.contains(task)) {
                if (task.getEnqueueTime() == Long.MAX_VALUE) {
                    task.setEnqueueTime(System.currentTimeMillis());
                }
                waitingTasks.add(task);
                waitingTasks.sort(ORDER);
            }
        }
        promote();
    }

    public void dispatchNow(DownloadTask task) {
        synchronized (this) {
            waitingTasks.remove(task);
        }
        task.submit();
    }

    /** Takes a task off the queue; true when it was waiting there. */
    public synchronized boolean remove(DownloadTask task) {
        return waitingTasks.remove(task);
    }

    /** A task stopped (completed, failed, paused or cancelled): its slot goes to the next. */
    public void finished(DownloadTask task) {
        synchronized (this) {
            mRunningTasks.remove(task);
        }
        promote();
    }

    private void promote() {
        List<DownloadTask> start = new ArrayList<>();
        synchronized (this) {
            while (mRunningTasks.size() < MAX_RUNNING && !waitingTasks.isEmpty()) {
                DownloadTask task = waitingTasks.remove(0);
                mRunningTasks.add(task);
                start.add(task);
            }
        }
        for (DownloadTask task : start) {
            task.submit();
        }
    }
}
