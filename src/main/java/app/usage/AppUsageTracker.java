/*
 * Sends app-usage heartbeat events whose duration is the time since the previous report.
 * reportAppUsage updates the static lastReportTime and a per-session sequence keyed on
 * LogManager2's session id, then builds a HeartBeatEvent. It reports that event as a network event
 * only when the duration is positive, and always through reportPageWithCallback with the trigger
 * type in the extra JSON, then logs a summary. reportTrigger is the entry point used by the
 * after-launch runnable and the timer tick consumer.
 */
package app.usage;

import android.os.SystemClock;

import app.connection.Intrinsics;
import app.logging2.DownloadLogger;
import app.logging2.ModuleLogger;
import com.google.gson.JsonObject;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.StringUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import drm.ErrorLogger;

import app.route.InstanceFactories;

import io.reactivex.disposables.Disposable;

import proto.StatPackage;

import stringutil.KeyPrefixer;

import tracking.TrackSettings;

public final class AppUsageTracker {
    public static final AppUsageTracker INSTANCE = new AppUsageTracker();
    /**
     * Set at class load, so the first report measures from when AppUsageTracker was initialized.
     */
    public static long lastReportTime = SystemClock.elapsedRealtime();

    public static final Lazy lazyValue = LazyKt.lazy(InstanceFactories.TRUE_SUPPLIER);
    public static String sessionId = "";
    public static int sessionSeq = 0;
    public static Disposable timerDisposable;
    public static Runnable afterLaunchTask;

    public final void reportAppUsage(String triggerType, String triggerDetail) {
        long current = SystemClock.elapsedRealtime();
        long duration = current - lastReportTime;
        lastReportTime = current;

        LogManager2 logManager = LogManagerHolder.logManager;
        String logSessionId = logManager.getSessionId();
        // Example: three reports in one session give seq 1, 2, 3; a session id different from the
        // stored one restarts the count at 1.
        if (Intrinsics.objectsEqual(sessionId, logSessionId)) {
            sessionSeq++;
        } else {
            sessionId = logSessionId;
            sessionSeq = 1;
        }

        int seq = sessionSeq;
        ClientStat.HeartBeatEvent event = new ClientStat.HeartBeatEvent();
        event.uploadFrequency = 90000;
        event.type = 1;
        event.seq = seq;
        // "session_updated" reports a duration of 0, which also skips the network event below; the
        // long duration is cast to int, so values past Integer.MAX_VALUE ms wrap.
        event.appUseDuration = Intrinsics.objectsEqual(triggerType, "session_updated") ? 0 : (int) duration;
        event.isSwitchBackground = Intrinsics.objectsEqual(triggerType, "switch_background");
        if (event.appUseDuration > 0) {
            logManager.reportNetworkEvent(17, "", "heartBeatEvent", event);
        }
        StatPackage packageData = new StatPackage();
        packageData.heartBeatEvent = event;
        TrackSettings settings = new TrackSettings();
        settings.enabled = true;
        JsonObject extra = ErrorLogger.createJsonObject("trigger_type", triggerType);
        if (StringUtils.isNotEmpty(triggerDetail)) {
            extra.addProperty("trigger_detail", triggerDetail);
        }
        settings.extra = extra;
        logManager.reportPageWithCallback(packageData, settings);
        ModuleLogger logger = DownloadLogger.INSTANCE;
        StringBuilder builder = new StringBuilder();
        builder.append("Report app usage: (");
        builder.append(seq);
        builder.append(", ");
        builder.append(triggerType);
        builder.append(", ");
        KeyPrefixer.appendAll(builder, triggerDetail, ", ", logSessionId, ", ");
        builder.append(duration);
        builder.append(" ms)");
        logger.info("AppUsageTracker", builder.toString());
    }

    // Bit 0 of the mask selects the default trigger type; the detail is never passed on.
    public static void reportTrigger(AppUsageTracker tracker, String triggerType, String triggerDetail, int mask) {
        // Example: mask 3 from the timer tick reports "normal"; mask 2 from the after-launch
        // runnable keeps "after_launch".
        tracker.reportAppUsage((mask & 1) != 0 ? "normal" : triggerType, null);
    }
}
