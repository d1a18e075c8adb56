package app.coldstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.config3.ClientDomainConfigSetting;
import app.util7.PreferencesHolder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import config.ConfigBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A start config response reaches every binding registered on the registry's dispatcher: a keyed
 * binding gets its section (and only its key is recorded), a binding without a key the whole
 * response.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigRegistryTest {

  @Test
  public void aResponseReachesTheRegisteredBindings() {
    com.velbeno.utility.AppContextHolder.appContext = org.robolectric.RuntimeEnvironment.getApplication();
    ConfigRegistry registry = new ConfigRegistry();
    List<Object> whole = new ArrayList<>();
    registry.register(ClientDomainConfigSetting.INSTANCE);
    registry.register(new ConfigBinding<JsonObject>(null, Gson::new, JsonObject.class) {
      @Override
      public void consume(Object value) {
        whole.add(value);
      }
    });
    assertEquals(Collections.singleton("clientDomainConfig"), registry.consumerKeys);
    assertSame(registry.consumerKeys, registry.keySets.get(0));

    JsonObject response = JsonParser.parseString(
        "{'clientDomainConfig':{'imHost':'im.example'},'other':1}").getAsJsonObject();
    registry.dispatcher.accept(response);

    assertTrue(PreferencesHolder.preferences.getString("client_domain_config", "").contains("im.example"));
    assertEquals(response, whole.get(0));

    // A response without the section leaves the keyed binding as it was.
    registry.dispatcher.accept(JsonParser.parseString("{'other':2}").getAsJsonObject());
    assertTrue(PreferencesHolder.preferences.getString("client_domain_config", "").contains("im.example"));
    assertEquals(2, whole.size());
  }
}
