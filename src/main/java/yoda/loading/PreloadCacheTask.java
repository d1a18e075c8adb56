/*
 * Callable that fills LoadingCacheManager's in-memory maps from LoadingStorage. Configs go into
 * loadingConfigMap keyed by loadingType. Resource records then go into mCachedLoadingResInfo keyed
 * by md5, and records whose files are missing are dropped from both the map and storage. It
 * returns Unit once the resource list was processed, and null when storage or the resource list is
 * unavailable.
 */
package yoda.loading;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;
import model.LoadingConfig;
import model.LoadingRes;
import storage.LoadingStorage;
import kotlin.Unit;

public final class PreloadCacheTask implements Callable<Unit> {
    public static final PreloadCacheTask INSTANCE = new PreloadCacheTask();

    @Override
    public Unit call() {
        // Storage is fetched again before each step, so each step checks for null on its own and a
        // missing storage just skips that step.
        LoadingStorage storage = LoadingCacheManager.INSTANCE.getStorage();
        if (storage != null) {
            Iterable<LoadingConfig> configList = storage.getConfigList();
            if (configList != null) {
                for (LoadingConfig config : configList) {
                    // With a duplicate loadingType, the config that comes later in the list
                    // overwrites the earlier one.
                    LoadingCacheManager.loadingConfigMap
                            .put(config.loadingType, config);
                }
            }
        }

        LoadingStorage loadingStorage = LoadingCacheManager.INSTANCE.getStorage();
        if (loadingStorage != null) {
            Iterable<LoadingRes> resList = loadingStorage.getResList();
            if (resList != null) {
                for (LoadingRes info : resList) {
                    File file = LoadingCacheManager.getFile(info.md5);
                    // Only records whose unpacked files are present and not empty stay cached
                    boolean isUsedFile = file.exists() && !com.kwai.frog.game.combus.utils.FileUtils.isEmpty(file);
                    if (isUsedFile) {
                        LoadingCacheManager.mCachedLoadingResInfo
                                .put(info.md5, info);
                    } else {
                        // The map may already hold this md5 from an earlier fill, so it is removed
                        // here to keep memory in line with disk.
                        Map<String, LoadingRes> doubleCheck = LoadingCacheManager.mCachedLoadingResInfo;
                        String md5 = info.md5;
                        doubleCheck.remove(md5);
                        LoadingStorage storage2 = LoadingCacheManager.INSTANCE.getStorage();
                        if (storage2 != null) {
                            // Deleting the stored record keeps later preloads from visiting the
                            // same missing resource again.
                            storage2.remove(md5);
                        }
                    }
                }
                return Unit.INSTANCE;
            } else {
                // Returns null rather than Unit when there is no resource list. Configs
                // loaded above stay in the map.
                return null;
            }
        } else {
            return null;
        }
    }
}
