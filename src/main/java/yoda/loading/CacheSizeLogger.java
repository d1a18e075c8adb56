/*
 * RxJava success callback that ignores its Unit value and logs the sizes of LoadingCacheManager's
 * loadingConfigMap and mCachedLoadingResInfo.
 */
package yoda.loading;

import app.yoda.log.BridgeLogger;
import aegon.chrome.base.LogStringBuilder;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class CacheSizeLogger<T> implements Consumer<Unit> {
    public static final CacheSizeLogger INSTANCE = new CacheSizeLogger();

    @Override
    public void accept(Unit unit) {
        // Example: with 3 configs and 5 resource records the line reads "Add loading info to
        // cache. [config: 3 res: 5]".
        BridgeLogger.INSTANCE.logInfo(LogStringBuilder.create("Add loading info to cache. [config: ")
                .append(LoadingCacheManager.loadingConfigMap.size())
                .append(" res: ")
                .append(LoadingCacheManager.mCachedLoadingResInfo.size())
                .append(']').toString());
    }
}
