package com.velbeno.gifshow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.account.AccountSession;
import app.frog.launch.EventStateMachineManager;
import app.game3.FrogCanvasAdapter;

import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.kwai.frog.game.launch.GameLaunchHost;
import com.ralnetra.engine.FrogCanvasHandler;
import com.torrotra.prirobex.pages.profile.login.LoginActivity;
import com.torrotra.prirobex.pages.profile.login.LoginUiActivity;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.plugin.PluginManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.LocalBackend;

/**
 * An account kept over a restart, on one device: the first start signs in on the login screen; at
 * the second, the app's disk kept, a game launched from the entrance sees the user logged in and
 * logs in to the game with the kept account's token. Each start is a process of its own, a sandbox
 * run in turn, as in CrashedStartsTest. mvn -B -ntp test -Dtest=KeptAccountStartsTest
 */
public class KeptAccountStartsTest {
  private static final String DISK = "device.disk";
  private static final String TOKEN = "device.account.token";

  @Test
  public void aGameStartedAfterARestartSeesTheKeptAccount() throws Exception {
    Path disk = Files.createTempDirectory("device");
    System.setProperty(DISK, disk.toString());
    try {
      start("firstStartSignsIn");
      start("secondStartsGameSeesTheKeptAccount");
    } finally {
      System.clearProperty(DISK);
      System.clearProperty(TOKEN);
      CrashedStartsTest.delete(disk);
    }
  }

  private static void start(String method) {
    Result result = new JUnitCore().run(Request.method(Starts.class, method));
    for (Failure failure : result.getFailures()) {
      throw new AssertionError(method + ": " + failure.getTrace());
    }
    assertEquals(method, 1, result.getRunCount());
  }

  /** The app's Application in the launcher's process, on the device's disk as the last start left it. */
  public static class Device extends GameLaunchHost.LauncherProcess {
    @Override
    protected void attachBaseContext(Context base) {
      try {
        CrashedStartsTest.copy(Path.of(System.getProperty(DISK)), RuntimeEnvironment.getTempDirectory().getBasePath());
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
      super.attachBaseContext(base);
    }
  }

  /** The two starts, each in a sandbox of its own (the package named keys the sandbox). */
  @RunWith(RobolectricTestRunner.class)
  @Config(application = Device.class)
  public static class Starts {
    @After
    public void keepDisk() throws IOException {
      Path disk = Path.of(System.getProperty(DISK));
      CrashedStartsTest.delete(disk);
      CrashedStartsTest.copy(RuntimeEnvironment.getTempDirectory().getBasePath(), disk);
    }

    /** The login screen's Google choice, as LoginActivityTest signs in. */
    @Test
    @Config(instrumentedPackages = "sandbox.keptaccount.first")
    public void firstStartSignsIn() throws Exception {
      LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
      ShadowActivity shadow = shadowOf(activity);
      ShadowActivity.IntentForResult sheet = shadow.getNextStartedActivityForResult();
      LoginUiActivity ui = Robolectric.buildActivity(LoginUiActivity.class, sheet.intent).setup().get();
      ui.findViewById(R.id.cl_google_item).performClick();
      shadow.receiveResult(sheet.intent, shadowOf(ui).getResultCode(), null);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
      ShadowActivity.IntentForResult sso = shadow.getNextStartedActivityForResult();
      shadow.receiveResult(sso.intent, Activity.RESULT_OK,
          new Intent().putExtra("auth_token", "tok-1").putExtra("open_id", "g-1").putExtra("has_email", true));
      GameLaunchHost.await(activity::isFinishing);
      assertTrue(AccountSession.isLoggedIn());
      System.setProperty(TOKEN, AccountSession.currentUser.token());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.keptaccount.second")
    public void secondStartsGameSeesTheKeptAccount() throws Exception {
      GameLaunchHost host = new GameLaunchHost();
      host.serveGame("gk1");
      PluginManager.get(MiniGameEntrancePlugin.class).startGameActivity(Uri.parse("kwai://minigame/launch?gameid=gk1"));
      BaseGameEngineActivity game = host.openGameActivity();
      GameLaunchHost.await(() -> EventStateMachineManager.getInstance().isStartupSuccess);
      FrogCanvasHandler script = ((FrogCanvasAdapter) game.mGameEngineAdapter).canvasHandler;

      assertTrue(GameLaunchHost.call(script, "KwaiGame.Platform.isLogin", "{}", () -> { })
          .getJSONObject("result").getBoolean("isLogin"));
      GameLaunchHost.call(script, "KwaiGame.UserLogin", "{}", () -> { });
      LocalBackend.Received gameLogin = host.backend.received().stream()
          .filter(r -> r.path.equals("/rest/o/game/login")).findFirst().get();
      assertEquals(System.getProperty(TOKEN), gameLogin.form.get("kuaishou_api_st"));
    }
  }
}
