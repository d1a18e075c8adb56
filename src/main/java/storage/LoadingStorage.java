package storage;

import model.LoadingConfig;
import model.LoadingRes;
import store.OfflineStorage;

import java.util.List;

/**
 * The web container's storage: the offline package infos, and the loading-screen configs and
 * resources that the loading tasks keep and read back.
 */
public abstract class LoadingStorage extends OfflineStorage {
    public abstract void clearLoadingConfigs();

    public abstract void clearLoadingResources();

    public abstract List<LoadingConfig> getLoadingConfigs();

    public abstract List<LoadingRes> getLoadingResources();

    public abstract void insertLoadingConfigs(List<LoadingConfig> infoList);

    public abstract void insertLoadingResource(LoadingRes res);

    public abstract void insertLoadingResources(List<LoadingRes> infoList);

    public abstract void deleteLoadingResByMd5(String md5);

    public final List<LoadingConfig> getConfigList() {
        return getLoadingConfigs();
    }

    public final List<LoadingRes> getResList() {
        return getLoadingResources();
    }

    /** Replaces the stored configs: clear() first, then saveConfigList(). */
    public final void clear() {
        clearLoadingConfigs();
    }

    public final void saveConfigList(List<LoadingConfig> configs) {
        insertLoadingConfigs(configs);
    }

    public final void saveResList(List<LoadingRes> resList) {
        insertLoadingResources(resList);
    }

    /** Drops the resource with this md5. */
    public final void remove(String md5) {
        deleteLoadingResByMd5(md5);
    }
}
