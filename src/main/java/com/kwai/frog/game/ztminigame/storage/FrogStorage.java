/*
 * Resolves the app's mini-game folders and creates them on demand. The root is files/MiniGameRes,
 * under which sit .download, .ge (engines), .gr (game resources), .pgr (previews) and .rs (screen
 * records). The Unity paths sit under files/UnityContainer/files and the cache under
 * cache/mini_game_cache. Most getters make their folder on every call and only log creation
 * failures, so a returned File may not exist. removeOldGameResDir deletes the TelleFen folders,
 * and getGameResourceCacheDir lists the roots that hold game data.
 */
package com.kwai.frog.game.ztminigame.storage;

import drm.ErrorLogger;

import android.content.Context;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;

import app.device.DeviceInfo2;

import engine.EngineTypeChecker;

import crash.CrashGuard;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import locator.StorageLocator;

import appcontext.AppContextHolder;

import fl.FileUtils2;

public class FrogStorage {

    /**
     * Cached StorageLocator result, set and read only by getTellefenDirInner.
     */
    private static File tellefenDir;

    /**
     * Creates files/TelleFen in internal storage. Only one level is made, so the parent has to exist
     * first.
     */
    private static File getPrivateTellefenDir() {
        // Makes one level at a time with mkdir, so files must exist before TelleFen can be made;
        // failures are logged and the File is returned regardless.
        File filesDir = DeviceInfo2.application.getFilesDir();
        File tellefenDir = new File(filesDir, "TelleFen");
        try {
            if (!filesDir.exists() || !filesDir.isDirectory()) {
                filesDir.mkdir();
            }
            if (!tellefenDir.exists() || !tellefenDir.isDirectory()) {
                tellefenDir.mkdir();
            }
        } catch (Throwable e) {
            ErrorLogger.logException(e, new StringBuilder("getPrivateTellefenDir error:"), "FrogStorage");
        }
        return tellefenDir;
    }

    /**
     * Null when AppContextHolder has no context; removeOldGameResDir then skips this candidate.
     */
    private static File getDefaultDir() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        } else {
            return AppContextHolder.getContext().getFilesDir();
        }
    }

    public static File getMiniGameDebugDir() {
        // CrashGuard.init runs before every StorageLocator lookup in this class.
        CrashGuard.init();
        return StorageLocator.instance.getDir("MiniGameDebug");
    }

    /**
     * The root is now files/MiniGameRes; the TelleFen locations are treated as old by
     * removeOldGameResDir.
     */
    public static File getTellefenDir() {
        return getMiniGameResDir();
    }

    /**
     * mkdirs creates any missing parents too. Its result is ignored, so the caller must cope with
     * a folder that could not be made.
     */
    public static File getDownloadDir() {
        if (getTellefenDir() == null) {
            return null;
        } else {
            File downloadDir = new File(getTellefenDir(), ".download");
            try {
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
            } catch (Exception e) {
                ZtGameLog.e("FrogStorage", e.getMessage());
            }
            return downloadDir;
        }
    }

    public static File getGameEngineDir() {
        if (getTellefenDir() == null) {
            return null;
        } else {
            File engineDir = new File(getTellefenDir(), ".ge");
            try {
                if (!engineDir.exists()) {
                    engineDir.mkdirs();
                }
            } catch (Exception e) {
                ZtGameLog.e("FrogStorage", e.getMessage());
            }
            return engineDir;
        }
    }

    /**
     * Non-Unity games get per-game children gr_<gameId> here, via getGameResourceDirForSomeGame.
     */
    public static File getGameResourceDir() {
        if (getTellefenDir() == null) {
            return null;
        } else {
            File resDir = new File(getTellefenDir(), ".gr");
            try {
                if (!resDir.exists()) {
                    resDir.mkdirs();
                }
            } catch (Exception e) {
                ZtGameLog.e("FrogStorage", e.getMessage());
            }
            return resDir;
        }
    }

    public static File getMiniGameCacheDir() {
        // Sits in the app cache directory, which the system may clear; getStartupDisPlayCachePath
        // builds on it.
        File cacheDir = DeviceInfo2.application.getCacheDir();
        File tellefenDir = new File(cacheDir, "mini_game_cache");
        try {
            if (!cacheDir.exists() || !cacheDir.isDirectory()) {
                cacheDir.mkdir();
            }
            if (!tellefenDir.exists() || !tellefenDir.isDirectory()) {
                tellefenDir.mkdir();
            }
        } catch (Throwable e) {
            ErrorLogger.logException(e, new StringBuilder("getMiniGameResDir error:"), "FrogStorage");
        }
        return tellefenDir;
    }

    public static File getMiniGameResDir() {
        File filesDir = DeviceInfo2.application.getFilesDir();
        File tellefenDir = new File(filesDir, "MiniGameRes");
        try {
            if (!filesDir.exists() || !filesDir.isDirectory()) {
                filesDir.mkdir();
            }
            if (!tellefenDir.exists() || !tellefenDir.isDirectory()) {
                tellefenDir.mkdir();
            }
        } catch (Throwable e) {
            ErrorLogger.logException(e, new StringBuilder("getMiniGameResDir error:"), "FrogStorage");
        }
        return tellefenDir;
    }

    public static File getPreviewGameResourceDir() {
        if (getTellefenDir() == null) {
            return null;
        } else {
            File previewDir = new File(getTellefenDir(), ".pgr");
            try {
                if (!previewDir.exists()) {
                    previewDir.mkdirs();
                }
            } catch (Exception e) {
                ZtGameLog.e("FrogStorage", e.getMessage());
            }
            return previewDir;
        }
    }

    /**
     * Resolves the folder once through StorageLocator and keeps it in the field. Falls back to
     * files/TelleFen when the lookup leaves it null.
     */
    private static File getTellefenDirInner() {
        try {
            if (tellefenDir == null) {
                CrashGuard.init();
                tellefenDir = StorageLocator.instance.getDir("TelleFen");
            }
            // When tellefenDir is null at this point, the call throws, the catch logs it, and the
            // fallback below then applies.
            if (!tellefenDir.exists() || !tellefenDir.isDirectory()) {
                tellefenDir.mkdir();
            }
        } catch (Throwable e) {
            ZtGameLog.e("FrogStorage", e.getMessage());
        }
        if (tellefenDir == null) {
            tellefenDir = getPrivateTellefenDir();
        }
        return tellefenDir;
    }

    public static File getRecordScreenDir() {
        // A .nomedia file is added only once .rs holds at least one entry; on Android it keeps
        // media scanners from indexing the folder. It is created as a plain file.
        File screenDir = new File(getTellefenDir(), ".rs");
        try {
            if (!screenDir.exists()) {
                screenDir.mkdirs();
            }
            if (screenDir.exists() && !(screenDir.listFiles() == null || screenDir.listFiles().length == 0)) {
                File nomediaDir = new File(screenDir, ".nomedia");
                if (!nomediaDir.exists()) {
                    try {
                        nomediaDir.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            ZtGameLog.e("FrogStorage", e.getMessage());
        }

        return screenDir;
    }

    public static String getStartupDisPlayCachePath() {
        // Returns the absolute path as a String, creating cache/mini_game_cache/startup_display as
        // a directory if missing.
        File startupCacheFile = new File(getMiniGameCacheDir(), "startup_display");
        try {
            if (!startupCacheFile.exists()) {
                startupCacheFile.mkdirs();
            }
        } catch (Exception e) {
            ZtGameLog.e("FrogStorage", e.getMessage());
        }
        return startupCacheFile.getAbsolutePath();
    }

    /**
     * Path is files/UnityContainer/files/UnityPlayers. Unlike the getters above, the Unity getters
     * do not create anything.
     */
    public static File getUnityEngineResDir() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }

        File unityInternalContainer = getUnityInternalContainer(context.getFilesDir());
        if (unityInternalContainer == null) {
            return null;
        }

        File unityFileDir = new File(unityInternalContainer, "files");
        return new File(unityFileDir, "UnityPlayers");
    }

    public static File getUnityGameResDir() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }
        File unityInternalContainer = getUnityInternalContainer(context.getFilesDir());
        if (unityInternalContainer == null) {
            return null;
        }
        File unityFileDir = new File(unityInternalContainer, "files");
        return new File(unityFileDir, "UnityGames");
    }


    /**
     * Calling this creates mini_game_cache, MiniGameRes and files/TelleFen as side effects of the
     * getters it uses. The list order is cache, root, files/TelleFen, Unity games, Unity engines,
     * external and internal UnityGameFile.
     */
    public static List<File> getGameResourceCacheDir() {

        List<File> dirs = new ArrayList<>();

        File tellefenDir = getTellefenDir();
        File privateTellefenDir = getPrivateTellefenDir();
        File unityGameResDir = getUnityGameResDir();
        File unityEngineResDir = getUnityEngineResDir();
        // getExternalFilesDir can return null when shared storage is unavailable; that entry is
        // then left out.
        File unityGameExternalDir = getUnityGameExternalDir(DeviceInfo2.application);
        File unityGameInternalDir = getUnityGameInternalDir(DeviceInfo2.application);

        File miniGameCacheDir = getMiniGameCacheDir();

        if (miniGameCacheDir != null) {
            dirs.add(miniGameCacheDir);
        }
        if (tellefenDir != null) {
            dirs.add(tellefenDir);
        }

        // Added without a check because getPrivateTellefenDir always returns a File.
        dirs.add(privateTellefenDir);

        if (unityGameResDir != null) {
            dirs.add(unityGameResDir);
        }
        if (unityEngineResDir != null) {
            dirs.add(unityEngineResDir);
        }
        if (unityGameExternalDir != null) {
            dirs.add(unityGameExternalDir);
        }
        if (unityGameInternalDir != null) {
            dirs.add(unityGameInternalDir);
        }

        return dirs;

    }

    /**
     * Deletes the TelleFen roots from all three places it could have been created. Once one deletion
     * fails, result stays false; the remaining folders are still deleted.
     */
    public static boolean removeOldGameResDir() {
        try {
            boolean result = true;
            List<File> oldFiles = new ArrayList<>();
            // The three candidates can be the same path; after the first deletion exists() is
            // false, so a repeat is skipped.
            if (getDefaultDir() != null) {
                oldFiles.add(new File(getDefaultDir(), "TelleFen"));
            }
            CrashGuard.init();
            oldFiles.add(StorageLocator.instance.getDir("TelleFen"));
            oldFiles.add(new File(DeviceInfo2.application.getFilesDir(), "TelleFen"));
            for (File oldFile : oldFiles) {
                if (oldFile != null && oldFile.exists()) {
                    // deleteRecursively sits left of &&, so a false result cannot short-circuit
                    // later deletions. The logged res is the running total, not this folder's
                    // outcome.
                    result = FileUtils2.deleteRecursively(oldFile) && result;
                    ZtGameLog.i("FrogStorage", "delete old game res dir:" + oldFile.getPath() + " ,res = " + result);
                }
            }
            return result;
        } catch (Exception e) {
            ZtGameLog.e("FrogStorage", e.toString());
        }
        return false;
    }

    public static File getUnityExternalContainer(File externalFile) {
        if (externalFile == null) {
            return null;
        }
        return new File(externalFile, "UnityContainer");
    }

    /**
     * External counterpart of getUnityGameInternalDir: <external
     * files>/UnityContainer/files/UnityGameFile. It is null when the context or its external files
     * dir is null.
     */
    public static File getUnityGameExternalDir(Context context) {
        if (context == null) {
            return null;
        }
        File unityExternalContainer = getUnityExternalContainer(context.getExternalFilesDir(""));
        if (unityExternalContainer == null) {
            return null;
        }
        File unityFileDir = new File(unityExternalContainer, "files");
        return new File(unityFileDir, "UnityGameFile");
    }

    public static File getUnityGameInternalDir(Context context) {
        if (context == null) {
            return null;
        }
        File unityInternalContainer = getUnityInternalContainer(context.getFilesDir());
        if (unityInternalContainer == null) {
            return null;
        }
        File unityFileDir = new File(unityInternalContainer, "files");
        return new File(unityFileDir, "UnityGameFile");
    }

    public static File getUnityInternalContainer(File internalFile) {
        if (internalFile == null) {
            return null;
        }
        return new File(internalFile, "UnityContainer");
    }

    /**
     * Unity games share the single UnityGames folder, while others get .gr/gr_<gameId>: game 123
     * maps to MiniGameRes/.gr/gr_123. autoMake true tries to create it; false returns null for a
     * missing folder.
     */
    public static File getGameResourceDirForSomeGame(FrogGameInfo gameInfo, boolean autoMake) {
        if (gameInfo == null) {
            return null;
        }
        File dir;
        boolean unity = EngineTypeChecker.isUnity(gameInfo.getEngineType());
        if (unity) {
            if (FrogStorage.getUnityGameResDir() == null) {
                return null;
            } else {
                dir = FrogStorage.getUnityGameResDir();
            }
        } else {
            if (FrogStorage.getGameResourceDir() == null) {
                return null;
            }
            dir = new File(FrogStorage.getGameResourceDir(), "gr_" + gameInfo.getGameId());

        }
        if (autoMake) {
            try {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            } catch (Exception e) {
                ZtGameLog.e("FrogStorage", e.getMessage());
            }
        } else if (!dir.exists()) {
            return null;
        }
        return dir;
    }
}
