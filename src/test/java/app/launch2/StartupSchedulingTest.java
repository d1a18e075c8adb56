/*
 * Tests the start-up scheduler with a small task type that appends its name to a shared list when
 * executed. One test links a graph by hand as the scheduler would, queues the roots on the
 * dispatcher and checks the run order. Another gives a two-task cycle to the sorter and expects it
 * to be refused. The last runs a recorder stage twice and expects the second to be rejected. JUnit
 * makes a fresh instance for each test, so mRan starts empty every time.
 */
package app.launch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.utils.TaskRecorder;

import dispatcher.TaskDispatcher;

import startup.TaskSorter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start-up scheduler's rules: tasks run after what they depend on; a stage runs once. */
@RunWith(RobolectricTestRunner.class)
public class StartupSchedulingTest {
  private final List<String> mRan = new ArrayList<>();

  /**
   * Non-static so execute can append to the enclosing test's mRan.
   */
  private final class Step extends DependencyTask {
    private final String mName;
    private final List<DependencyTask> mDeps;

    Step(String name, DependencyTask... deps) {
      mName = name;
      mDeps = Arrays.asList(deps);
    }

    @Override
    public String getTaskName() {
      return mName;
    }

    @Override
    public List<DependencyTask> provideDependencies() {
      // Returns a new list on each call, so a caller that changes it leaves mDeps untouched;
      // Arrays.asList alone would be fixed-size.
      return new ArrayList<>(mDeps);
    }

    @Override
    public void execute() {
      mRan.add(mName);
    }
  }

  @Test
  public void tasksRunAfterTheirDependencies() {
    Step core = new Step("core");
    Step splash = new Step("splash", core);
    Step logging = new Step("logging");
    Step account = new Step("account", splash, logging);
    // Linked as the scheduler links a graph: successors, unresolved counts, roots queued.
    for (Step task : Arrays.asList(account, splash, logging, core)) {
      for (DependencyTask dep : task.getDependencies()) {
        dep.successors.add(task);
      }
      int deps = task.getDependencies().size();
      if (deps > 0) {
        task.unresolvedDependencies.set(deps);
      } else {
        TaskDispatcher.enqueue(task);
      }
    }
    TaskDispatcher.dispatch();

    assertEquals(4, mRan.size());
    assertTrue(mRan.indexOf("core") < mRan.indexOf("splash"));
    assertTrue(mRan.indexOf("splash") < mRan.indexOf("account"));
    assertTrue(mRan.indexOf("logging") < mRan.indexOf("account"));
    assertEquals(2, account.state);
  }

  @Test
  public void aCycleInTheGraphIsRefused() {
    Step a = new Step("a");
    Step b = new Step("b", a);
    // Each node lists the other as a successor and waits on one dependency, so neither count can
    // reach zero.
    a.successors.add(b);
    b.successors.add(a);
    a.unresolvedDependencies.set(1);
    b.unresolvedDependencies.set(1);
    try {
      new TaskSorter().check(Arrays.asList(a, b));
      fail("a cycle must be refused");
    } catch (IllegalStateException expected) {
      assertTrue(expected.getMessage().contains("cycle"));
    }
    // The sorter refuses before anything runs, so no execute call happened.
    assertTrue(mRan.isEmpty());
  }

  @Test
  public void aStageIsRecordedOnce() {
    TaskRecorder recorder = new TaskRecorder();
    recorder.execute("FirstStartupTask", () -> {
      mRan.add("attach");
      return Unit.INSTANCE;
    });
    try {
      recorder.execute("FirstStartupTask", () -> Unit.INSTANCE);
      fail("a stage queued twice must be refused");
    } catch (Exception expected) {
      // The refusal is IllegalAccessException, a checked exception, which is why the catch takes
      // Exception and checks the type.
      assertTrue(expected instanceof IllegalAccessException);
    }
    // Only the first stage's block ran, and it ran once.
    assertEquals(Arrays.asList("attach"), mRan);
  }
}
