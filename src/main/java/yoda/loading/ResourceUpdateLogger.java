/*
 * RxJava success callback that ignores its Unit value and logs "Update loading resource." together
 * with the current size of loadingConfigMap.
 */
package yoda.loading;

import app.yoda.log.BridgeLogger;
import aegon.chrome.base.LogStringBuilder;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class ResourceUpdateLogger<T> implements Consumer<Unit> {
    public static final ResourceUpdateLogger INSTANCE = new ResourceUpdateLogger();

    @Override
    public void accept(Unit unit) {
        // Example: with 2 entries in loadingConfigMap the logged line is "Update loading resource.
        // [2]".
        BridgeLogger.INSTANCE.logInfo(LogStringBuilder.create("Update loading resource. [")
                .append(LoadingCacheManager.loadingConfigMap.size())
                .append(']')
                .toString());
    }
}
