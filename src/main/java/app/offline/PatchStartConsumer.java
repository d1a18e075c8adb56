/*
 * Logs "patch start." for each Disposable it receives, without keeping or disposing it; INSTANCE
 * is shared because there is no state.
 */
package app.offline;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import app.yoda.log.BridgeLogger;

public final class PatchStartConsumer<T> implements Consumer {
    public static final PatchStartConsumer INSTANCE = new PatchStartConsumer<>();

    @Override
    public void accept(Object o) {
        Disposable it = (Disposable) o;
        BridgeLogger.INSTANCE.logInfo("patch start.");
    }
}
