/*
 * Rejects a startup task list in which two or more tasks share the same runtime class, then
 * applies the same rule to each task's dependencies and dependency configs. findDuplicates
 * collects the offending tasks. check turns the first non-empty result into an
 * IllegalArgumentException naming them, so it reports only the first group of duplicates it finds.
 */
package startup;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DuplicateTaskChecker implements TaskChecker {

    /**
     * Keeps each element that more than one item matches under Intrinsics.areEqual on their classes. Every
     * element scans the whole list, so cost is quadratic.
     */
    public final List<DependencyTask> findDuplicates(List<? extends DependencyTask> tasks) {
        // Every member of a duplicated class is added, so two tasks of class A both appear, in
        // list order, rather than one entry per class.
        List<DependencyTask> result = new ArrayList<>();
        for (DependencyTask element : tasks) {
            int counter = 0;
            if (!tasks.isEmpty()) {
                for (Object item : tasks) {
                    if (Intrinsics.areEqual(((DependencyTask) item).getClass(), element.getClass())) {
                        counter++;
                        // Guards the int counter against wrapping past Integer.MAX_VALUE.
                        // throwCountOverflow throws ArithmeticException, so the throw null after
                        // it is not reached.
                        if (counter < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }

            }
            // The element always matches its own class once, so only a count above 1 means another
            // task of the same class is present.
            if (counter > 1) {
                result.add(element);
            }
        }
        return result;
    }

    @Override
    public void check(List<? extends DependencyTask> tasks) {
        List<DependencyTask> duplicates1 = this.findDuplicates(tasks);
        if (!duplicates1.isEmpty()) {
            // collectionSizeOrDefault returns the list's size here, presizing the list of task
            // names.
            ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(duplicates1, 10));
            for (DependencyTask duplicate : duplicates1) {
                names.add(duplicate.getTaskName());
            }
            String r = names.toString();
            throw new IllegalArgumentException("fatal: exists multiple instance on the same class: " + r);
        } else {
            for (DependencyTask task : tasks) {
                // A task with neither dependencies nor configs has nothing to scan.
                if (task.getDependencies().isEmpty() && task.getDependencyConfigs().isEmpty()) {
                    continue;
                }
                List<DependencyTask> duplicates2 = this.findDuplicates(task.getDependencies());
                if (!duplicates2.isEmpty()) {
                    ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(duplicates2, 10));
                    for (DependencyTask duplicate : duplicates2) {
                        names.add(duplicate.getTaskName());
                    }
                    String r = names.toString();
                    throw new IllegalArgumentException("fatal: exists multiple instance on the "
                            + task.getTaskName() + "#dependencies(): " + r);
                }
                // Configs are scanned only after the dependencies pass, and their error text
                // labels them #barriers().
                if (task.getDependencyConfigs().isEmpty()) {
                    continue;
                }
                List<DependencyTask> duplicates3 = this.findDuplicates(task.getDependencyConfigs());
                if (!duplicates3.isEmpty()) {
                    ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(duplicates3, 10));
                    for (DependencyTask duplicate : duplicates3) {
                        names.add(duplicate.getTaskName());
                    }
                    String r = names.toString();
                    throw new IllegalArgumentException("fatal: exists multiple instance on the "
                            + task.getTaskName() + "#barriers(): " + r);
                }
            }
        }
    }
}
