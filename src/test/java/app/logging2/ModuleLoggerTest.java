/*
 * Drives game log lines through LogManager3 by setting ObiwanLogManager's static enabled and
 * initialized flags. With initialized false, a ZtGameLog call grows pendingLogs. With initialized
 * true, a call from a worker thread empties that queue into the "app" sink's files. With enabled
 * false, the queue ends empty. Because the flags and the queue are static state shared across
 * tests, tearDown restores the flags and each test measures the queue against its starting size.
 */
package app.logging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.logger.KwaiLog;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import log.upload.ObiwanLogManager;
import logsink.LogSink;
import logsink.LogSinkFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Game log lines go through LogManager3: queued before the log manager is up, then replayed into the "app" file sink. */
@RunWith(RobolectricTestRunner.class)
public class ModuleLoggerTest {

  /**
   * Restores the static flags so the next test does not begin with logging off or already
   * initialized.
   */
  @After
  public void tearDown() {
    ObiwanLogManager.enabled = true;
    ObiwanLogManager.initialized = false;
  }

  @Test
  public void gameLinesQueuedBeforeInitReachTheSinkFirstWithTagThenMessage() throws Exception {
    ObiwanLogManager.initialized = false;
    // The queue may still hold lines from earlier tests, so the check below only expects one more
    // than this starting size.
    int queued = LogManager3.INSTANCE.pendingLogs.size();
    ZtGameLog.w("Launcher", "engine slot busy");
    assertEquals(queued + 1, LogManager3.INSTANCE.pendingLogs.size());

    // The application context is set before initialized is flipped, since the replay into the sink
    // follows on the next log call.
    KwaiLog.appContext = RuntimeEnvironment.getApplication();
    ObiwanLogManager.initialized = true;
    // Off the main thread the queued lines are replayed before the new one is written.
    Thread worker = new Thread(() -> ZtGameLog.e("Launcher", "engine crashed"));
    worker.start();
    worker.join();

    assertTrue(LogManager3.INSTANCE.pendingLogs.isEmpty());
    LogSink sink = LogSinkFactory.get("app");
    sink.onLaunchFinish();
    List<String> lines = new ArrayList<>();
    for (File file : sink.listFiles()) {
      lines.addAll(Files.readAllLines(file.toPath()));
    }
    // Lines are matched by their level marker and by their ending, because the head of each line
    // holds fields that vary; the caller's tag is written behind minigame/[GAME].
    int busy = indexOf(lines, " W [", "minigame/[GAME]Launcher: engine slot busy");
    int crashed = indexOf(lines, " E [", "minigame/[GAME]Launcher: engine crashed");
    // The queued warning must come before the new error (busy < crashed); the whole line list is
    // passed as the failure message so a failure shows what was written.
    assertTrue(lines.toString(), busy >= 0 && crashed > busy);
  }

  @Test
  public void disabledLoggingDropsTheQueue() {
    ObiwanLogManager.initialized = false;
    ZtGameLog.i("Launcher", "queued");
    // With logging turned off, one more call leaves pendingLogs empty, including the line queued
    // just before.
    ObiwanLogManager.enabled = false;
    ZtGameLog.i("Launcher", "dropped");
    assertTrue(LogManager3.INSTANCE.pendingLogs.isEmpty());
  }

  /**
   * Returns the index of the first line that contains level and ends with text, or -1 when no line
   * does.
   */
  private static int indexOf(List<String> lines, String level, String text) {
    for (int i = 0; i < lines.size(); i++) {
      if (lines.get(i).contains(level) && lines.get(i).endsWith(text)) {
        return i;
      }
    }
    return -1;
  }
}
