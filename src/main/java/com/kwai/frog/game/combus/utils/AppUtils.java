/*
 * Static helpers for app and device facts, plus a small private preference store named by
 * CONFIG_NAME. The version code, version name and main-process flag are looked up through the
 * package and activity managers on first use and then held in static fields, so later calls skip
 * the system query. The String-valued preference methods reach the store through
 * AppContextHolder's app context, so that holder must be set before they run. The long-valued ones
 * take the caller's context and do nothing on null. Both pairs read and write the same preference
 * file.
 */
package com.kwai.frog.game.combus.utils;

import drm.ErrorLogger;

import aegon.chrome.base.o_2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.frog.game.combus.log.ZtGameLog;

import java.util.regex.Pattern;

import appcontext.AppContextHolder;

public class AppUtils {
  /**
   * Holds the version code once a lookup has returned a non-zero value; 0 means not yet known, so
   * an app whose versionCode really is 0 asks the package manager on every call.
   */
  private static int appVersionCode;
  private static String appVersionName;
  /**
   * Null until a process name has been found, then whether this process is the main one.
   */
  private static Boolean isMainProcess = null;
  /**
   * Anchored at both ends, so only strings of exactly 16 hex digits, in either case, match.
   */
  private static final Pattern ANDROID_ID_PATTERN = Pattern.compile("^[0-9a-fA-F]{16}$");
  /**
   * Every preference method here opens this same file in MODE_PRIVATE, whichever context it is
   * given.
   */
  private static final String CONFIG_NAME = "krt_game_config";

  /**
   * An ANDROID_ID of "0123456789abcdef" gives "ANDROID_0123456789abcdef"; a null, empty or
   * differently shaped value gives "".
   */
  public static String getAndroidIdAsDeviceId(Context c) {
    String androidId = android.provider.Settings.Secure.getString(c.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    if (isLegalAndroidId(androidId, true)) {
      return o_2.concat("ANDROID_", androidId);
    }
    return "";
  }

  public static int getAppVersionCode(Context context) {
    if (AppUtils.appVersionCode != 0) {
      return AppUtils.appVersionCode;
    }
    PackageInfo info = getPackageInfo(context);
    return info != null ? (AppUtils.appVersionCode = info.versionCode) : 0;
  }

  public static String getAppVersionName(Context context) {
    // An empty name is never cached, so a package with no versionName is queried again on each
    // call.
    if (!TextUtils.isEmpty(AppUtils.appVersionName)) {
      return AppUtils.appVersionName;
    }
    PackageInfo info = getPackageInfo(context);
    return info != null ? (AppUtils.appVersionName = info.versionName) : "";
  }

  /**
   * Returns null for a null context, a missing ConnectivityManager, a failed lookup or a network
   * that is not connected; otherwise the active network's type name.
   */
  public static String getNetWorkType(Context context) {
    if (context == null) {
      return null;
    }
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = null;
    if (connectivityManager != null) {
      try {
        networkInfo = connectivityManager.getActiveNetworkInfo();
      } catch (Exception e) {
      }
    }

    if(networkInfo==null||!networkInfo.isConnected()){
      return null;
    }
    return networkInfo.getTypeName();
  }

  /**
   * Returns null when the lookup throws, after logging it; both version getters then return 0 or
   * "" and cache nothing.
   */
  private static PackageInfo getPackageInfo(Context context) {
    PackageInfo pinfo = null;
    try {
      pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
    } catch (Throwable t) {
      ErrorLogger.logError(t, new StringBuilder("获取PackageInfo 信息错误"), "AppUtils");
    }
    return pinfo;
  }

  /**
   * apply() writes to disk in the background, while reads in this process see the removal at once.
   */
  public static void removeData(String key) {
    SharedPreferences sp = AppContextHolder.getAppContext().getSharedPreferences(CONFIG_NAME,
      Context.MODE_PRIVATE);
    sp.edit().remove(key).apply();
  }

  /**
   * Matches this process's pid against the running-process list; gives null when the service or
   * list is missing, no entry matches or the lookup throws.
   */
  private static String getCurProcessName(Context context) {
    try {
      int pid = android.os.Process.myPid();
      ActivityManager activityManager = (ActivityManager)context
        .getSystemService(Context.ACTIVITY_SERVICE);
      if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
          .getRunningAppProcesses()) {
          if (appProcess.pid == pid) {
            return appProcess.processName;
          }
        }
      }
    } catch (Throwable t) {
      ZtGameLog.e("AppUtils", Log.getStackTraceString(t));
    }
    return null;
  }

  /**
   * A null context or an unknown process name returns true without caching, so a later call tries
   * again; only a found name fixes the answer for good.
   */
  public static boolean isMainProcess(Context context) {
    if (isMainProcess != null) {
      return isMainProcess.booleanValue();
    }
    if (context == null) {
      return true;
    }
    // 默认进程名字就是包名
    String packageName = context.getPackageName();
    String processName = getCurProcessName(context);
    if (processName != null) {
      isMainProcess = processName.equals(packageName);
      ZtGameLog.d("Pengine","processName:"+processName);
      return isMainProcess.booleanValue();
    } else {
      ZtGameLog.d("Pengine","processName:"+processName);
      // 取不到进程名时默认按照主进程处理
      return true;
    }
  }

  /**
   * The second argument is the default that comes back when the key is absent.
   */
  public static String getData(String key, String value) {
    SharedPreferences sp = AppContextHolder.getAppContext().getSharedPreferences(CONFIG_NAME,
      Context.MODE_PRIVATE);
    return sp.getString(key, value);
  }

  /**
   * Both branches apply the same test, so the result is true only for a non-empty string of
   * exactly 16 hex digits.
   */
  private static boolean isLegalAndroidId(final String sString, boolean allow0000){
    if (allow0000) {
      return !TextUtils.isEmpty(sString) && ANDROID_ID_PATTERN.matcher(sString).find();
    }
    return !TextUtils.isEmpty(sString) && ANDROID_ID_PATTERN.matcher(sString).find();
  }

  public static void saveData(String key, String value) {
    SharedPreferences sp = AppContextHolder.getAppContext().getSharedPreferences(CONFIG_NAME,
      Context.MODE_PRIVATE);
    sp.edit().putString(key, value).apply();
  }

  /**
   * Unlike the String pair, this uses the caller's context; a null context returns defaultVal
   * without reading anything.
   */
  public static long getData(Context context, String key, long defaultVal){
    if(context==null){
      return defaultVal;
    }
    SharedPreferences sp = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    return sp.getLong(key, defaultVal);
  }

  /**
   * A null context makes this a silent no-op.
   */
  public static void saveData(Context context, String key, long value){
    if(context==null){
      return;
    }
    SharedPreferences sp = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    sp.edit().putLong(key, value).apply();
  }
}
