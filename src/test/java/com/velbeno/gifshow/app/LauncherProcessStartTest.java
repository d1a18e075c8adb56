package com.velbeno.gifshow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import abtest.HotStartConfigHelper;
import app.device.DeviceInfo2;
import app.download.DownloadRequest;
import app.download.DownloadTask;
import app.perf.block.BlockInitModule;
import app.startup3.StartupState;
import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.middleware.azeroth.download.DefaultKwaiDownloadListener;
import com.kwai.performance.fluency.block.monitor.BlockMonitor;
import com.torrotra.prirobex.MainActivity;
import com.torrotra.prirobex.pages.home.HomeFragment;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.core.CacheManager;
import com.velbeno.gifshow.core.KwaiActivityContext;
import com.velbeno.gifshow.init.log.HeartBeatConfig;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.gifshow.webview.yoda.webview.OverseaWebView;
import com.velbeno.utility.plugin.PluginManager;
import diskclean.CacheCleaner;
import diskclean.ClearActionRegistry;
import diskclean.DiskCleanConfigHolder;
import download.DownloadManagerImpl;
import env.AppEnvInfo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import oversea.OverseaJsBridge;
import oversea.OverseaJsBridgeTest;
import standin.backend.LocalBackend;

/**
 * A plain start in the launcher's process, its hosts on the backend stand-in: the start sets the
 * process flags, so the launcher's work runs; the first page ends the launch and releases the
 * stages the post-launch work waits on; the process lifecycle tells of background and foreground.
 * One start, its jobs checked in the order they happen.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own, as AppLaunch's: a second start-up in one process is refused.
@Config(application = LauncherProcessStartTest.BackendApplication.class,
    instrumentedPackages = {"com.velbeno.gifshow.app", "app.device"})
public class LauncherProcessStartTest {
  static LocalBackend backend;

  /** The app's Application, its test IDC on the backend stand-in, which holds the start's configs. */
  public static class BackendApplication extends GifshowApplication {
    @Override
    protected void attachBaseContext(Context base) {
      try {
        backend = new LocalBackend();
      } catch (java.io.IOException e) {
        throw new IllegalStateException(e);
      }
      base.getSharedPreferences("TEST_CONFIG", 0).edit().putString("test_idc", backend.hostAndPort()).commit();
      backend.putConfig("startup", "{\"clientProtoLogOff\":true,\"clearDataByPush\":{}}");
      backend.putConfig("coldStart", "{\"minigame_config\":{\"normalMaxTaskCount\":4}}");
      // the share texts by platform, "${url}" where the link goes
      backend.putConfig("heavyConfig", "{\"shareCopywriting\":\"{\\\"whatsapp\\\":\\\"Play with me: ${url}\\\"}\"}");
      // a switch, and a low-disk limit no disk meets
      backend.putConfig("hotStart", "{\"bucket\":\"sgp\",\"switches\":{\"kwai_apm_blocking_enable\":true},"
          + "\"diskClearConfig\":{\"lowDiskFreeSizeLimit\":" + Long.MAX_VALUE + ",\"diskClearInterval\":0}}");
      // 10 GiB free (Robolectric's data directory is missing): only the server's limit makes it low
      CacheManager.cachedFreeSpace = 10L << 30;
      // two web caches the low-disk clean-up clears
      for (File cache : webCaches(base)) {
        cache.getParentFile().mkdirs();
        try {
          Files.write(cache.toPath(), new byte[1024]);
        } catch (java.io.IOException e) {
          throw new IllegalStateException(e);
        }
      }
      super.attachBaseContext(base);
    }
  }

  @AfterClass
  public static void stop() {
    BlockMonitor.INSTANCE.stopSection();
    backend.stop();
  }

  private static void await(String what, BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(what, done.getAsBoolean());
  }

  static File[] webCaches(Context context) {
    return new File[] {new File(context.getFilesDir(), "yoda_web_cache/page.html"),
        new File(context.getFilesDir(), "loadingCache/splash.png")};
  }

  private static int sent(String pathEnd) {
    int sent = 0;
    for (LocalBackend.Received r : backend.received()) {
      sent += r.path.endsWith(pathEnd) ? 1 : 0;
    }
    return sent;
  }

  @Test
  public void launcherProcessRunsItsStart() throws Exception {
    assertTrue(DeviceInfo2.debugEnabled && DeviceInfo2.serviceReady && !DeviceInfo2.otherProcess);
    assertFalse(DeviceInfo2.initialized || DeviceInfo2.configLoaded);

    // The start-up, cold and hot start configs are asked for, and their values reach their readers.
    await("configs answered", () -> StartupState.startUpStarted && StartupState.coldStarted && StartupState.hotStarted);
    assertEquals(1, sent("/system/startup"));
    assertEquals(1, sent("/config/coldStart"));
    assertEquals(1, sent("/config/hotStart"));
    // They and the A/B request carry the host's device id, which the start keeps.
    String did = DeviceInfo2.getHostInterface().getUserInfo().key;
    assertTrue(did, did.startsWith("ANDROID_"));
    for (LocalBackend.Received r : backend.received()) {
      if (r.path.contains("/system/") || r.path.contains("/config/")) {
        assertEquals(r.path, did, r.headers.get("did"));
      }
    }
    assertFalse(new HeartBeatConfig(null).isClientLogEnabled());
    assertEquals(4, MiniGamePreferenceUtil.getConfig().normalMaxTaskCount);
    assertEquals("sgp", HotStartConfigHelper.getBucket());
    // the hot start's switches are bound
    assertTrue(SwitchManager.instance.getBoolean("kwai_apm_blocking_enable", false));
    // the heavy config, once; its share texts are read by a page's share below
    await("heavy config answered", () -> StartupState.heavyConfigStarted);
    assertEquals(1, sent("/rest/o/heavyConfig"));

    // A download waits for the launch's end.
    File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
    ShadowStatFs.registerStats(dir, 100, 100, 100);
    AtomicReference<String> end = new AtomicReference<>();
    ((DownloadManagerImpl) AppEnvInfo.downloader).startDownload(
        new DownloadRequest().setUrl(backend.baseUrl() + "bundle.zip").setDestination(dir.getPath(), "bundle.zip"),
        new DefaultKwaiDownloadListener() {
          @Override
          public void onComplete(DownloadTask task) {
            end.set("complete");
          }

          @Override
          public void onFail(DownloadTask task, Throwable error) {
            end.set("fail");
          }
        });
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNull(end.get());
    assertNull(BlockInitModule.Companion.getAnrMonitor());

    // The system creates the manifest's providers before the application's onCreate; Robolectric
    // leaves that to the test. androidx.startup's starts the process lifecycle from the manifest.
    Robolectric.setupContentProvider(InitializationProvider.class);
    try (ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup()) {
      // The first page ends the launch: the download completes on disk, the block and ANR monitors
      // start (the stage runs its tasks 0.5 s apart, TTI comes 3 s after the page).
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
      await("download ended", () -> end.get() != null);
      assertEquals("complete", end.get());
      assertTrue(new String(Files.readAllBytes(new File(dir, "bundle.zip").toPath())).contains("\"result\":1"));
      assertNotNull(BlockInitModule.Companion.getAnrMonitor());
      assertTrue(BlockInitModule.Companion.getBlockingEnabled());
      // The game-center page asks for the general info: it hears the device id.
      OverseaWebFragment page = null;
      for (Fragment tab : home.get().getSupportFragmentManager().getFragments()) {
        page = tab instanceof HomeFragment ? (OverseaWebFragment) tab.getChildFragmentManager().findFragmentByTag("HomeGameCenter") : page;
      }
      new OverseaJsBridge((OverseaWebView) page.webView).invoke("general", "generalInfo", "{}", "info");
      assertTrue(OverseaJsBridgeTest.answer(page, "info").contains("\"deviceId\":\"" + did + "\""));
      // The game SDK, which the launcher's start starts, has it in its app config.
      assertEquals(did, appcontext.AppContextHolder.appConfig.deviceId);

      // A page's WhatsApp share carries the heavy config's text, the page's link in place.
      HalfPageParams params = new HalfPageParams();
      params.url = "https://h.example/game";
      OverseaWebFragment sharePage = (OverseaWebFragment) PluginManager.get(WebViewPlugin.class).createWebFragment(params);
      home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, sharePage).commitNow();
      new OverseaJsBridge((OverseaWebView) sharePage.webView).invoke("component", "directShare", "{\"param\":{\"platform\":"
          + "\"whatsapp\",\"caption\":\"Come play\",\"siteUrl\":\"https://h.example/game\",\"shareId\":\"s1\"}}", "cb1");
      await("shared", () -> shadowOf(home.get()).peekNextStartedActivityForResult() != null);
      Intent shared = shadowOf(home.get()).getNextStartedActivityForResult().intent;
      assertEquals("com.whatsapp", shared.getPackage());
      assertEquals("Play with me: https://h.example/game?share_id=s1", shared.getStringExtra(Intent.EXTRA_TEXT));

      // TTI: the disk check finds the disk low by the server's limit, the old-cache clean-up runs.
      assertFalse(DiskCleanConfigHolder.lowDiskClearPending);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      await("TTI work ran", () -> DiskCleanConfigHolder.lowDiskClearPending && ClearActionRegistry.initialized.get());

      // The process goes to the background: the low-disk clean-up registers its cleaners, takes
      // the free disk (2 MiB) and clears the web caches. Back in the foreground the hot start
      // config is asked for again; the next background cleans no more.
      File[] caches = webCaches(RuntimeEnvironment.getApplication());
      ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512);
      assertTrue(caches[0].exists() && caches[1].exists() && CacheCleaner.cleanTasks.isEmpty());
      assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
      home.pause().stop();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertTrue(KwaiActivityContext.InstanceHolder.INSTANCE.inBackground);
      await("low-disk clean-up ran", () -> !caches[0].exists() && !caches[1].exists());
      assertEquals(1, CacheCleaner.cleanTasks.size());
      assertEquals(2, CacheCleaner.instance.availableDiskBefore);
      int hotStarts = sent("/config/hotStart");
      home.restart().resume();
      await("hot start asked again", () -> sent("/config/hotStart") > hotStarts);
      assertFalse(KwaiActivityContext.InstanceHolder.INSTANCE.inBackground);
      caches[0].getParentFile().mkdirs();
      Files.write(caches[0].toPath(), new byte[1024]);
      home.pause().stop();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertTrue(KwaiActivityContext.InstanceHolder.INSTANCE.inBackground && caches[0].exists());
    }
  }
}
