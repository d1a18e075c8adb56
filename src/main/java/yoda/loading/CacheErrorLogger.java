/*
 * RxJava error callback that hands each throwable to BridgeLogger through one shared, stateless
 * INSTANCE.
 */
package yoda.loading;

import app.yoda.log.BridgeLogger;
import io.reactivex.functions.Consumer;

public final class CacheErrorLogger<T> implements Consumer<Throwable> {
    public static final CacheErrorLogger INSTANCE = new CacheErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        BridgeLogger.INSTANCE.logThrowable(throwable);
    }
}
