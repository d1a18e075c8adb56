package a30;

import android.app.Application;

import app.device.DeviceInfo2;

import java.io.File;

import je.AppDirectories;
import je.FallbackDirs;

import kotlin.jvm.functions.Function0;

/**
 * LogDirConfig's lazy log directory: the LOG_DIRECTORY branch of the shrinker-merged
 * app.startup.StartupConfigSupplier, on its own so that the log upload does not need the seven
 * other values that class builds.
 */
public final class LogDirectorySupplier implements Function0 {
    public static final LogDirectorySupplier INSTANCE = new LogDirectorySupplier();

    private LogDirectorySupplier() {
    }

    @Override
    public final Object invoke() {
        LogDirConfig logConfig = LogDirConfig.INSTANCE;
        Application application = DeviceInfo2.getApplication();
        File cacheDir = application != null ? application.getCacheDir() : null;
        // Falls back to a fixed cache directory when there is no application yet or it has no
        // cache dir.
        File cacheDir2 = cacheDir != null ? cacheDir : FallbackDirs.CACHE_DIR;
        String logDirPath = cacheDir2.getAbsolutePath() + "/.caches/AppLog";
        // When the app directory is used, the cache-based path built above is discarded.
        if (LogDirConfig.useAppDirectory()) {
            logDirPath = AppDirectories.INSTANCE.getSubDir(".caches/AppLog").getAbsolutePath();
        }
        return logDirPath;
    }
}
