package com.kwai.frog.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.kwai.frog.game.engine.adapter.IGameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game launched as the program launches one (KSFrogSDK.createLauncher, then launchGame): the
 * launch checker builds the engine through the engine host, hands it to the game's command
 * dispatcher, and the engine starts the engine activity of a game process with its launch URL.
 * The renderer behind that activity is the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class KSFrogGameLaunchTest {

    @Test
    public void launchStartsTheEngineActivityOfAGameProcess() {
        Application app = RuntimeEnvironment.getApplication();
        // as the application's start sets it, before the mini-game plug-in starts the SDK
        com.velbeno.utility.AppContextHolder.appContext = app;
        KSFrogSDK.init(app, null);

        KSFrogSDK.createLauncher(Uri.parse("kwai://minigame/launch?gameid=g1&from=home&scene_from=tab"))
                .launchGame();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("g1", started.getStringExtra("game_engine_game_id"));
        assertEquals("home", started.getStringExtra("game_from"));
        assertEquals("tab", started.getStringExtra("game_scene_from"));
        Uri launchUrl = Uri.parse(started.getStringExtra("full_params_url"));
        assertEquals("launchGame", launchUrl.getAuthority());
        assertTrue(launchUrl.getQueryParameter("launchOptions").contains("\"from\":\"home\""));
        // the engine went to the game's command dispatcher and is kept by game id
        IGameEngine engine = KSFrogGameLaunchManager.getInstance().getGameEngine("g1");
        assertNotNull(engine);
        assertEquals(engine.uniqueId(), started.getStringExtra("game_engine_unique_id"));
        assertTrue(KSFrogSDK.isInGaming("g1"));
    }
}
