package yoda.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;

/**
 * A page's cache settings come from the switches: the first config whose url rules cover the page
 * (host or subdomain, path prefix) wins, any other page gets the built-in default.
 */
@RunWith(RobolectricTestRunner.class)
public class YodaCacheTest {

    @Test
    public void pageGetsTheConfigWhoseRulesCoverIt() {
        SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
        // the configs are read once; a page another test opened may have read them before this one bound its own
        YodaCache.setXCacheConfigs(null);
        JsonObject config = new JsonObject();
        config.add("yoda_x_cache_config2", JsonParser.parseString(
                "[{\"rules_url\":{\"gamehub.example\":[{\"path\":\"/game\"}]},\"code_cache_enable\":true,"
                        + "\"code_cache_high_quality_hy_ids\":[\"center\"]},"
                        + "{\"rules_url\":{\"gamehub-app.example\":[]},\"code_cache_enable\":false}]"));
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);

        assertEquals(Boolean.TRUE, YodaCache.INSTANCE.findConfigByUrl("https://m.gamehub.example/game/7").getEnableCodeCache());
        assertEquals(Boolean.FALSE, YodaCache.INSTANCE.findConfigByUrl("https://gamehub-app.example/any").getEnableCodeCache());
        assertSame(YodaCache.defaultConfig, YodaCache.INSTANCE.findConfigByUrl("https://m.gamehub.example/shop"));
        assertSame(YodaCache.defaultConfig, YodaCache.INSTANCE.findConfigByUrl("https://gamehub.example.other.test/game"));
        assertEquals("center", YodaCache.INSTANCE.getCodeCacheIds()[0]);
    }
}
