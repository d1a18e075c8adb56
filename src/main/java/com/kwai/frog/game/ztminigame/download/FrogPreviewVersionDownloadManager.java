/*
 * Downloads, verifies and unpacks preview-version game packages, and reports progress and results
 * through EventBus events. downloadGame stores the game info by game id and checks the saved
 * download record for that game and version. From that record it resumes, keeps or discards an
 * earlier task, then extracts an already-downloaded zip or inserts a new record and submits it to
 * FrogKwaiDownloadManagerProxy. The @Subscribe handlers take events from the download layer, find
 * the game info again through the record's extra field (the game id) and pass control to
 * downloadSuccess, downloadFail or downloadPause. Three maps are shared across threads, each
 * guarded by a lock, and initImpl must run before any download so the handlers receive events.
 */
package com.kwai.frog.game.ztminigame.download;

import aegon.chrome.base.LogStringBuilder;

import android.util.LongSparseArray;

import kotlin.collections.CollectionsKt;

import com.kwai.frog.game.combus.download.FrogAppDownloadManager;
import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.EventBusUtils;
import com.kwai.frog.game.combus.utils.FileUtils;
import com.kwai.frog.game.combus.utils.MD5Utils;
import com.velbeno.utility.NetworkUtils;
import com.kwai.frog.game.combus.utils.StringUtils;
import archive.ZipUtils;
import com.kwai.frog.game.ztminigame.cache.FrogPreviewInfoCache;
import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.event.FrogDownloadProgressChangeEvent;
import com.kwai.frog.game.ztminigame.event.FrogDownloadStatusChangeEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadTaskSubmitEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiProgressEvent;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;
import com.velbeno.utility.TextUtils;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import appcontext.AppContextHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import drm.ErrorLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.ThreadMode;

import params.ElementParams;

import records.DownloadRecordManager;

import schedulers.AppSchedulers;

import stat.BaseStatReporter;

import kotlin.text.StringsKt;

import app.util2.GameUtils;

/**
 * 小游戏预览版本下载管理类
 */
public final class FrogPreviewVersionDownloadManager {
  /**
   * Static holder whose getInstance() returns the shared instance created lazily by instanceLazy.
   */
  public static final FrogPreviewVersionDownloadManager.Companion Companion = new Companion((DefaultConstructorMarker) null);
  /**
   * SYNCHRONIZED mode means only one thread runs INSTANCE() on the first getValue(), so every
   * Companion.getInstance() caller shares one set of maps.
   */
  public static final Lazy<FrogPreviewVersionDownloadManager> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> INSTANCE());
  private final String TAG = "FrogPreviewVersionDownloadManager";
  /**
   * Absolute paths of zip files being extracted right now, guarded by this. downloadGame and
   * downloadSuccessGame both use it so they do not extract the same zip at once.
   */
  private HashSet<String> mUnzippingFilePathSet = new HashSet();
  /**
   * Maps the record id, assigned when downloadGame inserts a new record, to the download key. The
   * submit event carries only the record, so this map lets it link the key to the downloadId the
   * download layer assigned. Guarded by locking on the map itself.
   */
  private android.util.LongSparseArray<String> mDownloadRecordMap = new android.util.LongSparseArray();
  /**
   * Maps game id to the info passed to downloadGame, guarded by locking on the map. Every event
   * handler looks the game up here through the record's extra field, and skips games it cannot
   * find.
   */
  private java.util.HashMap<String, com.kwai.frog.game.ztminigame.data.FrogGameInfo> mDownloadingPreviewGameInfo = new java.util.HashMap();

  private FrogPreviewVersionDownloadManager() {
  }
  
  private static final FrogPreviewVersionDownloadManager INSTANCE() {
    FrogPreviewVersionDownloadManager instance = new FrogPreviewVersionDownloadManager();
    return instance;
  }
  
  /**
   * Must run before downloads start. Without it the handlers below never fire, so finished
   * downloads are never checked or unzipped here and no status or progress events are posted.
   */
  public final void initImpl() {
    EventBusUtils.registerSafely(this);
  }
  
  /**
   * Locks this, which Java allows a thread to re-enter, so downloadGame can call it while already
   * holding the lock. A null directory is ignored.
   */
  private final void addUnzippingFile(File gameDownloadDir) {
    synchronized (this) {
      if (gameDownloadDir != null) {
        String absolutePath = gameDownloadDir.getAbsolutePath();
        mUnzippingFilePathSet.add(absolutePath);
      }
    }
  }
  
  private final boolean checkExistedValidDownloadedZipFile(FrogGameInfo gameInfo) {
    return FrogDownloadManager.getInstance().checkExistedValidDownloadedZipFile(gameInfo);
  }
  
  /**
   * An engine counts as present when its directory resolves and exists. A null engine info or a
   * null directory gives false.
   */
  private final boolean checkExistedValidGameEngineFile(BraleRaInfo engineInfo) {
    if (engineInfo == null) {
      return false;
    } else {
      File engineDir = FrogResourceBiz.getEngineDir(engineInfo);
      return engineDir != null && engineDir.exists();
    }
  }
  
  /**
   * A game counts as present only when its resource directory resolves and exists. A null gameInfo
   * gives false.
   */
  private final boolean checkExistedValidGameFile(FrogGameInfo gameInfo) {
    if (gameInfo != null && FrogResourceBiz.getGameResDir(gameInfo) != null) {
      return FrogResourceBiz.getGameResDir(gameInfo).exists();
    } else {
      return false;
    }
  }
  
  private final void deleteUnzippingFile(File gameDownloadDir) {
    synchronized (this) {
      if (gameDownloadDir != null) {
        String absolutePath = gameDownloadDir.getAbsolutePath();
        mUnzippingFilePathSet.remove(absolutePath);
      }
    }
  }
  
  private final String getKey(FrogGameInfo gameInfo) {
    return FrogDownloadManager.getInstance().getKey(gameInfo);
  }
  
  /**
   * A null directory gives a null path, and the set never holds null because addUnzippingFile
   * skips it, so the result is false.
   */
  private final boolean isUnzippingFile(File gameDownloadDir) {
    synchronized (this) {
      String absolutePath;
      if (gameDownloadDir != null) {
        absolutePath = gameDownloadDir.getAbsolutePath();
      } else {
        absolutePath = null;
      }
      return CollectionsKt.contains(mUnzippingFilePathSet, absolutePath);
    }
  }
  
  /**
   * These thin wrappers keep the per-download bookkeeping in FrogAppDownloadManager: byte counts
   * per downloadId, and key-to-downloadId links, which getDownloadPercent reads by key.
   */
  private final void removeDownloadedSize(int downloadId) {
    FrogAppDownloadManager.getInstance().removeDownloadId2DownloadedSize(downloadId);
  }
  
  private final void removeKey2DownloadId(String key) {
    FrogAppDownloadManager.getInstance().removeKey2DownloadId(key);
  }
  
  private final void removeTotalSize(int downloadId) {
    FrogAppDownloadManager.getInstance().removeDownloadId2TotalSize(downloadId);
  }
  
  private final void resumeByDownloadData(List<? extends FrogAppDownloadRecordData> downloadRecords) {
    if (downloadRecords != null) {
      FrogAppDownloadManager.getInstance().resumeByDownloadData((List) downloadRecords);
    }
  }
  
  private final void addDownloadedSize(int downloadId, long size) {
    FrogAppDownloadManager.getInstance().addDownloadId2DownloadedSize(downloadId, size);
  }
  
  private final void addKey2DownloadId(String key, int downloadId) {
    FrogAppDownloadManager.getInstance().addKey2DownloadId(key, downloadId);
  }
  
  private final void addTotalSize(int downloadId, long size) {
    FrogAppDownloadManager.getInstance().addDownloadId2TotalSize(downloadId, size);
  }
  
  /**
   * True when the game's resource directory is missing, whatever the state of the engine.
   */
  public final boolean needDownloadGame(FrogGameInfo gameInfo) {
    return !checkExistedValidGameFile(gameInfo);
  }
  
  /**
   * The engine info comes from the preview cache by game id, so gameInfo must not be null.
   */
  public final boolean needDownloadGameEngine(FrogGameInfo gameInfo) {
    FrogPreviewInfoCache previewInfoCache = FrogPreviewInfoCache.Companion.getINSTANCE();
    String gameId = gameInfo.getGameId();
    return !checkExistedValidGameEngineFile(previewInfoCache.getEngineInfo(gameId));
  }
  
  @Subscribe(
      threadMode = ThreadMode.ASYNC
  )
  public final void onEvent(FrogKwaiDownloadTaskSubmitEvent submitEvent) {
    // Runs on an async EventBus thread after a task is submitted. A key is linked only when the
    // record's id was stored in mDownloadRecordMap by downloadGame before the submit, so records
    // created elsewhere are left alone.
    FrogAppDownloadRecordData recordData = submitEvent.recordData;
    if (recordData != null) {
      if (GameUtils.isModeThree(recordData.getDownloadType())) {
        Long recordId = recordData.getId();
        String key;
        synchronized (mDownloadRecordMap) {
          key = mDownloadRecordMap.get(recordId.longValue());
        }
        if (key != null) {
          addKey2DownloadId(key, recordData.getDownloadId());
        }
      }
    }
  }
  
  @Subscribe(
      threadMode = ThreadMode.ASYNC
  )
  public final void onEvent(FrogKwaiProgressEvent progressEvent) {
    // Stores the bytes received so far and the total for this downloadId. It then posts a
    // one-element progress event, but only for games tracked in mDownloadingPreviewGameInfo.
    FrogAppDownloadRecordData recordData = progressEvent.recordData;
    if (recordData != null) {
      if (GameUtils.isModeThree(recordData.getDownloadType())) {
        ArrayList gameInfoList = new ArrayList(1);
        addDownloadedSize(recordData.getDownloadId(), progressEvent.sofarBytes);
        addTotalSize(recordData.getDownloadId(), progressEvent.totalBytes);
        String gameId = recordData.getExtra();
        FrogGameInfo info;
        synchronized (mDownloadingPreviewGameInfo) {
          info = mDownloadingPreviewGameInfo.get(gameId);
        }
        if (info != null) {
          gameInfoList.add(info);
          EventBus.getDefault().post(new FrogDownloadProgressChangeEvent(gameInfoList));
        }
      }
    }
  }
  
  /**
   * Byte counts are cleared for any id, even one without a record. For tracked records of this
   * type it also removes the key link and the partial file, then posts status 2 with the reason.
   * Any record that is found gets status 16.
   */
  private final void downloadFail(int downloadId, String failReason) {
    ZtGameLog.w(TAG, "downloadFail downloadId=" + downloadId);
    removeTotalSize(downloadId);
    removeDownloadedSize(downloadId);
    FrogAppDownloadRecordData record = DownloadRecordManager.getById(downloadId);
    if (record != null) {
      if (GameUtils.isModeThree(record.getDownloadType())) {
        String gameId = record.getExtra();
        FrogGameInfo info;
        synchronized (mDownloadingPreviewGameInfo) {
          info = mDownloadingPreviewGameInfo.get(gameId);
        }
        if (info != null) {
          ZtGameLog.e(TAG, LogStringBuilder.newBuilder("download game failed id=").append(info.getGameId()).toString());
          removeKey2DownloadId(getKey(info));
          FileUtils.deleteFile(FrogResourceBiz.getGameDownloadingDir(info));
          FrogDownloadStatusChangeEvent event = new FrogDownloadStatusChangeEvent(2, info, true);
          event.setDownloadFailReason(failReason);
          EventBus.getDefault().post(event);
        }
      }
      DownloadRecordManager.updateStatus(downloadId, 16, failReason);
    }
  }
  
  /**
   * Runs on the caller's thread; startDownload calls it on a worker. The info is stored before the
   * network check, and when there is no network the method returns without posting any event.
   */
  public final void downloadGame(FrogGameInfo info) {
    String gameIdKey = info.getGameId();
    synchronized (mDownloadingPreviewGameInfo) {
      mDownloadingPreviewGameInfo.put(gameIdKey, info);
    }
    if (!NetworkUtils.hasNetwork(AppContextHolder.getContext())) {
      ZtGameLog.w(TAG, "downloadGame no network return.");
    } else {
      ElementParams elementParams = new ElementParams();
      String gameId = info.getGameId();
      elementParams.params.put("game_id", TextUtils.emptyIfNull(gameId));
      String gameVersion = info.getGameVersion();
      elementParams.params.put("game_version", TextUtils.emptyIfNull(gameVersion));
      Integer downloadType = 2;
      elementParams.params.put("download_type", downloadType);
      FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_DOWNLOAD", elementParams.build());
      ZtGameLog.d(TAG, "start download game " + info.getGameId());
      // Looks up a record for this game id and version with type 3, the same type set on new
      // records below.
      FrogAppDownloadRecordData record = DownloadRecordManager.query(3, info.getGameVersion(), info.getGameId());
      if (record != null) {
        // A downloadId of Integer.MIN_VALUE is treated as unassigned, as in onEvent. Such a record
        // skips the status handling and goes straight to the file checks.
        if (record.getDownloadId() != Integer.MIN_VALUE) {
          ZtGameLog.w(TAG, LogStringBuilder.newBuilder("game download status=").append(record.getDownloadStatus())
              .append(", gameId=").append(info.getGameId()).toString());
          int kwaiStatus;
          // For a record marked running, the download manager's own status decides. At -2 the key
          // is linked again and the record is resubmitted with 1. At 6, 1, 2 or 3 it is
          // resubmitted with 0. Any other value deletes the record and falls through to a fresh
          // download.
          if (BaseStatReporter.isRunning(record.getDownloadStatus())) {
            kwaiStatus = FrogAppDownloadManager.getInstance().getDownloadStatusInKwaiDownloadManager(record.getDownloadId());
            if (kwaiStatus == -2) {
              addKey2DownloadId(getKey(info), record.getDownloadId());
              FrogKwaiDownloadManagerProxy.download(record, 1);
              ZtGameLog.w(TAG, "game has been paused ,resumed");
              return;
            }
            if (kwaiStatus != 6 && kwaiStatus != 1 && kwaiStatus != 2 && kwaiStatus != 3) {
              ZtGameLog.w(TAG, "invalid game downloading status, need download");
              DownloadRecordManager.delete(record.getDownloadId());
            } else {
              addKey2DownloadId(getKey(info), record.getDownloadId());
              FrogKwaiDownloadManagerProxy.download(record, 0);
              ZtGameLog.w(TAG, "game downloading");
              return;
            }
          } else if (BaseStatReporter.isPaused(record.getDownloadStatus())) {
            ZtGameLog.w(TAG, "game resume download");
            addKey2DownloadId(getKey(info), record.getDownloadId());
            ArrayList list = new ArrayList(1);
            list.add(record);
            resumeByDownloadData(list);
            return;
          } else {
            // Completed and failed records are deleted so a new one can be inserted. Records in
            // any other status stay and the file checks below decide.
            if (BaseStatReporter.isCompleted(record.getDownloadStatus()) || BaseStatReporter.isFailed(record.getDownloadStatus())) {
              ZtGameLog.w(TAG, "deleted existed game download record.");
              DownloadRecordManager.delete(record.getDownloadId());
            }
          }
        }
      }
      // An already-extracted game posts status 1 without downloading anything.
      if (checkExistedValidGameFile(info)) {
        ZtGameLog.d(TAG, LogStringBuilder.newBuilder(" game has exist gameId:").append(info.getGameId()).toString());
        FrogDownloadStatusChangeEvent event = new FrogDownloadStatusChangeEvent(1, info, true);
        EventBus.getDefault().post(event);
      } else if (checkExistedValidDownloadedZipFile(info)) {
        File gameDownloadDir = FrogResourceBiz.getGameDownloadDir(info);
        boolean unzipping;
        synchronized (this) {
          unzipping = isUnzippingFile(gameDownloadDir);
          if (!unzipping) {
            addUnzippingFile(gameDownloadDir);
          }
        }
        if (unzipping) {
          ZtGameLog.w(TAG, "downloadGame is unzipping");
        } else {
          // The old resource directory is removed before extraction so stale files do not mix in.
          // The finally block deletes the zip and clears the mark whatever happens, so after a
          // failure the next call downloads the package again.
          try {
            File gameDir = FrogResourceBiz.getGameResDir(info);
            FileUtils.deleteFileWithRename(gameDir);
            boolean unzip = ZipUtils.unzip(gameDownloadDir, gameDir);
            if (unzip) {
              ZtGameLog.d(TAG, " file unZipSuccess:" + info.getGameId());
              FrogResourceBiz.createMarkFile(gameDir);
              FrogDownloadStatusChangeEvent event = new FrogDownloadStatusChangeEvent(1, info, true);
              EventBus.getDefault().post(event);
              return;
            }
            ZtGameLog.e(TAG, " file unZipFail:" + info.getGameId());
            FileUtils.deleteFileWithRename(gameDir);
            FrogDownloadStatusChangeEvent event = new FrogDownloadStatusChangeEvent(2, info, true);
            event.setDownloadFailReason("unzip fail");
            EventBus.getDefault().post(event);
          } catch (Exception e) {
            ZtGameLog.w(TAG, "downloadGame existedValidDownloadedFile but unzip fail");
            FrogDownloadStatusChangeEvent failEvent = new FrogDownloadStatusChangeEvent(2, info, true);
            failEvent.setDownloadFailReason(LogStringBuilder.newBuilder("throw exception:").append(e.getMessage()).toString());
            EventBus.getDefault().post(failEvent);
          } finally {
            FileUtils.deleteFile(gameDownloadDir);
            deleteUnzippingFile(gameDownloadDir);
          }
        }
      } else {
        // Starts a new download. Any leftover partial file is removed first. The record's extra is
        // set to the game id, which the handlers later use to find the info, and it holds both the
        // downloading path and the final zip path. Any exception removes the key link and posts
        // status 2.
        ZtGameLog.d(TAG, LogStringBuilder.newBuilder("game download start id=").append(info.getGameId()).toString());
        try {
          FileUtils.deleteFile(FrogResourceBiz.getGameDownloadingDir(info));
          FrogAppDownloadRecordData data = new FrogAppDownloadRecordData();
          data.setDownloadType(3);
          data.setExtra(info.getGameId());
          data.setUrl(FrogDownloadManager.getInstance().getDownloadUrl(info));
          data.setVersion(info.getGameVersion());
          File downloadingFile = FrogResourceBiz.getGameDownloadingDir(info);
          String downloadingPath;
          if (downloadingFile != null) {
            downloadingPath = downloadingFile.getAbsolutePath();
          } else {
            downloadingPath = null;
          }
          data.setDownloadingPath(downloadingPath);
          File completeFile = FrogResourceBiz.getGameDownloadDir(info);
          String completePath;
          if (completeFile != null) {
            completePath = completeFile.getAbsolutePath();
          } else {
            completePath = null;
          }
          data.setCompletePath(completePath);
          data.setCreatedTime(System.currentTimeMillis());
          // Inserting the record gives data its id, which is used as the mDownloadRecordMap key
          // just below.
          DownloadRecordManager.insert(data);
          // The id must be mapped before the submit: the submit event is handled on another thread
          // and finds nothing if the map is filled later.
          synchronized (mDownloadRecordMap) {
            mDownloadRecordMap.put(data.getId(), getKey(info));
          }
          FrogKwaiDownloadManagerProxy.download(data, 0);
        } catch (Exception e) {
          ErrorLogger.logException("downloadGame exception=", e, "FrogPreviewVersionDownloadManager");
          removeKey2DownloadId(getKey(info));
          FrogDownloadStatusChangeEvent event = new FrogDownloadStatusChangeEvent(2, info, true);
          event.setDownloadFailReason(LogStringBuilder.newBuilder("throw exception:").append(e.getMessage()).toString());
          EventBus.getDefault().post(event);
        }
      }
    }
  }
  
  /**
   * Background handler with priority 3. A completed status leads to verifying and unzipping, a
   * failed or paused one leads to the handlers below, and a running one only sets the record's
   * status to 2. Ids of Integer.MIN_VALUE are ignored.
   */
  @Subscribe(
      priority = 3,
      threadMode = ThreadMode.BACKGROUND
  )
  public final void onEvent(FrogKwaiDownloadEvent statusEvent) {
    FrogAppDownloadRecordData record = statusEvent.getData();
    if (record != null && GameUtils.isModeThree(record.getDownloadType())) {
      int downloadId = record.getDownloadId();
      if (downloadId != Integer.MIN_VALUE) {
        if (BaseStatReporter.isCompleted(statusEvent.getDownloadStatus())) {
          downloadSuccess(downloadId);
        } else if (BaseStatReporter.isFailed(statusEvent.getDownloadStatus())) {
          String failReason = statusEvent.getDetailReason();
          downloadFail(downloadId, failReason);
        } else if (BaseStatReporter.isRunning(statusEvent.getDownloadStatus())) {
          DownloadRecordManager.updateStatus(downloadId, 2, "");
        } else if (BaseStatReporter.isPaused(statusEvent.getDownloadStatus())) {
          String pauseReason = statusEvent.getDetailReason();
          downloadPause(downloadId, pauseReason);
        }
      }
    }
  }
  
  /**
   * Posts status 3 only for tracked games of this type. Any record that is found gets status 4
   * with the pause reason.
   */
  private final void downloadPause(int downloadId, String pauseReason) {
    ZtGameLog.w(TAG, "downloadPause downloadId=" + downloadId);
    FrogAppDownloadRecordData record = DownloadRecordManager.getById(downloadId);
    if (record != null) {
      if (GameUtils.isModeThree(record.getDownloadType())) {
        String gameId = record.getExtra();
        FrogGameInfo info;
        synchronized (mDownloadingPreviewGameInfo) {
          info = mDownloadingPreviewGameInfo.get(gameId);
        }
        if (info != null) {
          ZtGameLog.e(TAG, LogStringBuilder.newBuilder("download game pause id=").append(info.getGameId()).toString());
          FrogDownloadStatusChangeEvent event = new FrogDownloadStatusChangeEvent(3, info, true);
          EventBus.getDefault().post(event);
        }
      }
      DownloadRecordManager.updateStatus(downloadId, 4, pauseReason);
    }
  }
  
  /**
   * Returns -1 when FrogDownloadManager gives no download URL for the game. Otherwise it returns
   * the percent that FrogAppDownloadManager keeps by key.
   */
  public final int getDownloadPercent(FrogGameInfo gameInfo) {
    if (FrogDownloadManager.getInstance().getDownloadUrl(gameInfo) == null) {
      return -1;
    } else {
      FrogAppDownloadManager appDownloadManager = FrogAppDownloadManager.getInstance();
      String key = getKey(gameInfo);
      return appDownloadManager.getDownloadPercent(key);
    }
  }
  
  /**
   * For this download type the file is checked and unzipped before the record is set to status 8.
   * Other types report an empty game id. The duration reported is the completed time minus the
   * created time, so a record created at 1000 and completed at 61000 reports 60000. Byte counts
   * are cleared even when no record exists.
   */
  private final void downloadSuccess(int downloadId) {
    ZtGameLog.d(TAG, "downloadSuccess downloadId=" + downloadId);
    FrogAppDownloadRecordData record = DownloadRecordManager.getById(downloadId);
    String gameId;
    if (record != null) {
      if (GameUtils.isModeThree(record.getDownloadType())) {
        downloadSuccessGame(record);
        gameId = record.getExtra();
      } else {
        gameId = "";
      }
      DownloadRecordManager.updateStatus(downloadId, 8, "");
      FrogDownloadManager downloadManager = FrogDownloadManager.getInstance();
      String version = record.getVersion();
      downloadManager.addDownloadDurationPoint(gameId, "", version, record.getCompletedTime() - record.getCreatedTime());
    }
    
    removeTotalSize(downloadId);
    removeDownloadedSize(downloadId);
  }
  
  /**
   * Works on the file at the downloading path. It posts status 4 first, then compares the file's
   * MD5 with FrogDownloadManager.getMD5, ignoring case; a null digest counts as a mismatch. It
   * then moves the file to the zip path and extracts it. Every failure posts status 2 with its
   * reason.
   */
  private final void downloadSuccessGame(FrogAppDownloadRecordData record) {
    String gameId = record.getExtra();
    ZtGameLog.w(TAG, "start downloadSuccessGame gameId=" + gameId);
    FrogGameInfo info;
    synchronized (mDownloadingPreviewGameInfo) {
      info = mDownloadingPreviewGameInfo.get(gameId);
    }
    if (info != null) {
      removeKey2DownloadId(getKey(info));
      File downloadingFile = FrogResourceBiz.getGameDownloadingDir(info);
      if (downloadingFile.exists()) {
        FrogDownloadStatusChangeEvent downloadingEvent = new FrogDownloadStatusChangeEvent(4, info, false);
        EventBus.getDefault().post(downloadingEvent);
        ZtGameLog.w(TAG, "download game fileLength=" + downloadingFile.length());
        try {
          String actualMD5 = StringUtils.toHexString(MD5Utils.getFileMD5Digest(downloadingFile));
          if (actualMD5 != null && StringsKt.equals(actualMD5, FrogDownloadManager.getInstance().getMD5(info), true)) {
            File gameZipFile = FrogResourceBiz.getGameDownloadDir(info);
            // File.renameTo is tried first, and FileUtils.renameTo only when that returns false.
            if (downloadingFile.renameTo(gameZipFile) || FileUtils.renameTo(downloadingFile, gameZipFile)) {
              // The zip is marked as unzipping for the whole extraction, so downloadGame() does
              // not extract it at the same time. The mark is cleared when extraction ends.
              this.addUnzippingFile(gameZipFile);
              File gameDir = FrogResourceBiz.getGameResDir(info);
              boolean unzip;
              // The inner finally clears the unzipping mark even if extraction throws. The
              // exception then reaches the outer catch, which posts status 2, and in that case the
              // zip is not deleted.
              try {
                FileUtils.deleteFileWithRename(gameDir);
                unzip = ZipUtils.unzip(gameZipFile, gameDir);
                FileUtils.deleteFile(gameZipFile);
              } finally {
                deleteUnzippingFile(gameZipFile);
              }
              // createMarkFile is called on the extracted directory before success is posted.
              if (unzip) {
                ZtGameLog.w(TAG, "download game unzip success");
                FrogResourceBiz.createMarkFile(gameDir);
                FrogDownloadStatusChangeEvent downloadEvent = new FrogDownloadStatusChangeEvent(1, info, true);
                EventBus.getDefault().post(downloadEvent);
              } else {
                ZtGameLog.w(TAG, "download game unzip fail");
                FileUtils.deleteFileWithRename(gameDir);
                FrogDownloadStatusChangeEvent unzipFailEvent = new FrogDownloadStatusChangeEvent(2, info, true);
                unzipFailEvent.setDownloadFailReason("unzip fail");
                EventBus.getDefault().post(unzipFailEvent);
              }
            } else {
              FrogDownloadStatusChangeEvent renameFailEvent = new FrogDownloadStatusChangeEvent(2, info, true);
              renameFailEvent.setDownloadFailReason("rename fail");
              EventBus.getDefault().post(renameFailEvent);
            }
          } else {
            ZtGameLog.w(TAG, "download game but md5 check fail");
            FileUtils.deleteFile(downloadingFile);
            FrogDownloadStatusChangeEvent md5FailEvent = new FrogDownloadStatusChangeEvent(2, info, true);
            md5FailEvent.setDownloadFailReason("md5 check fail");
            EventBus.getDefault().post(md5FailEvent);
          }
        } catch (Exception e) {
          // The downloading file is deleted so a failed or partial file is not reused.
          FileUtils.deleteFile(downloadingFile);
          ZtGameLog.e(TAG, "download game exception " + e);
          FrogDownloadStatusChangeEvent exceptionEvent = new FrogDownloadStatusChangeEvent(2, info, true);
          exceptionEvent.setDownloadFailReason(LogStringBuilder.newBuilder("throw exception:").append(e.getMessage()).toString());
          EventBus.getDefault().post(exceptionEvent);
        }
      } else {
        ZtGameLog.w(TAG, "download game downloadingFile not exist");
      }
    } else {
      ZtGameLog.w(TAG, "download game gameInfo is null");
    }
    
    ZtGameLog.w(TAG, "end downloadSuccessGame gameId=" + gameId);
  }
  
  /**
   * Each missing part is scheduled on its own on AppSchedulers.WORKER, so the game and the engine
   * can download at the same time. Each check runs when startDownload is called. Both
   * subscriptions are fire-and-forget and have no error handler. The engine download goes to
   * FrogDownloadManager along with the game id.
   */
  public final void startDownload(FrogGameInfo gameInfo, BraleRaInfo engineInfo) {
    if (!FrogResourceBiz.getGameResDir(gameInfo).exists()) {
      Observable gameObservable = Observable.create(new ObservableOnSubscribe<Void>() {
        @Override
        public final void subscribe(ObservableEmitter<Void> emitter) {
          FrogPreviewVersionDownloadManager.this.downloadGame(gameInfo);
          emitter.onComplete();
        }
      });
      Scheduler gameScheduler = AppSchedulers.WORKER;
      gameObservable.subscribeOn(gameScheduler).observeOn(gameScheduler).subscribe();
    }
    
    if (!FrogResourceBiz.getEngineDir(engineInfo).exists()) {
      Observable engineObservable = Observable.create(new ObservableOnSubscribe<Void>() {
        @Override
        public final void subscribe(ObservableEmitter<Void> emitter) {
          FrogDownloadManager.getInstance().downloadGameEngine(gameInfo.getGameId(), engineInfo);
          emitter.onComplete();
        }
      });
      Scheduler engineScheduler = AppSchedulers.WORKER;
      engineObservable.subscribeOn(engineScheduler).observeOn(engineScheduler).subscribe();
    }
  }
  
  /**
   * True when either the game's resource directory or the engine directory taken from the preview
   * cache is missing.
   */
  public final boolean needDownload(FrogGameInfo gameInfo) {
    FrogPreviewInfoCache previewInfoCache = FrogPreviewInfoCache.Companion.getINSTANCE();
    String gameId = gameInfo.getGameId();
    BraleRaInfo engineInfo = previewInfoCache.getEngineInfo(gameId);
    boolean gameFileExists = checkExistedValidGameFile(gameInfo);
    boolean engineMissing = !checkExistedValidGameEngineFile(engineInfo);
    return !gameFileExists || engineMissing;
  }
  
  /**
   * Returns a new instance that is separate from instanceLazy's. It has its own maps and is not
   * registered for events until its initImpl runs.
   */
  public static FrogPreviewVersionDownloadManager createInstance() {
    return INSTANCE();
  }
  
  public static final class Companion {
    private Companion() {
    }
    
    public final FrogPreviewVersionDownloadManager getInstance() {
      return FrogPreviewVersionDownloadManager.instanceLazy.getValue();
    }

    /**
     * The marker argument is ignored; the call only chains to the private constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
