/*
 * Frees disk space for mini games that have not been started for a while, as a background task.
 * Each run first tries a one-time removal of an old resource directory, recording success in a
 * preference so it is not repeated. Then, if the configured day limit is positive, it walks the
 * stored map of game id to last startup timestamp. For each stale game it deletes matching entries
 * in the download and resource directories, sends an action log to the main process when a handler
 * is present, and drops the map entry. The pruned map is saved back only when at least one entry
 * was dropped.
 */
package app.frog.launch;

import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.storage.FrogStorage;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.velbeno.gifshow.Gsons;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.connection.NullChecks;
import fileio.FileUtils2;
import app.text.KotlinStrings;

public final class GameOptimizeTask implements Runnable {
    public final long startTime;
    public final GameProcessMessageHandler messageHandler;

    @Override
    public final void run() {
        // The flag is set only when removeOldGameResDir returns true, so a failed removal is
        // retried on the next run.
        if (!MiniGamePreferenceUtil.preferences.getBoolean("key_game_removed_old_res_dir", false)
                && FrogStorage.removeOldGameResDir()) {
            MiniGamePreferenceUtil.preferences.edit().putBoolean("key_game_removed_old_res_dir", true).apply();
        }

        int gameResDiskOptConfig = MiniGamePreferenceUtil.getGameConfig().gameResDiskOptOfDay; //小游戏清理时间间隔配置
        // Zero or a negative value turns the stale-game cleanup off entirely.
        if (gameResDiskOptConfig > 0) {
            HashMap<String, Long> recordMap = MiniGamePreferenceUtil.getGameStartupTimestamps();
            // With no stored timestamps there is nothing to compare, so the cleanup ends here.
            if (recordMap == null) {
                return;
            }
            boolean isUpdate = false;
            Iterator<Map.Entry<String, Long>> iterator = recordMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Long> entry = iterator.next();
                String gameId = entry.getKey();
                Long timeRecord = entry.getValue();
                if (gameId != null && timeRecord > 0) {
                    // Whole days since the last startup, using integer division by 86,400,000 ms:
                    // startTime minus the record equal to 10 days and 5 hours gives day = 10.
                    long day = (startTime - timeRecord) / (24 * 3600 * 1000);
                    // The comparison is strict: with a limit of 7, a game last started 7 days ago
                    // is kept and one started 10 days ago is removed.
                    if (day > gameResDiskOptConfig) {
                        ZtGameLog.i("FrogGameDiskOptManager", "delete " + gameId + " dir, interval = " + day);
                        List<File> dirs = new ArrayList<>();
                        dirs.add(FrogStorage.getDownloadDir());
                        dirs.add(FrogStorage.getGameResourceDir());
                        for (File rootDir : dirs) {
                            if (rootDir != null && rootDir.isDirectory()) {
                                String[] files = rootDir.list();
                                if (files != null) {
                                    for (String fileName : files) {
                                        // The trailing underscore in the prefix keeps ids apart:
                                        // for gameId "abc", "g_abc_3" and "gr_abc" match, but
                                        // "g_abcd_1" does not.
                                        if (fileName != null && (KotlinStrings.startsWith(fileName, "g_" + gameId + "_", false, 2) || NullChecks.objectsEqual(fileName, "gr_" + gameId))) {
                                            File dir = new File(rootDir, fileName);
                                            ZtGameLog.i("FrogGameDiskOptManager", new StringBuilder("delete path: ").append(dir.getPath()).toString());
                                            FileUtils2.delete(dir);
                                        }
                                    }
                                }
                            }
                        }
                        // 上报
                        if (messageHandler != null) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("remove_id", gameId);
                            map.put("interval", day);
                            messageHandler.sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(new ZtGameActionLog("PRIROBEX_GAME_OPT_DELETE_RES", 1, "PRIROBEX_COMMON_PAGE", map)), String.valueOf(System.currentTimeMillis()), null);
                        }
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while the map is being walked, and keeps the later save from listing the
                        // deleted game again.
                        iterator.remove();
                        isUpdate = true;
                    }
                }
            }
            if (isUpdate) {
                // The whole remaining map is written back as JSON under the same key that
                // getGameStartupTimestamps reads from.
                MiniGamePreferenceUtil.preferences.edit().putString("key_game_startup_timestamp", Gsons.defaultGson.toJson(recordMap)).apply();
            }
        }

    }

    public GameOptimizeTask(long startTime, GameProcessMessageHandler messageHandler) {
        this.startTime = startTime;
        this.messageHandler = messageHandler;
    }
}
