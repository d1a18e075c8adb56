package app.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The executors the tasks run on: an elastic task runs off the caller's thread, and a named
 * executor runs its tasks one after another in the order they came.
 */
@RunWith(RobolectricTestRunner.class)
public class ElasticExecutorTest {

  @Test
  public void elasticAndNamedExecutorsRunTheirTasks() throws Exception {
    Thread caller = Thread.currentThread();
    List<Object> seen = new CopyOnWriteArrayList<>();
    CountDownLatch done = new CountDownLatch(4);

    new ElasticExecutor("test", 7).execute(() -> { // 7 falls back to priority 3
      seen.add(Thread.currentThread());
      done.countDown();
    });
    NamedSingleExecutor named = new NamedSingleExecutor("serial", 1);
    for (int i = 0; i < 3; i++) {
      int n = i;
      named.execute(() -> {
        seen.add(n);
        done.countDown();
      });
    }
    named.execute(null); // dropped

    assertTrue(done.await(5, TimeUnit.SECONDS));
    Object elasticThread = null;
    List<Object> order = new CopyOnWriteArrayList<>();
    for (Object o : seen) {
      if (o instanceof Thread) {
        elasticThread = o;
      } else {
        order.add(o);
      }
    }
    assertNotSame(caller, elasticThread);
    assertEquals(List.of(0, 1, 2), order);
  }
}
