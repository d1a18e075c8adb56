package com.kwai.frog.game.launch;

import static com.kwai.frog.game.launch.GameLaunchHost.await;
import static com.kwai.frog.game.launch.GameLaunchHost.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.frog.launch.EventStateMachineManager;
import app.game.ui.GameLoadingUiComponent;
import app.game3.FrogCanvasAdapter;

import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.ralnetra.engine.FrogCanvasHandler;
import com.torrotra.prirobex.MainActivity;
import com.velbeno.utility.plugin.PluginManager;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A mini-game launched from the entrance plug-in or from the launcher's extras: its info comes
 * from the game server, its bundle from the CDN (both on the backend stand-in), and its engine
 * activity runs the bundle's script on the renderer stand-in; a game the server doesn't know
 * stops at its info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameLaunchHost.LauncherProcess.class)
public class GameLaunchTest {
    private GameLaunchHost host;

    @Before
    public void setUp() throws Exception {
        host = new GameLaunchHost();
    }

    @After
    public void tearDown() {
        host.backend.stop();
    }

    @Test
    @Config(instrumentedPackages = "sandbox.gamelaunch.entrance") // each start a process of its own
    public void entranceLaunchRunsTheGamesScript() throws Exception {
        host.serveGame("g1");

        assertEquals(1, PluginManager.get(MiniGameEntrancePlugin.class)
                .startGameActivity(Uri.parse("kwai://minigame/launch?gameid=g1&from=home")));

        assertRuns(host.openGameActivity(), "g1");
    }

    @Test
    @Config(instrumentedPackages = "sandbox.gamelaunch.extras")
    public void launcherExtrasLaunchRunsTheGamesScript() throws Exception {
        host.serveGame("g2");
        // the launcher opened afresh by a push, which names the game to start
        MainActivity.mainActivityRef = null;
        Intent intent = new Intent(host.app, MainActivity.class)
                .putExtra("param_mini_game_should_start", true)
                .putExtra("param_mini_game_start_uri", Uri.parse("kwai://minigame/launch?gameid=g2&from=push"));
        Robolectric.buildActivity(MainActivity.class, intent).setup();

        assertRuns(host.openGameActivity(), "g2");
    }

    @Test
    @Config(instrumentedPackages = "sandbox.gamelaunch.unknown")
    public void unknownGameStopsAtItsInfo() throws Exception {
        PluginManager.get(MiniGameEntrancePlugin.class).startGameActivity(Uri.parse("kwai://minigame/launch?gameid=g404"));
        BaseGameEngineActivity game = host.openGameActivity();
        GameLoadingUiComponent loading = component(game, GameLoadingUiComponent.class);
        await(() -> loading.loadingView.status == 2);

        // the info request failed: load_meta ends with code 0 and the loading view shows the error
        EventStateMachineManager launch = EventStateMachineManager.getInstance();
        assertEquals("load_meta", launch.state);
        assertEquals("load_meta_end", launch.lastEvent);
        assertEquals(0, launch.stateCode);
        assertEquals(2, loading.loadingView.status);
        assertNull(game.mGameEngineAdapter);
        assertEquals(0, host.backend.received().stream().filter(r -> r.path.startsWith("/cdn/")).count());
    }

    private void assertRuns(BaseGameEngineActivity game, String gameId) throws Exception {
        EventStateMachineManager launch = EventStateMachineManager.getInstance();
        await(() -> launch.isStartupSuccess);

        assertEquals(gameId, game.mGameId);
        assertEquals("playing", launch.state);
        assertEquals(1, host.requests("/cdn/" + gameId + ".zip"));
        FrogCanvasHandler running = ((FrogCanvasAdapter) game.mGameEngineAdapter).canvasHandler;
        assertNotNull(running);
        assertTrue(new File(game.getKwaiEngineGameInfo().getGamePath(), "game.js").isFile());
        assertFalse(game.isFinishing());
    }
}
