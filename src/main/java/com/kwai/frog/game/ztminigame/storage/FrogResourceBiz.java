/*
 * Builds the on-disk paths for mini-game downloads, unpacked game and engine resources and preview
 * resources, all on top of the folders that FrogStorage resolves. Unpacked game folders are named
 * gameId_version, and splitNameVersion parses that name back apart for the version lookup and
 * cleanup methods. After unpacking, a folder gets an AutoGenMark.txt marker (createMarkFile).
 * readConfigVersion only trusts a folder that has this marker. Cleanup reads FrogGameInfoCache and
 * deletes folders that are below the minimum version or are not the single version to keep. The
 * wrapper methods at the end pass straight through to the path methods above them.
 */
package com.kwai.frog.game.ztminigame.storage;

import android.text.TextUtils;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.CloseUtils;
import com.kwai.frog.game.combus.utils.FileUtils;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;

import engine.EngineTypeChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import drm.ErrorLogger;

import org.json.JSONObject;

public class FrogResourceBiz {

    /**
     * Takes the first two "_"-separated parts as name and version, and ignores any further parts:
     * "123_1" gives ["123","1"], "123_1_p" gives ["123","1"], and "abc" gives ["",""]. The result
     * always has two non-null entries, so callers only test for emptiness; path must not be null.
     */
    public static String[] splitNameVersion(String path) {
        String[] result = new String[2];
        String[] temp = path.split("_");
        if (null != temp && temp.length >= 2) {
            result[0] = temp[0];
            result[1] = temp[1];
        } else {
            result[0] = "";
            result[1] = "";
        }
        return result;
    }

    /**
     * Engine folder is <.ge>/<engineType>_<version>. Each getGameEngineDir call also runs its
     * mkdirs check, and this method makes that call twice.
     */
    public static File getEngineDir(BraleRaInfo engineInfo) {
        if (engineInfo == null) {
            return null;
        } else if (FrogStorage.getGameEngineDir() == null) {
            return null;
        } else {
            return new File(FrogStorage.getGameEngineDir(), engineInfo.getEngineType() + "_" + engineInfo.getVersion());
        }
    }

    /**
     * Unity games live in the UnityGames folder under the name gameId_version_p, so game "123"
     * version "2" maps to 123_2_p. Every other engine uses <.pgr>/123_2 instead; neither folder is
     * created here.
     */
    public static File getGameResDir(FrogGameInfo gameInfo) {
        if (gameInfo == null) {
            return null;
        } else if (EngineTypeChecker.isUnity(gameInfo.getEngineType())) {
            File dir = FrogStorage.getUnityGameResDir();
            if (dir == null) {
                return null;
            }
            return new File(dir, gameInfo.getGameId() + "_" + gameInfo.getGameVersion() + "_p");
        } else if (FrogStorage.getPreviewGameResourceDir() == null) {
            return null;
        } else {
            return new File(FrogStorage.getPreviewGameResourceDir(), gameInfo.getGameId() + "_" + gameInfo.getGameVersion());
        }
    }

    /**
     * In-progress download path g_<id>_<version>_ing; getGameDownloadDir gives the same name
     * without "_ing". A null gameInfo yields null.
     */
    public static File getGameDownloadingDir(FrogGameInfo gameInfo) {
        File file = null;
        if (gameInfo != null) {
            if (FrogStorage.getDownloadDir() == null) {
                return null;
            }

            file = new File(FrogStorage.getDownloadDir(), "g_" + gameInfo.getGameId() + "_" + gameInfo.getGameVersion() + "_ing");
        }

        return file;
    }

    /**
     * Same naming as the in-progress path but with the caller's tag before "_ing", e.g. tag "a"
     * gives g_123_2_a_ing. gameInfo is dereferenced without a null check.
     */
    public static File getGameTmpDownloadDir(FrogGameInfo gameInfo, String tag) {
        File downloadDir = FrogStorage.getDownloadDir();
        if (downloadDir == null) {
            return null;
        }
        return new File(downloadDir, "g_" + gameInfo.getGameId() + "_" + gameInfo.getGameVersion() + "_" + tag + "_ing");
    }

    public static File getGameDownloadDir(FrogGameInfo gameInfo) {
        File file = null;
        if (gameInfo != null) {
            if (FrogStorage.getDownloadDir() == null) {
                return null;
            }
            file = new File(FrogStorage.getDownloadDir(), "g_" + gameInfo.getGameId() + "_" + gameInfo.getGameVersion());
        }

        return file;
    }

    /**
     * Engine downloads use the "ge_" prefix so they cannot collide with "g_" game downloads in the
     * shared .download folder.
     */
    public static File getEngineDownloadingDir(BraleRaInfo engineInfo) {
        File file = null;
        if (engineInfo != null) {
            if (FrogStorage.getDownloadDir() == null) {
                return null;
            }
            file = new File(FrogStorage.getDownloadDir(),
                    "ge_" + engineInfo.getEngineType() + "_" + engineInfo.getVersion() + "_ing");
        }
        return file;
    }

    public static File getEngineDownloadDir(BraleRaInfo engineInfo) {
        File file = null;
        if (engineInfo != null) {
            if (FrogStorage.getDownloadDir() == null) {
                return null;
            }
            file = new File(FrogStorage.getDownloadDir(),
                    "ge_" + engineInfo.getEngineType() + "_" + engineInfo.getVersion());
        }
        return file;
    }

    /**
     * Resolves fileName inside whichever folder findLatestGameResFile picks for this game. Returns
     * null when no versioned folder exists yet.
     */
    public static File getLatestGameFile(FrogGameInfo gameInfo, String fileName) {
        File latestGameDir = findLatestGameResFile(gameInfo);
        if (gameInfo != null && latestGameDir != null) {
            return new File(latestGameDir, fileName);
        }
        return null;
    }

    public static File getGamePreviewFile(FrogGameInfo gameInfo, String fileName) {
        File resDir = getGameResDir(gameInfo);
        if (gameInfo != null && resDir != null) {
            return new File(resDir, fileName);
        }
        return null;
    }

    public static File getGameFile(FrogGameInfo gameInfo, String fileName) {
        File downloadDir = getGameDownloadDir(gameInfo);
        if (gameInfo != null && downloadDir != null) {
            // getGameDownloadDir can return null here, in which case no file is returned.
            return new File(downloadDir, fileName);
        }
        return null;
    }

    /**
     * Creates the per-game resource folder if needed (autoMake true) and names the child
     * gameId_filePath. When filePath is a version, this produces the gameId_version form that
     * findLatestGameResFile and the cleanup methods parse.
     */
    public static File getGameResourceSubFile(FrogGameInfo gameInfo, String filePath) {
        File dir = FrogStorage.getGameResourceDirForSomeGame(gameInfo, true);
        if (dir == null) {
            return null;
        }
        return new File(dir, gameInfo.getGameId() + "_" + filePath);
    }

    /**
     * Looks only at existing folders (autoMake false) and returns null when the per-game folder is
     * absent. The gameId check matters because for Unity the folder is the shared UnityGames
     * directory.
     */
    public static File findLatestGameResFile(FrogGameInfo gameInfo) {
        if (gameInfo == null) {
            return null;
        }

        File dir = FrogStorage.getGameResourceDirForSomeGame(gameInfo, false);
        if (dir == null) {
            return null;
        }

        try {
            String name = "";
            File latestResFile = null;

            // Entries whose names lack two parts or carry another game id are skipped: for game
            // 123, 456_9 and x are ignored. Among equal versions the later entry in listFiles
            // order wins, and that order is not defined.
            if (dir.listFiles() != null) {
                File[] subDirs = dir.listFiles();
                for (File subDir : subDirs) {
                    // 文件夹格式应该是gameId_gameVersion类似123_1
                    String[] temp = splitNameVersion(subDir.getName());
                    if (TextUtils.isEmpty(temp[0]) || TextUtils.isEmpty(temp[1])) {
                        continue;
                    }
                    if (!TextUtils.equals(temp[0], gameInfo.getGameId())) {
                        continue;
                    }
                    // The candidate replaces the stored one when its version is not less.
                    if (latestResFile == null || TextUtils.isEmpty(name) || FrogUtils.isNotLessThan(temp[1], name)) {
                        latestResFile = subDir;
                        name = temp[1];
                    }
                }
            }
            return latestResFile;
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("getGameResFile:"), "FrogResourceBiz");
        }
        return null;
    }

    public static String getGameConfigVersion(FrogGameInfo gameInfo) {
        if (gameInfo == null) {
            return null;
        }
        File file = findLatestGameResFile(gameInfo);
        if (file != null) {
            gameInfo.getEngineType();
            return readConfigVersion(file);
        }
        return null;
    }

    /**
     * Returns null unless the folder carries AutoGenMark.txt, so a folder without the marker
     * yields no version. Lines are joined without separators, which JSON parsing tolerates.
     * optString gives "" when "version" is missing. Read or parse errors are swallowed and yield
     * null.
     */
    public static String readConfigVersion(File dir) {
        if (dir == null || !hasMarkFile(dir)) {
            return null;
        }
        File configFile = new File(dir, "kwai-game-config.json");
        if (configFile.exists()) {
            FileReader fileReader = null;
            BufferedReader bufferedReader = null;
            try {
                fileReader = new FileReader(configFile);
                bufferedReader = new BufferedReader(fileReader);
                StringBuffer content = new StringBuffer();

                String write ;
                while ((write = bufferedReader.readLine()) != null) {
                    content.append(write);
                }
                if (!TextUtils.isEmpty(content)) {
                    JSONObject jsonObject = new JSONObject(content.toString());
                    return jsonObject.optString("version");
                }
            } catch (Exception ignore) {
            } finally {
                // Both reader wrappers are closed quietly, so a failed close cannot hide the
                // return value.
                CloseUtils.closeQuietly(fileReader);
                CloseUtils.closeQuietly(bufferedReader);
            }
        }
        return null;
    }


    /**
     * 以下为清理过期游戏文件相关逻辑
     */

    public static void clearExpiredGameFiles(File dir, String gameId) {
        // Requires the game to be in FrogGameInfoCache; without it nothing is deleted. Works on
        // the caller's dir, while the follow-up clearNotLatestGameFiles resolves its own folder
        // through FrogStorage.
        ZtGameLog.d("FrogResourceBiz", "clearExpireGameFile gameid is: " + gameId);
        if (TextUtils.isEmpty(gameId) || dir == null || !dir.exists()) {
            return;
        }
        FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(gameId);
        if (gameInfo != null && dir.listFiles() != null) {
            ZtGameLog.d("FrogResourceBiz", "clearExpireGameFile gameInfo is: " + gameInfo.getGameVersion() + " " + gameInfo.getMinGameVersion());
            String name = "";
            File[] subDirs = dir.listFiles();
            for (File subDir : subDirs) {
                // 目录格式应该是gameId_gameVersion类似123_1
                String[] temp = splitNameVersion(subDir.getName());
                if (TextUtils.isEmpty(temp[0]) || !TextUtils.equals(temp[0], gameId) || TextUtils.isEmpty(temp[1])) {
                    continue;
                }
                // Tracks in name the highest version that falls between minGameVersion and
                // gameVersion, checked with FrogUtils.isNotLessThan. This selection is only made
                // when minGameVersion is non-empty.
                if (FrogUtils.isNotLessThan(gameInfo.getGameVersion(), temp[1])
                        && !TextUtils.isEmpty(gameInfo.getMinGameVersion())
                        && FrogUtils.isNotLessThan(temp[1], gameInfo.getMinGameVersion())) {
                    if (!TextUtils.isEmpty(name)) {
                        if (FrogUtils.isNotLessThan(temp[1], name)) {
                            name = temp[1];
                        }
                    } else {
                        name = temp[1];
                    }
                }
                ZtGameLog.d("FrogResourceBiz", "clearExpireGameFile name is: " + subDir.getName());
                // Independently of the selection above, a folder whose version fails the
                // isNotLessThan test against minGameVersion is deleted right away.
                if (!FrogUtils.isNotLessThan(temp[1], gameInfo.getMinGameVersion())) {
                    ZtGameLog.i("FrogResourceBiz", "clearExpireGameFile deleteFile name:" + subDir.getName() + " miniVersion:" + gameInfo.getMinGameVersion());
                    FileUtils.deleteFile(subDir);
                }
            }
            // When a kept version was found, a second pass removes every other version of this
            // game, leaving only name.
            if (!TextUtils.isEmpty(name)) {
                clearNotLatestGameFiles(gameInfo.getGameId(), name);
            }
        }
    }

    /**
     * Keeps the version of a game whose download has finished, by game id.
     */
    public static void saveGameVersion(String gameId, String gameVersion) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        // Stored under key "game_version_<gameId>"; apply() commits in memory at once and writes
        // to disk asynchronously. A null gameVersion is passed through as is.
        com.dalrario.oversea.game.MiniGamePreferenceUtil.preferences.edit().putString("game_version_" + gameId, gameVersion).apply();
    }

    /**
     * Deletes every folder of this game whose version string differs from leaveGameVersion. The
     * comparison is exact text, so "1" and "1.0" count as different and the "1.0" folder would go.
     * Does nothing when the game is not cached or its resource folder does not exist.
     */
    public static void clearNotLatestGameFiles(String gameId, String leaveGameVersion) {
        ZtGameLog.i("FrogResourceBiz", "clearNotLatestGameFile gameId:" + gameId + " leaveGameVersion:" + leaveGameVersion);

        FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(gameId);
        if (gameInfo == null) {
            return;
        }

        File dir = FrogStorage.getGameResourceDirForSomeGame(gameInfo, false);
        if (dir == null) {
            return;
        }
        File[] subDirs = dir.listFiles();
        if (subDirs != null && subDirs.length > 0) {
            for (File subDir : subDirs) {
                if (subDir == null) {
                    continue;
                }
                String[] temp = splitNameVersion(subDir.getName());
                if (TextUtils.isEmpty(temp[0]) || !TextUtils.equals(temp[0], gameId) || TextUtils.isEmpty(temp[1])) {
                    continue;
                }
                if (!TextUtils.equals(leaveGameVersion, temp[1])) {
                    ZtGameLog.i("FrogResourceBiz", "clearNotLatestGameFile deleteFile name:" + subDir.getName() + " leaveGameVersion:" + leaveGameVersion);
                    FileUtils.deleteFile(subDir);
                }
            }
        }
    }

    /**
     * Writes an empty AutoGenMark.txt into an existing folder, and an existing marker is left
     * alone. Creation errors are only logged, so a folder can stay unmarked and readConfigVersion
     * will then return null for it.
     */
    public static void createMarkFile(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }

        File file = new File(dir.getAbsolutePath(), "AutoGenMark.txt");
        if (!file.exists()) {
            ZtGameLog.d("FrogResourceBiz", "mark file gen not exist dir=" + dir.getAbsolutePath());
            try {
                file.createNewFile();
            } catch (Exception e) {
                ZtGameLog.e("FrogResourceBiz", e.getMessage());
            }
        }
    }

    /**
     * dir must be non-null; only existence of the marker is checked, not its content.
     */
    public static boolean hasMarkFile(File dir) {
        File file = new File(dir, "AutoGenMark.txt");
        if (file.exists()) {
            ZtGameLog.d("FrogResourceBiz", "mark file check exist dir=" + dir.getAbsolutePath());
            return true;
        }
        return false;
    }

    /**
     * Callback pair: onSuccess with the resulting file or onFail with a message.
     */
    public interface CacheTmpImgListener {
        void onSuccess(File file);

        void onFail(String message);
    }

    // The download managers and the resource bridge call the paths above by these names.

    public static File getGameDownloadingFile(FrogGameInfo gameInfo) {
        return getGameDownloadingDir(gameInfo);
    }

    public static File getGameZipFile(FrogGameInfo gameInfo) {
        return getGameDownloadDir(gameInfo);
    }

    /**
     * version becomes the suffix of gameId_version, and the folder for the game is created as a
     * side effect.
     */
    public static File getGameUnzipDir(FrogGameInfo gameInfo, String version) {
        return getGameResourceSubFile(gameInfo, version);
    }

    public static File getEngineDownloadingFile(BraleRaInfo engineInfo) {
        return getEngineDownloadingDir(engineInfo);
    }

    public static File getEngineZipFile(BraleRaInfo engineInfo) {
        return getEngineDownloadDir(engineInfo);
    }

    public static File getEngineUnzipDir(BraleRaInfo engineInfo) {
        return getEngineDir(engineInfo);
    }

    public static File findEngineResFile(BraleRaInfo engineInfo) {
        return getEngineDir(engineInfo);
    }

    public static File findPreviewGameResFile(FrogGameInfo gameInfo) {
        return getGameResDir(gameInfo);
    }

    /**
     * Should be called only after unpacking completes, since the marker is what readConfigVersion
     * requires.
     */
    public static void markUnzipped(File dir) {
        createMarkFile(dir);
    }

    public static String getGameFileVersion(FrogGameInfo gameInfo) {
        return getGameConfigVersion(gameInfo);
    }

    public static String readVersion(File dir) {
        return readConfigVersion(dir);
    }
}
