package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import app.engine.bridge.GameCmdAdapter;
import app.frog.launch.FrogHttpManager;
import app.testconfig.TestConfig;
import appcontext.AppContextHolder;

import com.kuaishou.android.security.KSecurity;
import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.cache.BraleRaCache;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.FrogLoginData;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.utility.singleton.Singleton;

import froglaunch.FrogLaunchHelper;
import game.engine.GameEngineImpl;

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

import standin.backend.LocalBackend;

/**
 * A game's rank list, through the rank commands a launch registers (FrogLaunchHelper's bridge
 * list): with the game logged in, its score goes to the backend stand-in and its rank list comes
 * back to the game, both under the game's token.
 */
@RunWith(RobolectricTestRunner.class)
public class RankDataBridgeInterceptorTest {
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = context;
        AppContextHolder.init(context);
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        backend = new LocalBackend();
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        // Services are made once per process on the host of then (see FissionBridgeInterceptorTest).
        java.lang.reflect.Field services = app.api.ApiServiceFactory.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((java.util.Map<?, ?>) services.get(null)).clear();
        KSecurity.Initialize(context, "app", "app-key", "KWAI_COINGAME", "did", null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void scoreIsSetAndTheRankListComesBack() throws Exception {
        app.device.DeviceInfo2.application = RuntimeEnvironment.getApplication();
        // the game as the game center knows it, and its session from the game login
        FrogGameInfoCache.getInstance().addCache(null,
                Gsons.gson.fromJson("{\"gameId\":\"gr1\",\"appId\":\"ar1\",\"engineType\":5}", FrogGameInfo.class));
        BraleRaInfo engineInfo = new BraleRaInfo();
        engineInfo.setEngineType(5);
        engineInfo.setVersion("1");
        BraleRaCache.getInstance().addCache(engineInfo);
        KSFrogGameLaunchManager.getInstance().setFrogLoginData(new FrogLoginData("u1", "st", "kt"));
        String token = FrogHttpManager.getInstance().loginFromCp("u1", "kt", "st", "ptk", "ar1", "gr1").first.optString("game_token");
        backend.answerOn("ranklist", "data", Collections.singletonMap("rankList", Collections.singletonList("u1")));

        FrogLaunchHelper.setupLaunchParams(
                new KSFrogGameLauncher().initWithLaunchURL(Uri.parse("kwai://minigame/launch?gameid=gr1")));
        GameEngineImpl engine = new GameEngineImpl(RuntimeEnvironment.getApplication(), "gr1", false);
        GameCmdAdapter adapter = new GameCmdAdapter();
        assertTrue(adapter.getReceiveStringCmds(engine).contains("KwaiGame.Get.RankData"));
        adapter.onEngineAttached(engine);
        List<Integer> codes = new ArrayList<>();
        List<JSONObject> payloads = new ArrayList<>();
        CmdHandlerCompleteListener game = new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int code, String msg, JSONObject payload, String extra) {
                codes.add(code);
                payloads.add(payload);
            }
        };

        adapter.handleGameCommand(engine, "KwaiGame.Set.RankData",
                "{\"KVDataList\":[{\"key\":\"score\",\"value\":\"90\"}]}", game);
        adapter.handleGameCommand(engine, "KwaiGame.Get.RankData",
                "{\"keyList\":[\"score\"],\"pageNum\":1,\"pageSize\":10}", game);
        for (int i = 0; i < 100 && codes.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        LocalBackend.Received set = backend.received().stream()
                .filter(r -> r.path.equals("/rest/o/game/ranklist/set")).findFirst().get();
        assertEquals(token, set.form.get("game_token"));
        assertTrue(set.form.get("kvdataList"), set.form.get("kvdataList").contains("90"));
        LocalBackend.Received get = backend.received().stream()
                .filter(r -> r.path.equals("/rest/o/game/ranklist/get")).findFirst().get();
        assertEquals("1", get.form.get("pageNo"));
        assertEquals(2, codes.size());
        assertEquals(Integer.valueOf(1), codes.get(0));
        assertEquals(Integer.valueOf(1), codes.get(1));
        JSONObject data = payloads.get(0) != null ? payloads.get(0) : payloads.get(1);
        assertEquals("u1", data.getJSONArray("rankList").getString(0));
    }
}
