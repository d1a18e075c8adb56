/*
 * Follows a game link from the entrance plugin that PluginManager returns to the entrance
 * activity. The plugin must recognise the link and start the entrance page from a plain host
 * activity. Creating that page with the started intent is expected to store the link's gameid and
 * from values in GameConfigManager.currentParams and to finish the page. Logging is initialised
 * first, as at app start.
 */
package com.velbeno.gifshow.minigame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.plugin.PluginManager;

import app.device.DeviceInfo2;
import app.minigame.GameConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A game link, as the router hands it to the entrance plugin, opens the entrance page, which reads
 * the game's launch params from it, hands it on to the launch and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TelleFenEntranceActivityTest {

    @Test
    public void gameLinkOpensTheEntranceAndReachesTheLaunch() {
        DeviceInfo2.application = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        // as LoggingInitTask sets it up at start
        LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(), new LogConfigurationImpl(),
                RuntimeEnvironment.getApplication(), true, false);
        // The plugin is looked up through PluginManager, not built directly, so the lookup's
        // binding is covered as well.
        MiniGameEntrancePlugin entrance = PluginManager.get(MiniGameEntrancePlugin.class);
        Uri link = Uri.parse("kwai://minigame/launch?gameid=g9&from=push");
        assertTrue(entrance.isUriForGamePage(link));
        // A bare activity is enough here; Robolectric records the intents it starts, which
        // getNextStartedActivity reads back.
        Activity home = Robolectric.buildActivity(Activity.class).create().get();

        entrance.handleGameUrlIntercept(home, link, null);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TelleFenEntranceActivity.class.getName(), started.getComponent().getClassName());
        // lastStartTime is static, so it is reset before the page is created to keep a start time
        // from earlier code in the same run out of this launch.
        GameConfigManager.lastStartTime = 0L;
        ActivityController<TelleFenEntranceActivity> page =
                Robolectric.buildActivity(TelleFenEntranceActivity.class, started).create();
        // The query keys gameid and from are expected to land in gameId and from, giving "g9" and
        // "push" from the link.
        assertEquals("g9", GameConfigManager.currentParams.gameId);
        assertEquals("push", GameConfigManager.currentParams.from);
        assertTrue(page.get().isFinishing());
    }
}
