package com.kwai.network.core;

import android.content.Context;

/**
 * The media cache service that MediaCacheInitTask registers: its tracked events go to the SDK's log.
 */
public class ProvidedService implements ServiceInterface {
    @Override
    public void trackEvent(Context context, String str, long value) {
        AdLogger.info("MediaCacheService", "event:" + str + " value:" + value);
    }
}
