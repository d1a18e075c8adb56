package com.velbeno.gifshow.minigame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dalrario.oversea.platform.router.ui.UriRouterActivity;
import com.kwai.frog.game.KSFrogSDK;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.singleton.Singleton;

import app.device.DeviceInfo2;
import app.minigame.GameConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A game link in the app's scheme reaches the router, whose handler chain opens the entrance page;
 * the entrance reads the game's launch params from it, hands it on to the launch, which starts the
 * engine activity of a game process, and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.minigame") // own sandbox: the plug-in bindings and the game SDK are static
public class TelleFenEntranceActivityTest {

    @Test
    public void gameLinkOpensTheEntranceAndReachesTheLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfo2.application = app;
        com.velbeno.utility.AppContextHolder.appContext = app;
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        // as LoggingInitTask sets it up at start, and the mini-game plug-in starts the game SDK
        LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
        KSFrogSDK.init(app, null);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(DeviceInfo2.schemePrefix + "minigame/launch?gameid=g9&from=push"));
        UriRouterActivity router = Robolectric.buildActivity(UriRouterActivity.class, link).setup().get();

        Intent started = shadowOf(router).getNextStartedActivity();
        assertEquals(TelleFenEntranceActivity.class.getName(), started.getComponent().getClassName());
        GameConfigManager.lastStartTime = 0L;
        ActivityController<TelleFenEntranceActivity> page =
                Robolectric.buildActivity(TelleFenEntranceActivity.class, started).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("g9", GameConfigManager.currentParams.gameId);
        assertEquals("push", GameConfigManager.currentParams.from);
        assertTrue(page.get().isFinishing());
        Intent engine = shadowOf(app).getNextStartedActivity();
        assertEquals("g9", engine.getStringExtra("game_engine_game_id"));
        assertEquals("push", engine.getStringExtra("game_from"));
        assertTrue(KSFrogSDK.isInGaming("g9"));
    }
}
