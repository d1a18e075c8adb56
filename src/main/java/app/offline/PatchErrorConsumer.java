/*
 * Logs a fixed debug line for any error and discards the Throwable itself, so its type and message
 * are not recorded.
 */
package app.offline;

import io.reactivex.functions.Consumer;
import app.yoda.log.BridgeLogger;

public final class PatchErrorConsumer<T> implements Consumer {
    public static final PatchErrorConsumer INSTANCE = new PatchErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        BridgeLogger.INSTANCE.logDebug("patch error.");
    }
}
