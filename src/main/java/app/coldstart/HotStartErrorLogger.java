/*
 * Final error consumer of requestHotStartConfig. It logs the throwable under the HotConfigManager
 * tag, after HotStartErrorHandler has already run through doOnError.
 */
package app.coldstart;

import logging.DownloadLogger;

import io.reactivex.functions.Consumer;

public final class HotStartErrorLogger<T> implements Consumer<Throwable> {

    public static final HotStartErrorLogger INSTANCE = new HotStartErrorLogger<>();

    public HotStartErrorLogger() {
    }

    @Override
    public void accept(Throwable t) {
        DownloadLogger.INSTANCE.error("HotConfigManager", "hot start accept: ", t);
    }
}
