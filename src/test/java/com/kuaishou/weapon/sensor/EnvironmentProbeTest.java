/*
 * Registers one package with Robolectric's package manager shadow, then checks that collectKzbInfo
 * reports it under its name with the value 1. It also checks that isAdbInputEnabled follows the
 * global ADB_ENABLED setting of the emulated device.
 */
package com.kuaishou.weapon.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The environment probe collects its fields from Robolectric's device. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentProbeTest {

  @Test
  public void collectsInstalledPackagesAndAdbState() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo info = new PackageInfo();
    info.packageName = "dev.doujin168.rtmp";
    shadowOf(app.getPackageManager()).installPackage(info);

    JSONObject kzb = EnvironmentProbe.collectKzbInfo(app);
    assertEquals(1, kzb.getInt("dev.doujin168.rtmp"));
    // A longer name that merely starts with the installed one is absent, so the expected match is
    // by whole name.
    assertFalse(kzb.has("dev.doujin168.rtmp.old"));
    assertFalse(kzb.has("f"));

    // The setting starts out unwritten on Robolectric's device, so the check stays false until
    // ADB_ENABLED is put as 1.
    assertFalse(EnvironmentProbe.isAdbInputEnabled(app));
    Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
    assertTrue(EnvironmentProbe.isAdbInputEnabled(app));
  }
}
