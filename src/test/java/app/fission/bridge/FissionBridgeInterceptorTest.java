package app.fission.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import java.util.List;

import standin.backend.LocalBackend;

/**
 * The game's fission command, as a launch registers it (FrogLaunchHelper's bridge list) and the
 * engine's command adapter dispatches it: the countdown-pendant task is asked of the backend
 * stand-in and its answer reaches the game with code 1.
 */
@RunWith(RobolectricTestRunner.class)
public class FissionBridgeInterceptorTest {
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = context;
        AppContextHolder.init(context);
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        backend = new LocalBackend();
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        // Services are made once per process on the host of then: one an earlier test made in this
        // sandbox still points at that test's stopped backend.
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
    public void fissionInfoAsksTheTaskAndAnswersTheGame() throws Exception {
        FrogLaunchHelper.setupLaunchParams(
                new KSFrogGameLauncher().initWithLaunchURL(Uri.parse("kwai://minigame/launch?gameid=gf1")));
        GameEngineImpl engine = new GameEngineImpl(RuntimeEnvironment.getApplication(), "gf1", false);
        GameCmdAdapter adapter = new GameCmdAdapter();
        assertTrue(adapter.getReceiveStringCmds(engine).contains("KwaiGame.Notify.fission.Info"));
        adapter.onEngineAttached(engine);
        List<Integer> codes = new ArrayList<>();
        List<JSONObject> payloads = new ArrayList<>();

        adapter.handleGameCommand(engine, "KwaiGame.Notify.fission.Info", "{\"ug_task_id\":\"t7\"}",
                new CmdHandlerCompleteListener() {
                    @Override
                    public void onResponse(int code, String msg, JSONObject payload, String extra) {
                        codes.add(code);
                        payloads.add(payload);
                    }
                });
        for (int i = 0; i < 100 && codes.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        LocalBackend.Received sent = backend.received().stream()
                .filter(r -> r.path.equals("/rest/o/promotion/task/doCountdownPendantTask/coin"))
                .findFirst().get();
        assertEquals("t7", sent.query.get("taskId"));
        assertEquals("1", sent.query.get("type"));
        assertEquals(1, (int) codes.get(0));
    }

    @Test
    public void aFailedTaskRequestStillAnswersTheGame() throws Exception {
        backend.failNext("docountdownpendanttask", 500);
        FrogLaunchHelper.setupLaunchParams(
                new KSFrogGameLauncher().initWithLaunchURL(Uri.parse("kwai://minigame/launch?gameid=gf1")));
        GameEngineImpl engine = new GameEngineImpl(RuntimeEnvironment.getApplication(), "gf1", false);
        GameCmdAdapter adapter = new GameCmdAdapter();
        assertTrue(adapter.getReceiveStringCmds(engine).contains("KwaiGame.Notify.fission.Info"));
        adapter.onEngineAttached(engine);
        List<Integer> codes = new ArrayList<>();

        adapter.handleGameCommand(engine, "KwaiGame.Notify.fission.Info", "{\"ug_task_id\":\"t7\"}",
                new CmdHandlerCompleteListener() {
                    @Override
                    public void onResponse(int code, String msg, JSONObject payload, String extra) {
                        codes.add(code);
                    }
                });
        for (int i = 0; i < 100 && codes.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the game is told the task failed, rather than waiting for an answer that never comes
        assertEquals(1, codes.size());
        assertNotEquals(1, (int) codes.get(0));
    }
}
