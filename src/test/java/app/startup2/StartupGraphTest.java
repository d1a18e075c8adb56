package app.startup2;

import static org.junit.Assert.assertTrue;

import app.launch2.DefaultLaunchTask;
import app.startup6.StartupConfig;
import app.startup6.TaskNode;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's graph is whole: the scheduler refuses to start a graph with a task waiting on one it lacks. */
@RunWith(RobolectricTestRunner.class)
public class StartupGraphTest {

  @Test
  public void everyTaskThePrimaryGraphWaitsOnIsInIt() {
    StartupConfig graph = new PrimaryStartupTaskGraph();
    // As the scheduler's start does: the default launch task first, then each entry with its edges.
    Set<DependencyTask> added = new HashSet<>();
    added.add(DefaultLaunchTask.instance);
    for (TaskNode<? extends DependencyTask> node : graph.getTasks()) {
      if (node.task instanceof BaseInitTask) {
        BaseInitTask.dependencies.put(((BaseInitTask) node.task).getName(), node.dependencies);
      }
      added.add(node.task);
    }
    for (TaskNode<? extends DependencyTask> node : graph.getTasks()) {
      for (DependencyTask dependency : node.task.provideDependencies()) {
        assertTrue(node.task.getTaskName() + " waits on " + dependency.getTaskName(), added.contains(dependency));
      }
    }
  }
}
