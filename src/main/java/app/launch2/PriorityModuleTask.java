/*
 * Passes each name in a fixed module list to a load callback, at most once per task, and skips any
 * name already in the shared StartupTaskSet.registeredTasks set. It keeps one completion flag per
 * name, and isModuleLoaded checks that set and then those flags. Tasks compare by ascending
 * priority.
 */
package app.launch2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PriorityModuleTask extends InitScheduler.SerialExecutor.NamedRunnable implements Comparable<Object> {
    public final String[] moduleNames;
    public final Function1<String, Unit> onModuleLoad;
    public final InitScheduler.SerialExecutor callbackHost;
    public final int priority;
    public final StartupTaskSet loader;
    /**
     * Holds one flag per distinct module name, each false at construction. Duplicate names in the
     * array share a single entry.
     */
    public final ConcurrentHashMap<String, AtomicBoolean> loadingFlags;
    public final AtomicBoolean started;
    public final AtomicBoolean cancelled;
    public FutureTask<Object> pendingTask;

    public PriorityModuleTask(String[] modules, Function1<? super String, Unit> callback,
                              InitScheduler.SerialExecutor host, String name, int priority) {
        super(name);
        this.moduleNames = modules;
        this.onModuleLoad = (Function1<String, Unit>) callback;
        this.callbackHost = host;
        this.priority = priority;
        this.loader = StartupTaskSet.instance;
        this.loadingFlags = new ConcurrentHashMap<>();
        this.started = new AtomicBoolean(false);
        this.cancelled = new AtomicBoolean(false);
        new AtomicReference<>();

        for (String mod : modules) {
            loadingFlags.put(mod, new AtomicBoolean(false));
        }
    }

    // Runs once; modules loaded elsewhere are not loaded again, failed ones stay unflagged
    @Override
    public void run() {
        // Only the first caller on any thread wins this compareAndSet. A repeated or concurrent
        // run() returns at once, even while the first call is still looping.
        if (!started.compareAndSet(false, true)) {
            return;
        }
        for (String name : moduleNames) {
            try {
                if (cancelled.get()) {
                    continue;
                }
                HashSet<String> loadedModules = StartupTaskSet.registeredTasks;
                if (!loadedModules.contains(name)) {
                    onModuleLoad.invoke(name);
                    loadedModules.add(name);
                }
            } catch (Throwable t) {
                continue;
            }
            // Reached when the name was already registered or the callback returned normally, so a
            // name loaded by other code is flagged as well.
            AtomicBoolean flag = loadingFlags.get(name);
            if (flag != null) {
                flag.compareAndSet(false, true);
            }
        }
    }

    @Override
    public int compareTo(Object other) {
        PriorityModuleTask o = (PriorityModuleTask) other;
        // Sorts by ascending priority: with priorities 2 and 5 this returns 2 - 5 = -3, so the
        // task with 2 comes first. Any argument that is not a PriorityModuleTask throws
        // ClassCastException.
        return priority - o.priority;
    }

    /**
     * Returns true if the shared registry has the name, or else if this task's own flag is set. A
     * name this task was not built with returns false.
     */
    public final boolean isModuleLoaded(String name) {
        boolean result = StartupTaskSet.registeredTasks.contains(name);
        if (!result) {
            AtomicBoolean flag = loadingFlags.get(name);
            result = flag != null ? flag.get() : false;
        }
        return result;
    }
}
