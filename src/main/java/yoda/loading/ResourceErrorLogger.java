/*
 * RxJava error callback that hands each throwable to BridgeLogger through one shared, stateless
 * INSTANCE.
 */
package yoda.loading;

import app.yoda.log.BridgeLogger;
import io.reactivex.functions.Consumer;

public final class ResourceErrorLogger<T> implements Consumer<Throwable> {
    public static final ResourceErrorLogger INSTANCE = new ResourceErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        BridgeLogger.INSTANCE.logThrowable(throwable);
    }
}
