package com.velbeno.gifshow.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalrario.oversea.game.MiniGamePlugin;
import com.velbeno.gifshow.minigame.tellefen.core.activity.ZtGameTransitLaunchExpandActivity;

import app.device.DeviceInfo2;

import me.SharePanelParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mini-game plugin that PluginManager binds: a page's share request opens the game's share
 * page of this app with the share command and the game's params.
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
}
