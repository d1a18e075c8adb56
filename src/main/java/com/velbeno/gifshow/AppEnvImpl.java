/*
 * Implements the host interface for the app: it resolves and caches a device identifier, reports
 * channel-based flags, the current activity and screen mode, and clamps font scaling in resources
 * and web views. loadDeviceInfo compares the id stored in the gifshow-video preferences with
 * copies in two files on external storage. It rewrites, through writeDidFileAsync, whichever
 * copies disagree or are missing, and otherwise falls back to the system android id or a random
 * hex id. getUserInfo caches the result of createDeviceInfo in a static field, which getDeviceId
 * and getTokenInfo then read, so getTokenInfo returns null until getUserInfo or getDeviceId has
 * run. The FontScaleMax switch is read once and cached for font clamping.
 */
package com.velbeno.gifshow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.device.DeviceInfo2;
import app.device.HostInterface;

import common.BuildInfo;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.activity.KwaiDensityAdaptActivity;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.core.KwaiActivityContext;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.AppUtils2;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.UtilityAsyncTask;
import com.velbeno.utility.plugin.PluginManager;

import display.DisplayUtils;
import display.ScreenConstants;

import fileio.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import logging.DownloadLogger;

import abtest.DefaultPreferenceHelper;

import prefs.PrefsWriter;

import serverenv.ServerEnvironmentProvider;

import trimmemory.TrimMemoryEscapeActivity;

public class AppEnvImpl implements HostInterface {

  /**
   * Cached result of getDeviceId; the value ANDROID_UNKNOWN marks it as not yet resolved.
   */
  public static String deviceId = "ANDROID_UNKNOWN";
  /**
   * Set to ORIGIN or RANDOM by loadDeviceInfo depending on which fallback produced the id; left
   * unchanged when a stored id is used.
   */
  public static volatile String deviceIdSource = "ANDROID_UNKNOWN";
  /**
   * Cached result of getUserId, with the same ANDROID_UNKNOWN sentinel.
   */
  public static String androidDeviceId = "ANDROID_UNKNOWN";
  /**
   * Cached answer of isLoggedIn; stays null while the channel is UNKNOWN.
   */
  public volatile Boolean testEnv;
  /**
   * Lazily read FontScaleMax switch value; null until getFontScaleMax first runs.
   */
  public Float fontScaleMax;
  /**
   * Shared by all instances; filled by getUserInfo and returned as is by getTokenInfo.
   */
  public static HostInterface.KeyValue cachedDeviceInfo;

  @Override
  public String getAppVersion() {
    return deviceIdSource;
  }

  public float getFontScaleMax() {
    if (fontScaleMax == null) {
      // A missing switch yields 0, which getWrappedResources treats as clamping disabled.
      fontScaleMax = SwitchManager.INSTANCE.getFloat("FontScaleMax", 0f);
    }
    return fontScaleMax;
  }

  /**
   * Resolves the device id from the preferences and the two did files, falling back to the
   * system android id and finally to a random id.
   */
  public static HostInterface.KeyValue loadDeviceInfo() {
    // The same gifshow-video preferences that saveAndroidId writes to under android_id.
    SharedPreferences sp = (SharedPreferences) aegon.chrome.base.i_2.preferences("gifshow-video");

    String newId = null;
    String spAndroidId = sp.getString("android_id", null);

    File sdcard1 = kwaiDidFile;
    String sdcard1AndroidId = readDidFile(sdcard1);
    File sdcard2 = velbenoDidFile;
    String sdcard2AndroidId = readDidFile(sdcard2);

    // Branches run in priority order: all three copies agreeing, then preferences agreeing with
    // one file, then the two files agreeing, then any single non-empty copy, preferences first.
    // Each chosen id is written back to the copies that lacked it. For example, with preferences
    // and the first file holding the same id and the second file empty, the second branch rewrites
    // the second file and labels the source SP.
    KeyValue spDeviceKey;
    if (!TextUtils.isEmpty(spAndroidId)
        && spAndroidId.equals(sdcard1AndroidId)
        && spAndroidId.equals(sdcard2AndroidId)) {
      spDeviceKey = new KeyValue(spAndroidId, "All");
    } else if (!TextUtils.isEmpty(spAndroidId) && spAndroidId.equals(sdcard1AndroidId)) {
      writeDidFileAsync(sdcard2, spAndroidId);
      spDeviceKey = new KeyValue(spAndroidId, "SP");
    } else if (!TextUtils.isEmpty(spAndroidId) && spAndroidId.equals(sdcard2AndroidId)) {
      writeDidFileAsync(sdcard1, spAndroidId);
      spDeviceKey = new KeyValue(spAndroidId, "Sdcard1");
    } else if (!TextUtils.isEmpty(sdcard1AndroidId) && sdcard1AndroidId.equals(sdcard2AndroidId)) {
      saveAndroidId(sdcard1AndroidId);
      spDeviceKey = new KeyValue(sdcard1AndroidId, "Sdcard2");
    } else if (!TextUtils.isEmpty(spAndroidId)) {
      writeDidFileAsync(sdcard1, spAndroidId);
      writeDidFileAsync(sdcard2, spAndroidId);
      spDeviceKey = new KeyValue(spAndroidId, "SingleFirst");
    } else if (!TextUtils.isEmpty(sdcard1AndroidId)) {
      saveAndroidId(sdcard1AndroidId);
      writeDidFileAsync(sdcard2, sdcard1AndroidId);
      spDeviceKey = new KeyValue(sdcard1AndroidId, "SingleSecond");
    } else if (!TextUtils.isEmpty(sdcard2AndroidId)) {
      saveAndroidId(sdcard2AndroidId);
      writeDidFileAsync(sdcard1, sdcard2AndroidId);
      spDeviceKey = new KeyValue(sdcard2AndroidId, "SingleThird");
    } else {
      spDeviceKey = null;
    }

    // A stored id is used only if it is exactly sixteen hex digits; otherwise control falls to the
    // system android id even when a stored copy existed.
    String storedId = spDeviceKey != null ? spDeviceKey.key : null;
    String upId = "";
    if (isValidDeviceId(storedId)) {
      String optKey = aegon.chrome.base.o_2.concat("ANDROID_", storedId);
      String source = spDeviceKey != null ? spDeviceKey.value : upId;
      return new KeyValue(optKey, aegon.chrome.base.o_2.concat("Storage_", source));
    }

    // Reached when no copy holds a valid id; a valid system id is written to preferences and both
    // files so the next call takes the stored path.
    String androidId = getAndroidId();
    if (!TextUtils.isEmpty(androidId) && isValidDeviceId(androidId)) {
      saveAndroidId(androidId);
      writeDidFileAsync(kwaiDidFile, androidId);
      writeDidFileAsync(sdcard2, androidId);
      deviceIdSource = "ORIGIN";
      return new KeyValue("ANDROID_" + androidId, "API");
    }

    // bring a usable android id to 16 characters before falling back to a random id
    if (!TextUtils.isEmpty(androidId) && androidId.length() >= 8) {
      if (!TextUtils.isEmpty(androidId)) {
        if (androidId.length() == 16) {
          upId = androidId;
        } else if (androidId.length() > 16) {
          upId = androidId.substring(androidId.length() - 16, androidId.length());
        } else {
          StringBuilder sb = new StringBuilder();
          for (int i = 0; i < 16 - androidId.length(); i++) {
            sb.append("9");
          }
          upId = sb.append(androidId).toString();
        }
      }
      if (isValidDeviceId(upId)) {
        newId = upId;
      }
    }
    // The random id is the hex string of a random long plus a fixed offset; an exception leaves
    // newId null and nothing is saved.
    if (newId == null) {
      try {
        Handler handler = Handlers.mainHandler;
        newId =
            Long.toHexString(
                ThreadLocalRandom.current().nextLong(8070450532247928831L) + 1152921504606846976L);
      } catch (Throwable t) {
      }
    }
    if (newId != null) {
      saveAndroidId(newId);
      writeDidFileAsync(kwaiDidFile, newId);
      writeDidFileAsync(velbenoDidFile, newId);
    }
    // RANDOM is set even when the id came from padding the system android id.
    deviceIdSource = "RANDOM";
    return new KeyValue(aegon.chrome.base.o_2.concat("ANDROID_", newId), "Product");
  }

  /**
   * Accepts only strings of exactly sixteen hex digits in either case; the anchored pattern
   * rejects longer strings rather than finding a match inside them, and an id of sixteen zeros is
   * rejected on top of the pattern.
   */
  public static boolean isValidDeviceId(String deviceId) {
    if (TextUtils.isEmpty(deviceId)) {
      return false;
    }
    if (!deviceIdPattern.matcher(deviceId).find()) {
      return false;
    }
    if (deviceId.equals("0000000000000000")) {
      return false;
    }
    return true;
  }

  /**
   * Returns the file text read as UTF-8, or null when the file is unreadable or reading throws, so
   * callers treat a missing file and a failed read alike.
   */
  public static String readDidFile(File file) {
    try {
      if (!file.canRead()) {
        return null;
      }
      Charset defaultCharset = FileUtils2.DEFAULT_CHARSET;
      Charset holderCharset = FileUtils2.DEFAULT_CHARSET;
      return FileUtils2.readText(file, Charset.forName("utf-8"));
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Stores the id under android_id, the key loadDeviceInfo reads first.
   */
  public static void saveAndroidId(String deviceId) {
    PrefsWriter.putString(
        (SharedPreferences) aegon.chrome.base.i_2.preferences("gifshow-video"), "android_id", deviceId);
  }

  /**
   * Reads the system android id; any Throwable yields null.
   */
  public static String getAndroidId() {
    try {
      return Settings.Secure.getString(
          AppContextHolder.appContext.getContentResolver(), "android_id");
    } catch (Throwable t) {
      return null;
    }
  }

  public static final File kwaiDidFile;
  public static final File velbenoDidFile;
  public static final Pattern deviceIdPattern;

  static {
    // Falls back from the platform call to the EXTERNAL_STORAGE variable and then to /sdcard; an
    // unset variable makes new File(null) throw a NullPointerException, which lands in the last
    // fallback.
    File sdcard;
    try {
      sdcard = Environment.getExternalStorageDirectory();
    } catch (Exception e) {
      try {
        sdcard = new File(System.getenv("EXTERNAL_STORAGE"));
      } catch (Exception e2) {
        sdcard = new File("/sdcard");
      }
    }
    kwaiDidFile = new File(sdcard, "gifshow/.kwai_did");
    velbenoDidFile = new File(sdcard, ".velbeno_did");
    deviceIdPattern = Pattern.compile("^[0-9a-fA-F]{16}$");
  }

  /**
   * Writes the content on the UtilityAsyncTask thread pool and returns at once, so callers cannot
   * rely on the file being written when this returns. Parent folders are created and the file is
   * made readable by all; any failure is swallowed.
   */
  public static void writeDidFileAsync(final File file, final String content) {
    UtilityAsyncTask<Void, Void, Void> task =
        new UtilityAsyncTask<Void, Void, Void>() {
          @Override
          protected Void doInBackground(Void... params) {
            OutputStream os = null;
            try {
              file.getParentFile().mkdirs();
              file.createNewFile();
              os = new FileOutputStream(file);
              file.setReadable(true, false);
              os.write(content.getBytes(Charset.forName("utf-8")));
            } catch (Exception ignored) {
            } finally {
              if (os != null) {
                try {
                  os.close();
                } catch (Exception ignored) {
                }
              }
            }
            return null;
          }
        };
    Executor executor = UtilityAsyncTask.threadPoolExecutor;
    Void[] params = new Void[0];
    // A task may run only once: RUNNING or FINISHED status throws, and the status is set to
    // RUNNING before the future is submitted.
    if (task.status != UtilityAsyncTask.Status.PENDING) {
      switch (task.status) {
        case RUNNING:
          throw new IllegalStateException("Cannot execute task: the task is already running.");
        case FINISHED:
          throw new IllegalStateException(
              "Cannot execute task: the task has already been executed (a task can be executed only once)");
        default:
          break;
      }
    }
    task.status = UtilityAsyncTask.Status.RUNNING;
    task.worker.params = params;
    FutureTask future = task.futureTask;
    ((ThreadPoolExecutor) executor).execute(future);
  }

  @Override
  public synchronized String getDeviceId() {
    // Resolves the id once through getUserInfo and keeps it in a static field, so later changes to
    // the stored id are not seen for the rest of the process.
    if (("ANDROID_UNKNOWN").equals(deviceId)) {
      deviceId = this.getUserInfo().key;
    }
    return deviceId;
  }

  @Override
  public boolean isLoggedIn() {
    // An UNKNOWN channel returns false without caching, so a later call checks again once the
    // channel is set; otherwise the answer is whether the channel is one of the four test
    // channels, compared ignoring case.
    if (testEnv != null) {
      return testEnv;
    }

    if ("UNKNOWN".equals(DeviceInfo2.channel)) {
      return false;
    }
    testEnv =
        DeviceInfo2.channel.equalsIgnoreCase("test")
            || DeviceInfo2.channel.equalsIgnoreCase("test_google_play")
            || DeviceInfo2.channel.equalsIgnoreCase("test_slide_perf")
            || DeviceInfo2.channel.equalsIgnoreCase("auto_test");
    return testEnv;
  }

  @Override
  public app.env.Environment getEnvironment() {
    return ServerEnvironmentProvider.INSTANCE.get();
  }

  @Override
  public Activity getTopActivity() {
    return KwaiActivityContext.InstanceHolder.INSTANCE.getCurrentActivity();
  }

  @Override
  public boolean isDebugMode() {
    // True only for the google_play channel, compared ignoring case.
    return "google_play".equalsIgnoreCase(DeviceInfo2.channel);
  }

  @Override
  public synchronized String getUserId() {
    if (("ANDROID_UNKNOWN").equals(androidDeviceId)) {
      androidDeviceId = "ANDROID_" + getAndroidId();
    }
    return androidDeviceId;
  }

  @Override
  public synchronized HostInterface.KeyValue getUserInfo() {
    // The first call decides the id for the process; createDeviceInfo may write preferences and
    // files on that call.
    if (cachedDeviceInfo == null) {
      cachedDeviceInfo = createDeviceInfo();
    }

    return cachedDeviceInfo;
  }

  @Override
  public synchronized HostInterface.KeyValue getTokenInfo() {
    return cachedDeviceInfo;
  }

  @Override
  public HostInterface.KeyValue getDeviceInfo() {
    // Runs the full resolution on every call, without caching and without the minigame branch of
    // createDeviceInfo.
    return loadDeviceInfo();
  }

  public static HostInterface.KeyValue createDeviceInfo() {
    SharedPreferences sp = DefaultPreferenceHelper.preferences;
    if (BuildInfo.productId == 799997) {
      final int NUM = 3;

      String key = "ANDROID_minigame";
      // the minigame build derives its device id from the first parts of the version name
      String[] steps = DeviceInfo2.versionName.split("\\.");
      StringBuilder deviceIdBC = new StringBuilder();
      int len = Math.min(steps.length, NUM);
      for (int i = 0; i < len; i++) {
        deviceIdBC.append(steps[i]);
      }
      key += deviceIdBC.toString();
      DownloadLogger.INSTANCE.info("AppEnvImpl", "deviceId for game cp = " + key);
      return new HostInterface.KeyValue(key, "GameCustom");
    } else {
      return loadDeviceInfo();
    }
  }

  @Override
  public FragmentActivity getFragmentActivity() {
    Activity ac = KwaiActivityContext.InstanceHolder.INSTANCE.getCurrentActivity();
    // Returns null when there is no current activity or it is not a FragmentActivity.
    if (ac instanceof FragmentActivity) {
      return (FragmentActivity) ac;
    }
    return null;
  }

  @Override
  public Application getApplication() {
    return DeviceInfo2.application;
  }

  @Override
  public boolean isCompatMode() {
    Activity activity = KwaiActivityContext.InstanceHolder.INSTANCE.getCurrentActivity();
    float heightTolerance = ScreenConstants.heightTolerance;
    boolean inMultiWindowMode;
    // isInMultiWindowMode exists only from Android N, and a failing call counts as not in
    // multi-window.
    if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      try {
        inMultiWindowMode = activity.isInMultiWindowMode();
      } catch (Throwable t) {
        inMultiWindowMode = false;
      }
    } else {
      inMultiWindowMode = false;
    }
    if (inMultiWindowMode) {
      int statusBarHeight = AppUtils2.statusBarHeight;
      int windowHeight = DisplayUtils.getWindowHeight(activity);
      boolean stillInMultiWindowMode;
      if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        try {
          stillInMultiWindowMode = activity.isInMultiWindowMode();
        } catch (Throwable t) {
          stillInMultiWindowMode = false;
        }
      } else {
        stillInMultiWindowMode = false;
      }
      // When the window fills the real screen height to within heightTolerance, the screen height
      // is used instead of the window height.
      int height =
          stillInMultiWindowMode
                  && AppUtils2.getRealScreenHeight(activity) - windowHeight
                      < ScreenConstants.heightTolerance
              ? AppUtils2.getScreenHeight(activity)
              : windowHeight;
      // For example, a window 900 pixels high and 1000 wide gives 0.9, below 1.2, so it counts as
      // compat mode.
      return (float) height / DisplayUtils.getWindowWidth(activity) < 1.2F;
    }
    // Outside multi-window mode, compat mode means the application is in landscape orientation.
    Resources resources = DeviceInfo2.application.getResources();
    return resources != null
        && resources.getConfiguration() != null
        && resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  @Override
  public HostInterface.KeyValue getSessionInfo() {
    // Reads the system id directly on each call; returns null when it is missing or not sixteen
    // hex digits.
    String androidId = getAndroidId();
    if (!TextUtils.isEmpty(androidId) && isValidDeviceId(androidId)) {
      androidId = aegon.chrome.base.o_2.concat("ANDROID_", androidId);
      return new KeyValue(androidId, "API");
    }
    return null;
  }

  @Override
  public void initWebView(WebView webView) {
    // Text zoom is pinned to 100 percent only when the ClientFontScale switch is on.
    if (!SwitchManager.INSTANCE.getBoolean("ClientFontScale", false)
        || webView == null) {
      return;
    }
    WebSettings webSettings = webView.getSettings();
    if (webSettings != null) {
      webSettings.setTextZoom(100);
    }
  }

  /**
   * Walks the ContextWrapper chain by base context until it meets a KwaiDensityAdaptActivity,
   * whose own answer wins, or a context that is not a wrapper.
   */
  public final boolean canDisableFontScale(Context context) {
    if (context instanceof KwaiDensityAdaptActivity) {
      return ((KwaiDensityAdaptActivity) context).supportDisableFontScale();
    } else if (context instanceof ContextWrapper) {
      return canDisableFontScale(((ContextWrapper) context).getBaseContext());
    } else {
      return false;
    }
  }

  @Override
  public Resources getWrappedResources(Resources resources, Context context) {
    boolean disableFontScale = canDisableFontScale(context) && (resources != null);
    if (disableFontScale) {
      float maxDisableFontScale = getFontScaleMax();
      // Clamping needs a positive FontScaleMax and a current scale above it, measured either as
      // scaledDensity over density or as fontScale. For example, with a maximum of 1.3 and
      // fontScale 1.5, scaledDensity becomes density times 1.3 and fontScale becomes 1.3; a
      // maximum of 0 leaves resources unchanged.
      disableFontScale =
          !(maxDisableFontScale <= 0)
              && (!((resources.getDisplayMetrics().scaledDensity
                        / resources.getDisplayMetrics().density)
                    <= (maxDisableFontScale))
                  || !(((resources.getConfiguration().fontScale) <= maxDisableFontScale)));
    }
    if (disableFontScale) {
      // The passed Resources object is changed in place and returned rather than copied.
      resources.getDisplayMetrics().scaledDensity =
          resources.getDisplayMetrics().density * getFontScaleMax();
      resources.getConfiguration().fontScale = getFontScaleMax();
    }
    return resources;
  }

  @Override
  public boolean checkActivity(Activity activity) {
    // TrimMemoryEscapeActivity instances pass directly; any other activity is decided by
    // WebViewPlugin.
    return activity instanceof TrimMemoryEscapeActivity
        || ((PluginManager.get(WebViewPlugin.class)).enableEscapeTrimMemory(activity));
  }
}
