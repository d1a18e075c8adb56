package com.velbeno.gifshow.util;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import abtest.FoundationPreferenceHelper;

/**
 * Keeps the loaded WebView package's APK paths known to the app: the paths are stored in the
 * foundation preferences ("wv_all_apk_path_above_9" from API 29, "wv_source_dir_below_10" before)
 * and the reflective lookups are cached here.
 */
public final class WebViewHook {
    /** Set once the stored paths have been applied in this process. */
    public static final AtomicBoolean hooked = new AtomicBoolean(false);
    /** Set when a new path was stored in this process. */
    public static final AtomicBoolean pathsUpdated = new AtomicBoolean(false);
    /** WebViewFactory.getLoadedPackageInfo, once looked up. */
    public static volatile Method loadedPackageInfoMethod;
    private static volatile Method sAllApkPathsMethod;

    private WebViewHook() {
    }

    /** ApplicationInfo.getAllApkPaths (hidden), or null where the platform has none. */
    public static Method getAllApkPathsMethod() {
        if (sAllApkPathsMethod == null) {
            try {
                Method method = ApplicationInfo.class.getDeclaredMethod("getAllApkPaths");
                method.setAccessible(true);
                sAllApkPathsMethod = method;
            } catch (Throwable e) {
                return null;
            }
        }
        return sAllApkPathsMethod;
    }

    /** Whether the path is empty or already among the stored WebView paths. */
    public static boolean isKnownPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        String sourceDir = FoundationPreferenceHelper.preferences.getString("wv_source_dir_below_10", "");
        if (path.equals(sourceDir)) {
            return true;
        }
        String allPaths = FoundationPreferenceHelper.preferences.getString("wv_all_apk_path_above_9", "");
        return !TextUtils.isEmpty(allPaths) && Arrays.asList(allPaths.split(" ")).contains(path);
    }
}
