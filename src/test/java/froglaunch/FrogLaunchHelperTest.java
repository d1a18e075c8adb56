/*
 * Drives a game launch through the helper's parameter setup, then feeds two game commands into the
 * host-side engine service and checks what a registered sender hears back. The launcher is built
 * from a launch URI, set up by FrogLaunchHelper and launched, and the main looper is idled so the
 * engine for game id g5 exists before its unique id is read. That id keys both the sender
 * registration and each reportEvent call. The answers collect in the seen list. The app context
 * static is overwritten here and restored in tearDown.
 */
package froglaunch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import app.device.DeviceInfo2;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.KSFrogSDK;
import com.kwai.frog.game.engine.adapter.multiprocess.KRTService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import pengine.GameEngineService;
import pengine.MessageSenderImpl;

/**
 * The app's bridges that the launch registers for a game answer its commands: the expand bridge
 * takes the mini app id, and refuses a setting without a scope.
 */
@RunWith(RobolectricTestRunner.class)
public class FrogLaunchHelperTest {
    /**
     * Collects each status the fake sender receives as code, message and pointer joined by single
     * spaces; JUnit makes a new instance per test, so each test starts with an empty list.
     */
    public final List<String> seen = new ArrayList<>();

    /**
     * Captured when the instance is built, before the test replaces the static, so tearDown can
     * put the earlier value back for later tests in the same process.
     */
    private final android.content.Context mSavedContext = com.velbeno.utility.AppContextHolder.appContext;

    @After
    public void tearDown() {
        com.velbeno.utility.AppContextHolder.appContext = mSavedContext;
    }

    @Test
    public void registeredBridgesAnswerTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = app;
        DeviceInfo2.application = app;
        KSFrogSDK.init(app, null);
        KSFrogGameLauncher launcher = KSFrogSDK.createLauncher(Uri.parse("kwai://minigame/launch?gameid=g5&from=home"));
        // Called before launchGame, so the launch carries whatever the helper set on the launcher.
        FrogLaunchHelper.setupLaunchParams(launcher);
        launcher.launchGame();
        // The launch posts work to the main looper, and the engine lookup on the next line depends
        // on that work having run.
        shadowOf(Looper.getMainLooper()).idle();
        String id = KSFrogGameLaunchManager.getInstance().getGameEngine("g5").uniqueId();

        ServiceController<KRTService> krt = Robolectric.buildService(KRTService.class).create();
        // onBind hands back the engine service object itself, so the test calls its methods
        // directly rather than through a binder connection.
        GameEngineService service = (GameEngineService) krt.get().onBind(null);
        // Only reportStatus records anything; the other send methods stay empty because the
        // expected list holds status answers alone.
        service.registerSender(id, new MessageSenderImpl() {
            @Override public String getMessage() { return ""; }
            @Override public String getEngineUniqueId() { return id; }
            @Override public void sendIntent(android.content.Intent intent) { }
            @Override public void sendPair(String first, String second) { }
            @Override public void sendMessage(String e, String cmd, String body, String seq, boolean flag) { }
            @Override public void sendFlags(String e, boolean finish, boolean restart, String a, String b) { }
            @Override
            public void reportStatus(String engineId, int code, String msg, String data, String seq, long pointer) {
                seen.add(code + " " + msg + " " + pointer);
            }
        });
        // The pointers 3 and 4 come back as the last field of each status, which ties each answer
        // to its call in the expected list.
        service.reportEvent(id, "Report.Mini.AppId", "{\"appId\":\"a1\"}", "s1", 3L);
        service.reportEvent(id, "KwaiGame.setSetting", "{\"authorized\":true}", "s2", 4L);
        idle(service);

        // The app-id report is answered with code 1 and an empty message, which gives "1  3" with
        // two spaces; the setting without a scope gets -2 and "scope is null".
        assertEquals(List.of("1  3", "-2 scope is null 4"), seen);
        krt.destroy();
        idle(service);
    }

    /**
     * Idles the service's worker looper, then the main looper, then the worker again, so work that
     * hops from worker to main and back is drained; a single pass would leave the return hop
     * queued.
     */
    private static void idle(GameEngineService service) {
        shadowOf(service.thread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(service.thread.getLooper()).idle();
    }
}
