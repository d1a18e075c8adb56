/*
 * Bridges SDK initialization results to a public init callback. On completion, success is reported
 * only when the result is an initialized config holder. The exception gatherer service is started
 * either way when registered. Start and error events are ignored, so a failure never reaches the
 * callback.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.KwaiInitCallback;

public class SdkInitCallbackHandler implements InitListener {
    public final KwaiInitCallback callback;

    public SdkInitCallbackHandler(KwaiInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(Object o, Object o2) {
        AdConfigHolder bootstrap = (AdConfigHolder) o;

        if (callback != null && bootstrap != null && bootstrap.initialized) {
            callback.onSuccess();
        }

        ExceptionGatherer gatherer = ServiceManager.get(ExceptionGatherer.class);
        if (gatherer == null) {
            AdLogger.warn("Alliance-SdkInitCallback", "exceptionGatherer is null.");
        } else {
            gatherer.start();
        }
    }

    @Override
    public void onError(Object o) {

    }
}
