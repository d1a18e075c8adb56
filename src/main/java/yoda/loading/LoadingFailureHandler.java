package yoda.loading;

import app.yoda.log.BridgeLogger;
import io.reactivex.functions.Consumer;

/**
 * Logs a default loading that could not be shown.
 */
public final class LoadingFailureHandler implements Consumer<Throwable> {
    public static final LoadingFailureHandler INSTANCE = new LoadingFailureHandler();

    @Override
    public void accept(Throwable error) {
        BridgeLogger.INSTANCE.logThrowable(error);
    }
}
