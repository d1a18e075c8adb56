/*
 * Declares the logging facade that this package reaches through LogManagerHolder, which takes its
 * instance from Singleton. It groups Activity lifecycle hooks, which ActivityLogCallbacks drives,
 * and report methods for show, click, page, crash, network, custom and generic events. It also
 * offers getters and setters for the current url and element packages, and session and init
 * control. Setters such as setUrlPackage return the manager itself, so calls can be chained.
 */
package com.velbeno.gifshow.log;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import java.util.List;
import java.util.Map;

import content.ContentPackage;
import event.LogEvent;
import logbuilders.ClickEventBuilder;
import logbuilders.ShowEventBuilder;
import logger.BaseLogger;
import logger.LogSettings;
import logger.SessionManager;
import logsdk.LogConfig;
import app.api2.LogPolicyHolder;
import com.google.protobuf.nano.MessageNano;
import proto.StatPackage;
import tracking.TrackSettings;

public interface LogManager2 extends BaseLogger {
    void logException(String message, Throwable throwable, String extra);

    void logError(String message, Throwable throwable);

    void logCustomEvent(String key, String value, int type);

    /**
     * ActivityLogCallbacks calls this with the activity only, without its saved-state Bundle.
     */
    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    /**
     * Each of these three setters returns the manager so a report call can follow in the same
     * chain.
     */
    LogManager2 setUrlPackage(ClientEvent.UrlPackage urlPackage);

    LogManager2 setElementPackage(ClientEvent.ElementPackage elementPackage);

    LogManager2 bindViewElement(View view, ClientEvent.ElementPackage elementPackage);

    void reportPageEnter(StatPackage statPackage);

    void reportPageLeave(StatPackage statPackage);

    void reportPageWithCallback(StatPackage statPackage, TrackSettings callback);

    void reportLogEvent(ClientLog.ReportEvent reportEvent, String tag);

    void reportTaskLog(ShowEventBuilder taskLogEvent);

    void reportEventPackage(ClickEventBuilder eventBundle);

    void reportTaskEvent(String action, int status, ClientEvent.ElementPackage elementPackage, ContentPackage contentPackage);

    void reportExceptionEvent(ClientEvent.ExceptionEvent exceptionEvent, TrackSettings callback);

    void reportElementEvent(ClientEvent.ElementPackage elementPackage, ContentPackage contentPackage, ClientEvent.ExtraPackage extraPackage);
    void reportBackgroundEvent(ClientEvent.ElementPackage elementPackage, ContentPackage contentPackage, ClientEvent.ExtraPackage extraPackage);

    void reportCrashEvent(int type, String message, String detail, MessageNano payload);

    void reportStatus(int status, String message);

    void reportNetworkEvent(int type, String message, String detail, MessageNano payload);

    /**
     * LogManagerHolder.logUrl calls this with a null TrackSettings, so implementations receive
     * null for the callback on that path.
     */
    void reportCustomEvent(String key, String value, TrackSettings callback);

    void reportViewEvent(View view, long duration, int type, int action, ClientEvent.UrlPackage urlPackage, ClientEvent.ElementPackage elementPackage, int status, String params, TrackSettings callback);

    void reportFeedPage();

    LogManager2 bindElement(View view, String name, String params, int type, int action, String value, String extra, int index);

    LogManager2 bindViewWithParams(View view, ContentPackage contentPackage);

    void reportShow(ClientEvent.ShowEvent showEvent);

    void reportShowEvent(long duration, ClientEvent.ShowEvent showEvent, TrackSettings callback);

    void reportClickEvent(ClientEvent.ClickEvent clickEvent);

    void reportClickEventWithCallback(ClientEvent.ClickEvent clickEvent, TrackSettings callback);

    void flush();

    void reportLaunchEvent(ClientEvent.LaunchEvent launchEvent);

    void reportActionEvent(int action, ClientEvent.ElementPackage elementPackage, ContentPackage contentPackage);

    /**
     * DevAnalysisEventTask stores a one-entry JSON object string here under the key
     * "dev_analysis_event".
     */
    void setUserParam(String key, String value);

    void reportShareEvent(ClientEvent.ShareEvent shareEvent);

    void reportCustomStatEvent(ClientStat.CustomStatEvent customStatEvent, TrackSettings callback);

    void reportCustomProtoEvent(ClientStat.CustomProtoEvent customProtoEvent, TrackSettings callback);

    /**
     * MethodCostTask sends its method-cost LogEvent through here with realtime set to false.
     */
    void reportEvent(LogEvent logEvent);

    void updateTagMap(Map<Integer, List<String>> tagMap);

    void putTag(String key, String value);

    void registerParamsProvider(LogPolicyHolder provider);

    void setExtraParamsProvider(LogPolicyHolder provider);

    ClientEvent.UrlPackage getUrlPackage();

    ClientEvent.UrlPackage getCurrentUrlPackage();

    ClientEvent.ElementPackage getElementPackage();

    ClientEvent.ElementPackage getPageElementPackage();

    /**
     * Like the setters above, these return a LogManager2 so calls can be chained.
     */
    LogManager2 withUrlPackage(ClientEvent.UrlPackage urlPackage);

    LogManager2 withElementPackage(ClientEvent.ElementPackage elementPackage);

    String getSessionId();

    void resetSession();

    void startNewSession();

    LogSettings getLogConfig();

    SessionManager getSessionManager();

    boolean isDebugMode();

    void setReportEnabled(boolean enabled);

    /**
     * Takes the context, a LogConfig, the Application and two flags, one for debug and one for
     * main process.
     */
    void init(Context context, LogConfig initParams, Application application, boolean debug, boolean mainProcess);
}
