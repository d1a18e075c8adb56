package com.velbeno.gifshow.webview.yoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbeno.utility.AppContextHolder;

import java.io.File;
import java.time.Duration;

import app.device.DeviceInfo2;
import app.scheduler.InitStage;
import app.zendalin.PreloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;

/**
 * A page's creation imports the preload API configs of the ZendaLinApiConfig switch, keyed by
 * their page url, and posts the clean-up of the old web view cache folders (run once the start is
 * done).
 */
@RunWith(RobolectricTestRunner.class)
public class YodaPreloadModuleTest {

    @Test
    public void activityCreationImportsPreloadConfigsAndClearsOldCache() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
        JsonObject config = new JsonObject();
        config.add("ZendaLinApiConfig", JsonParser.parseString(
                "[{\"originUrl\":\"https://gamehub.example/center\",\"preloadUrl\":\"https://gamehub.example/api/list\"}]"));
        SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
        File oldCache = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ks_webview");
        assertTrue(new File(oldCache, "data").mkdirs());

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        YodaPreloadModule.INSTANCE.onActivityCreated(activity, null);
        InitStage.TTI_FINISHED.scheduleNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the stage runs its tasks, then waits

        assertEquals("https://gamehub.example/api/list",
                PreloadManager.apiConfigs.get("https://gamehub.example/center").preloadUrl);
        assertFalse(oldCache.exists());
    }
}
