/*
 * Drives the download manager against a local HTTP server on a free loopback port. One path
 * answers 404 with no body, and another streams 64 KiB of zeros. Each test builds a request aimed
 * at a cache subdirectory and enqueues it on the global download instance. It passes a listener
 * that records which end the download reached, then pumps the main looper until that end appears.
 * The server must be started before any URL is built from its port. The application context and
 * download config must be set before anything is enqueued.
 */
package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velbeno.download.SimpleDownloadListener;
import com.velbeno.utility.AppContextHolder;

import downloader.DownloadConfig;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The download manager's failure paths: an HTTP error after the retries, and too little storage. */
@RunWith(RobolectricTestRunner.class)
public class DownloadGlobalsTest {
  private HttpServer mServer;
  private File mDir;

  @Before
  public void setUp() throws Exception {
    // Port 0 lets the system pick any free port, and url() reads the chosen port back, so the
    // tests do not depend on a fixed port.
    mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    mServer.createContext("/big.zip", exchange -> {
      // 1 << 16 is 65536 bytes, and passing that exact length makes the server send a fixed
      // Content-Length rather than a chunked body.
      exchange.sendResponseHeaders(200, 1 << 16);
      // Writing can fail once the client closes the connection partway through, so the error is
      // caught inside the handler.
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(new byte[1 << 16]);
      } catch (java.io.IOException ignored) {
        // the client went away
      }
    });
    mServer.createContext("/missing.zip", exchange -> {
      // A length of -1 tells HttpServer there is no response body, so the 404 goes out as headers
      // only, and close ends the exchange.
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
    });
    mServer.start();
    // as the application and the download init task set them
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    DownloadGlobals.config = new DownloadConfig(null);
    mDir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl");
    // Registers 100 total, free and available blocks, so storage checks pass by default until a
    // test registers other figures for the same directory.
    ShadowStatFs.registerStats(mDir, 100, 100, 100);
  }

  @After
  public void tearDown() {
    mServer.stop(0);
  }

  private String url(String path) {
    return "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
  }

  /** Runs main-thread events (and broadcasts) until the listener saw an end. */
  private static void await(AtomicReference<String> end) throws InterruptedException {
    // Polls at most 500 times with a 10 ms sleep, about five seconds plus idle time. On timeout it
    // returns quietly and the test's assertion on the end reports the failure.
    for (int i = 0; i < 500 && end.get() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  /**
   * Only error and canceled are overridden, so no other callback sets the reference.
   */
  private static SimpleDownloadListener recorder(AtomicReference<String> end) {
    return new SimpleDownloadListener() {
      @Override
      public void error(DownloadTask task, Throwable e) {
        end.set("error");
      }

      @Override
      public void canceled(DownloadTask task) {
        end.set("canceled");
      }
    };
  }

  @Test
  public void aMissingFileEndsInErrorAfterTheRetries() throws Exception {
    AtomicReference<String> end = new AtomicReference<>();
    // setRetryTimes(1) allows one retry before the failure reaches the listener.
    DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(url("/missing.zip"))
        .setDestinationDir(mDir.getPath()).setRetryTimes(1)
        .setDownloadTaskType(DownloadTask.DownloadTaskType.IMMEDIATE).setAllowedNetworkTypes(3);

    int id = DownloadGlobals.instance.enqueue(request, recorder(end));
    await(end);

    assertEquals("error", end.get());
    DownloadTask task = DownloadGlobals.instance.tasks.get(id);
    assertTrue(task.isError());
    // The HTTP status is kept as the task's error code, so the server's 404 shows up here
    // unchanged.
    assertEquals(404, task.getTaskInfo().getErrorCode());
  }

  @Test
  public void lowStorageCancelsTheTaskThroughTheReceiver() throws Exception {
    // Zero free and available blocks out of 100 make the directory look full, replacing the stats
    // setUp registered.
    ShadowStatFs.registerStats(mDir, 100, 0, 0);
    AtomicReference<String> end = new AtomicReference<>();
    // The 1 kbps cap keeps the 64 KiB transfer slow, so the test sees the cancel rather than a
    // finished download.
    DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(url("/big.zip"))
        .setDestinationDir(mDir.getPath()).setDestinationFileName("low.zip").setMaxSpeedKbps(1)
        .setDownloadTaskType(DownloadTask.DownloadTaskType.IMMEDIATE).setAllowedNetworkTypes(3);

    int id = DownloadGlobals.instance.enqueue(request, recorder(end));
    await(end);

    assertEquals("canceled", end.get());
    // Unlike the errored task in the other test, a canceled task is no longer in the tasks map.
    assertEquals(null, DownloadGlobals.instance.tasks.get(id));
    // The file under the requested name is gone once the cancel has been handled.
    assertTrue(!new File(mDir, "low.zip").exists());
  }
}
