package com.velbeno.gifshow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.maintenance.ExitStats;
import app.maintenance.SafeModeManager;
import app.startup3.StartupState;
import com.kwai.performance.stability.crash.monitor.CrashMonitor;
import com.torrotra.prirobex.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.backend.LocalBackend;

/**
 * Crashes after a plain start and safe mode at the starts after them, on one device: each start is
 * a process of its own, a Robolectric run in a sandbox of its own (the code refuses a second
 * start-up in one process, and safe mode's client picks its host once a process), run in turn;
 * the backend stand-in and the app's disk stay from one start to the next. The host's part before
 * each start: the disk is put back, and a default uncaught-exception handler is installed, as the
 * runtime has one in every process (Android's ends the process; this one records the crash, and
 * the start goes no further). The stand-in's clean-up config clears a preference file once 3
 * starts did not get through; a start that gets through ends safe mode, so the next counts from 0.
 * mvn -B -ntp test -Dtest=CrashedStartsTest
 */
public class CrashedStartsTest {
  private static final String DISK = "device.disk";
  private static final String IDC = "device.idc";

  @Test
  public void twoCrashedStartsThenTheThirdClearsWhatTheConfigListsAndEndsSafeMode() throws Exception {
    LocalBackend backend = new LocalBackend();
    Path disk = Files.createTempDirectory("device");
    Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
    try {
      // The hot-start config hands out the stand-in's address as the hosts safe mode keeps: the api
      // host's name (the api url's port is the test IDC's, which the request keeps), the log host's
      // name and port (the test IDC's log host is a fixed name, with no port).
      String address = backend.hostAndPort();
      String host = address.substring(0, address.indexOf(':'));
      backend.putConfig("hotStart", "{\"idc_list\":{\"api\":[\"" + host + "\"],\"ulog\":[\"" + address + "\"]}}");
      Map<String, Object> cleanUp = new LinkedHashMap<>();
      cleanUp.put("crashCount", 3);
      cleanUp.put("memoryCleanList", Arrays.asList("game_store"));
      backend.answerOn("startup", "app_hf", cleanUp);
      System.setProperty(DISK, disk.toString());
      System.setProperty(IDC, address);

      start("firstStartCrashesOnAWorker");
      // The first start had no safe-mode hosts yet: its clean-up request went nowhere.
      assertEquals(0, sent(backend, "requestConfig").size());
      start("secondStartReportsTheCrashAndCrashesOnTheMainThread");
      start("thirdStartClearsWhatTheConfigListsAndGetsThrough");
      start("fourthStartCountsFromZeroAndClearsNothing");

      assertEquals(3, sent(backend, "requestConfig").size());
      // Each start after a crash reported it to the log host: the report carries the crash.
      List<LocalBackend.Received> reports = sent(backend, "uploadException");
      assertEquals(2, reports.size());
      assertTrue(unzipped(reports.get(0)).contains("worker crash"));
      assertTrue(unzipped(reports.get(1)).contains("main-thread crash"));
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(saved);
      System.clearProperty(DISK);
      System.clearProperty(IDC);
      backend.stop();
      delete(disk);
    }
  }

  private static void start(String method) {
    Result result = new JUnitCore().run(Request.method(Starts.class, method));
    for (Failure failure : result.getFailures()) {
      throw new AssertionError(method + ": " + failure.getTrace());
    }
    assertEquals(method, 1, result.getRunCount());
  }

  /** The safe-mode requests of a scene (requestConfig: the clean-up config; uploadException). */
  private static List<LocalBackend.Received> sent(LocalBackend backend, String scene) {
    List<LocalBackend.Received> sent = new ArrayList<>();
    for (LocalBackend.Received r : backend.received()) {
      if (scene.equals(r.query.get("requestScene"))) {
        sent.add(r);
      }
    }
    return sent;
  }

  private static String unzipped(LocalBackend.Received r) throws IOException {
    try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(r.bytes))) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** Copies a folder's files over another's; a file that goes while it is copied is left out. */
  static void copy(Path from, Path to) throws IOException {
    Files.walkFileTree(from, new SimpleFileVisitor<Path>() {
      @Override
      public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
        Files.createDirectories(to.resolve(from.relativize(dir).toString()));
        return FileVisitResult.CONTINUE;
      }

      @Override
      public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
        try {
          Files.copy(file, to.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
        } catch (NoSuchFileException gone) {
          // deleted by the app while the disk was copied
        }
        return FileVisitResult.CONTINUE;
      }

      @Override
      public FileVisitResult visitFileFailed(Path file, IOException e) {
        return FileVisitResult.CONTINUE;
      }
    });
  }

  static void delete(Path dir) throws IOException {
    try (Stream<Path> files = Files.walk(dir)) {
      files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
    }
  }

  /** The app's Application on the device: the host's part runs before the app's start. */
  public static class DeviceApplication extends GifshowApplication {
    static final List<Throwable> ended = new CopyOnWriteArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
      try {
        copy(Path.of(System.getProperty(DISK)), RuntimeEnvironment.getTempDirectory().getBasePath());
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
      base.getSharedPreferences("TEST_CONFIG", 0).edit().putString("test_idc", System.getProperty(IDC)).commit();
      Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> ended.add(throwable));
      super.attachBaseContext(base);
    }
  }

  /** The four starts, each in a sandbox of its own (the second package named keys the sandbox). */
  @RunWith(RobolectricTestRunner.class)
  @Config(application = DeviceApplication.class)
  public static class Starts {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void keepDisk() throws IOException {
      Path disk = Path.of(System.getProperty(DISK));
      delete(disk);
      copy(RuntimeEnvironment.getTempDirectory().getBasePath(), disk);
    }

    @Test
    @Config(instrumentedPackages = {"com.velbeno.gifshow.app", "crashedstarts.first"})
    public void firstStartCrashesOnAWorker() throws Exception {
      // The hot-start config's hosts are kept for safe mode (on disk once written).
      File prefs = new File(app.getDataDir(), "shared_prefs/FoundationPreferenceHelper.xml");
      await("safe-mode hosts kept", () -> read(prefs).contains("safe_mode_ulog_hosts"));
      assertEquals(1, enterCount());
      app.getSharedPreferences("game_store", 0).edit().putString("level", "7").commit();

      // A mistake the chain lets go: a worker's exception caused by a SecurityException is
      // reported and the process goes on, with no crash record.
      Throwable harmless = new RuntimeException(new SecurityException("no permission"));
      throwOnWorker(harmless);
      assertFalse(DeviceApplication.ended.contains(harmless));
      assertEquals(0, records().length);

      Throwable crash = new IllegalStateException("worker crash");
      throwOnWorker(crash);
      assertTrue(DeviceApplication.ended.contains(crash));
      assertEquals(1, records().length);
      assertTrue(read(new File(records()[0], "message")).contains("worker crash"));
    }

    @Test
    @Config(instrumentedPackages = {"com.velbeno.gifshow.app", "crashedstarts.second"})
    public void secondStartReportsTheCrashAndCrashesOnTheMainThread() throws Exception {
      // Safe mode counted this start; 2 is below the config's crashCount: nothing is cleared.
      assertEquals(2, enterCount());
      assertTrue(ExitStats.Holder.INSTANCE.stageCleanConfigEnded);
      assertEquals("7", app.getSharedPreferences("game_store", 0).getString("level", null));
      // The first start's crash record is reported and taken off the disk.
      await("crash reported", () -> ExitStats.Holder.INSTANCE.stageExceptionEventUploaded);
      assertEquals(0, records().length);

      Throwable crash = new IllegalStateException("main-thread crash");
      new Handler(Looper.getMainLooper()).post(() -> {
        throw (IllegalStateException) crash;
      });
      try {
        shadowOf(Looper.getMainLooper()).idle();
      } catch (RuntimeException e) {
        // The runtime hands what ends the main thread to the default handler.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }
      assertTrue(DeviceApplication.ended.contains(crash));
      assertEquals(1, records().length);
    }

    @Test
    @Config(instrumentedPackages = {"com.velbeno.gifshow.app", "crashedstarts.third"})
    public void thirdStartClearsWhatTheConfigListsAndGetsThrough() throws Exception {
      assertEquals(3, enterCount());
      assertTrue(ExitStats.Holder.INSTANCE.stageCleanConfigEnded);
      assertTrue(app.getSharedPreferences("game_store", 0).getAll().isEmpty());
      await("crash reported", () -> ExitStats.Holder.INSTANCE.stageExceptionEventUploaded);
      app.getSharedPreferences("game_store", 0).edit().putString("level", "8").commit();

      // A whole start: the first page, the launch's end and TTI. At the switch's default exit
      // opportunity (the first activity) safe mode waits for the start's phases, off the UI thread:
      // the UI thread went on unless the wait was already over with the phases all reached.
      try (ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue("UI thread held", !StartupState.frozen || StartupState.readyLatch.getCount() == 0);
        await("safe mode exited", () -> enterCount() == 0);
      }
      assertTrue(DeviceApplication.ended.isEmpty());
    }

    @Test
    @Config(instrumentedPackages = {"com.velbeno.gifshow.app", "crashedstarts.fourth"})
    public void fourthStartCountsFromZeroAndClearsNothing() throws Exception {
      assertEquals(1, enterCount());
      assertTrue(ExitStats.Holder.INSTANCE.stageCleanConfigEnded);
      assertEquals("8", app.getSharedPreferences("game_store", 0).getString("level", null));
    }

    private int enterCount() {
      return SafeModeManager.prefs.getInt("SAFE_MODE_ENTER_COUNT", 0);
    }

    private File[] records() {
      File[] records = CrashMonitor.getJavaCrashDir(app).listFiles(File::isDirectory);
      return records == null ? new File[0] : records;
    }

    private static void throwOnWorker(Throwable throwable) throws InterruptedException {
      Thread worker = new Thread(() -> {
        throw (RuntimeException) throwable;
      }, "worker");
      worker.start();
      worker.join();
    }

    private static String read(File file) {
      try {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
      } catch (IOException e) {
        return "";
      }
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
      for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
      }
      assertTrue(what, done.getAsBoolean());
    }
  }
}
