/*
 * Both record calls check recording() first, so nothing is kept unless AppContextHolder.umlEnabled
 * is set and disabled is false; the lists are copy-on-write, so any thread may append while a
 * reader walks its own snapshot.
 */
package uml;

import android.os.SystemClock;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.concurrent.CopyOnWriteArrayList;

import scheduler.AppContextHolder;

/**
 * Records task starts and dependency edges for the start-up UML chart while it is enabled.
 */
public final class UmlTracker {
    public static final UmlTracker recorder = new UmlTracker();
    public static volatile boolean disabled;
    public static final CopyOnWriteArrayList<UmlTaskItem> taskItems = new CopyOnWriteArrayList<>();
    /**
     * Each entry holds two tasks: from at index 0, to at index 1.
     */
    public static final CopyOnWriteArrayList<DependencyTask[]> edges = new CopyOnWriteArrayList<>();

    private UmlTracker() {
    }

    private static boolean recording() {
        return AppContextHolder.umlEnabled && !disabled;
    }

    public void onTaskStarted(DependencyTask task, boolean mainThread, boolean blocking) {
        if (recording()) {
            // Only the start time is set here; the mainThread and blocking flags are not stored.
            taskItems.add(new UmlTaskItem(task, SystemClock.elapsedRealtime()));
        }
    }

    public void onTaskDependency(DependencyTask from, DependencyTask to) {
        if (recording()) {
            edges.add(new DependencyTask[]{from, to});
        }
    }

    public void update(boolean finished) {
    }
}
