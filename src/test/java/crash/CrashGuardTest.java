package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The guard the folder work installs puts one crash handler in front of the default one; a crash is recorded
 * and still reaches the handler that was there before.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashGuardTest {

  @Test
  public void oneGuardInFrontPassesTheCrashOn() {
    Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
    List<Throwable> reached = new ArrayList<>();
    Thread.UncaughtExceptionHandler previous = (t, e) -> reached.add(e);
    Thread.setDefaultUncaughtExceptionHandler(previous);
    try {
      CrashGuard.init();
      Thread.UncaughtExceptionHandler guard = Thread.getDefaultUncaughtExceptionHandler();
      assertNotSame(previous, guard);
      CrashGuard.reset(); // the folders were rebuilt: the next call installs afresh
      CrashGuard.check();
      assertSame(guard, Thread.getDefaultUncaughtExceptionHandler());

      RuntimeException crash = new RuntimeException("boom");
      guard.uncaughtException(Thread.currentThread(), crash);
      assertSame(crash, CrashGuard.lastCrash);
      assertEquals(1, reached.size());
      assertSame(crash, reached.get(0));
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(saved);
    }
  }
}
