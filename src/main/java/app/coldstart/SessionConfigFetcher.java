/*
 * Callable that returns the hot-start config JSON. It starts a fetch only when no request is
 * pending, and otherwise waits on the one already stored in HotStartConfigManager.pendingSwitches.
 */
package app.coldstart;

import checks.NullChecks;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class SessionConfigFetcher<V> implements Callable {
    public static final SessionConfigFetcher instance = new SessionConfigFetcher();

    @Override
    public Object call() throws InterruptedException, ExecutionException {
        Future<JsonObject> future;
        HotStartConfigManager hotStartConfigManager = HotStartConfigManager.instance;
        // Callers share one pending request
        synchronized (hotStartConfigManager) {
            future = HotStartConfigManager.pendingSwitches;
            if (future == null) {
                Future<JsonObject> toFuture =
                        hotStartConfigManager.fetchHotStartConfig(false, true, 0).doFinally(new ClearFutureAction(
                                hotStartConfigManager)).toFuture();
                HotStartConfigManager.pendingSwitches = toFuture;
                NullChecks.checkNotNull(toFuture);
                future = toFuture;
            }
        }
        // The wait happens outside the lock, so other callers can pick up the same future; a
        // failed fetch surfaces as ExecutionException.
        return future.get();
    }
}
