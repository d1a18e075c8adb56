/*
 * Context wrapper that, whenever BaseGameEngineActivity.checkUnityStackTrace() returns true,
 * redirects storage-directory queries into per-game containers from FrogStorage and blocks
 * activity, service and instrumentation starts; otherwise every override delegates to the wrapped
 * context. Internal paths sit under FrogStorage.getUnityInternalContainer(super.getFilesDir()),
 * and external ones under the external container. Each missing subdirectory is created with mkdirs
 * before it is returned. Plural getters return a one-element array built from the matching
 * singular getter.
 */
package game.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.kwai.frog.game.ztminigame.storage.FrogStorage;
import com.velbeno.gifshow.init.log.RuntimeLogConfig;

import java.io.File;

public class AppContextWrapper extends ContextWrapper {
    public AppContextWrapper(Context base) {
        super(base);
    }

    /**
     * When redirected, the array holds only the single path from getExternalCacheDir below, so it
     * has one element even when the device has several external volumes.
     */
    @Override
    public File[] getExternalCacheDirs() {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getExternalCacheDirs();
        }

        File dir = getExternalCacheDir();
        return new File[] {dir};
    }

    @Override
    public File[] getObbDirs() {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getObbDirs();
        }

        File dir = getObbDir();
        return new File[] {dir};
    }

    /**
     * Uses super.getFilesDir() rather than getFilesDir(): this class's own getFilesDir() would
     * itself redirect to <internal container>/files, and the cache would then be built on that
     * path.
     */
    @Override
    public File getCacheDir() {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getCacheDir();
        }

        File dir = super.getFilesDir(); // 获取内部存储路径
        File internalDir = FrogStorage.getUnityInternalContainer(dir);
        File gameInteralCacheDir = new File(internalDir, "cache"); //内部存储/cache路径
        // Created when the path is absent or is not a directory; the File is returned whatever
        // mkdirs reports.
        if (!gameInteralCacheDir.exists() || !gameInteralCacheDir.isDirectory()) { //cache文件并不存在，就动态创建一个。否则直接返回
            gameInteralCacheDir.mkdirs();
        }
        return gameInteralCacheDir;

    }

    /**
     * Same layout as getCacheDir, but the subdirectory is "code_cache", giving <internal
     * container>/code_cache.
     */
    @Override
    public File getCodeCacheDir() {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getCodeCacheDir();
        }

        File dir = super.getFilesDir(); // 获取内部存储路径
        File internalDir = FrogStorage.getUnityInternalContainer(dir);
        File gameInteralCacheDir = new File(internalDir, "code_cache"); //内部存储/code_cache路径
        if (!gameInteralCacheDir.exists() || !gameInteralCacheDir.isDirectory()) { //code_cache文件并不存在，就动态创建一个。否则直接返回
            gameInteralCacheDir.mkdirs();
        }
        return gameInteralCacheDir;
    }

    /**
     * When redirected, the data dir is the internal container itself; getDir below resolves its
     * names against this.
     */
    @Override
    public File getDataDir() {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getDataDir();
        }

        File dir = FrogStorage.getUnityInternalContainer(super.getFilesDir());
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }

        return dir;

    }

    /**
     * The external base comes from RuntimeLogConfig.getExternalStorageDir with a null second
     * argument, giving <external container>/cache; getExternalCacheDirs wraps this single path.
     */
    @Override
    public File getExternalCacheDir() {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getExternalCacheDir();

        }

        File dir = RuntimeLogConfig.getExternalStorageDir(getBaseContext(),null);
        File externalDir = FrogStorage.getUnityExternalContainer(dir);

        File gameExternalCacheDir = new File(externalDir, "cache");
        if (!gameExternalCacheDir.exists() || !gameExternalCacheDir.isDirectory()) {
            gameExternalCacheDir.mkdirs();
        }

        return gameExternalCacheDir;
    }

    @Override
    public File[] getExternalMediaDirs() {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getExternalMediaDirs();
        }

        File dir = RuntimeLogConfig.getExternalStorageDir(getBaseContext(),null);
        File externalDir = FrogStorage.getUnityExternalContainer(dir);
        // Result is <external container>/media, returned as a one-element array.
        File mediaDir = new File(externalDir, "media");
        if (!mediaDir.exists() || !mediaDir.isDirectory()) {
            mediaDir.mkdirs();
        }

        return new File[] {mediaDir};

    }



    /**
     * The redirected result is <internal container>/files. The other internal getters use
     * super.getFilesDir() so they do not build on this path.
     */
    @Override
    public File getFilesDir() {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getFilesDir();
        }

        File dir = super.getFilesDir(); // 获取内部存储路径
        File internalDir = FrogStorage.getUnityInternalContainer(dir);
        File gameInteralCacheDir = new File(internalDir, "files"); //内部存储/files路径
        if (!gameInteralCacheDir.exists() || !gameInteralCacheDir.isDirectory()) { //files文件并不存在，就动态创建一个。否则直接返回
            gameInteralCacheDir.mkdirs();
        }
        return gameInteralCacheDir;

    }

    @Override
    public File getNoBackupFilesDir() {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getNoBackupFilesDir();
        }

        File dir = super.getFilesDir(); // 获取内部存储路径
        File internalDir = FrogStorage.getUnityInternalContainer(dir);
        File gameInteralCacheDir = new File(internalDir, "no_backup"); //内部存储/no_backup路径
        if (!gameInteralCacheDir.exists() || !gameInteralCacheDir.isDirectory()) { //no_backup文件并不存在，就动态创建一个。否则直接返回
            // 创建一个文件夹 no_backup
            gameInteralCacheDir.mkdirs();
        }
        return gameInteralCacheDir;
    }

    /**
     * Gives <external container>/obb; getObbDirs wraps this single path.
     */
    @Override
    public File getObbDir() {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getObbDir();
        }

        File dir = RuntimeLogConfig.getExternalStorageDir(getBaseContext(),null);
        File externalDir = FrogStorage.getUnityExternalContainer(dir);

        File obbDir = new File(externalDir, "obb");
        if (!obbDir.exists() || !obbDir.isDirectory()) {
            obbDir.mkdirs();
        }

        return obbDir;
    }

    @Override
    public File[] getExternalFilesDirs(String type) {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getExternalFilesDirs(type);
        }

        // Goes through this class's getExternalFilesDir, so the type subdirectory is created as
        // well.
        return new File[] {getExternalFilesDir(type)};
    }

    @Override
    public void startActivities(Intent[] intents) {
        // A blocked launch returns quietly and throws nothing, so the caller cannot tell that it
        // was suppressed. Blocked service starts return null, and a blocked instrumentation start
        // returns false.
        if (BaseGameEngineActivity.checkUnityStackTrace()) {
            return;
        }
        super.startActivities(intents);
    }

    @Override
    public void startActivity(Intent intent) {
        if (BaseGameEngineActivity.checkUnityStackTrace()) {
            return;
        }
        super.startActivity(intent);
    }

    @Override
    public ComponentName startForegroundService(Intent service) {
        if (BaseGameEngineActivity.checkUnityStackTrace()) {
            return null;
        }
        return super.startForegroundService(service);
    }

    @Override
    public ComponentName startService(Intent intent) {
        if (BaseGameEngineActivity.checkUnityStackTrace()) {
            return null;
        }
        return super.startService(intent);
    }

    @Override
    public File getExternalFilesDir(String type) {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getExternalFilesDir(type);
        }

        // The base is the unredirected external files dir, super.getExternalFilesDir(""), rather
        // than RuntimeLogConfig.getExternalStorageDir as the other external getters use.
        File dir = super.getExternalFilesDir("");
        File externalDir = FrogStorage.getUnityExternalContainer(dir);

        if (!externalDir.exists() || !externalDir.isDirectory()) {
            externalDir.mkdirs();

        }

        // A null or empty type returns the container itself; type "Pictures" gives <external
        // container>/Pictures.
        if (TextUtils.isEmpty(type)) {
            return externalDir;
        }
        File externalMockDir = new File(externalDir, type);
        if (!externalMockDir.exists() || !externalMockDir.isDirectory()) {
            externalMockDir.mkdirs();
        }
        return externalMockDir;
    }

    @Override
    public File getDir(String name, int mode) {
        if (!BaseGameEngineActivity.checkUnityStackTrace()) {
            return super.getDir(name, mode);
        }

        // Resolves against this class's getDataDir, so when redirected getDir("foo", mode) gives
        // <internal container>/foo, and mode is not used on that path.
        File dir = new File(getDataDir(), name);
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }


    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        if (BaseGameEngineActivity.checkUnityStackTrace()) {
            return;
        }
        super.startActivities(intents, options);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (BaseGameEngineActivity.checkUnityStackTrace()) {
            return;
        }
        super.startActivity(intent, options);
    }

    @Override
    public boolean startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
        if (BaseGameEngineActivity.checkUnityStackTrace()) {
            return false;
        }
        return super.startInstrumentation(className, profileFile, arguments);
    }
}
