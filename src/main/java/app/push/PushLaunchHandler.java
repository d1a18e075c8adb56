/*
 * Handles app launches from push notifications: handleIntent checks for a server_key extra and
 * hands the intent to processDataMessage, which logs the ids and, when message_id and server_key
 * are both present, reports a PUSH task event carrying them. The same class also serves as a
 * callback for several SDK interfaces, turning security results, key-value stats and bridge errors
 * into crash reports, custom stat events or logged errors. Static helpers read a system property
 * by reflection, map EXIF orientation codes to rotation degrees and open or close trace sections.
 */
package app.push;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;

import androidx.recyclerview.widget.q_2;

import app.hardware.AppContextHolder;

import bridge.BridgeErrorListener;

import app.bridge3.BridgeRequestContext;

import checks.NullChecks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.kuaishou.android.security.base.exception.KSException;
import com.kuaishou.android.security.base.log.KSecuritySdkILog;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.torrotra.snaplaycoin.R;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.lib.ksnsc.NSCFacade;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;

import compat.SdkVersion;

import diagnostics.ErrorLog;

import app.errors.Logger;

import app.flags.FlagSet;
import app.flags.FlagSets;
import app.flags.FlagSupplier;
import app.flagsource.FlagSource;

import formatting.LogFormatter;

import app.runtime.IpcLogSink;

import java.lang.reflect.Method;
import java.util.List;

import listeners.PushListener;

import app.storage3.BaseStatReporter;

import security.SecurityCallback;

import logbuilders.ShowEventBuilder;

import tasks.TaskResult;

import tracking.TrackSettings;

import params.ElementParams;

/**
 * 推送启动处理：解析推送点击启动的 Intent 并上报点击事件，同时实现若干 SDK 回调。
 */
public class PushLaunchHandler implements BridgeErrorListener, Continuation, SecurityCallback, KSecuritySdkILog, NSCFacade.NSCallback, FlagSupplier {
    public static final int[] themeAttrs = {R.attr.afa};
    public static final int[] viewAttrs = {android.R.attr.label, android.R.attr.id};
    public static final PushLaunchHandler INSTANCE
        = new PushLaunchHandler();
    /**
     * A second instance held under the Continuation type, distinct from INSTANCE.
     */
    public static final Continuation then
        = new PushLaunchHandler();
    public static Integer pendingCode;

    public static boolean enabled;

    public static boolean active;
    public static boolean initialized;

    public static PushListener listener;

    @Override
    public void onResult(int kvType, String res) {
        IpcLogSink.putConfig("QNH", "hwk-ink-" + kvType);
        // Only codes of 1000 or more are reported; for example kvType 1001 stores the config value
        // hwk-ink-1001 and sends res to the crash reporter.
        if (kvType >= 1000) {
            CrashReporter.reportCatchException(res);
        }
    }

    public static final String getSystemProperty(String propertyName, String defaultValue) {
        try {
            // SystemProperties is a hidden platform class, so its static get is reached by
            // reflection; the receiver passed to invoke is ignored for a static method.
            Class<?> propClass = Class.forName("android.os.SystemProperties");
            Method method = propClass.getMethod("get", String.class, String.class);
            return (String) method.invoke(propClass, propertyName, defaultValue);
        } catch (Exception e) {
            CrashReporter.logException(e);
            return defaultValue;
        }
    }

    @Override
    public Object get() {
        FlagSet result = FlagSets.current;
        return FlagSource.INSTANCE.getFlags().readFlag();
    }

    @Override
    public Object then(Task task) {
        // The task's result must be a TaskResult; its wrapped value is returned.
        return ((TaskResult) task.getResult()).getValue();
    }

    public static final void processDataMessage(Intent intent) {
        Bundle extras = intent.getExtras();
        // Throws when the intent carries no extras; handleIntent catches and logs that.
        NullChecks.checkNotNull(extras);
        String messageId = extras.getString("message_id");
        String serverKey = extras.getString("server_key");
        extras.getString("provider");
        BaseStatReporter.formatKey("PushLaunchProcessor", "processDataMessage", "serverKey=" + serverKey);
        BaseStatReporter.formatKey("PushStatusReporter", "start reportClicked", "messageId:" + messageId);
        BaseStatReporter.formatKey("PushStatusReporter", "start reportClicked", "serverKey:" + serverKey);
        // Without either id the method only writes the three log lines above and reports nothing.
        if (messageId != null && serverKey != null) {
            LogManager2 logManager2 = LogManagerHolder.logManager;
            ShowEventBuilder taskEvent = new ShowEventBuilder();
            taskEvent.type = 1;
            ElementParams elementParams = new ElementParams();
            elementParams.values.put("message_id", TextUtils.emptyIfNull(messageId));
            // The provider sent in the event is the literal firebase, not the provider extra read
            // above.
            elementParams.values.put("provider", TextUtils.emptyIfNull("firebase"));
            elementParams.values.put("server_key", TextUtils.emptyIfNull(serverKey));
            String params = elementParams.build();
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "PUSH";
            elementPackage.params = params;
            taskEvent.elementPackage = elementPackage;
            logManager2.reportTaskLog(taskEvent);
        }
    }

    /**
     * Maps EXIF orientation codes to clockwise degrees: 3 gives 180, 6 gives 90, 8 gives 270, and
     * every other value, including the mirrored codes, gives 0.
     */
    public static int rotationFromOrientation(int i) {
        if (i == 3) {
            return 180;
        }
        if (i == 6) {
            return 90;
        }
        return i != 8 ? 0 : 270;
    }

    public static void beginTrace(String sectionName) {
        // Trace exists from API 18, and beginTrace and endTrace share the same check so sections
        // stay paired.
        if (SdkVersion.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endTrace() {
        if (SdkVersion.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    /**
     * Tri-state: handleIntent turns null into true and true into false, and false stays false, so
     * it is true only after the first call.
     */
    public static Boolean pushLaunched;

    public static final void handleIntent(Intent intent) {
        if (AppContextHolder.isNull(pushLaunched)) {
            pushLaunched = true;
        } else if (NullChecks.areEqual(pushLaunched, true)) {
            pushLaunched = false;
        }
        // A null intent or one without server_key is logged as not launched from push and ends the
        // call.
        boolean isHasPush = intent != null && intent.hasExtra("server_key");
        if (!isHasPush) {
            String tag = "PushLaunchProcessor";
            String method = "handleIntent";
            String msg = "is not launch from push";
            boolean isMessEmpty = msg.length() == 0;
            if (isMessEmpty) {
                q_2.logTag('[', tag, '-', method, ']');
            } else {
                LogFormatter.buildPrefix('[', tag, '-', method, "][").append(msg).append(']');
            }
            return;
        }
        // Any Throwable from processing, such as missing extras, is caught here and not rethrown;
        // its message goes into the same tag format, with the bare tag used when the message is
        // null or empty.
        try {
            NullChecks.checkNotNull(intent);
            processDataMessage(intent);
        } catch (Throwable e) {
            String err = e.getMessage();
            String tag = "PushLaunchProcessor";
            String method = "handleIntent";
            boolean isMessEmpty = err == null || err.length() == 0;
            if (isMessEmpty) {
                q_2.logTag('[', tag, '-', method, ']');
            } else {
                LogFormatter.buildPrefix('[', tag, '-', method, "][").append(err).append(']');
            }
        }
    }

    @Override
    public void onSecuriySuccess() {
        List<Exception> errors = ErrorLog.errors;
        System.currentTimeMillis();
    }

    @Override
    public void onSeucrityError(KSException error) {
        List<Exception> errors = ErrorLog.errors;
        ErrorLog.record(error);
    }

    @Override
    public void report(String key, String val) {
        LogManager2 logManager2 = LogManagerHolder.logManager;

        ClientStat.CustomStatEvent cusEvent = new ClientStat.CustomStatEvent();
        cusEvent.key = key;
        // A null value is sent as an empty string, and the event is tagged with the source
        // securitysdk.
        if (val == null){
            val = "";
        }
        cusEvent.value = val;

        TrackSettings trackSettings = new TrackSettings();
        trackSettings.source = "securitysdk";
        logManager2.reportCustomStatEvent(cusEvent, trackSettings);
    }

    @Override
    public boolean onError(BridgeRequestContext ctx, int errorCode, Exception ex) {
        // Always returns true after passing the exception to Logger with the flag false.
        Logger.handleException(ctx.getContext(), ex, false);
        return true;
    }


}
