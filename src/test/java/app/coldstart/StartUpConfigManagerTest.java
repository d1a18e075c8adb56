package app.coldstart;

import static org.junit.Assert.assertEquals;

import abtest.FoundationPreferenceHelper;
import abtest.StartupConfigHelper;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start-up answer as its binding keeps it: its values in the start-up preferences, its revert config. */
@RunWith(RobolectricTestRunner.class)
public class StartUpConfigManagerTest {

  @After
  public void tearDown() {
    crash.CrashGuard.reset(); // the start-up answer installed it; a later test installs it afresh
  }

  @Test
  public void anAnswerWithoutThePreRequestConfigKeepsItsValuesAndClearsTheRevertConfig() {
    com.velbeno.utility.AppContextHolder.appContext = org.robolectric.RuntimeEnvironment.getApplication();
    FoundationPreferenceHelper.preferences.edit()
        .putString("revert_api_config_tti_startup_json2", "{\"old\":1}").commit();

    StartUpConfigManager.instance.dispatcher.accept(
        JsonParser.parseString("{'snapShowHour':3}").getAsJsonObject());

    assertEquals(3, StartupConfigHelper.preferences.getInt("snap_show_hour", 0));
    assertEquals("", FoundationPreferenceHelper.preferences.getString("revert_api_config_tti_startup_json2", null));
  }
}
