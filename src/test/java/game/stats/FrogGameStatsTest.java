/*
 * Loads a remote perf-report config into the switch manager, then checks how fillPerfFields
 * annotates an event JSON object depending on the action name. The switch repository is
 * initialised before bindConfig, and the app context is set before that.
 */
package game.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbeno.utility.AppContextHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import switchstore.SwitchConfigRepository;
import switchconfig.SwitchPriority;

/**
 * An engine perf event is reported with the remote config's option for its perf type; other
 * actions are left as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class FrogGameStatsTest {

  @Test
  public void enginePerfEventsCarryTheirConfiguredOption() throws Exception {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
    JsonObject config = new JsonObject();
    // Under config, the fps type's launch entry names option o_fps, which is also declared under
    // options; the test expects that name back as event_option.
    config.add("prirobexGamePerfReportConfig", JsonParser.parseString(
        "{\"options\":{\"o_fps\":{}},\"config\":{\"fps\":{\"launch\":\"o_fps\"}}}"));
    SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);

    JSONObject perf = new JSONObject().put("event", "fps");
    // The event field "fps" picks the perf type. The engine perf action also adds is_slow_device,
    // which is false on this test device.
    FrogGameStats.fillPerfFields("KS_FROG_ENGINE_PERF", perf);
    assertEquals("o_fps", perf.getString("event_option"));
    assertFalse(perf.getBoolean("is_slow_device"));

    JSONObject other = new JSONObject().put("event", "fps");
    // Same payload, but the click action leaves the object untouched, so no event_option key
    // appears.
    FrogGameStats.fillPerfFields("KS_FROG_GAME_CLICK", other);
    assertFalse(other.has("event_option"));
  }
}
