package logutil;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.LogDebugReporter;
import com.velbeno.gifshow.log.LogManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import heartbeat.HeartBeatManager;
import logmodel.ViewModule;
import logpolicy.UploadPolicy;
import logsdk.LogConfig;
import viewlog.ViewLogUtils;

/**
 * Small helpers of the log SDK: its own error log, key lists and sampling, page codes and url
 * packages of views.
 */
public final class LogUtil {
    public static final String TAG = "LogSdk";
    private static final Map<ClientLog.ReportEvent, String> HEART_BEAT_KEYS =
            Collections.synchronizedMap(new WeakHashMap<ClientLog.ReportEvent, String>());
    /** Whether the log SDK runs in debug mode (LogManager.init's debugMode). */
    public static final Lazy<Boolean> debugEnabled = LazyKt.lazy(() -> LogManager.debugMode);
    /** Whether logging is on, read anew on each call. */
    public static final Function0<Boolean> enabledFlag = () -> LogManager.configFlags.isClientLogEnabled();

    private LogUtil() {
    }

    public static void logError(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }

    /** Logs the error; reports it as a debug event for the sampled share (ratio) of calls. */
    public static void logErrorSampled(Throwable throwable, String message, float ratio, int type) {
        logError(throwable, message);
        if (Sampler.isHit(ratio)) {
            LogDebugReporter.INSTANCE.report("logging_error_" + type, message + "\n" + Log.getStackTraceString(throwable));
        }
    }

    /** Logs the error and reports it as a debug event, so it reaches the log store too. */
    public static void reportError(Throwable throwable, String message) {
        logError(throwable, message);
        LogDebugReporter.INSTANCE.report("logging_error", message + "\n" + Log.getStackTraceString(throwable));
    }

    /** True when key is one of the listed keys. */
    public static boolean containsKey(List<String> keys, String key) {
        return keys != null && key != null && keys.contains(key);
    }

    /** True when key has a sample ratio below 1 and this event falls outside it. */
    public static boolean isSampledOut(Map<String, Float> ratios, String key) {
        if (ratios == null || key == null) {
            return false;
        }
        Float ratio = ratios.get(key);
        return ratio != null && Sampler.isDropped(ratio);
    }

    public static String dbName() {
        LogConfig config = LogManager.config;
        return config != null ? config.getDatabaseName() : "";
    }

    /** Counts the heart beat of this key as sent, and keeps the key with its event. */
    public static void markHeartBeat(ClientLog.ReportEvent event, String key) {
        HEART_BEAT_KEYS.put(event, key);
        HeartBeatManager.mark(key);
    }

    /** The heart beat key markHeartBeat kept with this event; "" for any other event. */
    public static String getLogKey(ClientLog.ReportEvent event) {
        String key = event == null ? null : HEART_BEAT_KEYS.get(event);
        return key == null ? "" : key;
    }

    /** Suffix of the log handler's storage: the process name's part after ':', "main" without one. */
    public static String getLogStorageSuffix() {
        String process = LogManager.processName;
        int colon = process == null ? -1 : process.indexOf(':');
        return colon < 0 ? "main" : process.substring(colon + 1);
    }

    /** page2 when set, else the page's name; "" without a url package. */
    public static String pageCode(ClientEvent.UrlPackage urlPackage) {
        if (urlPackage == null) {
            return "";
        }
        if (!TextUtils.isEmpty(urlPackage.page2)) {
            return urlPackage.page2;
        }
        return ActionNames.pageName(urlPackage.page);
    }

    public static String policyName(UploadPolicy policy) {
        return policy != null ? policy.name() : null;
    }

    /** The url package a view bound with LogManager2.bindElement stands for. */
    public static ClientEvent.UrlPackage urlPackageFromModule(ViewModule module) {
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.category = module.type;
        urlPackage.page = module.action;
        urlPackage.page2 = module.name != null ? module.name : "";
        urlPackage.params = module.params != null ? module.params : "";
        urlPackage.subPages = module.value != null ? module.value : "";
        urlPackage.identity = module.extra != null ? module.extra : "";
        return urlPackage;
    }

    /** The page of the view's activity, named after its screen; null for a detached view. */
    public static ClientEvent.UrlPackage urlPackageFromView(View view) {
        Activity activity = view != null ? ViewLogUtils.activityOf(view) : null;
        if (activity == null) {
            return null;
        }
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.category = 1;
        urlPackage.page2 = ViewLogUtils.screenName(activity, view);
        return urlPackage;
    }
}
