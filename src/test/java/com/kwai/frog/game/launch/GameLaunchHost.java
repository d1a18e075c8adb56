package com.kwai.frog.game.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.device.DeviceInfo2;
import app.download2.DownloadGlobals;
import app.frog.launch.EventStateMachineManager;
import app.testconfig.TestConfig;

import com.dalrario.oversea.game.MiniGamePlugin;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.security.KSecurity;
import com.kuaishou.ztgame.hall.nano.ZtGameInfo;
import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.kwai.frog.game.engine.adapter.multiprocess.KRTService;
import com.kwai.frog.game.ztminigame.KSFrogActivityWrapper;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.minigame.MiniGamePluginImpl;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import downloader.DownloadConfig;

import game.engine.GameEngineRegistry;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import pengine.GameEngineService;
import pengine.GameRuntimeManager;

import standin.backend.LocalBackend;

/**
 * The app's side of a mini-game launch, set up as the start sets it up (logging, security, hosts
 * on the backend stand-in, the mini-game plug-in, the download manager), with the game server and
 * its CDN on the backend stand-in; it follows a launched game into its engine activity.
 */
public final class GameLaunchHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final LocalBackend backend;

    public GameLaunchHost() throws Exception {
        AppContextHolder.appContext = app;
        DeviceInfo2.application = app;
        Singleton.bind("app.device.HostInterface", TestHost.class.getName());
        LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
        backend = new LocalBackend();
        TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
        // the API services are built once per process, for the host set then
        Field services = app.api.ApiServiceFactory.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).clear();
        frog.api.ApiServiceFactory.SERVICES.clear();
        KSecurity.Initialize(app, "app", "app-key", "KWAI_COINGAME", "did", null);
        // as the start's download task sets up the download manager, on a device with room
        DownloadGlobals.config = new DownloadConfig(null);
        ShadowStatFs.registerStats(app.getFilesDir().getParentFile(), 1000, 1000, 1000);
        // a fresh main process: no game engines, and the engine service made for this application
        GameEngineRegistry.instance = null;
        KSFrogGameLaunchManager.getInstance().getMapGameEngine().clear();
        GameEngineService.instance = null;
        // the program's mini-game plug-in, as PluginManager binds it (other tests bind their own)
        PluginManager.bind(MiniGamePlugin.class.getName(), MiniGamePluginImpl.class.getName());
        Field plugins = PluginManager.class.getDeclaredField("sPlugins");
        plugins.setAccessible(true);
        ((Map<?, ?>) plugins.get(null)).remove(MiniGamePlugin.class);
        // as the start's ad SDK task starts the mini-game plug-in
        new MiniGamePluginImpl().onApplicationCreate(app);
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

    public long requests(String path) {
        return backend.received().stream().filter(r -> r.path.equals(path)).count();
    }
}
