package com.velbeno.gifshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.device.HostInterface;

import com.velbeno.utility.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's host interface (the Singleton behind DeviceInfo2.getHostInterface): its device id rules. */
@RunWith(RobolectricTestRunner.class)
public class AppEnvImplTest {

  @Test
  public void theDeviceIdIsStoredAndFoundAgain() {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    // Other tests bind their own host into the shared Singleton, so the host is made here.
    HostInterface host = new AppEnvImpl();

    String id = host.getDeviceId();
    assertTrue(id, id.matches("ANDROID_[0-9a-fA-F]{16}"));
    assertEquals(id, AppEnvImpl.loadDeviceInfo().key);
  }

  @Test
  public void onlySixteenHexDigitsOtherThanZerosAreADeviceId() {
    assertTrue(AppEnvImpl.isValidDeviceId("0123456789abcDEF"));
    assertFalse(AppEnvImpl.isValidDeviceId("0000000000000000"));
    assertFalse(AppEnvImpl.isValidDeviceId("0123456789abcde"));
    assertFalse(AppEnvImpl.isValidDeviceId("0123456789abcdeg"));
    assertFalse(AppEnvImpl.isValidDeviceId(null));
  }
}
