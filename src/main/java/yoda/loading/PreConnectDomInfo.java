package yoda.loading;

import java.io.File;
import java.util.concurrent.Callable;

import model.LoadingRes;

/**
 * The file a loading resource is downloaded to: zip/&lt;md5&gt; in the loading folder, the place
 * SyncLoadingResTask cleans up.
 */
public final class PreConnectDomInfo implements Callable<File> {
    public final LoadingRes info;

    public PreConnectDomInfo(LoadingRes info) {
        this.info = info;
    }

    @Override
    public File call() {
        File zipFolder = new File(LoadingCacheManager.getCacheDir(), "zip");
        if (!zipFolder.exists()) {
            zipFolder.mkdirs();
        }
        return new File(zipFolder, info.md5);
    }
}
