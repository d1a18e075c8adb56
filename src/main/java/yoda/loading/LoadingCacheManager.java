package yoda.loading;

import java.util.concurrent.ConcurrentHashMap;

import model.LoadingConfig;
import model.LoadingRes;

/**
 * The web container's loading looks held in memory: the configs by loading type and the cached
 * resources by md5.
 */
public final class LoadingCacheManager {
    public static final LoadingCacheManager INSTANCE = new LoadingCacheManager();
    public static final ConcurrentHashMap<String, LoadingConfig> loadingConfigMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, LoadingRes> mCachedLoadingResInfo = new ConcurrentHashMap<>();

    private LoadingCacheManager() {
    }
}
