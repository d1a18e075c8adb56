package app.config3;

import static org.junit.Assert.assertEquals;

import app.util7.PreferencesHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbeno.utility.AppContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hot start response's clientDomainConfig section, bound and stored; a bad one keeps the old. */
@RunWith(RobolectricTestRunner.class)
public class ClientDomainConfigSettingTest {

  private static JsonObject response(String json) {
    return JsonParser.parseString(json).getAsJsonObject();
  }

  @Test
  public void malformedSectionKeepsTheStoredConfig() {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    ClientDomainConfigSetting setting = ClientDomainConfigSetting.INSTANCE;
    setting.accept(response("{\"clientDomainConfig\":{\"apmHost\":\"apm.example\"}}"));
    String stored = PreferencesHolder.preferences.getString("client_domain_config", "");
    assertEquals("apm.example", JsonParser.parseString(stored).getAsJsonObject().get("apmHost").getAsString());

    // a section that is no object, and a response without the section, change nothing
    setting.accept(response("{\"clientDomainConfig\":[1,2]}"));
    setting.accept(response("{\"switches\":{}}"));
    assertEquals(stored, PreferencesHolder.preferences.getString("client_domain_config", ""));
  }
}
