/*
 * Drives the main activity against a local backend and checks which requests it sends and what it
 * starts. The Classify deep link must lead to the config, tag list and listByTag calls. The
 * Profile deep link's settings button must start the settings activity. setUp fills the
 * process-wide holders the app's start would fill, then points the test IDC preference at the
 * backend's host and port so requests land there; tearDown stops the backend. waitFor polls the
 * recorded requests while idling the main looper, so work posted to the main thread runs between
 * checks.
 */
package com.torrotra.prirobex;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.device.DeviceInfo2;
import app.testconfig.TestConfig;

import com.kuaishou.android.security.KSecurity;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.backend.LocalBackend;

/**
 * The home screen: opened on the Classify tab, it loads the app config and the category tags, and
 * the tab asks for the games of the "all" tag.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Created anew in each setUp and stopped in tearDown; received() returns every request it has
   * recorded so far.
   */
  private LocalBackend backend;

  @Before
  public void setUp() throws Exception {
    // Binds the host interface name to TestHost, so code that looks the host up through Singleton
    // gets the test class. This happens before anything else in setUp can read the host.
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    Application app = RuntimeEnvironment.getApplication();
    AppContextHolder.appContext = app;
    // As the start's logging task starts it: the screen logs its shows and clicks.
    LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
    // As the start sets it from the device id store.
    DeviceInfo2.deviceId = "ANDROID_0123456789abcdef";
    backend = new LocalBackend();
    // KSecurity is initialised with fixed test values before any activity is built, so calls made
    // during the activity's start find it set up.
    KSecurity.Initialize(app, "app", "app-key", "KWAI_COINGAME", "did", null);
    // commit writes synchronously, so the test IDC is stored before the activity's first request
    // is built.
    TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void opensOnClassifyAndAsksForTheAllTag() throws Exception {
    // The home link of a push or a web page names the tab to open.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("arcadeapp://main?tab=Classify"));
    // setup() runs create, start and resume. Closing the controller at the end of the try block
    // tears the activity down even when an assertion fails.
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup()) {
      // Only tag/list is waited for. appConfig is merely checked afterwards, so it must already
      // have been requested by the time the tag list was.
      waitFor("tag/list");
      assertTrue(seen("appConfig"));
      waitFor("listByTag");
      backend.received().forEach(r -> System.out.println("REQ " + r.method + " " + r.path + " " + r.query));
      // Query values are strings, so the tag id is compared with "0"; this is the id the all tag
      // is expected to be requested with.
      assertTrue(backend.received().stream()
          .anyMatch(r -> r.path.endsWith("listByTag") && "0".equals(r.query.get("tagId"))));
    }
  }

  private boolean seen(String path) {
    return backend.received().stream().anyMatch(r -> r.path.endsWith(path));
  }

  /**
   * Polls up to 50 times, 100 ms apart (about five seconds), idling the main looper each round. It
   * returns without failing if the request never shows up, leaving the caller's assertion to
   * report the miss. The final idle drains work posted after the matching request arrived.
   */
  private void waitFor(String path) throws InterruptedException {
    for (int i = 0; i < 50 && !seen(path); i++) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
    }
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void profileTabOpensSettings() throws Exception {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("arcadeapp://main?tab=Profile"));
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup()) {
      waitFor("tag/list");
      MainActivity activity = controller.get();
      // The id comes from the com.torrotra.snaplaycoin R class, the app's resource package, not
      // from this test's package.
      activity.findViewById(com.torrotra.snaplaycoin.R.id.iv_setting).performClick();
      Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
      backend.received().forEach(r -> System.out.println("REQ " + r.method + " " + r.path + " " + r.query));
      System.out.println("NEXT " + next);
      org.junit.Assert.assertEquals("com.torrotra.prirobex.pages.profile.setting.SettingActivity", next.getComponent().getClassName());
      // The recorded intent is launched by its class name to check that the settings activity can
      // be built and resumed from it.
      try (ActivityController<?> settings = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup()) {
        System.out.println("SETTINGS up");
      }
    }
  }
}
