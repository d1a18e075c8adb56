package app.offline;

import common.KotlinUnit;
import io.reactivex.functions.Consumer;
import app.yoda.log.BridgeLogger;

/**
 * Logs the clear once the clear task emits KotlinUnit. It holds no state.
 */
public final class ClearPackageConsumer<T> implements Consumer {
    public static final ClearPackageConsumer INSTANCE = new ClearPackageConsumer<>();

    @Override
    public void accept(Object o) {
        KotlinUnit unit = (KotlinUnit) o;
        BridgeLogger.INSTANCE.logInfo("Clear offline package.");
    }
}
