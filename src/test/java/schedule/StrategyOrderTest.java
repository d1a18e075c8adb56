/*
 * Runs DefaultStrategy directly, with a listener whose pre and post events go into one list
 * alongside each task's own run entry. Three tasks queued as low, high, middle come out as high,
 * middle, low. In a second round the already-run low task is queued again with a new middle one.
 * low still gets its pre and post events but no run, so the listener is called again while the
 * task's body runs only once.
 */
package schedule;

import static org.junit.Assert.assertEquals;

import app.scheduler.ScheduledTask;
import app.scheduler.ScheduledTask.Priority;
import com.velbeno.gifshow.api.init.scheduler.strategy.IScheduleListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the start-up work runs on: a stage's strategy drains its queue by priority, once each. */
@RunWith(RobolectricTestRunner.class)
public class StrategyOrderTest {
  private final List<String> mEvents = new ArrayList<>();

  private ScheduledTask task(String name, Priority priority) {
    // Each task body only appends "run name", so a missing run entry means the body was skipped.
    return new ScheduledTask(() -> mEvents.add("run " + name), name, priority);
  }

  @Test
  public void queuedTasksRunByPriorityAndTheListenerHearsEachStep() {
    DefaultStrategy strategy = new DefaultStrategy();
    // Only pre and post are recorded; schedule and circulation events are left out of the expected
    // lists.
    strategy.listener = new IScheduleListener() {
      @Override public void scheduleOneTask(boolean uiTask, ScheduledTask task) { }
      @Override public void preExecutedOneTask(ScheduledTask task) { mEvents.add("pre " + task.name); }
      @Override public void postExecutedOneTask(ScheduledTask task) { mEvents.add("post " + task.name); }
      @Override public void circulationOneTask(ScheduledTask task) { }
    };
    ScheduledTask low = task("low", Priority.LOW);
    // Queued first but with the lowest priority, so queue order does not decide run order.
    strategy.enqueueTask(true, low);
    strategy.enqueueTask(true, task("high", Priority.HIGH));
    strategy.enqueueTask(true, task("mid", Priority.MIDDLE));
    strategy.startScheduler(true);

    assertEquals(Arrays.asList("pre high", "run high", "post high", "pre mid", "run mid", "post mid",
        "pre low", "run low", "post low"), mEvents);

    // The drained queue let the scheduler stop, so a later start drains again; a task already run
    // does not run twice.
    mEvents.clear();
    // The same object that already ran in the first round.
    strategy.enqueueTask(true, low);
    strategy.enqueueTask(true, task("late", Priority.MIDDLE));
    strategy.startScheduler(true);
    assertEquals(Arrays.asList("pre late", "run late", "post late", "pre low", "post low"), mEvents);
  }
}
