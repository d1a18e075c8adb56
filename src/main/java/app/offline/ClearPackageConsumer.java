package app.offline;

import kotlin.Unit;
import io.reactivex.functions.Consumer;
import app.yoda.log.BridgeLogger;

/**
 * Logs the clear once the clear task emits Unit. It holds no state.
 */
public final class ClearPackageConsumer<T> implements Consumer {
    public static final ClearPackageConsumer INSTANCE = new ClearPackageConsumer<>();

    @Override
    public void accept(Object o) {
        Unit unit = (Unit) o;
        BridgeLogger.INSTANCE.logInfo("Clear offline package.");
    }
}
