package com.kwai.yoda.logger;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.evvetra.BridgeCallback;
import session.SessionLogger;

/**
 * The web container's reports of what a page did; a bridge call goes to the page's session as a
 * "bridge" event.
 */
public final class YodaLogger {

    private YodaLogger() {
    }

    /**
     * Reports one bridge call from its start to now with its result code (1 success) and error; a
     * view without a session reports nothing.
     */
    public static void reportBridgeInvokeEvent(YodaBaseWebView webView, long startTimestamp, String nameSpace,
            String command, String resultJson, int result, String errorMessage) {
        SessionLogger logger = webView != null ? webView.getSessionLogger() : null;
        if (logger == null) {
            return;
        }
        BridgeCallback invokeContext = new BridgeCallback();
        invokeContext.namespace = nameSpace;
        invokeContext.api = command;
        invokeContext.receiveTime = startTimestamp;
        invokeContext.callbackTime = System.currentTimeMillis();
        logger.nativeBatchEvent(invokeContext, result, errorMessage, resultJson);
    }
}
