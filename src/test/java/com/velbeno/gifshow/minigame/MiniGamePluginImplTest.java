package com.velbeno.gifshow.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.ztgame.hall.nano.ZtGameInfo;
import com.kwai.frog.game.KSFrogSDK;
import com.kwai.frog.game.combus.data.GlobalPBParseResponse;
import com.kwai.frog.game.ztminigame.data.FrogGameInfoResponseData;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.singleton.Singleton;

import com.dalrario.oversea.game.MiniGamePlugin;
import com.velbeno.gifshow.minigame.tellefen.core.activity.ZtGameTransitLaunchExpandActivity;

import app.device.DeviceInfo2;
import app.frog.launch.FrogGameManager;
import app.testconfig.TestConfig;

import me.SharePanelParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.LocalBackend;

/**
 * The mini-game plugin that PluginManager binds: a page's share request opens the game's share
 * page of this app with the share command and the game's params; at the application's start the
 * game SDK gets the app's network service, which sends a game's commands to the game server.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniGamePluginImplTest {

    @Test
    public void sharePanelOpensTheTransitSharePage() {
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        // Built as PluginManager builds its binding (other tests rebind the plugin for the run).
        MiniGamePlugin plugin = new MiniGamePluginImpl();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        SharePanelParams params = new SharePanelParams();
        params.setGameId("g-7");

        plugin.openSharePanel(activity, params);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("ks.shareAppMessage", started.getStringExtra("GAME_COMMAND"));
        assertTrue(started.getStringExtra("key_share_params").contains("\"gameId\":\"g-7\""));
        assertEquals(ZtGameTransitLaunchExpandActivity.class.getName(),
                activity.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void applicationCreateGivesTheGameSdkTheAppsNetworkService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = context;
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        // as LoggingInitTask sets it up before the plug-in starts
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(), new LogConfigurationImpl(),
                RuntimeEnvironment.getApplication(), true, false);
        LocalBackend backend = new LocalBackend();
        try {
            TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
            java.lang.reflect.Field services = app.api.ApiServiceFactory.class.getDeclaredField("SERVICES");
            services.setAccessible(true);
            ((java.util.Map<?, ?>) services.get(null)).clear();
            KSecurity.Initialize(context, "app", "app-key", "KWAI_COINGAME", "did", null);

            new MiniGamePluginImpl().onApplicationCreate(context);

            // A game's info request goes to the game server as the command, for the game.
            GlobalPBParseResponse<FrogGameInfoResponseData> response =
                    FrogGameManager.InstanceHolder.instance.requestGameInfo("g9", "", "", "feed", "", "");
            LocalBackend.Received call = backend.received().stream()
                    .filter(r -> r.path.equals("/rest/o/game/call")).findFirst().get();
            assertEquals("ZtGame.Game.Info", call.query.get("cmd"));
            assertEquals("g9", call.form.get("gameId"));
            ZtGameInfo.GameInfoRequest sent = ZtGameInfo.GameInfoRequest.parseFrom(
                    Base64.decode(call.form.get("data"), Base64.NO_WRAP));
            assertEquals("g9", sent.gameId);
            assertEquals("feed", sent.from);
            // The server holds no info on the game: its answer has no data, and the request fails.
            assertFalse(response.isSuccess());
        } finally {
            backend.stop();
            KSFrogSDK.registerNetworkService(null);
        }
    }
}
