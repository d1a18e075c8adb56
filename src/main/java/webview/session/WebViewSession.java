/*
 * Represents one web-view session. The constructor gives the session a random UUID id and copies
 * the current cookie-report flag from the shared switch manager. It then builds a SessionLogger
 * with that id and flag and registers the session in SessionRegistry under its id. endSession
 * marks the session and its logger as ended, records the end source on the logger's page load
 * tracker, and then finishes the logger.
 */
package webview.session;

import android.util.Log;

import java.util.UUID;

import host.WebViewHost;
import session.SessionLogger;

public final class WebViewSession {
    public String sessionId;
    public WebViewHost.Callback hostCallback;
    public SessionLogger logger;

    public boolean cookieReportEnabled = true;
    public boolean ended;

    public WebViewSession() {
        String sessionId = UUID.randomUUID().toString();
        this.sessionId = sessionId;
        this.cookieReportEnabled = SessionRegistry.switchManager.cookieReportEnabled;
        this.logger = new SessionLogger(sessionId, this.cookieReportEnabled);
        // A UUID string is never empty, so registration always happens here; the check only keeps
        // an empty key out of the map.
        if (!(this.sessionId.length() == 0)) {
            SessionRegistry.sessions.put(this.sessionId, this);
        }

        // A fresh Throwable's stack trace is logged to show which caller created the session.
        com.facebook.internal.f_2.logDebug("ContainerSession", "-- init, " + this.sessionId +
                ", " + "switchWebViewCookieReport:" + cookieReportEnabled + ", trace: " + Log.getStackTraceString(new Throwable()));
    }

    public void endSession(String endActionSource) {
        ended = true;
        SessionLogger logger = this.logger;
        com.facebook.internal.f_2.logDebug("SessionLogger",
                "endSession, sessionId:" + logger.sessionId + "\uff0c endActionSource\uff1a" + endActionSource);
        logger.sessionEnded = true;
        logger.pageLoadTracker.recordEndAction(endActionSource);
        logger.finish();
    }

}
