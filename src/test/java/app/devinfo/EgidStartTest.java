package app.devinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.devinfo2.CommonUtils;
import com.kuaishou.romid.inlet.OaidHelper;
import com.velbeno.gifshow.app.GifshowApplication;
import standin.backend.LocalBackend;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The launcher process's start runs EGidInitTask in its graph: the fingerprint host's egid becomes the device token. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the start's and the token's singletons stay here.
@Config(application = EgidStartTest.FingerprintHostApplication.class,
    instrumentedPackages = {"com.velbeno.gifshow.app", "app.device", "app.devinfo", "devinfo"})
public class EgidStartTest {
  static LocalBackend backend;

  /** The app's Application, its fingerprint host on this machine. */
  public static class FingerprintHostApplication extends GifshowApplication {
    @Override
    protected void attachBaseContext(Context base) {
      try {
        backend = new LocalBackend();
      } catch (java.io.IOException e) {
        throw new IllegalStateException(e);
      }
      base.getSharedPreferences("kspocfp", 0).edit().putString("dfp_host", "http://" + backend.hostAndPort()).commit();
      // the OAID lookup has answered, so the collection does not wait for it
      OaidHelper.OAID = "oaid-5c21";
      OaidHelper.getSingletonInstance().releaseCountDownLatch();
      OaidHelper.getSingletonInstance().releaseGaidCountDownLatch();
      super.attachBaseContext(base);
    }
  }

  @AfterClass
  public static void stop() {
    backend.stop();
  }

  @Test
  public void theStartFetchesTheDeviceToken() throws Exception {
    TokenManager manager = TokenManager.getInstance(RuntimeEnvironment.getApplication());
    for (int i = 0; i < 1000 && !manager.token.startsWith("DFP"); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    LocalBackend.Received sent = backend.received().get(0);
    assertEquals("/egid", sent.path);
    assertEquals(CommonUtils.encode("oaid-5c21"), sent.form.get("k97"));
    assertEquals(64, manager.token.length());
    // the start's callback is the token manager's listener and has been told
    assertTrue(manager.listener instanceof com.velbeno.utility.CollectCallback);
    assertTrue(manager.tokenNotified.get());
  }
}
