/*
 * Launches game g2 with a delegate that records pause, resume and stop, then works the
 * KRTService's engine service directly, with a sender registered under the engine's unique id that
 * records each status. pause, resume and close are called in that order, followed by a
 * GetFrogDisableInfo event with pointer 9. Both loopers are then idled so every result reaches the
 * seen list. The expected list puts the delegate's three calls before the status answer. The
 * answer carries the engine id, code -1 and the echoed pointer. Destroying the service afterwards
 * empties its callbacks.
 */
package pengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import app.device.DeviceInfo2;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.KSFrogGameLauncherDelegate;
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

/**
 * The host side of a game process, as KRTService hands it out: the game's pause, resume and stop reach
 * the launcher's delegate, a game command is answered by the built-in interceptor through the
 * callback the game registered, and the service's end drops those callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class GameEngineServiceTest {
    /**
     * Written by both the delegate and the sender, so it keeps the order across the two paths.
     */
    public final List<String> seen = new ArrayList<>();

    /**
     * Saved before the test overwrites the static, so tearDown can restore it for later tests.
     */
    private final android.content.Context mSavedContext = com.velbeno.utility.AppContextHolder.appContext;

    @After
    public void tearDown() {
        com.velbeno.utility.AppContextHolder.appContext = mSavedContext;
    }

    @Test
    public void gameMessagesReachTheHostAndAnswersComeBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.velbeno.utility.AppContextHolder.appContext = app;
        DeviceInfo2.application = app;
        KSFrogSDK.init(app, null);
        KSFrogGameLauncher launcher = KSFrogSDK.createLauncher(Uri.parse("kwai://minigame/launch?gameid=g2&from=home"));
        launcher.setLauncherDelegate(new KSFrogGameLauncherDelegate() {
            @Override
            public void gameLauncherDidPause() {
                seen.add("pause");
            }

            @Override
            public void gameLauncherDidResume() {
                seen.add("resume");
            }

            @Override
            public void gameLauncherDidStop() {
                seen.add("stop");
            }
        });
        launcher.launchGame();
        // Lets the launch finish on the main looper so getGameEngine finds g2's engine.
        shadowOf(Looper.getMainLooper()).idle();
        String id = KSFrogGameLaunchManager.getInstance().getGameEngine("g2").uniqueId();

        ServiceController<KRTService> krt = Robolectric.buildService(KRTService.class).create();
        GameEngineService service = (GameEngineService) krt.get().onBind(null);
        // Binding hands out the process-wide instance rather than a new service.
        assertSame(GameEngineService.getInstance(), service);
        service.registerSender(id, new MessageSenderImpl() {
            @Override public String getMessage() { return ""; }
            @Override public String getEngineUniqueId() { return id; }
            @Override public void sendIntent(android.content.Intent intent) { }
            @Override public void sendPair(String first, String second) { }
            @Override public void sendMessage(String e, String cmd, String body, String seq, boolean flag) { }
            @Override public void sendFlags(String e, boolean finish, boolean restart, String a, String b) { }
            @Override
            public void reportStatus(String engineId, int code, String msg, String data, String seq, long pointer) {
                seen.add(engineId + " " + code + " " + pointer);
            }
        });
        service.pause(id);
        service.resume(id);
        // close reaches the delegate as gameLauncherDidStop.
        service.close(id);
        // Pointer 9 comes back as the last field of the status; -1 is the code the built-in
        // interceptor answers with for this command.
        service.reportEvent(id, "GetFrogDisableInfo", "{\"gameId\":\"g2\"}", "s1", 9L);
        idle(service);

        assertEquals(List.of("pause", "resume", "stop", id + " -1 9"), seen);
        assertTrue(service.isReady(id));
        krt.destroy();
        idle(service);
        // It is the service's end, not the earlier close, that empties the callbacks left by the
        // sender registration.
        assertTrue(service.callbacks.isEmpty());
    }

    /**
     * Drains the worker, then main, then the worker again, so work that is posted across and back
     * is not left queued.
     */
    private static void idle(GameEngineService service) {
        shadowOf(service.thread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(service.thread.getLooper()).idle();
    }
}
