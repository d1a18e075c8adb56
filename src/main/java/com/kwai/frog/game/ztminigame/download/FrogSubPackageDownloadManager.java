/*
 * Downloads, checks and installs game sub-packages through the shared download engine, and reports
 * each outcome as a status change event on the default EventBus. startDownload decides among
 * reusing an existing record, reporting an already installed package, unzipping a valid zip
 * already on disk, or inserting a new record and handing it to the download proxy. Engine
 * callbacks reach the two EventBus subscribers only after initImpl has registered this instance:
 * the submit event binds the package key to the engine's download id, and the status event routes
 * to the success, failure or pause handlers. On success the downloaded file is MD5-checked against
 * the record's extra JSON, renamed to the zip path, unzipped into the formal or preview directory
 * and given a mark file. The set of zip paths being unzipped and the record-id-to-key map are
 * shared across threads and guarded by locking each collection itself.
 */
package com.kwai.frog.game.ztminigame.download;

import android.text.TextUtils;

import com.kwai.frog.game.combus.download.FrogAppDownloadManager;
import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.EventBusUtils;
import com.kwai.frog.game.combus.utils.FileUtils;
import com.kwai.frog.game.combus.utils.MD5Utils;
import com.kwai.frog.game.combus.utils.StringUtils;
import archive.ZipUtils;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.cache.FrogPreviewInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.event.FrogGameSubPackageDownloadStatusChangeEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadTaskSubmitEvent;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;

import drm.ErrorLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import stat.BaseStatReporter;

import app.util2.GameUtils;

import records.DownloadRecordManager;

/**
 * 分包下载Manager
 */
public class FrogSubPackageDownloadManager {

  private static final String TAG = "FrogSubPackageDownloadManager";

  /**
   * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
   * initialization guarantees that only one instance is built even when several threads call
   * getInstance at once.
   */
  public static final class InnerInstanceHolder {
    public static final FrogSubPackageDownloadManager INSTANCE = new FrogSubPackageDownloadManager();

    private InnerInstanceHolder() {
    }
  }

  public static FrogSubPackageDownloadManager getInstance() {
    return InnerInstanceHolder.INSTANCE;
  }

  /**
   * 正在解压的zip包路径
   */
  private final HashSet<String> mUnzippingFilePathSet = new HashSet<>();

  /**
   * Maps a record id to its package key as built by getKey; startDownload fills it before the
   * download is submitted, and the submit event reads it to bind the key to the engine's download
   * id. This class only adds and reads entries.
   */
  private final HashMap<Long, String> mDownloadRecordMap = new HashMap<>();

  /**
   * Must run before any download is started, otherwise neither onEvent subscriber receives engine
   * callbacks and no success, failure or pause handling happens.
   */
  public void initImpl() {
    EventBusUtils.registerSafely(this);
  }

  /**
   * Clears the size bookkeeping that FrogAppDownloadManager keeps per download id; the success and
   * failure paths call this together with removeTotalSize once the download has ended.
   */
  private void removeDownloadedSize(int downloadId) {
    FrogAppDownloadManager.getInstance()
        .removeDownloadId2DownloadedSize(downloadId);
  }

  private void removeKey2DownloadId(String key) {
    FrogAppDownloadManager.getInstance().removeKey2DownloadId(key);
  }

  private void removeTotalSize(int downloadId) {
    FrogAppDownloadManager.getInstance()
        .removeDownloadId2TotalSize(downloadId);
  }

  /**
   * Stores the absolute path, so two different File objects for the same zip match in
   * isUnzippingFile.
   */
  private void addUnzippingFile(File file) {
    if (file != null) {
      synchronized (mUnzippingFilePathSet) {
        mUnzippingFilePathSet.add(file.getAbsolutePath());
      }
    }
  }

  private void deleteUnzippingFile(File file) {
    if (file != null) {
      synchronized (mUnzippingFilePathSet) {
        mUnzippingFilePathSet.remove(file.getAbsolutePath());
      }
    }
  }

  private String getMd5ByExtra(JSONObject extra) {
    if (extra == null) {
      return null;
    }
    return extra.optString("md5");
  }

  /**
   * Picks the formal-game cache or the preview cache by the extra's isNotPreviewGame flag. An
   * absent flag reads as false here and so selects the preview cache, while
   * isNotPreviewGameByExtra reads an absent flag as true.
   */
  private FrogGameInfo getTelleFenInfoByExtra(JSONObject extra) {
    if (extra == null) {
      return null;
    }
    String gameId = extra.optString("gameId");
    boolean isNotPreviewGame = extra.optBoolean("isNotPreviewGame");
    if (TextUtils.isEmpty(gameId)) {
      return null;
    }
    if (isNotPreviewGame) {
      return FrogGameInfoCache.getInstance().getCache(gameId);
    } else {
      return FrogPreviewInfoCache.Companion.getINSTANCE().getGameInfo(gameId);
    }
  }

  /**
   * 该zip包是否正在解压
   *
   * @param file zip包
   * @return boolean 是否正在解压
   */
  private boolean isUnzippingFile(File file) {
    // startDownload calls this while already holding the same lock; Java monitors are reentrant,
    // so the nested synchronized block does not block.
    if (file != null) {
      synchronized (mUnzippingFilePathSet) {
        return mUnzippingFilePathSet.contains(file.getAbsolutePath());
      }
    }
    return false;
  }

  /**
   * org.json's optString returns an empty string rather than null when the key is missing, so only
   * a null extra yields null here.
   */
  public String getSubPackageNameByExtra(JSONObject extra) {
    if (extra == null) {
      return null;
    }
    return extra.optString("name");
  }

  public String getSubPackagePathByExtra(JSONObject extra) {
    if (extra == null) {
      return null;
    }
    return extra.optString("path");
  }

  /**
   * 是否是正式游戏下载
   */
  public boolean isNotPreviewGameByExtra(JSONObject extra) {
    // A null extra and a missing key both count as a formal game.
    if (extra == null) {
      return true;
    }
    return extra.optBoolean("isNotPreviewGame", true);
  }

  /**
   * Runs on an EventBus worker thread once the engine has accepted a task and given it a download
   * id. The key is found only for records that startDownload inserted in this process, and other
   * download types are skipped.
   */
  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void onEvent(final FrogKwaiDownloadTaskSubmitEvent event) {
    if (event != null) {
      if (event.recordData != null) {
        if (GameUtils.isModeTwo(event.recordData.getDownloadType())) {
          String key;
          synchronized (mDownloadRecordMap) {
            key = mDownloadRecordMap.get(event.recordData.getId());
          }
          if (key != null) {
            addKey2DownloadId(key, event.recordData.getDownloadId());
          }
        }
      }
    }
  }

  public void resumeByDownloadData(List<FrogAppDownloadRecordData> downloadingList) {
    if (downloadingList != null) {
      FrogAppDownloadManager.getInstance().resumeByDownloadData(downloadingList);
    }
  }

  /**
   * Priority 2 lets this subscriber run before lower-priority subscribers to the same event. Only
   * mode-two records are handled, and a record whose download id is Integer.MIN_VALUE is ignored.
   */
  @Subscribe(priority = 2, threadMode = ThreadMode.BACKGROUND)
  public void onEvent(final FrogKwaiDownloadEvent event) {
    if (event != null && event.getData() != null) {
      FrogAppDownloadRecordData data = event.getData();
      if (!GameUtils.isModeTwo(data.getDownloadType())) {
        return;
      }
      final int id = data.getDownloadId();
      ZtGameLog.e(TAG,
          "MyDISChangeEvent downId=" + id + ", dS=" + event.getDownloadStatus() + " from gameDownloadManager " +
              "detailReason " + event.getDetailReason());
      if (id == Integer.MIN_VALUE) {
        return;
      }
      // Checks success first, then failure, downloading and paused; any other status leaves the
      // record untouched.
      if (BaseStatReporter.isSuccess(event.getDownloadStatus())) {
        downloadSuccess(id);
      } else if (BaseStatReporter.isFailed(event.getDownloadStatus())) {
        downloadFail(id, event.getDetailReason());
      } else if (BaseStatReporter.isDownloading(event.getDownloadStatus())) {
        // While the download is running, only the stored record status is updated to 2 with an
        // empty message, and no status change event is posted.
        DownloadRecordManager.updateStatus(
            id,
            2,
            "");
      } else if (BaseStatReporter.isPaused(event.getDownloadStatus())) {
        downloadPause(id, event.getDetailReason());
      }
    }
  }

  /**
   * Finishes a completed download: the record's extra gives the game, sub-package name, path and
   * expected MD5, and the package is then verified, renamed, unzipped and reported. The size
   * bookkeeping is cleared at the end even when no record is found.
   */
  private void downloadSuccess(final int id) {
    ZtGameLog.d(TAG, "downloadSuccess downloadId=" + id);
    FrogAppDownloadRecordData data = DownloadRecordManager.getRecord(id);
    if (data != null) {
      JSONObject extra = null;
      // A malformed extra leaves extra null, so the game info and name come back null and the
      // method takes the "gameInfo or subPackage name is empty" branch.
      try {
        extra = new JSONObject(data.getExtra());
      } catch (Exception e) {
        ZtGameLog.e(TAG, e.getMessage());
      }
      final FrogGameInfo gameInfoBean = getTelleFenInfoByExtra(extra);
      //下载的子包名称
      String subPackageName = getSubPackageNameByExtra(extra);
      String subPackagePath = getSubPackagePathByExtra(extra);
      String md5 = getMd5ByExtra(extra);
      if (gameInfoBean != null && !TextUtils.isEmpty(subPackageName)) {
        final String key = getKey(gameInfoBean, subPackageName);
        removeKey2DownloadId(key);
        // This is the same temporary path that startDownload stored as the record's
        // downloadingPath.
        final File tmpDownloadDir = FrogResourceBiz.getGameTmpDownloadDir(gameInfoBean, subPackagePath);
        if (tmpDownloadDir.exists()) {
          ZtGameLog.d(TAG, "download game fileLength = " + tmpDownloadDir.length());
          try {
            //校验md5
            String fileMD5 = StringUtils.toHexString(MD5Utils.getFileMD5Digest(tmpDownloadDir));
            // If the file cannot be hashed or the digest differs from the extra's md5,
            // check_result stays false, the temporary file is deleted and a failure event (16) is
            // posted.
            boolean check_result = false;
            if (fileMD5 != null) {
              check_result = fileMD5.equalsIgnoreCase(md5);
            }
            if (check_result) {
              final File zipFile = FrogResourceBiz.getGameFile(gameInfoBean, subPackagePath);
              // Tries FileUtils.renameTo first and falls back to File.renameTo, and fails only
              // when both attempts fail.
              boolean success = FileUtils.renameTo(tmpDownloadDir, zipFile);
              if (!success) {
                success = tmpDownloadDir.renameTo(zipFile);
              }
              if (success) {
                // Marks the zip as unzipping, so a concurrent startDownload for the same package
                // returns early instead of unzipping the same file.
                addUnzippingFile(zipFile);
                final File dir;
                if (isNotPreviewGameByExtra(extra)) {
                  dir = FrogResourceBiz.getLatestGameFile(gameInfoBean, subPackagePath);
                } else {
                  dir = FrogResourceBiz.getGamePreviewFile(gameInfoBean, subPackagePath);
                }
                // Clears the target directory before unzipping, so files from an earlier install
                // of this path cannot mix with the new contents.
                FileUtils.deleteFileWithRename(dir);
                // The length is read before the zip is deleted below and is carried in the success
                // event.
                final long fileLength = zipFile.length();
                final boolean unzipResult = ZipUtils.unzip(zipFile, dir);
                // The zip is deleted whether unzipping succeeded or not, so a later startDownload
                // downloads it again rather than reusing it.
                FileUtils.deleteFile(zipFile);
                deleteUnzippingFile(zipFile);
                if (unzipResult) {
                  ZtGameLog.w(TAG, "download game unzip success");
                  // The mark file is what checkExistedSubGameFile looks for, and it is written
                  // only after a successful unzip, so a half-extracted directory never counts as
                  // installed.
                  FrogResourceBiz.createMarkFile(dir);
                  data.setDownloadStatus(8);
                  FrogGameSubPackageDownloadStatusChangeEvent
                      frogGameDownloadStatusChangeEventExt = new FrogGameSubPackageDownloadStatusChangeEvent(
                      data, fileLength);
                  EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
                } else {
                  ZtGameLog.w(TAG, "download game unzip fail");
                  // Removes any partially extracted output, so the failed package leaves no
                  // directory behind.
                  FileUtils.deleteFileWithRename(dir);
                  data.setDownloadStatus(16);
                  FrogGameSubPackageDownloadStatusChangeEvent
                      frogGameDownloadStatusChangeEventExt = new FrogGameSubPackageDownloadStatusChangeEvent(
                      data);
                  EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
                }
              } else {
                ZtGameLog.w(TAG, "rename fail");
                data.setDownloadStatus(16);
                FrogGameSubPackageDownloadStatusChangeEvent frogGameDownloadStatusChangeEventExt =
                    new FrogGameSubPackageDownloadStatusChangeEvent(data);
                EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
              }
            } else {
              ZtGameLog.w(TAG, "download subpackage md5 校验失败");
              FileUtils.deleteFile(tmpDownloadDir);
              data.setDownloadStatus(16);
              FrogGameSubPackageDownloadStatusChangeEvent
                  frogGameDownloadStatusChangeEventExt = new FrogGameSubPackageDownloadStatusChangeEvent(
                  data);
              EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
            }
          } catch (Exception e) {
            // On any exception the temporary file is removed, and the unzipping flag for the zip
            // path is cleared so later attempts are not blocked.
            FileUtils.deleteFile(tmpDownloadDir);
            deleteUnzippingFile(FrogResourceBiz.getGameFile(gameInfoBean, subPackagePath));
            ZtGameLog.e(TAG, "download game exception " + e);
            data.setDownloadStatus(16);
            FrogGameSubPackageDownloadStatusChangeEvent frogGameDownloadStatusChangeEventExt =
                new FrogGameSubPackageDownloadStatusChangeEvent(data);
            EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
          }
        } else {
          ZtGameLog.e(TAG, "downloadingFile is not exists");
        }
      } else {
        ZtGameLog.e(TAG, "gameInfo or subPackage name is empty");
      }
      DownloadRecordManager.updateStatus(id, 8, "");
    }
    // Runs whether or not a record was found, so the engine's size maps never keep an entry for a
    // finished id.
    removeTotalSize(id);
    removeDownloadedSize(id);

  }

  /**
   * Builds the package key used with FrogAppDownloadManager, for example a game id "g1", version
   * "3" and name "sub" give "2_g1_3_sub". gameInfoBean must be non-null.
   */
  private String getKey(FrogGameInfo gameInfoBean, String subPackageName) {
    return "2_" + gameInfoBean.getGameId() + "_" + gameInfoBean.getGameVersion() + "_" + subPackageName;
  }

  /**
   * Handles a failed download: the size maps are cleared first, and when a record exists the key
   * binding and the file at the completed zip path are removed before a failure event is posted
   * and the error message is stored.
   */
  private void downloadFail(final int id, String errorMsg) {
    ZtGameLog.w(TAG, "downloadFail downloadId=" + id);
    removeTotalSize(id);
    removeDownloadedSize(id);
    FrogAppDownloadRecordData data = DownloadRecordManager.getRecord(id);
    if (data != null) {
      ZtGameLog.e(TAG, "download engine failed type=" + data.getExtra());
      try {
        // A bad extra, or a missing game info that makes getKey throw, jumps to the catch, which
        // still posts the failure event and updates the record status.
        JSONObject extra = new JSONObject(data.getExtra());
        final FrogGameInfo gameInfoBean = getTelleFenInfoByExtra(extra);
        //下载的子包名称
        String subPackageName = getSubPackageNameByExtra(extra);
        String subPackagePath = getSubPackagePathByExtra(extra);
        final String key = getKey(gameInfoBean, subPackageName);
        removeKey2DownloadId(key);
        // This path is the completed-zip location, the same file that
        // checkExistedValidDownloadedZipFile would otherwise try to reuse.
        final File tmpDownloadDir = FrogResourceBiz.getGameFile(gameInfoBean, subPackagePath);
        FileUtils.deleteFile(tmpDownloadDir);

        data.setDownloadStatus(16);
        FrogGameSubPackageDownloadStatusChangeEvent
            frogGameDownloadStatusChangeEventExt = new FrogGameSubPackageDownloadStatusChangeEvent(data);
        EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
        DownloadRecordManager.updateStatus(id, 16, errorMsg);
      } catch (Exception e) {
        ZtGameLog.e(TAG, e.getMessage());
        data.setDownloadStatus(16);
        FrogGameSubPackageDownloadStatusChangeEvent
            frogGameDownloadStatusChangeEventExt = new FrogGameSubPackageDownloadStatusChangeEvent(data);
        EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
        DownloadRecordManager.updateStatus(id, 16, errorMsg);
      }

    }
  }

  /**
   * Posts status 4 and stores the pause reason. The key binding is left in place, and
   * startDownload binds it again when it resumes the record.
   */
  private void downloadPause(final int id, String errorMsg) {
    ZtGameLog.w(TAG, "downloadPause downloadId=" + id);
    FrogAppDownloadRecordData data = DownloadRecordManager.getRecord(id);
    if (data != null) {
      ZtGameLog.e(TAG, "download engine pause type=" + data.getDownloadType());
      data.setDownloadStatus(4);
      FrogGameSubPackageDownloadStatusChangeEvent
          frogGameDownloadStatusChangeEventExt = new FrogGameSubPackageDownloadStatusChangeEvent(data);
      EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
      DownloadRecordManager.updateStatus(id, 4, errorMsg);
    }
  }

  private void addKey2DownloadId(String key, int downloadId) {
    FrogAppDownloadManager.getInstance().addKey2DownloadId(key, downloadId);
  }

  /**
   * 检测存入临时文件的zip包文件是否已存在，且符合要求；
   * 如果存在且符合要求，跳过下载步骤
   *
   * @param needDownloadGame 要下载的游戏信息
   * @return boolean 是否该zip包文件已存在，且符合要求
   */
  private boolean checkExistedValidDownloadedZipFile(FrogGameInfo needDownloadGame, String subPackagePath,
                                                     String md5) {
    // Lets startDownload skip the network when a zip already sits at the completed path and its
    // MD5 matches. Any hashing exception is treated as a mismatch, which leads to a fresh
    // download.
    File downloaded = FrogResourceBiz.getGameFile(needDownloadGame, subPackagePath);
    if (downloaded != null && downloaded.exists()) {
      try {
        String fileMD5 = StringUtils.toHexString(MD5Utils.getFileMD5Digest(downloaded));
        if (fileMD5 != null) {
          return fileMD5.equalsIgnoreCase(md5);
        }
      } catch (Exception ignored) {
      }
    }
    return false;
  }

  /**
   * 分包是否已经下载完成﹐是否需要下载
   *
   * @param needDownloadGame game
   * @param isNotPreviewGame 是否正式包
   * @return boolean 结果
   */
  public boolean checkExistedSubGameFile(final FrogGameInfo needDownloadGame, boolean isNotPreviewGame,
                                         String subPackagePath) {
    // Installed means the formal or preview directory exists and holds the mark file; a directory
    // left by an interrupted unzip has no mark and counts as missing.
    final File existedDir;

    if (isNotPreviewGame) {
      existedDir = FrogResourceBiz.getLatestGameFile(needDownloadGame, subPackagePath);
    } else {
      existedDir = FrogResourceBiz.getGamePreviewFile(needDownloadGame, subPackagePath);
    }
    if (existedDir != null && existedDir.exists() && FrogResourceBiz.hasMarkFile(existedDir)) {
      if (subPackagePath != null) {
        ZtGameLog.consoleLog(TAG, "该分包已存在，path = " + subPackagePath);
      }
      return true;
    }
    return false;
  }

  private String toExtraInfo(FrogGameInfo gameInfoBean, boolean isNotPreviewGame, String subPackageName,
                             String subPackagePath, String md5) {
    // Writes the fields that the get*ByExtra helpers read back. startDownload builds this string
    // twice with the same arguments and passes the second copy to findRecord to match a stored
    // record's extra.
    JSONObject extraJson = new JSONObject();
    try {
      if (gameInfoBean != null) {
        extraJson.put("gameId", gameInfoBean.getGameId());
      }
      extraJson.put("isNotPreviewGame", isNotPreviewGame);
      extraJson.put("name", subPackageName);
      extraJson.put("md5", md5);
      extraJson.put("path", subPackagePath);
    } catch (Exception e) {
      ZtGameLog.e(TAG, e.getMessage());
    }
    return extraJson.toString();
  }

  /**
   * 开始下载分包
   *
   * @param gameInfoBean     游戏信息
   * @param isNotPreviewGame true：正式游戏，false：试玩游戏
   * @param subPackageName   子包名称（唯一标识子包）
   * @param subPackagePath   子包目录
   * @param url              url
   * @param md5              md5
   */
  public void startDownload(final FrogGameInfo gameInfoBean, boolean isNotPreviewGame, String subPackageName,
                            String subPackagePath,
                            String url, String md5) {
    // The record is built up front: it is inserted only in the fresh-download branch, but every
    // branch uses it as the payload of its status event.
    FrogAppDownloadRecordData gameDownloadResource = new FrogAppDownloadRecordData();
    gameDownloadResource.setDownloadType(2);
    gameDownloadResource.setExtra(toExtraInfo(gameInfoBean, isNotPreviewGame, subPackageName, subPackagePath, md5));
    gameDownloadResource.setUrl(url);
    // gameInfoBean must be non-null; it is dereferenced here and throughout the method.
    gameDownloadResource.setVersion(gameInfoBean.getGameVersion());
    gameDownloadResource.setDownloadingPath(FrogResourceBiz.getGameTmpDownloadDir(gameInfoBean, subPackagePath)
        .getAbsolutePath());
    gameDownloadResource.setCompletePath(FrogResourceBiz.getGameFile(gameInfoBean, subPackagePath).getAbsolutePath());
    gameDownloadResource.setCreatedTime(System.currentTimeMillis());
    //search existed record.
    FrogAppDownloadRecordData result = DownloadRecordManager.findRecord(
        2,
        gameInfoBean.getGameVersion(), toExtraInfo(gameInfoBean, isNotPreviewGame, subPackageName, subPackagePath, md5));
    // A matching record is reused only when it has a real download id; a record still holding
    // Integer.MIN_VALUE is ignored and a new download is set up below.
    if (result != null && result.getDownloadId() != Integer.MIN_VALUE) {
      ZtGameLog.w(TAG,
          "game download status=" + result.getDownloadStatus() + ", gameId=" + gameInfoBean
              .getGameId() + " ,子包名称:" + subPackageName);
      if (BaseStatReporter.isDownloading(result.getDownloadStatus())) {
        int status = FrogAppDownloadManager.getInstance().getDownloadStatusInKwaiDownloadManager(result.getDownloadId());
        // The status codes come from the engine. For -2 the key is rebound and the proxy is called
        // with 1, which this method logs as a resume; for 1, 2, 6 or 3 it is called with 0. Any
        // other code removes the record and falls through to the checks below.
        if (status == -2) {
          addKey2DownloadId(getKey(gameInfoBean, subPackageName), result.getDownloadId());
          FrogKwaiDownloadManagerProxy.download(result, 1);
          ZtGameLog.w(TAG, "game has been paused ,resumed");
          return;
        } else if (status == 1
            || status == 2
            || status == 6
            || status == 3) {
          addKey2DownloadId(getKey(gameInfoBean, subPackageName), result.getDownloadId());
          FrogKwaiDownloadManagerProxy.download(result, 0);
          ZtGameLog.w(TAG, "game downloading");
          return;
        } else {
          ZtGameLog.w(TAG, "invalid game downloading status, need download");
          DownloadRecordManager.remove(result.getDownloadId());
        }

      } else if (BaseStatReporter.isPaused(result.getDownloadStatus())) {
        ZtGameLog.d(TAG, "game resume download");
        addKey2DownloadId(getKey(gameInfoBean, subPackageName), result.getDownloadId());
        List<FrogAppDownloadRecordData> list = new ArrayList<>(1);
        list.add(result);
        resumeByDownloadData(list);
        return;
      } else if (BaseStatReporter.isSuccess(result.getDownloadStatus())
          || BaseStatReporter.isFailed(result.getDownloadStatus())) {
        ZtGameLog.w(TAG, "deleted existed game download record.");
        DownloadRecordManager.remove(result.getDownloadId());
      }
    }

    // Already installed: a success event (8) is posted at once without downloading or unzipping
    // anything.
    if (checkExistedSubGameFile(gameInfoBean, isNotPreviewGame, subPackagePath)) {
      gameDownloadResource.setDownloadStatus(8);
      FrogGameSubPackageDownloadStatusChangeEvent
          frogGameDownloadStatusChangeEventExt = new FrogGameSubPackageDownloadStatusChangeEvent(
          gameDownloadResource);
      EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
    } else if (checkExistedValidDownloadedZipFile(gameInfoBean, subPackagePath, md5)) {
      final File zipFile = FrogResourceBiz.getGameFile(gameInfoBean, subPackagePath);
      // Testing and adding the path under one lock makes the check atomic, so two callers can
      // never both unzip the same file. addUnzippingFile locks again, which is fine because the
      // monitor is reentrant.
      synchronized (mUnzippingFilePathSet) {
        if (isUnzippingFile(zipFile)) {
          ZtGameLog.w(TAG, "downloadGame is unzipping");
          return;
        }
        addUnzippingFile(zipFile);
      }
      try {
        final File dir;
        if (isNotPreviewGame) {
          dir = FrogResourceBiz.getLatestGameFile(gameInfoBean, subPackagePath);
        } else {
          dir = FrogResourceBiz.getGamePreviewFile(gameInfoBean, subPackagePath);
        }
        FileUtils.deleteFileWithRename(dir);
        final long fileLength = zipFile.length();
        // Same steps as the success path in downloadSuccess: clear the target, unzip, write the
        // mark file, then post 8 with the zip length, or delete the output and post 16 on failure.
        if (ZipUtils.unzip(zipFile, dir)) {
          ZtGameLog.w(TAG, " file unZipSuccess:" + gameInfoBean.getGameId());
          FrogResourceBiz.createMarkFile(dir);
          gameDownloadResource.setDownloadStatus(8);
          FrogGameSubPackageDownloadStatusChangeEvent
              frogGameDownloadStatusChangeEventExt = new FrogGameSubPackageDownloadStatusChangeEvent(
              gameDownloadResource, fileLength);
          EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
        } else {
          ZtGameLog.w(TAG, " file unZipFail:" + gameInfoBean.getGameId());
          FileUtils.deleteFileWithRename(dir);
          gameDownloadResource.setDownloadStatus(16);
          FrogGameSubPackageDownloadStatusChangeEvent
              frogGameDownloadStatusChangeEventExt = new FrogGameSubPackageDownloadStatusChangeEvent(
              gameDownloadResource);
          EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
        }
      } catch (Exception e) {
        ZtGameLog.w(TAG, "downloadGame existedValidDownloadedFile but unzip fail");
        gameDownloadResource.setDownloadStatus(16);
        FrogGameSubPackageDownloadStatusChangeEvent frogGameDownloadStatusChangeEventExt =
            new FrogGameSubPackageDownloadStatusChangeEvent(gameDownloadResource);
        EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
      } finally {
        // Runs on every outcome, so the zip is always consumed and the unzipping flag always
        // released.
        FileUtils.deleteFile(zipFile);
        deleteUnzippingFile(zipFile);
      }
    } else {
      ZtGameLog.d(TAG, "game download start id=" + gameInfoBean.getGameId());
      try {
        // A stale temporary file is deleted so the new download does not start from leftover
        // bytes. The id-to-key entry is added before the proxy call, so the submit event can bind
        // the key to the new download id.
        FileUtils.deleteFile(FrogResourceBiz.getGameTmpDownloadDir(gameInfoBean, subPackagePath));
        DownloadRecordManager.insert(gameDownloadResource);
        synchronized (mDownloadRecordMap) {
          mDownloadRecordMap.put(gameDownloadResource.getId(), getKey(gameInfoBean, subPackageName));
        }
        FrogKwaiDownloadManagerProxy.download(gameDownloadResource, 0);
      } catch (Exception e) {
        // If inserting or submitting throws, the key binding is removed and a failure event (16)
        // is posted, so listeners are not left waiting.
        ErrorLogger.logException("downloadGame exception=", e, TAG);
        removeKey2DownloadId(getKey(gameInfoBean, subPackageName));
        gameDownloadResource.setDownloadStatus(16);
        FrogGameSubPackageDownloadStatusChangeEvent frogGameDownloadStatusChangeEventExt =
            new FrogGameSubPackageDownloadStatusChangeEvent(gameDownloadResource);
        EventBus.getDefault().post(frogGameDownloadStatusChangeEventExt);
      }
    }
  }
}
