package app.fission.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import app.engine.bridge.GameCmdAdapter;
import app.testconfig.TestConfig;
import appcontext.AppContextHolder;

import com.kuaishou.android.security.KSecurity;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.LocalBackend;

/**
 * A game's coin task, through the incentive commands a launch registers (FrogLaunchHelper's bridge
 * list): the task is fetched from the backend stand-in and reaches the game, then its reward is
 * reported back and the game hears the task finished.
 */
@RunWith(RobolectricTestRunner.class)
public class IncentiveBridgeInterceptorTest {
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
        ((Map<?, ?>) services.get(null)).clear();
        KSecurity.Initialize(context, "app", "app-key", "KWAI_COINGAME", "did", null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void await(List<?> answers, int count) throws InterruptedException {
        for (int i = 0; i < 100 && answers.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private LocalBackend.Received sentTo(String path) {
        return backend.received().stream().filter(r -> r.path.equals(path)).findFirst().get();
    }

    @Test
    public void coinTaskIsFetchedAndItsRewardReported() throws Exception {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("award_type", 2);
        task.put("award_id", "coin50");
        task.put("required_play_time", 60);
        backend.answerOn("check", "data", Collections.singletonMap("tasks", Collections.singletonList(task)));
        FrogLaunchHelper.setupLaunchParams(
                new KSFrogGameLauncher().initWithLaunchURL(Uri.parse("kwai://minigame/launch?gameid=gi1")));
        GameEngineImpl engine = new GameEngineImpl(RuntimeEnvironment.getApplication(), "gi1", false);
        GameCmdAdapter adapter = new GameCmdAdapter();
        assertTrue(adapter.getReceiveStringCmds(engine).contains("KwaiGame.Notify.Incentive.Info"));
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

        adapter.handleGameCommand(engine, "KwaiGame.Notify.Incentive.Info",
                "{\"module_id\":\"m1\",\"incentive_type\":\"coin\"}", game);
        await(codes, 1);
        LocalBackend.Received check = sentTo("/rest/o/game/task/check");
        assertEquals("gi1", check.form.get("game_id"));
        assertEquals("m1", check.form.get("module_id"));
        assertEquals(1, (int) codes.get(0));
        assertEquals("coin50", payloads.get(0).getJSONArray("tasks").getJSONObject(0).getString("award_id"));

        adapter.handleGameCommand(engine, "KwaiGame.Notify.Incentive.Reward",
                "{\"module_id\":\"m1\",\"incentive_type\":\"coin\",\"incentive_tasks\":\"[\\\"coin50\\\"]\"}", game);
        await(codes, 2);
        assertEquals("[\"coin50\"]", sentTo("/rest/o/game/task/award").form.get("tasks"));
        assertEquals(1, (int) codes.get(1));
        assertTrue(payloads.get(1).getBoolean("is_incentive_finished"));
    }

    @Test
    public void aFailedInfoRequestAnswersTheGameWithMinusOne() throws Exception {
        backend.failNext("check", 500);
        FrogLaunchHelper.setupLaunchParams(
                new KSFrogGameLauncher().initWithLaunchURL(Uri.parse("kwai://minigame/launch?gameid=gi1")));
        GameEngineImpl engine = new GameEngineImpl(RuntimeEnvironment.getApplication(), "gi1", false);
        GameCmdAdapter adapter = new GameCmdAdapter();
        assertTrue(adapter.getReceiveStringCmds(engine).contains("KwaiGame.Notify.Incentive.Info"));
        adapter.onEngineAttached(engine);
        List<Integer> codes = new ArrayList<>();

        adapter.handleGameCommand(engine, "KwaiGame.Notify.Incentive.Info",
                "{\"module_id\":\"m1\",\"incentive_type\":\"coin\"}", new CmdHandlerCompleteListener() {
                    @Override
                    public void onResponse(int code, String msg, JSONObject payload, String extra) {
                        codes.add(code);
                    }
                });
        await(codes, 1);

        // the game hears of the failure instead of waiting for the task
        assertEquals(Collections.singletonList(-1), codes);
    }
}
