package graph;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the start-up graph the dispatcher keeps: each task, in the order added, with the tasks
 * that wait for it.
 */
public final class TaskGraphBuilder {
    private TaskGraphBuilder() {
    }

    public static Map<DependencyTask, List<DependencyTask>> build(List<? extends DependencyTask> tasks) {
        Map<DependencyTask, List<DependencyTask>> graph = new LinkedHashMap<>();
        for (DependencyTask task : tasks) {
            graph.put(task, new ArrayList<DependencyTask>());
        }
        for (DependencyTask task : tasks) {
            for (DependencyTask dependency : task.getDependencies()) {
                List<DependencyTask> waiting = graph.get(dependency);
                if (waiting != null) {
                    waiting.add(task);
                }
            }
        }
        return graph;
    }
}
