package com.kwai.frog.game.launch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.frog.launch.EventStateMachineManager;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.ztgame.hall.nano.ZtGameInfo;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.kwai.frog.game.engine.adapter.multiprocess.KRTService;
import com.kwai.frog.game.ztminigame.KSFrogActivityWrapper;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.ralnetra.engine.FrogCanvasHandler;
import com.ralnetra.engine.jsobject.FrogJSObject;
import com.velbeno.gifshow.apm.crash.KwaiExcludeUncaughtExceptionHandler;
import com.velbeno.gifshow.app.GifshowApplication;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowStatFs;

import pengine.GameRuntimeManager;

import standin.backend.LocalBackend;

/**
 * A device for a mini-game launch: the app starts as the program starts it, in the launcher's
 * process ({@link LauncherProcess}) or in a game slot ({@link GameSlot}), its hosts and the game
 * server with its CDN on the backend stand-in; it follows a launched game into its engine activity.
 * The host's part only: the process name, free space, the engine service's binder.
 */
public final class GameLaunchHost {
    static LocalBackend sBackend;

    public final Application app = RuntimeEnvironment.getApplication();
    public final LocalBackend backend = sBackend;

    /** The app's Application in the launcher's process, its test IDC on a new backend stand-in. */
    public static class LauncherProcess extends GifshowApplication {
        @Override
        protected void attachBaseContext(Context base) {
            try {
                sBackend = new LocalBackend();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            serve(sBackend);
            base.getSharedPreferences("TEST_CONFIG", 0).edit().putString("test_idc", sBackend.hostAndPort()).commit();
            // a device with room
            ShadowStatFs.registerStats(base.getFilesDir().getParentFile(), 1000, 1000, 1000);
            super.attachBaseContext(base);
        }

        /** What the backend holds before the start (its configs). */
        protected void serve(LocalBackend backend) {
        }
    }

    /** The app's Application in the first game slot, the process its engine activities run in. */
    public static class GameSlot extends LauncherProcess {
        @Override
        protected void attachBaseContext(Context base) {
            ShadowApplication.setProcessName(base.getPackageName() + ":tellefen0");
            super.attachBaseContext(base);
        }

        /**
         * The slot's crash catcher re-enters the main looper from a message (Looper.loop()); here the
         * test thread runs that looper, so the re-entry is left out.
         */
        @Override
        public void onCreate() {
            super.onCreate();
            KwaiExcludeUncaughtExceptionHandler.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    public GameLaunchHost() {
        // Android creates KRTService for a game process's bind; Robolectric is handed its binder
        Intent bind = new Intent().setComponent(new ComponentName(app, KRTService.class.getName()));
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(KRTService.class, bind).create().get().onBind(bind));
    }

    /** The game server knows the game (a canvas game of version 1) and its CDN serves its bundle. */
    public void serveGame(String gameId) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("game.js"));
            out.write("run()".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("kwai-game-config.json"));
            out.write("{\"version\":\"1\"}".getBytes(StandardCharsets.UTF_8));
        }
        ZtGameInfo.GameInfoResponse info = new ZtGameInfo.GameInfoResponse();
        info.game = new ZtGameInfo.GameInfo();
        info.game.gameId = gameId;
        info.game.gameName = "Game " + gameId;
        info.game.gameVersion = "1";
        info.game.engineType = 1;
        info.game.upgradeUrl = backend.baseUrl() + "cdn/" + gameId + ".zip";
        info.game.md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip.toByteArray())));
        info.engine = new ZtGameInfo.GameEngineInfo();
        info.engine.engineType = 1;
        info.engine.version = "1";
        backend.putGameCall("ZtGame.Game.Info", gameId, MessageNano.toByteArray(info));
        backend.putFile("/cdn/" + gameId + ".zip", zip.toByteArray());
    }

    /**
     * Opens the engine activity the launch started, as a new game process: its own launch state
     * machine and runtime.
     */
    public BaseGameEngineActivity openGameActivity() throws Exception {
        Intent[] started = new Intent[1];
        await(() -> {
            for (Intent next; started[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started[0] = next.getComponent().getClassName().contains(".KRT") ? next : null;
            }
            return started[0] != null;
        });
        EventStateMachineManager.instance = null;
        GameRuntimeManager.INSTANCE = null;
        return (BaseGameEngineActivity) Robolectric.buildActivity(
                Class.forName(started[0].getComponent().getClassName()).asSubclass(BaseGameEngineActivity.class), started[0])
                .setup().get();
    }

    /** Runs the main looper, its clock going with the time waited, until done or 20 seconds pass. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The engine activity's component of the type, as its wrapper holds it. */
    public static <T> T component(BaseGameEngineActivity game, Class<T> type) {
        for (BaseZtGameActivityComponent component : ((KSFrogActivityWrapper) game.mKwaiGameActivityWrapper).mComponents) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        return null;
    }

    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** The game's script calls the command, then the user does what the page asks; its answer. */
    public static JSONObject call(FrogCanvasHandler script, String command, String params, ThrowingRunnable user)
            throws Exception {
        List<JSONObject> answers = new CopyOnWriteArrayList<>();
        FrogJSObject args = new FrogJSObject();
        FrogJSObject.fromJSObject(new JSONObject(params), args);
        assertTrue(script.callHostCommand(command, args, response -> {
            JSONObject answer = new JSONObject();
            FrogJSObject.toJSONObject(response, answer);
            answers.add(answer);
        }));
        user.run();
        await(() -> !answers.isEmpty());
        return answers.get(0);
    }

    public long requests(String path) {
        return backend.received().stream().filter(r -> r.path.equals(path)).count();
    }
}
