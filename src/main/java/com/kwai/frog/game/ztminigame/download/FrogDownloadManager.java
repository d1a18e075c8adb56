/*
 * Coordinates downloads of game packages and engine packages. It decides from versions whether a
 * download is needed, reuses or resumes a matching stored record, and otherwise inserts a new
 * record and hands it to the download proxy. Results come back as event-bus events, which are
 * routed by download id to success, failure, pause or downloading handling. The success path
 * checks the file's MD5, moves it to its zip path, unzips it and posts a status-change event. Keys
 * of the form type_id_version link records to download ids in FrogAppDownloadManager, which also
 * holds per-id byte counts. initImpl registers for those events and cleanupImpl stops them.
 */
package com.kwai.frog.game.ztminigame.download;

import android.util.Log;
import android.util.Pair;

import app.frog.launch.FrogGameManager;

import appcontext.AppContextHolder;

import frog.async.FrogAsyncExecutor;

import com.kwai.frog.game.combus.data.GlobalPBParseResponse;
import com.kwai.frog.game.combus.download.FrogAppDownloadManager;
import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.combus.download.db.FrogAppDownloadRecordDataDao;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.ConvertUtils;
import com.kwai.frog.game.combus.utils.EventBusUtils;
import com.kwai.frog.game.combus.utils.FileUtils;
import com.kwai.frog.game.combus.utils.MD5Utils;
import com.velbeno.utility.NetworkUtils;
import com.kwai.frog.game.combus.utils.StringUtils;
import archive.ZipUtils;
import com.kwai.frog.game.ztminigame.cache.BraleRaCache;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameDisableInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfoResponseData;
import com.kwai.frog.game.ztminigame.data.FrogSubPackageInfo;
import com.kwai.frog.game.ztminigame.event.FrogDownloadProgressChangeEvent;
import com.kwai.frog.game.ztminigame.event.FrogDownloadStatusChangeEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadTaskSubmitEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiProgressEvent;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.velbeno.utility.TextUtils;

import app.download.db.DownloadDbManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import records.DownloadRecordManager;

import params.ElementParams;

import schedulers.AppSchedulers;

import stat.BaseStatReporter;

import app.util2.GameUtils;

public class FrogDownloadManager {
    private static final String TAG = "FrogDownloadManager";
    /**
     * volatile makes a thread that skips the lock in getInstance see a fully constructed instance,
     * which double-checked locking needs.
     */
    private static volatile FrogDownloadManager sInstance = null;
    /**
     * Absolute paths of zip files that are being unzipped right now, so a second caller does not
     * unzip the same zip at the same time. Every read and write takes this set's own monitor.
     */
    private final HashSet<String> mUnzipingFilePathSet = new HashSet<>();
    //<record id, download key>
    private final HashMap<Long, String> mDownloadRecordMap = new HashMap<>();
    /**
     * Engine infos keyed by getKey(BraleRaInfo), for example "1_3_2.0.1" for engine type 3 at
     * version 2.0.1. getEngineInfo checks this map before the engine cache, so it keeps working
     * even when the cache now holds a different version.
     */
    private final Map<String/*"1_type_version"*/, BraleRaInfo> mTelleFenEngineInfoMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Double-checked lazy singleton: the outer null check avoids locking once the instance exists,
     * and the inner check stops two threads that both saw null from each building one.
     */
    public static final FrogDownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (FrogDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new FrogDownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Marks the zip as being unzipped. A null file is ignored, so callers need not check.
     */
    private void addUnzipingFile(File file) {
        if (file == null) {
            return;
        }
        synchronized (mUnzipingFilePathSet) {
            mUnzipingFilePathSet.add(file.getAbsolutePath());
        }
    }

    /**
     * Clears the unzipping mark. The unzip paths call it from a finally block so a failed unzip
     * never leaves the path blocked.
     */
    private void deleteUnzipingFile(File file) {
        if (file == null) {
            return;
        }
        synchronized (mUnzipingFilePathSet) {
            mUnzipingFilePathSet.remove(file.getAbsolutePath());
        }
    }

    /**
     * Returns false for null. Callers that must check and mark as one atomic step already hold
     * this set's monitor; Java monitors are reentrant, so the nested lock here does not deadlock.
     */
    private boolean isUnzipingFile(File file) {
        if (file != null) {
            synchronized (mUnzipingFilePathSet) {
                return mUnzipingFilePathSet.contains(file.getAbsolutePath());
            }
        }
        return false;
    }

    /**
     * Clears the unzip set under its lock, then unregisters from the event bus. After
     * this call no download events reach this object until initImpl registers it again.
     */
    public void cleanupImpl() {
        synchronized (mUnzipingFilePathSet) {
            mUnzipingFilePathSet.clear();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Resumes every record that DownloadRecordManager reports as paused, through
     * resumeByDownloadDatas.
     */
    public void resumeAllPaused() {
        resumeByDownloadDatas(DownloadRecordManager.getPausedRecords());
    }

    /**
     * Pauses every id that DownloadRecordManager reports as downloading. A null id array is
     * ignored by pauseByDownloadId.
     */
    public void pauseAllDownloading() {
        pauseByDownloadId(DownloadRecordManager.getDownloadingIds());
    }

    /**
     * Rebuilds in-memory state after start-up on a worker thread, then registers for events at
     * once without waiting for the query. A download event that arrives before the query finishes
     * may therefore find no key or byte counts yet.
     */
    public void initImpl() {
        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                // Stays null if the database query throws; the throwable is only logged and the
                // stream still completes.
                List<FrogAppDownloadRecordData> list = null;
                try {
                    // Picks type-0 records in status 1, 4 or 2. This class writes 2 for a
                    // downloading event and 4 for a pause, so unfinished records are restored
                    // while finished (8) and failed (16) ones are not.
                    list = DownloadDbManager.getInstance().getSession(AppContextHolder.getContext()).recordDao.queryBuilder()
                            .where(FrogAppDownloadRecordDataDao.Properties.DownloadType.eq(0),
                                    FrogAppDownloadRecordDataDao.Properties.DownloadStatus.in(1, 4, 2))
                            .list();
                } catch (Throwable throwable) {
                    ZtGameLog.e("FrogAppDownloadRecord", Log.getStackTraceString(throwable));
                }


                // For each record, links its key to its download id and gathers the ids so the
                // byte counts can be fetched in one call.
                if (list != null && !list.isEmpty()) {
                    int[] downloadIds = new int[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        String key = getKey(list.get(i));
                        addKey2DownloadId(key, list.get(i).getDownloadId());
                        downloadIds[i] = list.get(i).getDownloadId();
                    }
                    // Maps download id to a pair whose first value is stored as the downloaded
                    // size and whose second as the total size. A null or empty map leaves the
                    // counts unset.
                    Map<Integer, Pair<Long, Long>> downloadedSizeInMyDownloadManager = FrogAppDownloadManager.getInstance().getDownloadedSizeInMyDownloadManager(downloadIds);
                    if (downloadedSizeInMyDownloadManager != null && !downloadedSizeInMyDownloadManager.isEmpty()) {
                        for (Map.Entry<Integer, Pair<Long, Long>> integerPairEntry : downloadedSizeInMyDownloadManager.entrySet()) {
                            addDownloadedSize(integerPairEntry.getKey(), integerPairEntry.getValue().first);
                            addTotalSize(integerPairEntry.getKey(), integerPairEntry.getValue().second);
                        }
                    }
                }
                // Completing the emitter ends the stream. Nothing is emitted, since only the side
                // effects matter.
                emitter.onComplete();
            }
        }).subscribeOn(AppSchedulers.WORKER).observeOn(AppSchedulers.WORKER).subscribe();
        // Registration goes through EventBusUtils.registerSafely, so calling initImpl again does
        // not rely on the bus accepting a second registration.
        EventBusUtils.registerSafely(this);
    }


    /**
     * Starts a download for each game that has auto-download set and needs one under the lenient
     * version rule (alertGameVersion false). A null or empty list does nothing.
     */
    public void checkAndUpgradeGame(List<FrogGameInfo> gameInfoList) {
        if (gameInfoList != null && !gameInfoList.isEmpty()) {
            for (int i = 0; i < gameInfoList.size(); i++) {
                FrogGameInfo gameInfo = gameInfoList.get(i);
                // With alertGameVersion false, a game whose local version is within range is
                // skipped even if it differs from the server version.
                if (gameInfo.isAutoDownload() && needDownloadGame(gameInfo, false)) {
                    ZtGameLog.w(TAG, "Game autodownload id=" + gameInfo.getGameId());
                    downloadGame(gameInfo);
                }
            }
        }
    }

    /**
     * Downloads each engine whose existing local version FrogUtils.isNotLessThan does not rate as
     * at least the server version. The engines are handled one after another on the calling
     * thread.
     */
    public void checkAndUpgradeEngine(List<BraleRaInfo> gameInfoList) {
        if (gameInfoList != null && !gameInfoList.isEmpty()) {
            Iterator<BraleRaInfo> it = gameInfoList.iterator();
            while (it.hasNext()) {
                BraleRaInfo gameEngineInfo = it.next();
                // The game id passed on is null, so the statistics event for these downloads
                // carries an empty game_id.
                if (!FrogUtils.isNotLessThan(gameEngineInfo.getExistedLocalVersion(), gameEngineInfo.getVersion())) {
                    downloadGameEngine(null, gameEngineInfo);
                }
            }
        }
    }


    /**
     * Delegates to startDownload(FrogGameInfo), so the engine and the game each get their own
     * worker task.
     */
    public void startDownloadMute(FrogGameInfo gameInfo) {
        startDownload(gameInfo);
    }


    /**
     * Starts an engine download directly, without a version check of its own. downloadGameEngine
     * still skips the network download when an unzipped copy or a matching zip already exists.
     */
    public void startDownload(BraleRaInfo gameEngineInfo) {
        if (gameEngineInfo != null) {
            downloadGameEngine(null, gameEngineInfo);
        }
    }

    /**
     * Only resumes. When no record exists, or the record is not paused, nothing happens and no new
     * download starts.
     */
    public void resumeDownloadGame(FrogGameInfo gameInfo) {
        if (gameInfo != null) {
            FrogAppDownloadRecordData record = DownloadRecordManager.findRecord(0,
                    gameInfo.getGameVersion(),
                    gameInfo.getGameId());

            if (record != null) {
                // Wrapped in a one-element list because the resume call accepts only lists.
                if (BaseStatReporter.isPaused(record.getDownloadStatus())) {
                    ArrayList<FrogAppDownloadRecordData> tmp = new ArrayList<>(1);
                    tmp.add(record);
                    resumeByDownloadDatas(tmp);
                }
            }
        }
    }

    /**
     * Runs the engine check and the game check separately, each on its own worker task. Neither
     * task waits for the other, so the game may finish before its engine.
     */
    public void startDownload(FrogGameInfo gameInfo) {
        if (gameInfo != null) {
            // The lenient engine rule applies (excludeLocal false). With no cached engine info for
            // this type and version, no engine download is started.
            if (needDownloadEngine(gameInfo, false)) {
                // The engine info is read from BraleRaCache when the task runs, not when it is
                // scheduled. A null result makes downloadGameEngine return without doing anything.
                Observable.create(emitter -> {
                    ZtGameLog.consoleLog(TAG, "开始下载jssdk");
                    downloadGameEngine(gameInfo.getGameId(),
                            BraleRaCache.getInstance().getCache(gameInfo.getEngineType(), gameInfo.getEngineVersion()));
                    emitter.onComplete();
                }).subscribeOn(AppSchedulers.WORKER).observeOn(AppSchedulers.WORKER).subscribe();
            } else {
                ZtGameLog.consoleLog(TAG, "jssdk已存在");
            }
            // The game uses the strict rule (alertGameVersion true): any local version that
            // differs from the server version triggers a download, even an older or newer one in
            // range.
            if (needDownloadGame(gameInfo, true)) {
                Observable.create(emitter -> {
                    ZtGameLog.consoleLog(TAG, "开始下载游戏包");
                    downloadGame(gameInfo);
                    emitter.onComplete();
                }).subscribeOn(AppSchedulers.WORKER).observeOn(AppSchedulers.WORKER).subscribe();
            } else {
                ZtGameLog.consoleLog(TAG, "游戏包已存在");
            }
        }
    }

    /**
     * True only when the sub-package map has a "main" entry with a non-empty resource URL, the
     * same test used by getDownloadUrl and getMD5.
     */
    public boolean isSubPackage(FrogGameInfo gameInfo){
        if(gameInfo == null){
            return false;
        }
        if (gameInfo.getSubPackageInfo() != null && gameInfo.getSubPackageInfo().containsKey("main")) {
            FrogSubPackageInfo subPackageInfo = gameInfo.getSubPackageInfo().get("main");
            if (subPackageInfo != null && !TextUtils.isEmpty(subPackageInfo.getResourceUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers the "main" sub-package URL and falls back to the upgrade URL. Returns "" for null
     * info, which makes getDownloadPercent return -1.
     */
    public String getDownloadUrl(FrogGameInfo gameInfo){
        if(gameInfo == null){
            return "";
        }
        if (gameInfo.getSubPackageInfo() != null && gameInfo.getSubPackageInfo().containsKey("main")) {
            FrogSubPackageInfo subPackageInfo = gameInfo.getSubPackageInfo().get("main");
            if (subPackageInfo != null && !TextUtils.isEmpty(subPackageInfo.getResourceUrl())) {
                return subPackageInfo.getResourceUrl();
            }
        }
        // Used both as the record URL in downloadGame and as the presence test in
        // getDownloadPercent, so a game with neither URL shows no progress.
        return gameInfo.getUpgradeUrl();
    }

    /**
     * Chooses the MD5 under the same condition that getDownloadUrl uses to choose the URL, so a
     * downloaded sub-package is checked against the sub-package MD5 and a full package against the
     * game MD5. Change both methods together.
     */
    public String getMD5(FrogGameInfo gameInfo) {
        if(gameInfo == null){
            return "";
        }
        if (gameInfo.getSubPackageInfo() != null && gameInfo.getSubPackageInfo().containsKey("main")) {
            FrogSubPackageInfo subPackageInfo = gameInfo.getSubPackageInfo().get("main");
            if (subPackageInfo != null && !TextUtils.isEmpty(subPackageInfo.getResourceUrl())) {
                return subPackageInfo.getMd5();
            }
        }
        return gameInfo.getMd5();
    }

    /**
     * True when either the game or its engine needs a download, both under the lenient rules. Null
     * info gives false.
     */
    public boolean needDownload(FrogGameInfo gameInfo) {
        if(gameInfo == null){
            return false;
        }
        return needDownloadGame(gameInfo, false) || needDownloadEngine(gameInfo, false);
    }

    /**
     * Decides whether the game package must be fetched. alertGameVersion picks an exact-match
     * rule; otherwise a range rule is used.
     */
    public boolean needDownloadGame(FrogGameInfo gameInfo, boolean alertGameVersion) {
        if (gameInfo != null) {
            ZtGameLog.d(TAG, "gameinfo id=" + gameInfo.getGameId() + ", exsit=" + gameInfo.getExistedLocalVersion() + ", forceGameVersion=" + alertGameVersion);

            boolean needed;
            // Exact-match rule: local "1.0" with server "1.1" gives true, local "1.1" with server
            // "1.1" gives false, and an empty local version always gives true.
            if (alertGameVersion) {
                needed = TextUtils.isEmpty(gameInfo.getExistedLocalVersion()) ||
                        !TextUtils.equals(gameInfo.getExistedLocalVersion(), gameInfo.getGameVersion());
            } else {
                // True when no minimum version is set, or a local version exists that
                // FrogUtils.isNotLessThan rates at least the minimum. An empty local version with
                // a minimum set makes this false.
                boolean moreThenMinVersion = TextUtils.isEmpty(gameInfo.getMinGameVersion()) ||
                        (!TextUtils.isEmpty(gameInfo.getExistedLocalVersion()) && FrogUtils.isNotLessThan(gameInfo.getExistedLocalVersion(), gameInfo.getMinGameVersion()));
                // True only when a local version exists and the server version is rated at least
                // the local one. An empty local version always makes this false, so the result
                // below is then true.
                boolean lessThenCurrenVersion = !TextUtils.isEmpty(gameInfo.getExistedLocalVersion()) && FrogUtils.isNotLessThan(gameInfo.getGameVersion(), gameInfo.getExistedLocalVersion());
                // A download is needed when the local copy is below the minimum or fails the
                // server-version test above. Both must pass to skip the download.
                needed = !moreThenMinVersion || !lessThenCurrenVersion;
                ZtGameLog.i(TAG, "moreThenMinVersion = " + moreThenMinVersion + ", lessThenCurrenVersion = " + lessThenCurrenVersion);
            }
            ZtGameLog.i(TAG, "needDownloadGame = " + needed);
            return needed;
        } else {
            ZtGameLog.w(TAG, "needDownloadGame = false, info null");
            return false;
        }
    }

    /**
     * The key-to-id map lives in FrogAppDownloadManager. This class only forwards to it, here and
     * in the size methods below.
     */
    private void removeKey2DownloadId(String key) {
        FrogAppDownloadManager.getInstance().removeKey2DownloadId(key);
    }

    /**
     * Links a download key such as "0_123_1.0.2" to the id the download manager uses, which
     * progress lookups by key depend on.
     */
    public void addKey2DownloadId(String key, int downloadId) {
        FrogAppDownloadManager.getInstance().addKey2DownloadId(key, downloadId);
    }

    /**
     * Stores the bytes downloaded so far for an id. Success and failure remove it; a pause keeps
     * it.
     */
    public void addDownloadedSize(int downloadId, long downloadedSize) {
        FrogAppDownloadManager.getInstance().addDownloadId2DownloadedSize(downloadId, downloadedSize);
    }

    private void removeDownloadedSize(int downloadId) {
        FrogAppDownloadManager.getInstance().removeDownloadId2DownloadedSize(downloadId);
    }

    public void addTotalSize(int downloadId, long totalSize) {
        FrogAppDownloadManager.getInstance().addDownloadId2TotalSize(downloadId, totalSize);
    }

    private void removeTotalSize(int downloadId) {
        FrogAppDownloadManager.getInstance().removeDownloadId2TotalSize(downloadId);
    }

    /**
     * Engine keys always start with "1_". Type 3 at version 2.0.1 gives "1_3_2.0.1".
     */
    public String getKey(BraleRaInfo gameEngineInfo) {
        return "1_" + gameEngineInfo.getEngineType() + "_" + gameEngineInfo.getVersion();
    }


    /**
     * Matches the keys built from game and engine infos because record extra holds the game id for
     * games and the engine type for engines. A game record for id 123 at 1.0.2 gives
     * "0_123_1.0.2".
     */
    public String getKey(FrogAppDownloadRecordData record) {
        if (GameUtils.isModeZero(record.getDownloadType())) {
            return "0_" + record.getExtra() + "_" + record.getVersion();
        } else {
            return "1_" + record.getExtra() + "_" + record.getVersion();
        }
    }

    /**
     * Game keys start with "0_", so game id 5 and engine type 5 never collide.
     */
    public String getKey(FrogGameInfo info) {
        return "0_" + info.getGameId() + "_" + info.getGameVersion();
    }

    /**
     * Returns -1 for null info or an engine without an upgrade URL; otherwise the download
     * manager's percent for the engine key.
     */
    public int getDownloadPercent(BraleRaInfo info) {
        if (info != null
                && !TextUtils.isEmpty(info.getUpgradeUrl())
        ) {
            int downloadPercent = FrogAppDownloadManager.getInstance().getDownloadPercent(getKey(info));
            return downloadPercent;
        }
        return -1;
    }

    /**
     * Returns -1 for null info or a game for which getDownloadUrl yields an empty URL.
     */
    public int getDownloadPercent(FrogGameInfo gameInfo) {
        if (gameInfo != null
                && !TextUtils.isEmpty(getDownloadUrl(gameInfo))
        ) {
            int downloadPercent = FrogAppDownloadManager.getInstance().getDownloadPercent(getKey(gameInfo));
            return downloadPercent;
        }
        return -1;
    }

    /**
     * Returns 0 when the info is null or no record exists, otherwise the stored status of the
     * record for this game id and version.
     */
    public int getDownloadStatus(FrogGameInfo gameInfo) {
        int downloadStatus = 0;
        if (gameInfo == null) {
            return downloadStatus;
        }
        FrogAppDownloadRecordData record = DownloadRecordManager.findRecord(0,
                gameInfo.getGameVersion(),
                gameInfo.getGameId());
        if (record != null) {
            downloadStatus = record.getDownloadStatus();
        }
        return downloadStatus;
    }

    /**
     * Runs on FrogAsyncExecutor so the blocking game-info request stays off the calling thread.
     * Nothing is started when a preset value is given or the info is already cached.
     */
    public void preloadDownloadGameMute(String gameId, String requestParam, String presetParam, String extraParam) {
        FrogAsyncExecutor.execute(() -> {
            // Preload only when no preset value is passed and the game info is not cached yet
            if (TextUtils.isEmpty(presetParam) && !TextUtils.isEmpty(gameId)
                    && FrogGameInfoCache.getInstance().getCache(gameId) == null) {
                // A null response is neither logged nor handled, so the preload just ends.
                GlobalPBParseResponse<FrogGameInfoResponseData> response =
                        FrogGameManager.InstanceHolder.instance.requestGameInfo(gameId, requestParam, presetParam, extraParam, "", "");
                if (response != null && response.getData() != null) {
                    FrogGameInfo frogGameInfo = response.getData().frogGameInfo;
                    FrogGameDisableInfo frogGameDisableInfo = response.getData().frogGameDisableInfo;
                    // Disable info wins: when it is present the game is not downloaded even if
                    // game info came back too.
                    if (frogGameDisableInfo != null) {
                        ZtGameLog.d(TAG, "preloadDownloadGameMute: disable" + frogGameDisableInfo.disableTips);
                    } else if (frogGameInfo != null) {
                        ZtGameLog.d(TAG, "preloadDownloadGameMute: start");
                        startDownloadMute(frogGameInfo);
                    }
                } else if (response != null) {
                    ZtGameLog.e(TAG, "preloadDownloadGameMute: fail" + response.getErrorCode() + "  " + response.getMsg());
                }
            }
        });
    }

    /**
     * Reports how long a download took. downloadSuccess passes the completion time minus the
     * creation time stored when the record was inserted.
     */
    public void addDownloadDurationPoint(String gameId, String type, String version, long duration) {
        ElementParams elementParams = new ElementParams();
        elementParams.params.put("game_id", TextUtils.emptyIfNull(gameId));
        elementParams.params.put("version", TextUtils.emptyIfNull(TextUtils.emptyIfNull(version)));
        elementParams.params.put("engine_type", TextUtils.emptyIfNull(type));
        elementParams.params.put("duration", duration);
        FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_DOWNLOAD_DURATION", elementParams.build());
    }


    /**
     * Finds the engine info for an engine record. The process-local map is tried first, then the
     * engine cache is used only if its entry has exactly the record's version.
     */
    private BraleRaInfo getEngineInfo(FrogAppDownloadRecordData recordData) {
        int engineType = ConvertUtils.getInt(recordData.getExtra());
        BraleRaInfo engineInfo;
        // mDownloadRecordMap is a plain HashMap, so it is read under its own monitor. The
        // engine-info map is already synchronized.
        synchronized (mDownloadRecordMap) {
            engineInfo = mTelleFenEngineInfoMap.get(mDownloadRecordMap.get(recordData.getId()));
        }
        // The record id is in mDownloadRecordMap only if this process inserted the record; after a
        // restart the lookup misses and the cache is the only source.
        if (engineInfo == null) {
            BraleRaInfo cache = BraleRaCache.getInstance().getCache(engineType, recordData.getVersion());
            if (cache != null && TextUtils.equals(cache.getVersion(), recordData.getVersion())) {
                engineInfo = cache;
            }
        }
        return engineInfo;
    }

    /**
     * ASYNC delivery runs this on a bus worker thread, apart from the poster. It links the key
     * stored for this record id to the download id once the task is submitted.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(FrogKwaiDownloadTaskSubmitEvent event) {
        if (event == null || event.recordData == null) {
            return;
        }
        String key;
        synchronized (mDownloadRecordMap) {
            key = mDownloadRecordMap.get(event.recordData.getId());
        }
        // A null key means the record was not inserted by this instance since start-up, so there
        // is no key to link.
        if (key != null) {
            addKey2DownloadId(key, event.recordData.getDownloadId());
        }
    }


    /**
     * Stores the byte counts for every progress event except those GameUtils.isModeThree accepts,
     * then tells listeners about the change.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(FrogKwaiProgressEvent downloadProgressEvent) {
        if (downloadProgressEvent == null
                || downloadProgressEvent.recordData == null
                || GameUtils.isModeThree(downloadProgressEvent.recordData.getDownloadType())) {
            return;
        }
        ArrayList<FrogGameInfo> tmp = new ArrayList<>(1);
        // Sizes are written before the game lookup, so they stay current even when no event is
        // posted.
        addDownloadedSize(downloadProgressEvent.recordData.getDownloadId(), downloadProgressEvent.sofarBytes);
        addTotalSize(downloadProgressEvent.recordData.getDownloadId(), downloadProgressEvent.totalBytes);
        // The record's extra is looked up in the game-info cache. When nothing is cached no
        // progress-change event is posted.
        FrogGameInfo cache = FrogGameInfoCache.getInstance().getCache(downloadProgressEvent.recordData.getExtra());
        if (cache != null) {
            tmp.add(cache);
            EventBus.getDefault().post(new FrogDownloadProgressChangeEvent(tmp));
        }
    }

    /**
     * Priority 1 puts this ahead of default-priority subscribers in the same thread mode, so
     * records and files are handled before they are notified. Events that GameUtils.isModeTwo or
     * isModeThree accept are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(FrogKwaiDownloadEvent downloadEvent) {
        if (downloadEvent == null || downloadEvent.getData() == null || GameUtils.isModeTwo(downloadEvent.getData().getDownloadType())) {
            return;
        }
        if (GameUtils.isModeThree(downloadEvent.getData().getDownloadType())) {
            return;
        }
        int downloadid = downloadEvent.getData().getDownloadId();
        ZtGameLog.w(TAG, "MyDISChangeEvent downId=" + downloadid + ", dS=" + downloadEvent.getDownloadStatus() + " from gamedownloadManager detailReason " + downloadEvent.getDetailReason());
        // Integer.MIN_VALUE is the id of a record with no assigned download, so there is nothing
        // to look up.
        if (downloadid == Integer.MIN_VALUE) {
            return;
        }
        // Only one branch runs for each status. A status that matches none of the four tests
        // leaves the record unchanged.
        if (BaseStatReporter.isSuccess(downloadEvent.getDownloadStatus())) {
            downloadSuccess(downloadid);
        } else if (BaseStatReporter.isFailed(downloadEvent.getDownloadStatus())) {
            downloadFail(downloadid, downloadEvent.getDetailReason());
        } else if (BaseStatReporter.isDownloading(downloadEvent.getDownloadStatus())) {
            DownloadRecordManager.updateStatus(downloadid, 2, "");
        } else if (BaseStatReporter.isPaused(downloadEvent.getDownloadStatus())) {
            downloadPause(downloadid, downloadEvent.getDetailReason());
        }
    }


    /**
     * The download tasks are always deleted, but the stored records only when delFile is true. A
     * null array does nothing.
     */
    public void deleteByDownloadId(Integer[] ids, boolean delFile) {
        if (ids != null) {
            FrogKwaiDownloadManagerProxy.deleteByTaskId(ids);
            if (delFile) {
                DownloadRecordManager.deleteRecords(ids);
            }
        }
    }

    /**
     * Forwards to FrogAppDownloadManager. A null array does nothing.
     */
    public void pauseByDownloadId(Integer[] ids) {
        if (ids != null) {
            FrogAppDownloadManager.getInstance().pauseByDownloadId(ids);
        }
    }

    /**
     * Forwards to FrogAppDownloadManager. A null list does nothing, while an empty list is passed
     * through.
     */
    public void resumeByDownloadDatas(List<FrogAppDownloadRecordData> datas) {
        if (datas != null) {
            FrogAppDownloadManager.getInstance().resumeByDownloadData(datas);
        }
    }

    /**
     * Runs the whole verify-and-unzip step on the event thread before the record is marked done,
     * so status 8 is written only after the files have been handled, whatever their result.
     */
    private void downloadSuccess(int downloadId) {
        ZtGameLog.d(TAG, "downloadSuccess downloadId=" + downloadId);
        FrogAppDownloadRecordData record = DownloadRecordManager.getRecord(downloadId);
        String gameIdNotNull = "";
        String engineTypeNotNull = "";
        if (record != null) {
            if (GameUtils.isModeZero(record.getDownloadType())) {
                downloadSuccessGame(record);
                gameIdNotNull = record.getExtra();
            } else if (GameUtils.isModeOne(record.getDownloadType())) {
                downloadSuccessGameEngine(record);
                engineTypeNotNull = record.getExtra();
            }
            // Status 8 is written even when verification or unzipping failed. The status-change
            // event posted earlier is what tells listeners the real outcome.
            DownloadRecordManager.updateStatus(downloadId, 8, "");

            // Only one of game id and engine type is filled; the other stays "" because only that
            // branch ran.
            addDownloadDurationPoint(gameIdNotNull, engineTypeNotNull, record.getVersion(), record.getCompletedTime() - record.getCreatedTime());
        }
        // Byte counts are removed even when no record was found, so an unknown id leaves no stale
        // progress.
        removeTotalSize(downloadId);
        removeDownloadedSize(downloadId);
    }

    /**
     * Verifies and installs a finished game download: MD5 check, move to the zip path, unzip into
     * the game-version directory, then post a status-change event with code 1 for success or 2 for
     * failure.
     */
    private void downloadSuccessGame(FrogAppDownloadRecordData record) {
        String gameid = record.getExtra();
        ZtGameLog.consoleLog(TAG, "start downloadSuccessGame gameId="+gameid);
        FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(gameid);
        if (gameInfo != null) {
            // The key is unlinked first, so progress lookups stop finding this download whatever
            // happens next.
            removeKey2DownloadId(getKey(gameInfo));
            File downloadingFile = FrogResourceBiz.getGameDownloadingFile(gameInfo);
            // If the downloading file is missing, only a log line is written and no status-change
            // event is posted.
            if (downloadingFile.exists()) {
                // Code 4 is posted before the MD5 check starts, while the file is still being
                // checked.
                FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(4, gameInfo, false);
                EventBus.getDefault().post(downloadStatusChangeEvent);
                ZtGameLog.consoleLog(TAG, "download game fileLength=" + downloadingFile.length());
                try {
                    // The check uses getMD5, which picks the sub-package or full-package MD5 to
                    // match the URL that was downloaded.
                    String hexString = StringUtils.toHexString(MD5Utils.getFileMD5Digest(downloadingFile));
                    if (hexString != null && hexString.equalsIgnoreCase(getMD5(gameInfo))) {
                        File decompressedFile = FrogResourceBiz.getGameZipFile(gameInfo);//.zip状态
                        // Three attempts in turn: File.renameTo, then FileUtils.renameTo, then a
                        // copy that counts as success only if the target exists and is not empty.
                        boolean reName = downloadingFile.renameTo(decompressedFile);
                        if (!reName) {
                            reName = FileUtils.renameTo(downloadingFile, decompressedFile);
                        }
                        if (!reName) {
                            try {
                                FileUtils.copyFile(downloadingFile, decompressedFile);
                                if (decompressedFile.exists() && decompressedFile.length() > 0) {
                                    reName = true;
                                }
                            } catch (Exception exception) {
                                ZtGameLog.consoleLog(TAG, "rename game fail " + exception.getMessage());
                            }
                        }
                        // Every failure below posts code 2 with a reason string; success posts
                        // code 1.
                        if (reName) {
                            // Marks the zip as being unzipped so downloadGame does not start a
                            // second unzip of the same file at the same time.
                            addUnzipingFile(decompressedFile);
                            File targetID = FrogResourceBiz.getGameUnzipDir(gameInfo, gameInfo.getGameVersion());//解压后的包路径
                            boolean unzipok;
                            try {
                                // The old unzip directory is removed first so files from an
                                // earlier version cannot mix with the new ones.
                                FileUtils.deleteFileWithRename(targetID);
                                // If unzip throws, the zip deletion is skipped and the exception
                                // reaches the outer catch, which posts code 2 with the exception
                                // text.
                                unzipok = ZipUtils.unzip(decompressedFile, targetID);
                                //删除压缩包
                                FileUtils.deleteFile(decompressedFile);
                            } finally {
                                // Runs even when unzip throws, so the path never stays marked as
                                // unzipping.
                                deleteUnzipingFile(decompressedFile);
                            }
                            // markUnzipped runs only after a full unzip; a failed unzip has its
                            // directory removed so no partial tree is left.
                            if (unzipok) {
                                ZtGameLog.consoleLog(TAG, "download game unzip success");
                                FrogResourceBiz.markUnzipped(targetID);
                                downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(1, gameInfo, false);
                                EventBus.getDefault().post(downloadStatusChangeEvent);
                            } else {
                                ZtGameLog.consoleLog(TAG, "download game unzip fail");
                                FileUtils.deleteFileWithRename(targetID);
                                downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameInfo, false);
                                downloadStatusChangeEvent.setDownloadFailReason("unzip fail");
                                EventBus.getDefault().post(downloadStatusChangeEvent);
                            }
                        } else {
                            ZtGameLog.consoleLog(TAG, "download game rename fail");
                            downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameInfo, false);
                            downloadStatusChangeEvent.setDownloadFailReason("unzip file fail by rename");
                            EventBus.getDefault().post(downloadStatusChangeEvent);
                        }
                    } else {
                        // A wrong MD5 deletes the downloaded file, so the next downloadGame call
                        // starts a fresh download instead of reusing it.
                        ZtGameLog.consoleLog(TAG, "download game md5 校验失败");
                        FileUtils.deleteFile(downloadingFile);
                        downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameInfo, false);
                        downloadStatusChangeEvent.setDownloadFailReason("md5 check fail");
                        EventBus.getDefault().post(downloadStatusChangeEvent);
                    }
                } catch (Exception e) {
                    // Any exception during the check or install deletes the downloading file and
                    // posts code 2 with the exception text.
                    FileUtils.deleteFile(downloadingFile);
                    ZtGameLog.consoleLog(TAG, "download game exception " + e);
                    downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameInfo, false);
                    downloadStatusChangeEvent.setDownloadFailReason("throw exception:" + e);
                    EventBus.getDefault().post(downloadStatusChangeEvent);
                }
            } else {
                // No event is posted in this case and the gameinfo-null case below, so listeners
                // hear nothing from this method then.
                ZtGameLog.consoleLog(TAG, "download game downloadingFile not exist");
            }
        } else {
            ZtGameLog.consoleLog(TAG, "download game gameinfo is null");
        }
        ZtGameLog.consoleLog(TAG, "end downloadSuccessGame gameId="+gameid);
    }

    /**
     * Engine version of the game install path, with two differences: it has no FileUtils.renameTo
     * step between File.renameTo and the copy, and its failure events carry no reason string.
     */
    private void downloadSuccessGameEngine(FrogAppDownloadRecordData record) {
        // Looked up through getEngineInfo, so after a restart the engine cache must still hold
        // this exact version or nothing is installed.
        BraleRaInfo gameEngineInfo = getEngineInfo(record);
        ZtGameLog.consoleLog(TAG, " start downloadSuccessGameEngine engineType=" + ConvertUtils.getInt(record.getExtra()));
        if (gameEngineInfo != null) {
            removeKey2DownloadId(getKey(gameEngineInfo));
            File downloadingFile = FrogResourceBiz.getEngineDownloadingFile(gameEngineInfo);
            // When the downloading file is missing, nothing is logged besides the end line and no
            // event is posted.
            if (downloadingFile.exists()) {
                ZtGameLog.consoleLog(TAG, "download engine fileLength=" + downloadingFile.length());
                try {
                    FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(4, gameEngineInfo);
                    EventBus.getDefault().post(downloadStatusChangeEvent);
                    String hexString = StringUtils.toHexString(MD5Utils.getFileMD5Digest(downloadingFile));
                    // Engines are checked against the engine info's own MD5; there is no
                    // sub-package choice as for games.
                    if (hexString != null && hexString.equalsIgnoreCase(gameEngineInfo.getMd5())) {
                        File decompressedFile = FrogResourceBiz.getEngineZipFile(gameEngineInfo);//.zip状态
                        // If the rename fails, a copy is tried; it counts only when the target
                        // exists and is not empty.
                        boolean reName = downloadingFile.renameTo(decompressedFile);
                        if (!reName) {
                            try {
                                FileUtils.copyFile(downloadingFile, decompressedFile);
                                if (decompressedFile.exists() && decompressedFile.length() > 0) {
                                    reName = true;
                                }
                            } catch (Exception exception) {
                                ZtGameLog.consoleLog(TAG, "rename game fail " + exception.getMessage());
                            }
                        }
                        // Same unzip sequence as for games: mark, clear the old directory, unzip,
                        // delete the zip, then unmark in finally.
                        if (reName) {
                            addUnzipingFile(decompressedFile);
                            File targetID = FrogResourceBiz.getEngineUnzipDir(gameEngineInfo);//解压后的包路径
                            boolean unzipok;
                            try {
                                FileUtils.deleteFileWithRename(targetID);
                                unzipok = ZipUtils.unzip(decompressedFile, targetID);
                                //删除压缩包
                                FileUtils.deleteFile(decompressedFile);
                            } finally {
                                deleteUnzipingFile(decompressedFile);
                            }
                            // Code 1 on success. On failure the partly written directory is
                            // removed and code 2 is posted.
                            if (unzipok) {
                                ZtGameLog.consoleLog(TAG, "download engine unzip success");
                                FrogResourceBiz.markUnzipped(targetID);
                                downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(1, gameEngineInfo);
                                EventBus.getDefault().post(downloadStatusChangeEvent);
                            } else {
                                ZtGameLog.consoleLog(TAG, "download engine unzip fail");
                                FileUtils.deleteFileWithRename(targetID);
                                downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameEngineInfo);
                                EventBus.getDefault().post(downloadStatusChangeEvent);
                            }
                        } else {
                            ZtGameLog.consoleLog(TAG, "download engine fail by rename");
                            downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameEngineInfo);
                            EventBus.getDefault().post(downloadStatusChangeEvent);
                        }
                    } else {
                        // A wrong MD5 deletes the download so that it is fetched again next time.
                        ZtGameLog.consoleLog(TAG, "download engine md5 校验失败");
                        FileUtils.deleteFile(downloadingFile);
                        downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameEngineInfo);
                        EventBus.getDefault().post(downloadStatusChangeEvent);
                    }
                } catch (Exception e) {
                    // Any exception deletes the downloading file and posts code 2 without a reason
                    // string.
                    ZtGameLog.consoleLog(TAG, "download engine error=" + e);
                    FileUtils.deleteFile(downloadingFile);
                    FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameEngineInfo);
                    EventBus.getDefault().post(downloadStatusChangeEvent);
                }
            }
        } else {
            ZtGameLog.consoleLog(TAG, "download engine engineInfo is null");
        }
        ZtGameLog.consoleLog(TAG, " end downloadSuccessGameEngine engineType=" + ConvertUtils.getInt(record.getExtra()));
    }

    /**
     * Starts or reuses an engine download. In order, it handles an existing record, then an
     * unzipped copy with the right version, then a zip with the right MD5, and only then starts a
     * network download. Nothing at all happens without a network or engine info.
     */
    public void downloadGameEngine(String gameid, BraleRaInfo gameEngineInfo) {
        // Both checks come first, so with no network neither the engine-info map nor the
        // statistics event is touched.
        if (NetworkUtils.hasNetwork(AppContextHolder.getContext()) && gameEngineInfo != null) {
            ZtGameLog.i(TAG, "downloadGameEngine version=" + gameEngineInfo.getVersion() + ", exist=" + gameEngineInfo.getExistedLocalVersion());
            // Stored before any download so getEngineInfo can find this exact info in later
            // callbacks, even if the engine cache changes meanwhile.
            mTelleFenEngineInfoMap.put(getKey(gameEngineInfo), gameEngineInfo);
            // download_type 1 marks engine downloads in statistics; downloadGame sends 2.
            ElementParams elementParams = new ElementParams();
            elementParams.params.put("game_id", TextUtils.emptyIfNull(TextUtils.emptyIfNull(gameid)));
            elementParams.params.put("engine_type", gameEngineInfo.getEngineType());
            elementParams.params.put("version", TextUtils.emptyIfNull(gameEngineInfo.getVersion()));
            elementParams.params.put("download_type", 1);
            FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_DOWNLOAD", elementParams.build());


            ZtGameLog.i(TAG, "start download engine " + gameEngineInfo.getEngineType());
            // Engine records use type 1 and keep the engine type as a string in extra, matching
            // what the new record below stores.
            FrogAppDownloadRecordData record = DownloadRecordManager.findRecord(1, gameEngineInfo.getVersion(), String.valueOf(gameEngineInfo.getEngineType()));
            if (record != null) {
                // A record marked downloading is checked against the download manager's own
                // status, because the stored status may be stale, for example after a restart.
                if (BaseStatReporter.isDownloading(record.getDownloadStatus())) {
                    // -2 resumes with argument 1; 1, 2, 6 and 3 re-submit with argument 0; any
                    // other value deletes the record and falls through to a fresh start.
                    int downloadStatusInBiz = FrogAppDownloadManager.getInstance().getDownloadStatusInKwaiDownloadManager(record.getDownloadId());
                    if (downloadStatusInBiz == -2) {
                        addKey2DownloadId(getKey(gameEngineInfo), record.getDownloadId());
                        FrogKwaiDownloadManagerProxy.download(record, 1);
                        ZtGameLog.w(TAG, "engine has been paused ,resumed");
                        return;
                    } else if (downloadStatusInBiz == 1
                            || downloadStatusInBiz == 2 ||
                            downloadStatusInBiz == 6
                            || downloadStatusInBiz == 3) {
                        addKey2DownloadId(getKey(gameEngineInfo), record.getDownloadId());
                        FrogKwaiDownloadManagerProxy.download(record, 0);
                        ZtGameLog.w(TAG, "engine downloading");
                        return;
                    } else {
                        ZtGameLog.w(TAG, "invalid engine downloading status, need download");
                        DownloadRecordManager.deleteRecord(record.getDownloadId());
                    }
                } else if (BaseStatReporter.isPaused(record.getDownloadStatus())) {
                    // A paused record is resumed instead of starting over, and its key is linked
                    // so progress keeps showing.
                    ZtGameLog.w(TAG, "engine resume download");
                    addKey2DownloadId(getKey(gameEngineInfo), record.getDownloadId());
                    ArrayList<FrogAppDownloadRecordData> temp = new ArrayList<>(1);
                    temp.add(record);
                    resumeByDownloadDatas(temp);
                    return;
                } else if (BaseStatReporter.isSuccess(record.getDownloadStatus()) || BaseStatReporter.isFailed(record.getDownloadStatus())) {
                    ZtGameLog.w(TAG, "deleted existed engine downloadrecord.");
                    // A finished or failed record is dropped so a new one can be inserted below.
                    // The file checks that follow still decide whether a download is needed.
                    DownloadRecordManager.deleteRecord(record.getDownloadId());
                }
            }
            // An unzipped directory whose version file matches means nothing needs downloading;
            // code 1 is posted at once.
            if (checkExistedValidGameEngineFile(gameEngineInfo)) {
                ZtGameLog.d(TAG, " has exist engine file :" + gameEngineInfo.getEngineType());
                FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(1, gameEngineInfo);
                EventBus.getDefault().post(downloadStatusChangeEvent);
                return;
            } else if (checkExistedValidDownloadedZipFile(gameEngineInfo)) {
                // A zip with the right MD5 left from an earlier run is unzipped here instead of
                // being downloaded again.
                File targetID = FrogResourceBiz.getEngineZipFile(gameEngineInfo);
                // Check and mark happen under one lock so two callers cannot both unzip the same
                // zip; the second one returns quietly.
                synchronized (mUnzipingFilePathSet) {
                    if (isUnzipingFile(targetID)) {
                        ZtGameLog.w(TAG, "downloadGameEngine is unziping");
                        return;
                    }
                    addUnzipingFile(targetID);
                }
                // Code 1 on success; code 2 with a reason on unzip failure or exception, after
                // removing the partial directory.
                try {
                    File decompressedFile = FrogResourceBiz.getEngineUnzipDir(gameEngineInfo);
                    FileUtils.deleteFileWithRename(decompressedFile);
                    boolean unzipok = ZipUtils.unzip(targetID, decompressedFile);//解压之前先删一遍文件
                    if (unzipok) {
                        ZtGameLog.d(TAG, " unzip file success :" + gameEngineInfo.getEngineType());
                        FrogResourceBiz.markUnzipped(decompressedFile);
                        FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(1, gameEngineInfo);
                        EventBus.getDefault().post(downloadStatusChangeEvent);
                    } else {
                        ZtGameLog.e(TAG, " unzip file fail :" + gameEngineInfo.getEngineType());
                        FileUtils.deleteFileWithRename(decompressedFile);
                        FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameEngineInfo);
                        downloadStatusChangeEvent.setDownloadFailReason("unzip file fail");
                        EventBus.getDefault().post(downloadStatusChangeEvent);
                    }
                } catch (Exception e) {
                    ZtGameLog.w(TAG, "engine download existedValidDownloadedFile but unzip fail");
                    FileUtils.deleteFileWithRename(FrogResourceBiz.getEngineUnzipDir(gameEngineInfo));
                    FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameEngineInfo);
                    downloadStatusChangeEvent.setDownloadFailReason("throw exception:" + e.getMessage());
                    EventBus.getDefault().post(downloadStatusChangeEvent);
                } finally {
                    // The zip is deleted whatever the outcome, so a zip that failed to unzip is
                    // downloaded again next time instead of being retried.
                    FileUtils.deleteFile(targetID);
                    deleteUnzipingFile(targetID);
                }
                return;
            }

            // No usable local copy exists, so a fresh download starts. Any leftover partial file
            // is deleted first so the new download does not append to it.
            try {
                File downloadingFile = FrogResourceBiz.getEngineDownloadingFile(gameEngineInfo);
                FileUtils.deleteFile(downloadingFile);

                // The record holds everything the success and failure handlers need later: type 1,
                // engine type in extra, URL, version, and the downloading and finished paths.
                FrogAppDownloadRecordData recordData = new FrogAppDownloadRecordData();
                recordData.setDownloadType(1);
                recordData.setExtra(String.valueOf(gameEngineInfo.getEngineType()));
                recordData.setUrl(gameEngineInfo.getUpgradeUrl());
                recordData.setVersion(gameEngineInfo.getVersion());
                File file = FrogResourceBiz.getEngineDownloadingFile(gameEngineInfo);
                recordData.setDownloadingPath((null != file) ? file.getAbsolutePath() : null);
                File file1 = FrogResourceBiz.getEngineZipFile(gameEngineInfo);
                recordData.setCompletePath((null != file1) ? file1.getAbsolutePath() : null);
                recordData.setCreatedTime(System.currentTimeMillis());
                // The record id read on the next line must be set by this insert; the map entry
                // depends on it.
                DownloadRecordManager.insertRecord(recordData);
                // The record-id-to-key link is stored before the task is submitted, so the submit
                // event handler can find the key and link it to the new download id.
                synchronized (mDownloadRecordMap) {
                    mDownloadRecordMap.put(recordData.getId(), getKey(gameEngineInfo));
                }


                ZtGameLog.w(TAG, "engine download start type=" + gameEngineInfo.getEngineType());
                // Returns after submitting; the outcome arrives later as download events.
                FrogKwaiDownloadManagerProxy.download(recordData, 0);
                return;
            } catch (Exception e) {
                // Any exception while preparing the record unlinks the key and posts code 2 with
                // the exception text.
                ZtGameLog.e(TAG, e.getMessage());
                removeKey2DownloadId(getKey(gameEngineInfo));
                FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameEngineInfo);
                downloadStatusChangeEvent.setDownloadFailReason("throw exception:" + e.getMessage());
                EventBus.getDefault().post(downloadStatusChangeEvent);
            }
        }
    }

    /**
     * Game version of downloadGameEngine: same order of record handling, unzipped-copy check, zip
     * check and fresh download, but paths and keys use the game id and game version.
     */
    private void downloadGame(FrogGameInfo gameInfo) {
        if (AppContextHolder.getContext() == null || !NetworkUtils.hasNetwork(AppContextHolder.getContext())) {
            ZtGameLog.w(TAG, "downloadGame no network return.");
            return;
        }
        // A null game info is checked only after the network check, so it returns here without any
        // event.
        if (gameInfo == null) {
            ZtGameLog.w(TAG, "downloadGame no network return.");
            return;
        }
        ZtGameLog.i(TAG, "downloadGame gameId:" + gameInfo.getGameId()
                + " gameVersion:" + gameInfo.getGameVersion()
                + " exsit="
                + gameInfo.getExistedLocalVersion());
        // download_type 2 marks game downloads in statistics and no engine_type is sent.
        ElementParams elementParams = new ElementParams();
        elementParams.params.put("game_id", TextUtils.emptyIfNull(gameInfo.getGameId()));
        elementParams.params.put("version", TextUtils.emptyIfNull(gameInfo.getGameVersion()));
        elementParams.params.put("download_type", 2);
        FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_DOWNLOAD", elementParams.build());

        ZtGameLog.i(TAG, "start download game " + gameInfo.getGameId());

        // Game records use type 0 with the game id in extra.
        FrogAppDownloadRecordData record = DownloadRecordManager.findRecord(0,
                gameInfo.getGameVersion(),
                gameInfo.getGameId());

        // A record whose download id is Integer.MIN_VALUE has never been assigned a download, so
        // its stored status is ignored and the file checks below decide. The record itself is
        // kept.
        if (record != null && record.getDownloadId() != Integer.MIN_VALUE) {
            ZtGameLog.w(TAG, "game download status=" + record.getDownloadStatus() + ", gameid=" + gameInfo.getGameId());
            ZtGameLog.w(TAG, "game download status=" + record.getDownloadStatus() + ", gameid=" + gameInfo.getGameId());

            // Same rule as for engines: -2 resumes with argument 1; 1, 2, 6 and 3 re-submit with
            // argument 0; anything else deletes the record and continues.
            if (BaseStatReporter.isDownloading(record.getDownloadStatus())) {
                int downloadStatusInBiz = FrogAppDownloadManager.getInstance().getDownloadStatusInKwaiDownloadManager(record.getDownloadId());
                if (downloadStatusInBiz == -2) {
                    addKey2DownloadId(getKey(gameInfo), record.getDownloadId());
                    FrogKwaiDownloadManagerProxy.download(record, 1);
                    ZtGameLog.w(TAG, "game has been paused ,resumed");
                    return;
                } else if (downloadStatusInBiz == 1
                        || downloadStatusInBiz == 2 ||
                        downloadStatusInBiz == 6
                        || downloadStatusInBiz == 3) {
                    addKey2DownloadId(getKey(gameInfo), record.getDownloadId());
                    FrogKwaiDownloadManagerProxy.download(record, 0);
                    ZtGameLog.w(TAG, "game downloading");
                    return;
                } else {
                    ZtGameLog.w(TAG, "invalid game downloading status, need download");
                    DownloadRecordManager.deleteRecord(record.getDownloadId());
                }
            } else if (BaseStatReporter.isPaused(record.getDownloadStatus())) {
                // A paused game is resumed and its key linked again, so progress shows right away.
                ZtGameLog.w(TAG, "game resume download");
                addKey2DownloadId(getKey(gameInfo), record.getDownloadId());
                ArrayList<FrogAppDownloadRecordData> temp = new ArrayList<>(1);
                temp.add(record);
                resumeByDownloadDatas(temp);
                return;
            } else if (BaseStatReporter.isSuccess(record.getDownloadStatus()) || BaseStatReporter.isFailed(record.getDownloadStatus())) {
                ZtGameLog.w(TAG, "deleted existed game downloadrecord.");
                // Dropping a finished or failed record lets a new record be inserted for the same
                // game id and version.
                DownloadRecordManager.deleteRecord(record.getDownloadId());
            }

        }

        // The game counts as installed only when the version read from its files equals the server
        // version exactly; no MD5 check is done on the unzipped files.
        if (checkExistedValidGameFile(gameInfo)) {
            ZtGameLog.d(TAG, " game has exist gameId:" + gameInfo.getGameId());
            FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(1, gameInfo, false);
            EventBus.getDefault().post(downloadStatusChangeEvent);
            return;
        } else if (checkExistedValidDownloadedZipFile(gameInfo)) {
            // A zip with the right MD5 from an earlier run is unzipped instead of downloaded
            // again, under the same check-and-mark lock as the engine path.
            File targetID = FrogResourceBiz.getGameZipFile(gameInfo);
            // Check and mark are one atomic step, so a concurrent caller that sees the path in use
            // returns without posting anything.
            synchronized (mUnzipingFilePathSet) {
                if (isUnzipingFile(targetID)) {
                    ZtGameLog.w(TAG, "downloadGame is unziping");
                    return;
                }
                addUnzipingFile(targetID);
            }
            try {
                // Unzips into the directory for this game version, cleared first so files from an
                // earlier install cannot remain.
                File decompressedFile = FrogResourceBiz.getGameUnzipDir(gameInfo, gameInfo.getGameVersion());
                FileUtils.deleteFileWithRename(decompressedFile);
                boolean unzipok = ZipUtils.unzip(targetID, decompressedFile);
                if (unzipok) {
                    ZtGameLog.d(TAG, " file unZipSuccess:" + gameInfo.getGameId());
                    FrogResourceBiz.markUnzipped(decompressedFile);
                    FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(1, gameInfo, false);
                    EventBus.getDefault().post(downloadStatusChangeEvent);
                } else {
                    ZtGameLog.e(TAG, " file unZipFail:" + gameInfo.getGameId());
                    FileUtils.deleteFileWithRename(decompressedFile);
                    FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameInfo, false);
                    downloadStatusChangeEvent.setDownloadFailReason("unzip fail ");
                    EventBus.getDefault().post(downloadStatusChangeEvent);
                }
            } catch (Exception e) {
                ZtGameLog.w(TAG, "downloadGame existedValidDownloadedFile but unzip fail");
                FileUtils.deleteFileWithRename(FrogResourceBiz.getGameUnzipDir(gameInfo, gameInfo.getGameVersion()));
                FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameInfo, false);
                downloadStatusChangeEvent.setDownloadFailReason("throw exception:" + e.getMessage());
                EventBus.getDefault().post(downloadStatusChangeEvent);
            } finally {
                // The zip is always deleted and unmarked, so a failed unzip leads to a fresh
                // download next time.
                FileUtils.deleteFile(targetID);
                deleteUnzipingFile(targetID);
            }
            return;
        }

        ZtGameLog.d(TAG, "game download start id=" + gameInfo.getGameId());
        try {
            // A leftover partial file is deleted before starting, so the new download begins at
            // byte 0.
            File downloadingFile = FrogResourceBiz.getGameDownloadingFile(gameInfo);
            FileUtils.deleteFile(downloadingFile);
            FrogAppDownloadRecordData recordData = new FrogAppDownloadRecordData();
            recordData.setDownloadType(0);
            recordData.setExtra(gameInfo.getGameId());
            // getDownloadUrl prefers the "main" sub-package URL, and downloadSuccessGame checks
            // the file against the matching getMD5 value.
            recordData.setUrl(getDownloadUrl(gameInfo));
            recordData.setVersion(gameInfo.getGameVersion());
            File file = FrogResourceBiz.getGameDownloadingFile(gameInfo);
            recordData.setDownloadingPath((null != file) ? file.getAbsolutePath() : null);
            File file1 = FrogResourceBiz.getGameZipFile(gameInfo);
            recordData.setCompletePath((null != file1) ? file1.getAbsolutePath() : null);
            recordData.setCreatedTime(System.currentTimeMillis());
            DownloadRecordManager.insertRecord(recordData);
            // Stored before submitting so the submit event handler can link this key to the
            // download id it is given.
            synchronized (mDownloadRecordMap) {
                mDownloadRecordMap.put(recordData.getId(), getKey(gameInfo));
            }
            FrogKwaiDownloadManagerProxy.download(recordData, 0);
            return;
        } catch (Exception e) {
            ZtGameLog.e(TAG, "downloadGame exception=" + e);
            // On an exception the key is unlinked and code 2 is posted with the exception text.
            removeKey2DownloadId(getKey(gameInfo));
            FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameInfo, false);
            downloadStatusChangeEvent.setDownloadFailReason("throw exception:" + e.getMessage());
            EventBus.getDefault().post(downloadStatusChangeEvent);
        }
    }

    /**
     * Handles a failed download: clears byte counts, deletes the partial file, posts code 2 with
     * the reason, and stores status 16 with the same reason.
     */
    private void downloadFail(int downloadId, String reason) {
        ZtGameLog.consoleLog(TAG, "downloadFail downloadId=" + downloadId);
        // Byte counts are cleared before the record lookup, so they go even when no record is
        // found.
        removeTotalSize(downloadId);
        removeDownloadedSize(downloadId);
        // With no record, nothing else happens: no event and no status update.
        FrogAppDownloadRecordData record = DownloadRecordManager.getRecord(downloadId);
        if (record != null) {
            if (GameUtils.isModeZero(record.getDownloadType())) {
                FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(record.getExtra());
                if (gameInfo != null) {
                    ZtGameLog.consoleLog(TAG, "download game failed id=" + gameInfo.getGameId());
                    removeKey2DownloadId(getKey(gameInfo));
                    FileUtils.deleteFile(FrogResourceBiz.getGameDownloadingFile(gameInfo));
                    FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, gameInfo, false);
                    downloadStatusChangeEvent.setDownloadFailReason(reason);
                    EventBus.getDefault().post(downloadStatusChangeEvent);
                }
            } else if (GameUtils.isModeOne(record.getDownloadType())) {
                BraleRaInfo engineInfo = getEngineInfo(record);
                if (engineInfo != null) {
                    ZtGameLog.consoleLog(TAG, "download engine failed type=" + engineInfo.getEngineType());
                    removeKey2DownloadId(getKey(engineInfo));
                    FileUtils.deleteFile(FrogResourceBiz.getEngineDownloadingFile(engineInfo));
                    FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(2, engineInfo);
                    downloadStatusChangeEvent.setDownloadFailReason(reason);
                    EventBus.getDefault().post(downloadStatusChangeEvent);
                }
            }
            // Status 16 is written even when no game or engine info was found, so the record still
            // ends as failed.
            DownloadRecordManager.updateStatus(downloadId, 16, reason);
        }
    }

    /**
     * Handles a pause: posts code 3 and stores status 4 with the reason. Byte counts and the
     * partial file are kept so a resume can continue from them.
     */
    private void downloadPause(int downloadId, String reason) {
        ZtGameLog.consoleLog(TAG, "downloadPause downloadId=" + downloadId);
        FrogAppDownloadRecordData record = DownloadRecordManager.getRecord(downloadId);
        if (record != null) {
            if (GameUtils.isModeZero(record.getDownloadType())) {
                FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(record.getExtra());
                if (gameInfo != null) {
                    ZtGameLog.consoleLog(TAG, "download game pause id=" + gameInfo.getGameId());
                    FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(3, gameInfo, false);
                    EventBus.getDefault().post(downloadStatusChangeEvent);
                }
            } else if (GameUtils.isModeOne(record.getDownloadType())) {
                BraleRaInfo engineInfo = getEngineInfo(record);
                if (engineInfo != null) {
                    ZtGameLog.consoleLog(TAG, "download engine pause type=" + engineInfo.getEngineType());
                    FrogDownloadStatusChangeEvent downloadStatusChangeEvent = new FrogDownloadStatusChangeEvent(3, engineInfo);
                    EventBus.getDefault().post(downloadStatusChangeEvent);
                }
            }
            // Status 4 is also what initImpl reloads at start-up, so paused downloads get their
            // keys and sizes back after a restart.
            DownloadRecordManager.updateStatus(downloadId, 4, reason);
        }
    }

    /**
     * Compares the version FrogResourceBiz reads from the installed game files with the server
     * version; an empty version counts as not installed.
     */
    private boolean checkExistedValidGameFile(FrogGameInfo gameInfo) {
        String configVersion = FrogResourceBiz.getGameFileVersion(gameInfo);
        return !TextUtils.isEmpty(configVersion) && TextUtils.equals(configVersion, gameInfo.getGameVersion());
    }

    /**
     * True only when the engine zip exists and its MD5 matches the engine info,
     * case-insensitively. A null path or a null digest gives false.
     */
    private boolean checkExistedValidDownloadedZipFile(BraleRaInfo gameEngineInfo) {
        File decompressedFile = FrogResourceBiz.getEngineZipFile(gameEngineInfo);
        boolean same = false;
        if (null != decompressedFile) {
            if (decompressedFile.exists()) {
                try {
                    // Reads the whole zip to hash it, so this costs time proportional to the file
                    // size.
                    String hexString = StringUtils.toHexString(MD5Utils.getFileMD5Digest(decompressedFile));
                    if (hexString != null) {
                        same = hexString.equalsIgnoreCase(gameEngineInfo.getMd5());
                    }
                } catch (Exception e) {
                    // an unreadable zip counts as invalid
                }
            }
        }
        return same;
    }

    /**
     * Same test for a game zip, using getMD5 so the sub-package or full-package MD5 is chosen as
     * for the download.
     */
    public boolean checkExistedValidDownloadedZipFile(FrogGameInfo gameInfo) {
        File decompressedFile = FrogResourceBiz.getGameZipFile(gameInfo);
        boolean same = false;
        if (null != decompressedFile) {
            if (decompressedFile.exists()) {
                try {
                    String hexString = StringUtils.toHexString(MD5Utils.getFileMD5Digest(decompressedFile));
                    if (hexString != null) {
                        // Case-insensitive, so an upper- or lower-case hex MD5 from the server
                        // both match.
                        same = hexString.equalsIgnoreCase(getMD5(gameInfo));
                    }
                } catch (Exception e) {
                    // an unreadable zip counts as invalid
                }
            }
        }
        return same;
    }

    /**
     * Returns false when the engine cache has no entry for this type and version. Otherwise
     * excludeLocal picks an exact-match rule, and the default rule downloads unless the local
     * version is rated at least the server version.
     */
    public boolean needDownloadEngine(FrogGameInfo gameInfo, boolean excludeLocal) {
        boolean needed = false;
        if (gameInfo != null) {
            int engineType = gameInfo.getEngineType();
            // With no cache entry there is nothing to download from, so the method logs a warning
            // and returns false.
            if (BraleRaCache.getInstance().hasCache(engineType, gameInfo.getEngineVersion())) {
                BraleRaInfo gameEngineInfo = BraleRaCache.getInstance().getCache(engineType, gameInfo.getEngineVersion());
                if (gameEngineInfo != null) {
                    ZtGameLog.d(TAG, "gameEngineInfo version=" + gameEngineInfo.getVersion() + ", exist=" + gameEngineInfo.getExistedLocalVersion());
                    // Exact-match rule: an empty local version, or one that differs in either
                    // direction, gives true.
                    if (excludeLocal) {
                        if (TextUtils.isEmpty(gameEngineInfo.getExistedLocalVersion())
                                || !TextUtils.equals(gameEngineInfo.getExistedLocalVersion(), gameEngineInfo.getVersion())) {
                            needed = true;
                        }
                        ZtGameLog.i(TAG, "needDownloadEngine = " + needed + ", engineType=" + engineType);
                        return needed;
                    }
                }
                // If hasCache reports an entry but getCache returns null, this test fails and the
                // method returns true.
                if (gameEngineInfo != null
                        && FrogUtils.isNotLessThan(gameEngineInfo.getExistedLocalVersion(), gameEngineInfo.getVersion())) {
                    ZtGameLog.i(TAG, "needDownloadEngine = false, engineType=" + engineType);
                    return false;
                }
                // Reached when the local version is missing or is not rated at least the server
                // version by FrogUtils.isNotLessThan.
                ZtGameLog.i(TAG, "needDownloadEngine = true, engineType=" + engineType);
                return true;
            } else {
                // needed is still false here, so the method returns false.
                ZtGameLog.w(TAG, "needDownloadEngine = false, engineType=" + engineType + ", but not exist info");
            }
        }


        return needed;
    }


    /**
     * Checks for an installed engine by reading the version stored in its unzip directory, with no
     * MD5 check on the files.
     */
    public boolean checkExistedValidGameEngineFile(BraleRaInfo gameEngineInfo) {
        String cacheVersion = null;
        if (gameEngineInfo == null) {
        } else {
            File unzipped = FrogResourceBiz.getEngineUnzipDir(gameEngineInfo);
            if (null != unzipped) {
                int targetType = gameEngineInfo.getEngineType();
                // A null unzip directory leaves cacheVersion null, so the result is false.
                cacheVersion = FrogResourceBiz.readVersion(unzipped);
            }
        }
        // True only for a non-empty stored version that equals the engine info's version exactly;
        // "2.0.1" does not match "2.0.10".
        return !TextUtils.isEmpty(cacheVersion) && TextUtils.equals(cacheVersion, gameEngineInfo.getVersion());
    }

}
