/*
 * RxJava success callback that ignores its Unit value and logs the current size of
 * loadingConfigMap.
 */
package yoda.loading;

import app.yoda.log.BridgeLogger;
import aegon.chrome.base.LogStringBuilder;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class ConfigUpdateLogger<T> implements Consumer<Unit> {
    public static final ConfigUpdateLogger INSTANCE = new ConfigUpdateLogger();

    @Override
    public void accept(Unit unit) {
        // Example: with 4 configs in the map the logged line is "Update loading config. [4]".
        BridgeLogger.INSTANCE.logInfo(LogStringBuilder.create("Update loading config. [")
                .append(LoadingCacheManager.loadingConfigMap.size())
                .append(']')
                .toString());
    }
}
