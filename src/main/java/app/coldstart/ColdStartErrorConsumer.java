/*
 * Logs each error that reaches the cold start request's subscriber under the ColdConfigManager
 * tag; the stream then ends.
 */
package app.coldstart;

import logging.DownloadLogger;

import io.reactivex.functions.Consumer;

public final class ColdStartErrorConsumer<T> implements Consumer {

    public static final ColdStartErrorConsumer INSTANCE = new ColdStartErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        DownloadLogger.INSTANCE.logError("ColdConfigManager", "cold start accept: ", error);
    }
}
