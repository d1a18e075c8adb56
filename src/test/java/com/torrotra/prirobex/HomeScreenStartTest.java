package com.torrotra.prirobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.device.DeviceInfo2;
import app.testconfig.TestConfig;

import com.torrotra.prirobex.pages.classify.ClassifyFragment;
import com.torrotra.prirobex.pages.home.HomeFragment;
import com.torrotra.prirobex.pages.profile.ProfileFragment;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.app.GifshowApplication;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.LocalBackend;

/**
 * The home screen after the program's start, its hosts on the backend stand-in: each tab opens its
 * page when tapped, Profile's visitor header and login entry, About's version, and the Classify
 * tags of a home screen created again.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own, as AppLaunch's: the start's singletons and the shared tag list stay here.
@Config(application = HomeScreenStartTest.BackendApplication.class,
    instrumentedPackages = {"com.velbeno.gifshow.app", "app.classify"})
public class HomeScreenStartTest {
  static LocalBackend backend;

  /** The app's Application, its hosts on this machine. */
  public static class BackendApplication extends GifshowApplication {
    @Override
    public void onCreate() {
      try {
        backend = new LocalBackend();
      } catch (java.io.IOException e) {
        throw new IllegalStateException(e);
      }
      backend.putConfig("listByTag", "{\"data\":[{\"gameId\":\"g1\",\"gameName\":\"Star Run\"}]}");
      TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
      super.onCreate();
    }
  }

  @AfterClass
  public static void stop() {
    backend.stop();
  }

  @Test
  public void tabsOpenTheirPagesAndTheScreensShowTheirTexts() throws Exception {
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

    tap(home, R.id.bni_classify);
    assertTrue(shown(home) instanceof ClassifyFragment);
    assertEquals(1, allTags(home));
    for (int i = 0; i < 50 && !hasText(home.getWindow().getDecorView(), "Star Run"); i++) {
      idle();
      Thread.sleep(100);
    }
    assertTrue("the results of the all tag", hasText(home.getWindow().getDecorView(), "Star Run"));

    tap(home, R.id.bni_profile);
    assertTrue(shown(home) instanceof ProfileFragment);
    // the visitor's name ends in the device id the start keeps
    String name = ((TextView) home.findViewById(R.id.tv_name)).getText().toString();
    assertEquals("Visitor_" + DeviceInfo2.deviceId.substring(DeviceInfo2.deviceId.length() - 8), name);
    TextView login = home.findViewById(R.id.tv_profile_log);
    assertEquals(View.VISIBLE, login.getVisibility());
    assertEquals("Sign in", login.getText().toString());

    // Settings, then About: the version the start read from the package
    tap(home, R.id.iv_setting);
    Activity settings = start(shadowOf(home).getNextStartedActivity());
    tap(settings, R.id.rl_about);
    Activity about = start(shadowOf(settings).getNextStartedActivity());
    assertEquals("V1.0", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());

    tap(home, R.id.bni_home);
    Fragment page = shown(home);
    assertTrue(page instanceof HomeFragment);
    assertTrue(page.getChildFragmentManager().findFragmentByTag("HomeGameCenter") instanceof OverseaWebFragment);

    // the home screen created again lists the all tag once
    MainActivity again = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    tap(again, R.id.bni_classify);
    assertEquals(1, allTags(again));
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void tap(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  static Activity start(Intent intent) throws Exception {
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
  }

  /** The one tab page shown. */
  private static Fragment shown(MainActivity activity) {
    Fragment shown = null;
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment.isVisible()) {
        assertEquals(null, shown);
        shown = fragment;
      }
    }
    return shown;
  }

  private static int allTags(Activity activity) {
    ViewGroup tags = activity.findViewById(R.id.flex_layout);
    int count = 0;
    for (int i = 0; i < tags.getChildCount(); i++) {
      count += "0".equals(tags.getChildAt(i).getTag(R.id.key_params_classify_id)) ? 1 : 0;
    }
    return count;
  }

  static boolean hasText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (hasText(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
