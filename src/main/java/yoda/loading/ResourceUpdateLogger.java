package yoda.loading;

import app.yoda.log.BridgeLogger;
import aegon.chrome.base.LogStringBuilder;
import io.reactivex.functions.Consumer;
import unit.KotlinUnit;

public final class ResourceUpdateLogger<T> implements Consumer<KotlinUnit> {
    public static final ResourceUpdateLogger INSTANCE = new ResourceUpdateLogger();

    @Override
    public void accept(KotlinUnit unit) {
        // Logs after a resource sync, e.g. "Update loading resource. [4]". The number is the
        // config map size.
        BridgeLogger.INSTANCE.logInfo(LogStringBuilder.create("Update loading resource. [")
                .append(LoadingCacheManager.loadingConfigMap.size())
                .append(']')
                .toString());
    }
}
