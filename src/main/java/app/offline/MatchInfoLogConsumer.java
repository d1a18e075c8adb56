/*
 * Logs how many entries the shared handler's match info map holds for each Unit it receives,
 * reading the size at the moment accept runs.
 */
package app.offline;

import app.yoda.log.BridgeLogger;
import kotlin.Unit;

import io.reactivex.functions.Consumer;

public final class MatchInfoLogConsumer<T> implements Consumer<Unit> {
    public final OfflinePackageHandler manager;

    public MatchInfoLogConsumer(OfflinePackageHandler offlinePackageHandler) {
        this.manager = offlinePackageHandler;
    }

    @Override
    public void accept(Unit it) {
        BridgeLogger.INSTANCE.logInfo(new StringBuilder("Add offline package match info to cache size-").append(this.manager.matchInfoMap.size()).append('.').toString());
    }
}
