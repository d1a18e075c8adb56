package app.download2;

import android.content.Context;

import com.velbeno.download.DownloadListener;
import com.velbeno.download.SimpleDownloadListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import downloader.DownloadConfig;

/**
 * The download manager: one task per id (the hash of url and save path), run through its
 * dispatcher; the last status of each url is kept for queries.
 */
public class DownloadGlobals {
    public static final DownloadGlobals instance = new DownloadGlobals();
    /** Set by the download init task; a default one until then. */
    public static volatile DownloadConfig config = new DownloadConfig(null);

    /** The context of the last enqueue; null before the first. */
    public volatile Context context;
    public final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    /** The last status of each url's task (the values of DownloadTask.getStatus). */
    public final Map<String, Integer> statusMap = new ConcurrentHashMap<>();
    private final DownloadDispatcher mDispatcher = new DownloadDispatcher();
    private final DownloadListener mLifecycleListener = new LifecycleListener();

    /**
     * Starts the request's task, or, when a task of the same id exists, adds the listeners to it
     * and resumes it with the request unless it is running or queued. Returns the task id.
     */
    public int enqueue(DownloadTask.DownloadRequest request, DownloadListener... listeners) {
        context = config.context;
        int id = request.generateId();
        DownloadTask task = tasks.get(id);
        if (task == null) {
            task = new DownloadTask(request, mDispatcher);
            task.addListener(mLifecycleListener);
            for (DownloadListener listener : listeners) {
                task.addListener(listener);
            }
            tasks.put(id, task);
            task.schedule();
            return id;
        }
        for (DownloadListener listener : listeners) {
            task.addListener(listener);
        }
        if (!task.isRunning() && !task.isWaiting()) {
            task.resume(request);
        }
        return id;
    }

    public void addListener(int id, DownloadListener listener) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.addListener(listener);
        }
    }

    /** A queued task is taken off the queue and reported paused; a started one is paused by the engine. */
    public void pause(int id) {
        DownloadTask task = tasks.get(id);
        if (task == null) {
            return;
        }
        if (mDispatcher.remove(task)) {
            task.onPause(0, 0);
        } else {
            task.pause();
        }
    }

    public void resume(int id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.resume(null);
        }
    }

    /** Cancels the task and drops its bytes; the task leaves the manager once cancelled. */
    public void cancel(int id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            mDispatcher.remove(task);
            task.cancel();
        }
    }

    /** Keeps the status map and the dispatcher's slots up to date. */
    private final class LifecycleListener extends SimpleDownloadListener {
        private void update(DownloadTask task, boolean stopped) {
            statusMap.put(task.getUrl(), task.getStatus());
            if (stopped) {
                mDispatcher.finished(task);
            }
        }

        @Override
        public void pending(DownloadTask task, long soFarBytes, long totalBytes) {
            update(task, false);
        }

        @Override
        public void started(DownloadTask task) {
            update(task, false);
        }

        @Override
        public void completed(DownloadTask task) {
            update(task, true);
        }

        @Override
        public void paused(DownloadTask task, long soFarBytes, long totalBytes) {
            update(task, true);
        }

        @Override
        public void error(DownloadTask task, Throwable e) {
            update(task, true);
        }

        @Override
        public void canceled(DownloadTask task) {
            update(task, true);
            tasks.remove(task.getId());
        }

        @Override
        public boolean isLifecycleListener() {
            return true;
        }
    }
}
