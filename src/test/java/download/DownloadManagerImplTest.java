/*
 * Runs DownloadManagerImpl against a local HttpServer and checks the listener's final callback and
 * the file on disk. download starts a server on a free port that answers /bundle.zip with the
 * given status and a fixed body. It then sets up the globals the download code reads (host
 * binding, app context, log manager, DownloadConfig and free-space stats), starts the download and
 * polls until a terminal callback sets end. A 200 reply must leave the exact bytes in bundle.zip;
 * a 404 reply must report failure and leave no file.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.download.DownloadRequest;
import app.download.DownloadTask;
import app.download2.DownloadGlobals;

import com.kwai.middleware.azeroth.download.KwaiDownloadListener;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import downloader.DownloadConfig;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The app's download manager (the one the download init task installs) fetches a file and tells its listener how it ended. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerImplTest {

  /**
   * The bytes the server sends and the successful test expects on disk: 13 bytes, which also
   * become the response length.
   */
  private static final byte[] BODY = "engine bundle".getBytes();

  @Test
  public void startDownloadFetchesTheFileAndReportsCompletion() throws Exception {
    File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bundles");
    assertEquals("complete", download(200, dir));
    assertArrayEquals(BODY, Files.readAllBytes(new File(dir, "bundle.zip").toPath()));
  }

  /** A server that refuses the file: the listener hears of the failure and no file is left. */
  @Test
  public void refusedDownloadReportsTheFailure() throws Exception {
    File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "refused");
    assertEquals("fail", download(404, dir));
    assertFalse(new File(dir, "bundle.zip").exists());
  }

  private String download(int status, File dir) throws Exception {
    byte[] body = BODY;
    // Port 0 lets the system pick a free port, which is read back from getAddress when the URL is
    // built.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/bundle.zip", exchange -> {
      // The same body is sent even with a 404, so the failure comes from the status alone.
      exchange.sendResponseHeaders(status, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    try {
      // as the application, LoggingInitTask and the download init task set them up
      Singleton.bind("app.device.HostInterface", TestHost.class.getName());
      AppContextHolder.appContext = RuntimeEnvironment.getApplication();
      LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(), new LogConfigurationImpl(),
          RuntimeEnvironment.getApplication(), true, false);
      DownloadGlobals.config = new DownloadConfig(null);
      // Registers 100 blocks, 100 of them free, for the target folder in the shadowed file system,
      // so any free-space query on it finds room.
      ShadowStatFs.registerStats(dir, 100, 100, 100);
      // Only the complete, cancel and fail callbacks set it, so null means the download has not
      // ended yet.
      AtomicReference<String> end = new AtomicReference<>();
      KwaiDownloadListener listener = new KwaiDownloadListener() {
        public void onStart(DownloadTask task) {}
        public void onPending(DownloadTask task, long soFar, long total) {}
        public void onProgress(DownloadTask task, long soFar, long total) {}
        public void onPause(DownloadTask task) {}
        public void onResume(DownloadTask task) {}
        public void onWarning(DownloadTask task) {}
        public void onComplete(DownloadTask task) { end.set("complete"); }
        public void onCancel(DownloadTask task) { end.set("cancel"); }
        public void onFail(DownloadTask task, Throwable error) { end.set("fail"); }
      };
      DownloadRequest request = new DownloadRequest()
          .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/bundle.zip")
          .setDestination(dir.getPath(), "bundle.zip");

      new DownloadManagerImpl(null).startDownload(request, listener);
      // Up to 500 rounds of about 10 ms, roughly five seconds. Each round runs posted main-thread
      // work, where callbacks may be delivered, then sleeps so the download thread can progress.
      // If nothing ends in time, null is returned and the caller's assertion fails.
      for (int i = 0; i < 500 && end.get() == null; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
      }
      return end.get();
    } finally {
      // The server is stopped with no delay in finally, so an exception or a timeout does not
      // leave the port bound.
      server.stop(0);
    }
  }
}
