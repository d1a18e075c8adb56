package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import app.engine.bridge.GameCmdAdapter;
import app.testconfig.TestConfig;
import appcontext.AppContextHolder;

import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kuaishou.android.security.KSecurity;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.KSFrogSDK;
import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.service.IFrogNetWorkService;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.minigame.tellefen.core.data.ADData;
import com.velbeno.gifshow.minigame.tellefen.core.data.ADInfo;
import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameADInfoQueryResponse;
import com.velbeno.utility.singleton.Singleton;

import froglaunch.FrogLaunchHelper;
import game.engine.GameEngineImpl;
import network.ApiResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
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

        send("KwaiGame.Ad.Check", "{\"positionId\":\"p1\"}");
        await(() -> !answers.isEmpty());
        assertEquals("-1 ad error\uff1atrue-true", answers.get(0));

        // The server's answer names the game's publisher and the position's ad.
        ZtGameADInfoQueryResponse response = new ZtGameADInfoQueryResponse();
        response.mData = new ADInfo();
        response.mData.gameId = "ga1";
        response.mData.publisherId = 7;
        ADData position = new ADData();
        position.virtualPositionId = "p1";
        position.adId = 9;
        response.mData.adContents = Collections.singletonList(position);
        ZtGameAdBridge$AdInfoConsumer.INSTANCE.accept(new ApiResponse<>(response, 1, null, null, 0, 0));

        send("KwaiGame.Ad.Check", "{\"positionId\":\"p1\"}");
        send("KwaiGame.Ad.Check", "{\"positionId\":\"p2\"}");
        send("KwaiGame.Ad.Check", "not json");
        await(() -> answers.size() == 4);
        assertEquals("1 ", answers.get(1));
        assertEquals("-1 ad error\uff1afalse-true", answers.get(2));
        assertEquals("-1 params error", answers.get(3));
    }

    @Test
    public void aShownAdIsReportedToTheGameServerAndCounted() throws Exception {
        List<String> packets = Collections.synchronizedList(new ArrayList<>());
        KSFrogSDK.registerNetworkService(new IFrogNetWorkService() {
            public String getTelleFenHost() { return ""; }
            public String getChannelHost() { return ""; }
            public String getTelleFenOpenHost() { return ""; }
            public String getTelleFenPayHost() { return ""; }
            public void reportJsErrorStack(String url, String message, String stack) { }
            public boolean useOldServices() { return false; }
            public PacketData sendHttpCmdSync(String cmd, byte[] body, String path, String hosts) {
                packets.add(cmd + "@" + hosts);
                return null;
            }
        });
        int before = MiniGamePreferenceUtil.preferences.getInt("key_game_ad_success_count", 0);

        send("KwaiGame.Ad.Report", "{\"reportType\":\"result\",\"adType\":\"reward\",\"price\":\"2\"}");
        await(() -> !packets.isEmpty());

        assertEquals(1, packets.size());
        assertTrue(packets.get(0), packets.get(0).endsWith("@ga1"));
        assertEquals(before + 1, MiniGamePreferenceUtil.preferences.getInt("key_game_ad_success_count", 0));
    }
}
