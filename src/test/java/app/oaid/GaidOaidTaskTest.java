/*
 * Runs GaidOaidTask against Robolectric-bound services that take the place of the vendor OAID
 * service and the Google advertising-id service. Each is registered as an installed package plus a
 * bind target for its action intent; the task binds, calls getOpenId or getId, and reports through
 * an OaidCallback. Work is posted to the main looper, so the first test idles it in a bounded loop
 * until the callback has fired and the GAID is stored in preferences. The other tests cover the
 * error when no service is bound and OaidResultHandler's handling of a status marker.
 */
package app.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;

import ads.identifier.Stub;
import app.oaid2.OpenDeviceIdentifierStub;
import com.kuaishou.romid.inlet.OaidHelper;
import device.oaid.OaidResultHandler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The id task reads the OAID and the GAID from their services through the app's own lookups. */
@RunWith(RobolectricTestRunner.class)
public class GaidOaidTaskTest {

  /** Records the one result a lookup gives. */
  static final class Result implements OaidCallback {
    /**
     * Counted down by whichever callback fires first, so waiting on it waits for the single
     * result.
     */
    final CountDownLatch done = new CountDownLatch(1);
    /**
     * volatile because the lookup may answer on a thread other than the test's.
     */
    volatile String id;
    volatile String error;

    @Override
    public void onSuccess(String oaid) {
      id = oaid;
      done.countDown();
    }

    @Override
    public void onError(String message) {
      error = message;
      done.countDown();
    }
  }

  @Test
  public void readsOaidAndGaidFromTheirServices() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo vendor = new PackageInfo();
    vendor.packageName = "com.huawei.hwid";
    // Registers the vendor package with the shadow package manager before its service is offered
    // for binding.
    shadowOf(app.getPackageManager()).installPackage(vendor);
    OpenDeviceIdentifierStub service = new OpenDeviceIdentifierStub() {
      {
        // attachInterface with the service descriptor makes queryLocalInterface return this
        // object, so calls reach it directly without parceling.
        attachInterface(this, "com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
      }

      @Override
      public String getOpenId() {
        return "oaid-7f3a";
      }

      @Override
      public IBinder asBinder() {
        return this;
      }
    };
    // Action plus package: the shadow answers a bind matching this intent with the service above.
    Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid");
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName("com.huawei.hwid", "OpenIdService"), service);

    PackageInfo gms = new PackageInfo();
    gms.packageName = "com.google.android.gms";
    shadowOf(app.getPackageManager()).installPackage(gms);
    Stub adIdService = new Stub() {
      {
        attachInterface(this, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      }

      @Override
      public String getId() {
        return "38400000-8cf0-11bd-b23e-10b96e40000d";
      }

      @Override
      public boolean setOptOut(boolean optOut) {
        return optOut;
      }

      @Override
      public IBinder asBinder() {
        return this;
      }
    };
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
        new ComponentName("com.google.android.gms", "AdIdService"), adIdService);

    OaidHelper helper = new OaidHelper(app);
    Result result = new Result();
    new GaidOaidTask(helper, app, result).run();
    // Up to 500 rounds of idle plus a 10 ms sleep, about 5 seconds, until the callback has fired
    // and the GAID is in preferences, since the GAID may be stored after the OAID callback.
    for (int i = 0; i < 500 && (result.done.getCount() > 0 || helper.mPre.sharedPreferences.getString("gai_ll_sn_d", "").isEmpty()); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals("oaid-7f3a", result.id);
    // The looked-up ids are also kept in OaidHelper's static fields.
    assertEquals("oaid-7f3a", OaidHelper.OAID);
    assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", OaidHelper.GAID);
    assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", helper.mPre.sharedPreferences.getString("gai_ll_sn_d", ""));
  }

  @Test
  public void noVendorServiceReportsNotSupported() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Result result = new Result();
    // With no vendor package or service bound, the task reports an error instead of an id.
    new GaidOaidTask(new OaidHelper(app), app, result).run();
    // A bounded 5-second wait; the error arrives without any looper idling.
    assertTrue(result.done.await(5, TimeUnit.SECONDS));
    assertEquals("not support", result.error);
  }

  @Test
  public void gaidIsKeptUnlessItIsAStatusMarker() {
    Application app = RuntimeEnvironment.getApplication();
    OaidHelper helper = new OaidHelper(app);
    OaidResultHandler handler = new OaidResultHandler(new OaidManager(helper));
    // KWE_0 is not stored, so the preference stays empty.
    handler.onSuccess("KWE_0");
    assertEquals("", helper.mPre.sharedPreferences.getString("gai_ll_sn_d", ""));
    // An ordinary id is stored under gai_ll_sn_d.
    handler.onSuccess("38400000-8cf0-11bd-b23e-10b96e40000d");
    assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d",
        helper.mPre.sharedPreferences.getString("gai_ll_sn_d", ""));
  }
}
