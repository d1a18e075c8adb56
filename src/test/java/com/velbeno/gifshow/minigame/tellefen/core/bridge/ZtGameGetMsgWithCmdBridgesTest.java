package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import app.account.AccountSession;
import app.engine.bridge.GameCmdAdapter;
import app.minigame.config.GameConfigManager;
import app.testconfig.TestConfig;
import appcontext.AppContextHolder;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.security.KSecurity;
import com.kuaishou.ztgame.hall.nano.ZtGameInfo;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.KSFrogSDK;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.cache.BraleRaCache;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.minigame.network.TelleFenNetWorkService;
import com.velbeno.utility.singleton.Singleton;

import froglaunch.FrogLaunchHelper;
import game.engine.GameEngineImpl;
import tellefen.TelleFenPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.backend.LocalBackend;

/**
 * A game's host-config command, through the bridges a launch registers (FrogLaunchHelper's bridge
 * list), gets the games' global config that GameConfigManager fetched from the backend stand-in,
 * and the game's developer domains from the game server; its settings command is always answered.
 */
@RunWith(RobolectricTestRunner.class)
public class ZtGameGetMsgWithCmdBridgesTest {
    private LocalBackend backend;
    private final List<JSONObject> answers = new ArrayList<>();
    private GameCmdAdapter adapter;
    private GameEngineImpl engine;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = context;
        AppContextHolder.init(context);
        app.device.DeviceInfo2.application = RuntimeEnvironment.getApplication();
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        backend = new LocalBackend();
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        // Services and the config are kept once per process; each test starts from none.
        frog.api.ApiServiceFactory.SERVICES.clear();
        java.lang.reflect.Field services = app.api.ApiServiceFactory.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((java.util.Map<?, ?>) services.get(null)).clear();
        GameConfigManager.instance = null;
        backend.putConfig("global_config",
                "{\"data\":{\"globalWhitelistDomains\":[\"cdn.game.example\"],\"hostWhitelistStatus\":\"1\"}}");
        FrogLaunchHelper.setupLaunchParams(
                new KSFrogGameLauncher().initWithLaunchURL(Uri.parse("kwai://minigame/launch?gameid=gh1")));
        engine = new GameEngineImpl(RuntimeEnvironment.getApplication(), "gh1", false);
        adapter = new GameCmdAdapter();
        assertTrue(adapter.getReceiveStringCmds(engine).contains("Kwai.Net.Host.Config"));
        adapter.onEngineAttached(engine);
    }

    @After
    public void tearDown() {
        backend.stop();
        KSFrogSDK.registerNetworkService(null);
    }

    @Test
    public void hostConfigCarriesTheFetchedGlobalConfig() throws Exception {
        // the first command starts the load and answers with what is loaded yet; a later one has it
        askHostConfig();
        awaitLoaded();
        JSONObject answer = askHostConfig();

        assertEquals("1", answer.getString("hostWhitelistStatus"));
        assertTrue(answer.getString("globalWhitelistDomains"), answer.getString("globalWhitelistDomains").contains("cdn.game.example"));
        assertEquals(1, globalConfigRequests());
    }

    @Test
    public void failedLoadIsRetriedByTheNextCommand() throws Exception {
        // the backend refuses the first load (result 0), then holds the config
        backend.putConfig("global_config", "{\"result\":0}");
        askHostConfig();
        for (int i = 0; i < 100 && GameConfigManager.getInstance().state == 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, GameConfigManager.getInstance().state);

        backend.putConfig("global_config",
                "{\"data\":{\"globalWhitelistDomains\":[\"cdn.game.example\"],\"hostWhitelistStatus\":\"1\"}}");
        askHostConfig();
        awaitLoaded();
        assertEquals("1", askHostConfig().getString("hostWhitelistStatus"));
        assertEquals(2, globalConfigRequests());
    }

    @Test
    public void hostConfigCarriesTheGamesDevInfo() throws Exception {
        // the game server knows the game's developer domains; commands go through the app's client
        ZtGameInfo.DomainInfo domain = new ZtGameInfo.DomainInfo();
        domain.domainType = 1;
        domain.domainUrl = new String[]{"https://dev.game.example"};
        ZtGameInfo.GameDevInfoResponse devInfo = new ZtGameInfo.GameDevInfoResponse();
        devInfo.domainInfo = new ZtGameInfo.DomainInfo[]{domain};
        backend.putGameCall("ZtGame.Game.Dev.Info", "gh1", MessageNano.toByteArray(devInfo));
        KSecurity.Initialize(RuntimeEnvironment.getApplication(), "app", "app-key", "KWAI_COINGAME", "did", null);
        KSFrogSDK.registerNetworkService(new TelleFenNetWorkService());

        JSONObject answer = askHostConfig();

        assertTrue(answer.toString(), answer.getString("data").contains("https://dev.game.example"));
    }

    @Test
    public void getSettingAnswersWhenStoredScopesAreUnreadable() throws Exception {
        // the game is known, but what it stored of its scopes cannot be read back
        FrogGameInfoCache.getInstance().addCache(null,
                Gsons.gson.fromJson("{\"gameId\":\"gh1\",\"appId\":\"a1\",\"engineType\":5}", FrogGameInfo.class));
        BraleRaInfo engineInfo = new BraleRaInfo();
        engineInfo.setEngineType(5);
        engineInfo.setVersion("1");
        BraleRaCache.getInstance().addCache(engineInfo);
        TelleFenPreferences.getPreferences().edit().putString("gh1_" + AccountSession.currentUser.getId(), "not json").commit();
        List<String> codes = new ArrayList<>();

        adapter.handleGameCommand(engine, "KwaiGame.getSetting", "{}", new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int code, String msg, JSONObject payload, String extra) {
                codes.add(code + " " + msg);
            }
        });
        for (int i = 0; i < 100 && codes.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(java.util.Collections.singletonList("-1 getSetting error"), codes);
    }

    private JSONObject askHostConfig() throws Exception {
        int before = answers.size();
        adapter.handleGameCommand(engine, "Kwai.Net.Host.Config", "", new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int code, String msg, JSONObject payload, String extra) {
                answers.add(payload);
            }
        });
        for (int i = 0; i < 100 && answers.size() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers.get(before);
    }

    private void awaitLoaded() throws Exception {
        for (int i = 0; i < 100 && GameConfigManager.getInstance().config == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private long globalConfigRequests() {
        return backend.received().stream().filter(r -> r.path.equals("/rest/o/game/prirobex/global_config")).count();
    }
}
