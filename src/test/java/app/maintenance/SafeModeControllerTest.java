package app.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import abtest.FoundationPreferenceHelper;
import app.device.DeviceInfo2;
import app.network5.LogEndpoints;
import app.testconfig.TestConfig;
import com.facebook.appevents.n;
import com.velbeno.gifshow.init.AppPluginImpl;
import com.velbeno.utility.AppContextHolder;
import hosts.HostType;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.LocalBackend;

/**
 * Safe mode as the Application starts it (AppPlugin.initSafeMode): the clean-up config request
 * goes to the backend with the common params, and once the starts that did not get through reach
 * the config's crashCount, the preference files it names are cleared before the start goes on. A
 * host that fails hands the request to the next safe-mode host.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeModeControllerTest {

    @Test
    public void repeatedCrashedStartsClearWhatTheConfigNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        DeviceInfo2.application = app;
        LocalBackend backend = new LocalBackend();
        try {
            TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
            LogEndpoints.startupUrl = n.restUrl("osa/system/startup", HostType.API_HTTPS);
            FoundationPreferenceHelper.preferences.edit().putString("safe_mode_api_hosts", "127.0.0.1;localhost").commit();
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("crashCount", 2);
            config.put("memoryCleanList", Arrays.asList("broken_store"));
            backend.answerOn("startup", "app_hf", config);
            SharedPreferences broken = app.getSharedPreferences("broken_store", 0);
            broken.edit().putString("k", "v").commit();
            // The start before this one crashed before it got through.
            SafeModeManager.SafeModeHolder.INSTANCE.incrementEnterCount();
            // The first host fails: the request is tried again on the next safe-mode host.
            backend.failNext(503);

            new AppPluginImpl().initSafeMode(app);

            assertTrue(ExitStats.Holder.INSTANCE.stageCleanConfigEnded);
            assertNull(broken.getString("k", null));
            assertEquals(2, backend.received().size());
            LocalBackend.Received sent = backend.received().get(1);
            assertEquals("/rest/osa/system/startup", sent.path);
            assertEquals("EXAMPLECORP_COINGAME", sent.query.get("kpn"));
            assertEquals("requestConfig", sent.query.get("requestScene"));
            assertEquals("android", sent.form.get("os"));
            assertEquals(32, sent.form.get("sig").length());
        } finally {
            backend.stop();
        }
    }
}
