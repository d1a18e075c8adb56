package yoda.loading;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import com.kwai.yoda.Yoda;

import env.AppEnvInfo;

import storage.LoadingStorage;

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

    /** The running downloads of loading resources. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    private LoadingCacheManager() {
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Where the configs and resources are kept: the container's storage. */
    public LoadingStorage getStorage() {
        return Yoda.get().getYodaStorage();
    }

    /** The folder the loading resources are kept in (files/yoda_loading), made when missing. */
    public static File getCacheDir() {
        File dir = new File(AppEnvInfo.INSTANCE.getContext().getFilesDir(), "yoda_loading");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A loading resource's file or unpacked folder, by its name (the md5 or the zip's name). */
    public static File getFile(String name) {
        return new File(getCacheDir(), name);
    }

    /** The image providers by loading resource type ("gif", "webp", ...). */
    public static final ConcurrentHashMap<String, LoadingProviderHolder> imageProviderHolders = new ConcurrentHashMap<>();

    /** The provider holder for a resource type, or null when none is registered for it. */
    public LoadingProviderHolder getImageProviderHolder(String resType) {
        return resType != null ? imageProviderHolders.get(resType) : null;
    }
}
