/*
 * Lazily fetches the .video_cache directory from FileManager with double-checked locking and
 * returns the cached File afterwards. The lock is class-wide, so separate instances also resolve
 * one at a time.
 */
package app.storage3;

import com.dalrario.oversea.framework.datastore.file.FileManager;
import com.velbeno.utility.singleton.Singleton;

import java.io.File;

/**
 * 文件夹提供者，获取指定位置
 */
public class CacheDirectoryProvider  {

    public File cacheDirectory;

    public static class Holder {
        public static CacheDirectoryProvider INSTANCE = new CacheDirectoryProvider();
    }

    public CacheDirectoryProvider() {

    }

    public File getCacheDirectory() {
        if (cacheDirectory == null) {
            synchronized (CacheDirectoryProvider.class) {
                if (cacheDirectory == null) {
                    // If the lookup yields null, the field stays null and the next call tries
                    // again.
                    cacheDirectory = Singleton.get(FileManager.class).getNamedDir(".video_cache");
                }
            }
        }
        return cacheDirectory;
    }
}
