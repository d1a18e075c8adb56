package yoda.loading;

import java.io.File;

import app.yoda.log.BridgeLogger;
import io.reactivex.functions.Consumer;
import model.LoadingRes;
import storage.LoadingStorage;

/**
 * A loading resource that is downloaded and unpacked: it is marked "DOWNLOADED" and stored, so the
 * loading views can show it and later runs skip it.
 */
public final class ResourceLoadInfo implements Consumer<File> {
    public final LoadingRes info;

    public ResourceLoadInfo(LoadingRes info) {
        this.info = info;
    }

    @Override
    public void accept(File folder) {
        info.status = "DOWNLOADED";
        LoadingCacheManager.mCachedLoadingResInfo.put(info.md5, info);
        LoadingStorage storage = LoadingCacheManager.INSTANCE.getStorage();
        if (storage != null) {
            storage.insertLoadingResource(info);
        }
        BridgeLogger.INSTANCE.logInfo("Yoda loading resource ready - " + info.md5);
    }
}
