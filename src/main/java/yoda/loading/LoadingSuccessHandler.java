/*
 * One shared, field-free success consumer; it ignores the emitted value and writes a fixed log
 * line.
 */
package yoda.loading;

import app.yoda.log.BridgeLogger;
import io.reactivex.functions.Consumer;

/**
 * Logs that the default loading is shown.
 */
public final class LoadingSuccessHandler implements Consumer<Object> {
    public static final LoadingSuccessHandler INSTANCE = new LoadingSuccessHandler();

    @Override
    public void accept(Object result) {
        BridgeLogger.INSTANCE.logInfo("Yoda show loading success - default");
    }
}
