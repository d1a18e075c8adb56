/*
 * Enqueues a download through DownloadGlobals.instance with notifications on, then polls the
 * shadowed NotificationManager until the notification for that id uses the R.layout.gh view. The
 * same DownloadNotifier is placed in the DownloadConfig and set as the StateController listener.
 * tearDown clears that shared listener and stops the server after each run.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import app.download2.DownloadGlobals;
import app.download2.DownloadTask;
import app.state2.StateController;

import com.sun.net.httpserver.HttpServer;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.AppContextHolder;

import downloader.DownloadConfig;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** A download with visible notifications shows one, with the finished layout once done. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotifierTest {
  /**
   * Created inside the test and stopped in tearDown.
   */
  private HttpServer mServer;

  @After
  public void tearDown() {
    StateController.ControllerHolder.INSTANCE.listener = null;
    mServer.stop(0);
  }

  @Test
  public void aVisibleDownloadEndsWithItsFinishedNotification() throws Exception {
    mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    mServer.createContext("/game.apk", exchange -> {
      // Declares 2048 bytes and then writes exactly 2048 zero bytes.
      exchange.sendResponseHeaders(200, 2048);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(new byte[2048]);
      }
    });
    mServer.start();
    Application app = RuntimeEnvironment.getApplication();
    // as the application, the launcher and the download init task set them up
    AppContextHolder.appContext = app;
    scheduler.AppContextHolder.context = app;
    DownloadConfig config = new DownloadConfig(null);
    config.notifier = new DownloadNotifier();
    DownloadGlobals.config = config;
    // The holder is a shared singleton, which is why tearDown sets this listener back to null.
    StateController.ControllerHolder.INSTANCE.listener = config.notifier;
    File dir = new File(app.getCacheDir(), "apk");
    ShadowStatFs.registerStats(dir, 100, 100, 100);

    // The id that enqueue returns is the key the notification is looked up under below.
    int id = DownloadGlobals.instance.enqueue(new DownloadTask.DownloadRequest(
        "http://127.0.0.1:" + mServer.getAddress().getPort() + "/game.apk")
        .setDestinationDir(dir.getPath()).setNotificationVisibility(3).setAllowedNetworkTypes(3)
        .setDownloadTaskType(DownloadTask.DownloadTaskType.IMMEDIATE));
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification shown = null;
    // Up to 500 rounds of main-thread work and 10 ms sleeps. The loop stops early only once the
    // notification shows the R.layout.gh view, because a notification with another layout may
    // already exist for the same id.
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      shown = shadowOf(manager).getNotification(id);
      if (shown != null && shown.contentView.getLayoutId() == R.layout.gh) {
        break;
      }
      Thread.sleep(10);
    }

    assertNotNull(shown);
    assertEquals(R.layout.gh, shown.contentView.getLayoutId());
    assertEquals(2131233247, shown.getSmallIcon().getResId());
  }
}
