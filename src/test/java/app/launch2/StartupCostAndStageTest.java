/*
 * Covers loading the previous run's task costs and the init serial executor. The cost tests write
 * or delete the cost file and reset the store's static map and loaded flag before invoking the
 * loader, so each starts from a known state. Loaded costs end up in the dispatcher's static map.
 * The executor test queues two tasks and waits on a latch. It then sets a stage and checks that
 * the report reached the IPC log sink's config map.
 */
package app.launch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.runtime.IpcLogSink;

import dispatcher.TaskDispatcher;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduler.AppContextHolder;

import startup.cost.TaskCostLoader;
import startup.cost.TaskCostStore;

/** The last run's task costs reach the dispatcher; the init serial executor runs work in order. */
@RunWith(RobolectricTestRunner.class)
public class StartupCostAndStageTest {

  @Test
  public void costFileLoadsIntoTheDispatcher() throws Exception {
    // The store resolves its cost file through this context, so it must be set before getCostFile.
    AppContextHolder.context = RuntimeEnvironment.getApplication();
    File file = TaskCostStore.INSTANCE.getCostFile();
    try (FileWriter writer = new FileWriter(file)) {
      // a line without a cost is skipped; the first cost of a name wins
      writer.write("CoreInitTask:12\nbroken\nPreStartTask:30\nCoreInitTask:99\n");
    }
    TaskCostStore.taskCosts.clear();
    // The flag is static, so it is reset in case another test left it set.
    TaskCostStore.loaded = false;

    TaskCostLoader.INSTANCE.invoke();

    assertTrue(TaskCostStore.loaded);
    assertEquals(Long.valueOf(12), TaskDispatcher.taskCosts.get("CoreInitTask"));
    assertEquals(Long.valueOf(30), TaskDispatcher.taskCosts.get("PreStartTask"));
    assertEquals(2, TaskDispatcher.taskCosts.size());
    // Cleared again so the loaded state does not carry into later tests.
    TaskCostStore.loaded = false;
  }

  @Test
  public void missingCostFileLeavesOrderNeutral() {
    AppContextHolder.context = RuntimeEnvironment.getApplication();
    TaskCostStore.INSTANCE.getCostFile().delete();
    TaskCostStore.loaded = false;

    TaskCostLoader.INSTANCE.invoke();

    assertFalse(TaskCostStore.loaded);
    // With no costs loaded, comparing gives 0 here, a neutral order.
    assertEquals(0, TaskCostStore.INSTANCE.compare(null, null));
  }

  @Test
  public void serialExecutorRunsInOrderAndReportsItsStage() throws Exception {
    InitScheduler.SerialExecutor executor = new InitScheduler.SerialExecutor("test-serial", false);
    List<String> ran = Collections.synchronizedList(new ArrayList<>());
    CountDownLatch done = new CountDownLatch(2);
    executor.execute(() -> { ran.add("first"); done.countDown(); });
    executor.execute(() -> { ran.add("second"); done.countDown(); });
    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertEquals(Arrays.asList("first", "second"), ran);

    executor.stage = "appAttach";
    executor.reportStage();
    // Only the suffix is checked: the value ends with a colon and the stage name, and whatever
    // precedes the colon is not asserted.
    assertTrue(IpcLogSink.configMap.entries.get("app_stage").endsWith(":appAttach"));
  }
}
