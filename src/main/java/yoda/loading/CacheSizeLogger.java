package yoda.loading;

import app.yoda.log.BridgeLogger;
import aegon.chrome.base.LogStringBuilder;
import io.reactivex.functions.Consumer;
import unit.KotlinUnit;

public final class CacheSizeLogger<T> implements Consumer<KotlinUnit> {
    public static final CacheSizeLogger INSTANCE = new CacheSizeLogger();

    @Override
    public void accept(KotlinUnit unit) {
        // Logs both map sizes after preloading, e.g. "Add loading info to cache. [config: 3 res:
        // 5]".
        BridgeLogger.INSTANCE.logInfo(LogStringBuilder.create("Add loading info to cache. [config: ")
                .append(LoadingCacheManager.loadingConfigMap.size())
                .append(" res: ")
                .append(LoadingCacheManager.mCachedLoadingResInfo.size())
                .append(']').toString());
    }
}
