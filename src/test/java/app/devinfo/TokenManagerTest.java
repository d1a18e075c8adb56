package app.devinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.devinfo2.CommonUtils;
import app.devinfo2.DeviceUtils;
import com.kuaishou.romid.inlet.OaidHelper;
import standin.backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device token: the collected fields go to the fingerprint host, its egid is kept and read back. */
@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest {
  private LocalBackend backend;
  private Application app;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    backend = new LocalBackend();
    app.getSharedPreferences("kspocfp", 0).edit().putString("dfp_host", "http://" + backend.hostAndPort()).commit();
    OaidHelper.OAID = "oaid-7f3a";
    OaidHelper.getSingletonInstance().releaseGaidCountDownLatch();
    TokenManager.instance = null;
    FingerprintCache.instance = null;
    ProtoModel.instance = null;
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void egidFromTheHostIsKeptAndReadBack() throws Exception {
    TokenManager manager = TokenManager.getInstance(app);
    assertTrue(manager.ensureToken(2));
    // the reply handler sets the token, then keeps it in the cache and notes the device hash last
    for (int i = 0; i < 1000 && !app.getSharedPreferences("kscfgdfp_sea", 0).contains("dfpt_lf_cl_decihas"); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    LocalBackend.Received sent = backend.received().get(0);
    assertEquals(CommonUtils.encode("oaid-7f3a"), sent.form.get("k97"));
    assertTrue(manager.token, manager.token.startsWith("DFP") && manager.token.length() == 64);
    assertEquals(manager.token, new FingerprintCache(app).readCache());
    assertEquals(1, app.getSharedPreferences("kspocfp", 0).getInt("dfttt_l_s_ks_ts", 0));
  }

  @Test
  public void noRequestOnceTodaysLimitIsReached() {
    app.getSharedPreferences("kspocfp", 0).edit()
        .putString("dfpt_l_sn_d", DeviceUtils.getDateStamp()).putInt("dfttt_l_s_ks_ts", 10).commit();
    TokenManager.getInstance(app).requestToken(true, null, 2, false);
    assertTrue(backend.received().isEmpty());
    assertFalse(TokenManager.getInstance(app).running.get());
  }

  @Test
  public void aNewDayResetsTheAttemptCounter() throws Exception {
    app.getSharedPreferences("kspocfp", 0).edit()
        .putString("dfpt_l_sn_d", "20000101").putInt("dfttt_l_s_ks_ts", 10).commit();
    TokenManager.getInstance(app).requestToken(true, null, 2, false);
    assertEquals(1, app.getSharedPreferences("kspocfp", 0).getInt("dfttt_l_s_ks_ts", 0));
    // the request goes out; wait for its reply to be handled
    for (int i = 0; i < 1000 && !app.getSharedPreferences("kscfgdfp_sea", 0).contains("dfpt_lf_cl_decihas"); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals(1, backend.received().size());
  }

  @Test
  public void aMalformedEgidIsRefusedAndARetryIsOwed() throws Exception {
    TokenManager.pendingRetry = false;
    new EgidResultHandler(app, false, null, 1).onSuccess(new org.json.JSONObject("{\"egid\":\"DFP123\"}"));
    TokenManager manager = TokenManager.getInstance(app);
    assertEquals(-1, manager.errorCode);
    assertEquals("", manager.token);
    assertTrue(TokenManager.pendingRetry);
  }
}
