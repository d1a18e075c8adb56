/*
 * Callable that replaces every loading config, in memory and in storage, with the given list, and
 * returns Unit once the list is saved.
 */
package yoda.loading;

import java.util.List;
import java.util.concurrent.Callable;
import model.LoadingConfig;
import storage.LoadingStorage;
import kotlin.Unit;

public final class ReplaceLoadingConfigTask implements Callable<Unit> {
    public final List<LoadingConfig> resInfoList;

    @Override
    public Unit call() {
        // Clearing first makes loading types that are absent from the new list disappear, not
        // linger.
        LoadingCacheManager.loadingConfigMap.clear();
        LoadingStorage storage = LoadingCacheManager.INSTANCE.getStorage();
        if (storage != null) {
            storage.clear();
        }

        // resInfoList must be non-null; a null list throws here after the map and storage have
        // already been cleared. With a duplicate loadingType the last one wins in the map, but the
        // full list, duplicates included, is saved below.
        for (LoadingConfig resInfo : this.resInfoList) {
            LoadingCacheManager.loadingConfigMap.put(resInfo.loadingType,
                    resInfo);
        }

        LoadingStorage loadingStorage = LoadingCacheManager.INSTANCE.getStorage();
        if (loadingStorage != null) {
            loadingStorage.saveConfigList(this.resInfoList);
            return Unit.INSTANCE;
        } else {
            // Without storage, the in-memory map is still replaced but nothing is saved.
            return null;
        }
    }

    public ReplaceLoadingConfigTask(List<LoadingConfig> resInfoList) {
        this.resInfoList = resInfoList;
    }
}
