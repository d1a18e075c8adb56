/*
 * Runs Kahn's topological sort over the startup tasks, using a local copy of each task's
 * unresolved-dependency count and marking tasks in StartupTracker as they are ordered. Tasks left
 * over mean a cycle: they are marked, tracking is finished and an IllegalStateException lists
 * them. Otherwise the recorded startup data may be cleared.
 */
package startup;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;

import config.StartupConfig;

import tracking.StartupTracker;
import tracking.TaskRecord;

/**
 * 拓扑排序, 并检测循环依赖
 */

public final class TaskSorter implements TaskChecker {

    @Override
    public void check(List<? extends DependencyTask > tasks) {
        List errorTaskList = CollectionsKt.toMutableList(tasks);
        // The counts are copied into a map so the sort never decrements the tasks' own
        // unresolvedDependencies.
        LinkedHashMap inDegree = new LinkedHashMap();
        for (DependencyTask task : tasks) {
            inDegree.put(task, task.unresolvedDependencies.get());
        }
        LinkedList queue = new LinkedList();
        Iterator iterator = errorTaskList.iterator();
        while (iterator.hasNext()) {
            Object value = iterator.next();
            if (((DependencyTask) value).unresolvedDependencies.get() == 0) {
                queue.add(value);
            }
        }
        int count = 0;
        LinkedList topOrder = new LinkedList();
        // Example: A has count 0 and B waits on A. A is dequeued, B drops from 1 to 0 and is
        // queued, and count ends at 2, which matches the list size.
        while(!queue.isEmpty()) {
            DependencyTask t = (DependencyTask) queue.removeFirst();
            topOrder.add(t);
            StartupTracker.INSTANCE.markTask(t, false, true);
            Iterator successorIterator = t.successors.iterator();
            while(successorIterator.hasNext()) {
                Object successor = successorIterator.next();
                Number degree = (Number)inDegree.get(successor);
                // A successor missing from tasks has no entry in the map, and throw null raises a
                // NullPointerException.
                if (degree == null) {
                    throw null;
                }
                inDegree.put(successor, degree.intValue() - 1);
                degree = (Number)inDegree.get(successor);
                if (degree != null && degree.intValue() == 0) {
                    queue.add(successor);
                }
            }
            ++count;
        }
        if (count != errorTaskList.size()) {
            // The tasks that remain never reached zero: those in a cycle and any task that depends
            // on one. For example, B and C waiting on each other both stay at 1.
            errorTaskList.removeAll(topOrder);
            for (Object remaining : errorTaskList) {
                StartupTracker.INSTANCE.markTask((DependencyTask) remaining, true, true);
            }
            StartupTracker.INSTANCE.finish(true);
            throw new IllegalStateException("fatal: exists a cycle dependency in the graph: " + errorTaskList);
        } else {
            if (StartupConfig.clearRecords) {
                CopyOnWriteArrayList<TaskRecord> records = StartupTracker.records;
                synchronized (records) {
                    records.clear();
                }
                StartupTracker.lastTimestamp = 0L;
                StartupTracker.active = false;
            }
        }
    }
}
