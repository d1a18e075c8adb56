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
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.backend.LocalBackend;

/**
 * The game's authorize command, as a launch registers it (FrogLaunchHelper's bridge list) and the
 * engine's command adapter dispatches it: a scope the player refused before is refused each time.
 */
@RunWith(RobolectricTestRunner.class)
public class KwaiExpandBridgesTest {
    private LocalBackend backend;
    private GameEngineImpl engine;
    private GameCmdAdapter adapter;
    private final List<String> answers = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = context;
        AppContextHolder.init(context);
        app.device.DeviceInfo2.application = RuntimeEnvironment.getApplication();
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        backend = new LocalBackend();
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        java.lang.reflect.Field services = app.api.ApiServiceFactory.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((java.util.Map<?, ?>) services.get(null)).clear();

        FrogLaunchHelper.setupLaunchParams(
                new KSFrogGameLauncher().initWithLaunchURL(Uri.parse("kwai://minigame/launch?gameid=gk1")));
        engine = new GameEngineImpl(context, "gk1", false);
        adapter = new GameCmdAdapter();
        assertTrue(adapter.getReceiveStringCmds(engine).contains("Authorize.request"));
        adapter.onEngineAttached(engine);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void authorize(String body) throws InterruptedException {
        int before = answers.size();
        adapter.handleGameCommand(engine, "Authorize.request", body, new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int code, String msg, JSONObject payload, String extra) {
                answers.add(code + " " + msg);
            }
        });
        for (int i = 0; i < 100 && answers.size() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aRefusedScopeAskedForAgainIsAnsweredAgain() throws Exception {
        MiniGamePreferenceUtil.preferences.edit()
                .putStringSet("key_game_refuse_authored_scope_gk1", Collections.singleton("user_info")).commit();

        authorize("{\"appId\":\"a1\",\"scope\":\"Scope.userInfo\"}");
        authorize("{\"appId\":\"a1\",\"scope\":\"Scope.userInfo\"}");

        assertEquals(answers.toString(), 2, answers.size());
        assertTrue(answers.get(0), answers.get(0).startsWith("-1 "));
        assertEquals(answers.get(0), answers.get(1));
    }
}
