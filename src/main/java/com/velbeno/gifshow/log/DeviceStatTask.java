/*
 * Retryable task that reports a device stat event. It wraps the event in a stat package and tries
 * to attach the current font scale as JSON extra data on a fresh track settings object. It then
 * builds a routed stat report through the log manager and dispatches it without force or realtime.
 */
package com.velbeno.gifshow.log;

import android.content.Context;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.utility.AppContextHolder;

import java.util.Objects;

import logutil.LogUtil;
import proto.StatPackage;
import tracking.TrackSettings;
import task.RetryTask;
import kotlin.Lazy;

public class DeviceStatTask extends RetryTask {
    public final ClientStat.DeviceStatEvent deviceStatEvent;
    public final LogManager logManager;

    @Override
    public void execute() {
        StatPackage statPackage = new StatPackage();

        statPackage.deviceStatEvent = deviceStatEvent;
        JsonObject extra = null;
        try {
            Lazy<Boolean> debugEnabled = LogUtil.debugEnabled;
            // The log manager's own context comes first and the app-wide one is the fallback; if
            // both are null, requireNonNull throws and the catch leaves extra null.
            Context context = logManager.context != null ? logManager.context : AppContextHolder.appContext;
            Objects.requireNonNull(context);

            float fontScale = context.getResources().getConfiguration().fontScale;
            extra = new JsonObject();
            extra.addProperty("font_scale", fontScale);

        } catch (Throwable tr) {
            // 取不到字体缩放时不附带 extra
        }

        TrackSettings session = new TrackSettings();
        session.extra = extra;
        final ClientLog.ReportEvent reportEvent = logManager.buildStatEventWithRoute(statPackage, session);
        logManager.dispatchEvent(reportEvent, false, false);
    }

    public DeviceStatTask(LogManager logManager, ClientStat.DeviceStatEvent deviceStatEvent) {
        this.logManager = logManager;
        this.deviceStatEvent = deviceStatEvent;
    }
}
