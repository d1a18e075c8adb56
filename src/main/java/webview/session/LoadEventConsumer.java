/*
 * A single shared RxJava Consumer that takes TimedEvent items and passes each usable one to
 * WebViewLoadReporter.reportWebViewLoadEvent with its type, data, logger and extra. An event is
 * dropped, with only a debug line, when it is null, when its type is null or empty, or when it has
 * no logger. These checks run in that order. An exception thrown by the reporter is caught and
 * logged with its stack trace.
 */
package webview.session;

import android.util.Log;

import io.reactivex.functions.Consumer;

import app.webview.report.TimedEvent;
import app.webview.report.WebViewLoadReporter;

public final class LoadEventConsumer<T> implements Consumer {
    public static final LoadEventConsumer instance = new LoadEventConsumer();



    @Override
    public void accept(Object value) {
        TimedEvent event = (TimedEvent) value;
        if (event == null) {
            com.facebook.internal.f_2.logDebug("WebViewLoadReporter", "--- reportWebViewLoadEvent, message is null, so return");
        } else {
            String eventType = event.eventType;
            if (eventType == null || eventType.length() == 0) {
                com.facebook.internal.f_2.logDebug("WebViewLoadReporter",
                        "--- reportWebViewLoadEvent, event is null, so return");
            } else if (event.logger == null) {
                com.facebook.internal.f_2.logDebug("WebViewLoadReporter",
                        "--- reportWebViewLoadEvent, session not exist" + "webViewEventType:" + event.eventType);
            } else {
                com.facebook.internal.f_2.logDebug("WebViewLoadReporter",
                        "--- reportWebViewLoadEvent start, webViewEventType:" + event.eventType
                                + ", sessionId:" + event.logger.sessionId);
                // Catching the exception here keeps a failed report inside this consumer.
                try {
                    WebViewLoadReporter.reportWebViewLoadEvent(event.eventType, event.data, event.logger, event.extra);
                } catch (Exception e) {
                    com.facebook.internal.f_2.logDebug("WebViewLoadReporter",
                            "--- reportWebViewLoadEvent, exception:" + e + ",  " + Log.getStackTraceString(e));
                }
            }
        }
    }
}
