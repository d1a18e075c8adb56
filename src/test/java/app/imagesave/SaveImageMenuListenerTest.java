/*
 * Saves an image through the page's save menu, downloading it from a local HTTP server. It checks
 * that the bytes landed in DCIM under the url's hash with a .png extension. Before the click, the
 * host binding, application context, log manager, download config and downloader are set up in
 * that order. DCIM is given ample storage through the StatFs shadow. The download finishes
 * asynchronously, so the test polls the main looper until the file exists, then compares contents
 * byte for byte. The server is stopped in finally whether or not the test passes.
 */
package app.imagesave;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.download2.DownloadFileUtils;
import app.download2.DownloadGlobals;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;
import download.DownloadManagerImpl;
import downloader.DownloadConfig;
import env.AppEnvInfo;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** "Save image" on a page's picture downloads it into the album (DCIM), named by the url's md5. */
@RunWith(RobolectricTestRunner.class)
public class SaveImageMenuListenerTest {

  @Test
  public void savedImageIsInTheAlbum() throws Exception {
    byte[] body = new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/cat.png", exchange -> {
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    try {
      // as the application and the logging and download init tasks set them up
      Singleton.bind("app.device.HostInterface", TestHost.class.getName());
      AppContextHolder.appContext = RuntimeEnvironment.getApplication();
      LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(), new LogConfigurationImpl(),
          RuntimeEnvironment.getApplication(), true, false);
      DownloadGlobals.config = new DownloadConfig(null);
      AppEnvInfo.downloader = new DownloadManagerImpl(null);
      File album = Environment.getExternalStoragePublicDirectory("DCIM");
      ShadowStatFs.registerStats(album, 100, 100, 100);

      String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cat.png";
      FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      // The click is made with a null menu item and must report that it was handled.
      assertTrue(new SaveImageMenuListener(url, activity).onMenuItemClick(null));

      File saved = new File(album, DownloadFileUtils.hashString(url) + ".png");
      // Up to 500 rounds of a looper idle and a 10 ms sleep, stopping as soon as the file exists.
      for (int i = 0; i < 500 && !saved.exists(); i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
      }
      // One more idle after the file appears lets work posted around the finish run before the
      // bytes are read.
      shadowOf(Looper.getMainLooper()).idle();
      assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
    } finally {
      server.stop(0);
    }
  }
}
