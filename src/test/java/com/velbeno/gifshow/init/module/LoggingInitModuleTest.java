package com.velbeno.gifshow.init.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.testconfig.TestConfig;
import com.velbeno.utility.AppContextHolder;
import initmodule.ModuleInitManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The attach stage runs each lifecycle module's init stages: the logging module's async init
 * resets the debug upload server list once.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingInitModuleTest {

  @Test
  public void attachResetsDebugServerOnce() {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication(); // as the start sets it
    // the application's own start has run it already: undo its guard
    TestConfig.getPrefs().edit().putBoolean("key_rest_debug_server", false)
        .putString("upload_test_idc_list", "10.0.0.1").commit();

    new ModuleInitManager().init();

    assertTrue(TestConfig.getPrefs().getBoolean("key_rest_debug_server", false));
    assertEquals("", TestConfig.getPrefs().getString("upload_test_idc_list", null));
    TestConfig.getPrefs().edit().putString("upload_test_idc_list", "10.0.0.1").commit();
    new ModuleInitManager().init();
    assertEquals("10.0.0.1", TestConfig.getPrefs().getString("upload_test_idc_list", null));
  }
}
