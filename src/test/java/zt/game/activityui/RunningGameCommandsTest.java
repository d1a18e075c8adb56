package zt.game.activityui;

import static com.kwai.frog.game.launch.GameLaunchHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.view.ViewGroup;

import app.game3.FrogCanvasAdapter;
import app.frog.launch.EventStateMachineManager;

import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.kwai.frog.game.launch.GameLaunchHost;
import com.kwai.frog.game.ztminigame.ui.FrogLoadingProgressView;
import com.kwai.network.core.ApiUrls;
import com.kwai.network.core.ReportService;
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNPackInfo;
import com.kwai.network.standin.AdNetworkStandIn;
import com.ralnetra.engine.FrogCanvasHandler;
import com.ralnetra.engine.jsobject.FrogJSObject;
import com.velbeno.utility.plugin.PluginManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * The commands a running game's script calls that its own process handles: a shortcut to the game
 * on the home screen, and a rewarded and an interstitial ad that the ad SDK loads from the ad
 * network stand-in and shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameLaunchHost.GameSlot.class)
public class RunningGameCommandsTest {
    private GameLaunchHost host;
    private BaseGameEngineActivity game;
    private FrogCanvasHandler script;

    @Before
    public void setUp() throws Exception {
        host = new GameLaunchHost();
    }

    /** Launches the game from the entrance (a game of its own per test: one launch a game here). */
    private void run(String gameId) throws Exception {
        host.serveGame(gameId);
        // the server knows the game's ad position; the ad network has an ad for each slot
        host.backend.putGameAd(gameId, 7, "p1", 9);
        AdNetworkStandIn network = network();
        network.putAd("YOUR_REWARD_AD_UNIT_ID", rewardAd());
        KNAdInfo interstitial = new KNAdInfo();
        interstitial.price = "3";
        network.putAd("YOUR_INTERSTITIAL_AD_UNIT_ID", interstitial);
        PluginManager.get(MiniGameEntrancePlugin.class).startGameActivity(Uri.parse("kwai://minigame/launch?gameid=" + gameId));
        game = host.openGameActivity();
        await(() -> EventStateMachineManager.getInstance().isStartupSuccess);
        script = ((FrogCanvasAdapter) game.mGameEngineAdapter).canvasHandler;
    }

    @After
    public void tearDown() {
        host.backend.stop();
    }

    @Test
    @Config(instrumentedPackages = "sandbox.runninggame.shortcut") // each start a process of its own
    public void gameAddsItsShortcut() throws Exception {
        run("g5");
        assertEquals("{\"installed\":false}", call("KwaiGame.checkShortcut", "{}").getJSONObject("result").toString());

        assertEquals("addShortcut:ok", call("KwaiGame.addShortcut", "{}").getString("msg"));

        List<String> pinned = new ArrayList<>();
        for (ShortcutInfo info : game.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            pinned.add(info.getId() + " " + info.getShortLabel());
        }
        assertEquals(List.of("g5 Game g5"), pinned);
        assertEquals("{\"installed\":true}", call("KwaiGame.checkShortcut", "{}").getJSONObject("result").toString());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.runninggame.ads")
    public void gameShowsARewardedAndAnInterstitialAd() throws Exception {
        run("g6");
        // the page of the rewarded ad is closed before its tap: the game hears the close, no reward
        JSONObject shown = call("RewardVideoAD", "{\"positionId\":\"p1\"}", () -> adPage().pause().stop().destroy());
        assertEquals(1, shown.getInt("code"));
        await(() -> script.sentToGame.contains("RewardVideoAD.onClose"));
        assertFalse(script.sentToGame.contains("RewardVideoAD.onReward"));
        assertTrue(component(AdComponent.class).idle);

        // the interstitial's close button ends it
        JSONObject closed = call("Interstitial.show", "{\"positionId\":\"p1\"}",
                () -> ((ViewGroup) adPage().get().findViewById(android.R.id.content)).getChildAt(0).performClick());
        assertEquals(1, closed.getInt("code"));
        await(() -> script.sentToGame.contains("Interstitial.onClose"));
        assertTrue(script.sentToGame.contains("Interstitial.onClose"));
        // both ads came from the ad network through the SDK's loaders
        assertEquals(2, network().sent.stream().filter(r -> ApiUrls.sdkAdUrl.equals(r.getUrl())).count());
    }

    /**
     * The game shows its loading view twice before it dismisses it: the dismiss leaves no loading
     * view over the game.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.runninggame.loading")
    public void gameShowsItsLoadingTwiceThenDismissesIt() throws Exception {
        run("g7");
        GameTipComponent tip = component(GameTipComponent.class);
        send("KwaiGame.ShowLoading", "{\"message\":\"Loading\"}");
        await(() -> tip.loadingView != null);
        FrogLoadingProgressView first = tip.loadingView;
        send("KwaiGame.ShowLoading", "{\"message\":\"Still loading\"}");
        await(() -> tip.loadingView != first);

        // dismissed before the shown view's 10 s timeout
        send("KwaiGame.OnLoadingDismiss", "{}");
        await(() -> tip.loadingView == null);
        int left = 0;
        for (int i = 0; i < tip.mContainerView.getChildCount(); i++) {
            left += tip.mContainerView.getChildAt(i) instanceof FrogLoadingProgressView ? 1 : 0;
        }
        assertEquals("loading views left over the game", 0, left);
    }

    /** The ad page the SDK opened over the game. */
    private ActivityController<AllianceEmptyShellActivity> adPage() throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
        assertEquals(AllianceEmptyShellActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(AllianceEmptyShellActivity.class, started[0]).setup();
    }

    private static AdNetworkStandIn network() {
        return (AdNetworkStandIn) ServiceManager.get(ReportService.class);
    }

    private <T> T component(Class<T> type) {
        return GameLaunchHost.component(game, type);
    }

    /** The game's script sends the command, one the host does not answer. */
    private void send(String command, String params) throws Exception {
        FrogJSObject args = new FrogJSObject();
        FrogJSObject.fromJSObject(new JSONObject(params), args);
        assertTrue(script.callHostCommand(command, args, response -> { }));
    }

    private JSONObject call(String command, String params) throws Exception {
        return call(command, params, () -> { });
    }

    /** The game's script calls the command, then the user does what the page asks; its answer. */
    private JSONObject call(String command, String params, GameLaunchHost.ThrowingRunnable user) throws Exception {
        return GameLaunchHost.call(script, command, params, user);
    }

    /** A reward ad whose render pack names its template, as the ad network sends it. */
    private static KNAdInfo rewardAd() {
        KNAdInfo ad = new KNAdInfo();
        ad.price = "2";
        byte[] id = "alliance_reward_1".getBytes(StandardCharsets.UTF_8);
        byte[] message = new byte[id.length + 2];
        message[0] = 10;
        message[1] = (byte) id.length;
        System.arraycopy(id, 0, message, 2, id.length);
        ad.knPackInfo = new KNPackInfo();
        ad.knPackInfo.riaidBase64Str = Base64.getEncoder().encodeToString(message);
        return ad;
    }
}
