package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import app.engine.bridge.GameCmdAdapter;
import app.testconfig.TestConfig;
import appcontext.AppContextHolder;

import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kuaishou.android.security.KSecurity;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.KSFrogSDK;
import com.kwai.frog.game.ztminigame.data.ReportGameEventRequest;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.velbeno.gifshow.minigame.network.TelleFenNetWorkService;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.utility.singleton.Singleton;

import froglaunch.FrogLaunchHelper;
import game.engine.GameEngineImpl;
import adcache.AdIdCache;

import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.LocalBackend;

/**
 * The game's ad commands, as a launch registers them (FrogLaunchHelper's bridge list) and the
 * engine's command adapter dispatches them: a play is allowed only once the game's ad ids are
 * known, and a shown ad is reported to the game server and counted.
 */
@RunWith(RobolectricTestRunner.class)
public class ZtGameAdBridgeTest {
    private LocalBackend backend;
    private GameEngineImpl engine;
    private GameCmdAdapter adapter;
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = context;
        AppContextHolder.init(context);
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        backend = new LocalBackend();
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        java.lang.reflect.Field services = app.api.ApiServiceFactory.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((java.util.Map<?, ?>) services.get(null)).clear();
        KSecurity.Initialize(context, "app", "app-key", "KWAI_COINGAME", "did", null);
        AdIdCache.getInstance().gamePublisherIds.clear();
        AdIdCache.getInstance().positionAdIds.clear();

        FrogLaunchHelper.setupLaunchParams(
                new KSFrogGameLauncher().initWithLaunchURL(Uri.parse("kwai://minigame/launch?gameid=ga1")));
        engine = new GameEngineImpl(context, "ga1", false);
        adapter = new GameCmdAdapter();
        assertTrue(adapter.getReceiveStringCmds(engine).contains("KwaiGame.Ad.Check"));
        adapter.onEngineAttached(engine);
    }

    @After
    public void tearDown() {
        backend.stop();
        KSFrogSDK.registerNetworkService(null);
    }

    private void send(String cmd, String body) {
        adapter.handleGameCommand(engine, cmd, body, new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int code, String msg, JSONObject payload, String extra) {
                answers.add(code + " " + msg);
            }
        });
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void checkFailsUntilTheGamesAdIdsAreKnown() throws Exception {
        await(() -> backend.received().stream().anyMatch(r -> r.path.equals("/rest/o/game/ad/queryByGameId")));
        assertEquals("ga1", backend.received().stream()
                .filter(r -> r.path.equals("/rest/o/game/ad/queryByGameId")).findFirst().get().query.get("gameId"));

        // The server knows no ads of the game yet.
        send("KwaiGame.Ad.Check", "{\"positionId\":\"p1\"}");
        await(() -> !answers.isEmpty());
        assertEquals("-1 ad error\uff1atrue-true", answers.get(0));

        // Once it does, a failed check asks again and the game's ids come in.
        backend.putGameAd("ga1", 7, "p1", 9);
        send("KwaiGame.Ad.Check", "{\"positionId\":\"p2\"}");
        await(() -> AdIdCache.getInstance().positionAdIds.containsKey("p1"));
        assertEquals(Integer.valueOf(7), AdIdCache.getInstance().gamePublisherIds.get("ga1"));

        send("KwaiGame.Ad.Check", "{\"positionId\":\"p1\"}");
        send("KwaiGame.Ad.Check", "not json");
        await(() -> answers.size() == 4);
        assertTrue(answers.get(1), answers.get(1).startsWith("-1 ad error"));
        assertEquals("1 ", answers.get(2));
        assertEquals("-1 params error", answers.get(3));
    }

    @Test
    public void aShownAdIsReportedToTheGameServerAndCounted() throws Exception {
        KSFrogSDK.registerNetworkService(new TelleFenNetWorkService());
        int before = MiniGamePreferenceUtil.preferences.getInt("key_game_ad_success_count", 0);

        send("KwaiGame.Ad.Report", "{\"reportType\":\"result\",\"adType\":\"reward\",\"price\":\"2\"}");
        await(() -> backend.received().stream().anyMatch(r -> r.path.equals("/rest/o/game/call")));

        LocalBackend.Received call = backend.received().stream()
                .filter(r -> r.path.equals("/rest/o/game/call")).findFirst().get();
        assertEquals("ZtGame.Game.Event.Report", call.query.get("cmd"));
        assertEquals("ga1", call.form.get("gameId"));
        assertEquals(13, ReportGameEventRequest.parseFrom(Base64.decode(call.form.get("data"), Base64.NO_WRAP)).gameEvent);
        assertEquals(before + 1, MiniGamePreferenceUtil.preferences.getInt("key_game_ad_success_count", 0));
    }

    /** A game whose ad ids cannot be fetched goes on: the failure never reaches Rx's error handler. */
    @Test
    public void aFailedAdQueryDoesNotReachTheRxErrorHandler() throws Exception {
        await(() -> backend.received().stream().anyMatch(r -> r.path.equals("/rest/o/game/ad/queryByGameId")));
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            backend.failNext("querybygameid", 500);
            FrogLaunchHelper.setupLaunchParams(
                    new KSFrogGameLauncher().initWithLaunchURL(Uri.parse("kwai://minigame/launch?gameid=ga2")));
            GameEngineImpl other = new GameEngineImpl(RuntimeEnvironment.getApplication(), "ga2", false);
            GameCmdAdapter otherAdapter = new GameCmdAdapter();
            otherAdapter.getReceiveStringCmds(other);
            otherAdapter.onEngineAttached(other);
            await(() -> backend.received().stream().anyMatch(r -> "ga2".equals(r.query.get("gameId"))));
            await(() -> !errors.isEmpty());
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
