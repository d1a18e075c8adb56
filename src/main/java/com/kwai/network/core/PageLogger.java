package com.kwai.network.core;

/**
 * Logs what happens on an ad page under the ad's track id.
 */
public final class PageLogger {
    public void logLifecycle(String adId, String event) {
        TrackLogger.instance.log(adId, "page " + event);
    }

    public void logShowFailed(String adId, String message) {
        TrackLogger.instance.logFailure(adId, "page show failed: " + message);
    }
}
