/*
 * Downloads a file through FrogDownloadService from a local HttpServer and checks the service's
 * status, sizes, file content and the events it posts on the default EventBus. The test instance
 * registers itself, so onEvent collects every FrogKwaiDownloadEvent into mEvents. The polling loop
 * waits until the latest event has status 8. The same globals as the other download tests are set
 * first, and a second download call with the same url, folder and name must return the first id.
 */
package download2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Pair;

import app.download2.DownloadGlobals;

import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.ztminigame.download.FrogDownloadListener;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadEvent;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The game's download service fetches a game file and reports it done on the event bus. */
@RunWith(RobolectricTestRunner.class)
public class FrogDownloadServiceTest {
  private static final byte[] BODY = "subpackage".getBytes();
  /**
   * Collects every posted event in arrival order; only the last one is checked.
   */
  private final List<FrogKwaiDownloadEvent> mEvents = new ArrayList<>();
  private HttpServer mServer;

  @Subscribe
  public void onEvent(FrogKwaiDownloadEvent event) {
    mEvents.add(event);
  }

  @After
  public void tearDown() {
    // Unregisters from the shared default bus so later tests do not deliver events into this
    // instance.
    EventBus.getDefault().unregister(this);
    mServer.stop(0);
  }

  @Test
  public void downloadFetchesTheFileAndPostsCompletion() throws Exception {
    mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    mServer.createContext("/sub.zip", exchange -> {
      exchange.sendResponseHeaders(200, BODY.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(BODY);
      }
    });
    mServer.start();
    Application app = RuntimeEnvironment.getApplication();
    // as the application, LoggingInitTask and the download init task set them up
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    AppContextHolder.appContext = app;
    LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
    DownloadGlobals.config = new DownloadConfig(null);
    File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "game");
    ShadowStatFs.registerStats(dir, 100, 100, 100);
    EventBus.getDefault().register(this);
    FrogDownloadService service = new FrogDownloadService();

    String url = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/sub.zip";
    // The returned id is what getDownloadStatus and getDownloadedAndTotalSize are queried with
    // below.
    int id = service.download(0, Integer.MIN_VALUE,
        new FrogDownloadListener(new FrogAppDownloadRecordData()), url, dir.getPath(), "sub.zip");
    // Waits up to about five seconds for the newest event to carry status 8; an empty list or any
    // other latest status keeps the loop polling.
    for (int i = 0; i < 500 && (mEvents.isEmpty() || mEvents.get(mEvents.size() - 1).getDownloadStatus() != 8); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    assertEquals(-3, service.getDownloadStatus(id));
    // Downloaded and total sizes both equal the body length: 10 bytes for "subpackage".
    assertEquals(Pair.create((long) BODY.length, (long) BODY.length), service.getDownloadedAndTotalSize(id));
    assertArrayEquals(BODY, Files.readAllBytes(new File(dir, "sub.zip").toPath()));
    assertEquals(8, mEvents.get(mEvents.size() - 1).getDownloadStatus());
    // the same url and file is the same task
    assertEquals(id, service.download(0, Integer.MIN_VALUE, null, url, dir.getPath(), "sub.zip"));
  }
}
