/*
 * Runnable with two shared instances, chosen by type. Type 0 posts HomeActivityHasPlay3VideosEvent
 * with the value 3 on the default EventBus. Any other type finds the loaded WebView package
 * through reflection on android.webkit.WebViewFactory and collects its APK paths that
 * WebViewHook.isKnownPath rejects. When the result passes its checks, it stores them in the
 * foundation preferences, sets a runtime value and marks WebViewHook.pathsUpdated. From Android 10
 * all APK paths are read, and below it only sourceDir; every failure in that branch is reported to
 * CrashReporter and swallowed.
 */
package app.launch2;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.events.HomeActivityHasPlay3VideosEvent;
import com.velbeno.gifshow.util.WebViewHook;
import com.velbeno.utility.TextUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import abtest.FoundationPreferenceHelper;
import org.greenrobot.eventbus.EventBus;
import app.lang.ConfigValue;
import reflect.ReflectUtils;
import app.runtime.IpcLogSink;
import app.webview.WebViewConfig;

public final class WebViewAssetCheckRunnable implements Runnable {
    public static final WebViewAssetCheckRunnable playEventTask = new WebViewAssetCheckRunnable(0);
    public static final WebViewAssetCheckRunnable webViewAssetTask = new WebViewAssetCheckRunnable(1);
    /**
     * 0 selects the event post; every other value runs the WebView path check.
     */
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                List list = ExperimentHelper.listeners;
                EventBus.getDefault().post(new HomeActivityHasPlay3VideosEvent(3));
                return;
            default:
                AtomicBoolean atomicBoolean = WebViewHook.hooked;
                System.out.println("updateWVSourceDirOrAssetPaths");
                ConfigValue configValue = WebViewConfig.config;
                try {
                    // The looked-up Method is cached in a static field, so the reflective search
                    // runs once per process unless it yields null.
                    if (WebViewHook.loadedPackageInfoMethod == null) {
                        Object[] objArr = new Object[0];
                        Map methodCache = ReflectUtils.cache;
                        Method lookedUp;
                        try {
                            lookedUp = ReflectUtils.findMethod(Class.forName("android.webkit.WebViewFactory"),
                                    "getLoadedPackageInfo", objArr);
                        } catch (Throwable e) {
                            // Lookup failures are rethrown unchecked and end in the outer catch,
                            // which leaves the cache unset so the next run tries again.
                            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                        }
                        WebViewHook.loadedPackageInfoMethod = lookedUp;
                    }
                    Method method = WebViewHook.loadedPackageInfoMethod;
                    if (method != null) {
                        // getLoadedPackageInfo is static, hence the null receiver; the instanceof
                        // test also rejects a null result.
                        Object invoke = method.invoke((Object) null);
                        if (invoke instanceof PackageInfo) {
                            PackageInfo packageInfo = (PackageInfo) invoke;
                            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                            if (applicationInfo != null) {
                                int sdkInt = Build.VERSION.SDK_INT;
                                // Android 10 (API 29) and above store the joined paths under
                                // wv_all_apk_path_above_9; older releases store sourceDir under
                                // wv_source_dir_below_10.
                                if (sdkInt >= Build.VERSION_CODES.Q) {
                                    // A null Method skips this release's update entirely.
                                    Method apkPathsMethod = WebViewHook.getAllApkPathsMethod();
                                    if (apkPathsMethod != null) {
                                        String[] strArr = (String[]) apkPathsMethod.invoke(applicationInfo);
                                        StringBuilder sb = new StringBuilder();
                                        int index = 0;
                                        if (strArr != null && strArr.length > 0) {
                                            int length = strArr.length;
                                            // Each unknown path is followed by a space; for
                                            // example, ["/a.apk", "/b.apk", "/c.apk"] with only
                                            // /a.apk known gives "/b.apk /c.apk " before trimming.
                                            while (index < length) {
                                                String str = strArr[index];
                                                if (!WebViewHook.isKnownPath(str)) {
                                                    sb.append(str);
                                                    sb.append(" ");
                                                }
                                                index++;
                                            }
                                        }
                                        // Drop the trailing separator
                                        String substring = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                                        // The preference write, runtime value and pathsUpdated
                                        // flag happen only inside this branch, with pathsUpdated
                                        // set last.
                                        if (!TextUtils.h(substring)) {
                                            System.out.println("update WebView allApkPaths::" + substring);
                                            SharedPreferences.Editor edit = FoundationPreferenceHelper.preferences.edit();
                                            edit.putString("wv_all_apk_path_above_9", substring);
                                            edit.apply();
                                            IpcLogSink.putRuntimeValue("WebViewAssetPathCheckHook", 1);
                                            WebViewHook.pathsUpdated.set(true);
                                        }
                                    }
                                } else {
                                    String sourceDir = applicationInfo.sourceDir;
                                    // A single unknown sourceDir is stored as it is, with no
                                    // joining.
                                    if (!WebViewHook.isKnownPath(sourceDir)) {
                                        System.out.println("update WebView sourceDir::" + sourceDir);
                                        SharedPreferences.Editor edit2 = FoundationPreferenceHelper.preferences.edit();
                                        edit2.putString("wv_source_dir_below_10", sourceDir);
                                        edit2.apply();
                                        IpcLogSink.putRuntimeValue("WebViewAssetPathCheckHook", 1);
                                        WebViewHook.pathsUpdated.set(true);
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Reflection, cast or invocation errors end here and are reported wrapped in
                    // IllegalStateException, and run returns normally.
                    CrashReporter.reportCatchException(new IllegalStateException("failed to updateWVSourceDirOrAssetPaths", th));
                }
                return;
        }
    }

    /**
     * The type picks the branch in run; the shared instances use only 0 and 1.
     */
    public WebViewAssetCheckRunnable(int type) {
        this.type = type;
    }
}
