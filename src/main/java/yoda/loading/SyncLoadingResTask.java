/*
 * Callable that brings the cached resource records in line with a new list keyed by md5. Records
 * missing from the cache are added, while existing records stay as they are, keeping their current
 * status. Records not in the list lose their map entry, their stored record, their zip under the
 * cache folder's "zip" directory and their unpacked folder. The whole map is then saved to
 * storage.
 */
package yoda.loading;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import collection.SetUtils;
import model.LoadingRes;
import storage.LoadingStorage;
import kotlin.Unit;

public final class SyncLoadingResTask implements Callable<Unit> {
    public final List<LoadingRes> resList;

    @Override
    public Unit call() throws IOException {
        // Snapshot of the current cache; whatever is left in it after the loop below is exactly
        // the set of md5s the new list no longer has.
        Map<String, LoadingRes> cacheList = new LinkedHashMap();
        cacheList.putAll(LoadingCacheManager.mCachedLoadingResInfo);

        for (LoadingRes info : this.resList) {
            ConcurrentHashMap<String, LoadingRes> filterAction = LoadingCacheManager.mCachedLoadingResInfo;
            // Example: cache {a, b} and list [b, c] add c, keep b's existing record and leave a in
            // cacheList for deletion, so [b, c] is saved.
            if (!filterAction.containsKey(info.md5)) {
                LoadingCacheManager.mCachedLoadingResInfo.put(info.md5, info);
            }

            cacheList.remove(info.md5);
        }

        // Resources no longer listed lose their record, zip archive and unpacked folder
        for (Map.Entry<String, LoadingRes> entry : cacheList.entrySet()) {
            String name = entry.getKey();
            LoadingCacheManager.mCachedLoadingResInfo.remove(name);
            LoadingStorage storage = LoadingCacheManager.INSTANCE.getStorage();
            if (storage != null) {
                storage.remove(name);
            }

            File cacheDir = LoadingCacheManager.getCacheDir();
            File zipFolder = new File(cacheDir, "zip");
            if (!zipFolder.exists()) {
                zipFolder.mkdirs();
            }

            File zipFile = new File(zipFolder, name);
            if (!zipFile.exists()) {
                // An IOException here escapes call, so the entries after it are not cleaned up and
                // the list is not saved.
                zipFile.createNewFile();
            }

            // The zip is named by the md5 key; the unpacked folder is located separately through
            // getFile.
            com.kwai.frog.game.combus.utils.FileUtils.deleteFile(zipFile);
            File cachedFile = LoadingCacheManager.getFile(name);
            com.kwai.frog.game.combus.utils.FileUtils.deleteFile(cachedFile);
        }

        LoadingStorage loopStorage = LoadingCacheManager.INSTANCE.getStorage();
        if (loopStorage != null) {
            Collection<LoadingRes> values = LoadingCacheManager.mCachedLoadingResInfo.values();
            loopStorage.saveResList(SetUtils.toList(values));
            return Unit.INSTANCE;
        } else {
            // Without storage, the map has already been updated and the deletions done, but
            // nothing is saved.
            return null;
        }
    }

    public SyncLoadingResTask(List<LoadingRes> resList) {
        this.resList = resList;
    }

}
