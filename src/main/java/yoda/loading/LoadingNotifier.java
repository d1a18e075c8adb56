/*
 * Runs as a subscribe hook: when the cached loading stream is subscribed, it logs a start line
 * naming the loading type.
 */
package yoda.loading;

import app.yoda.log.BridgeLogger;
import aegon.chrome.base.LogStringBuilder;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Logs that a cached loading of this type starts.
 */
public final class LoadingNotifier implements Consumer<Disposable> {
    public final String loadingType;

    public LoadingNotifier(String loadingType) {
        this.loadingType = loadingType;
    }

    @Override
    public void accept(Disposable disposable) {
        // The disposable is unused; only the type goes into the message.
        BridgeLogger.INSTANCE.logInfo(LogStringBuilder.create("Yoda show loading start - ").append(loadingType).toString());
    }
}
