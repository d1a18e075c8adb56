/*
 * Tracks app file downloads by keeping download records in a database, handing tasks to
 * FrogKwaiDownloadManagerProxy, and caching progress in memory. The singleton's constructor loads
 * unfinished records on a worker thread to fill the path-to-id and size caches, then registers on
 * EventBus. Callers start work through startDownload, which defers to the private download method
 * to resume, keep or replace a matching record. Progress events from EventBus drive the record
 * status: 2 while downloading, 4 when paused, 8 after the file is in place, and 16 on failure.
 * Getters read only the in-memory caches, so they report -1 until an id and size have been stored
 * for a path.
 */
package com.kwai.frog.game.combus.download;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.combus.download.db.FrogAppDownloadRecordDataDao;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.EventBusUtils;
import com.kwai.frog.game.combus.utils.FileUtils;
import com.kwai.frog.game.ztminigame.download.FrogKwaiDownloadManagerProxy;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadTaskSubmitEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import records.DownloadRecordManager;

import app.download.db.DownloadDbManager;

import org.greenrobot.eventbus.ThreadMode;

import stat.BaseStatReporter;

import appcontext.AppContextHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import schedulers.AppSchedulers;

public class FrogAppDownloadManager {
    /**
     * Maps a record's downloading path to its download id. The size getters use it as the first
     * lookup; it is emptied on success, failure and clear().
     */
    public final ConcurrentMap<String, Integer> mKey2DownloadId = new ConcurrentHashMap(32);
    /**
     * Total bytes per download id. It is filled from the proxy at startup or through
     * addDownloadId2TotalSize, and dropped when a download ends.
     */
    public final ConcurrentMap<Integer, Long> mDownloadId2TotalSize = new ConcurrentHashMap(32);
    /**
     * Bytes already downloaded per download id, kept the same way as the total-size map.
     */
    public final ConcurrentMap<Integer, Long> mDownloadId2DownloadedSize = new ConcurrentHashMap(32);
    /**
     * A plain HashSet, so every read and write goes through a lock on the set itself.
     */
    private final HashSet<Integer> mDownloadTypeSet = new HashSet();
    private static volatile FrogAppDownloadManager sInstance;

    /**
     * Double-checked locking. The volatile field makes sure no thread sees a partly built
     * instance, and the constructor runs at most once.
     */
    public static final FrogAppDownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (FrogAppDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new FrogAppDownloadManager();
                }
            }
        }

        return sInstance;
    }

    // Restarts every record that is still marked as waiting or downloading.
    public void startDownload() {
        // The query and the loop run on AppSchedulers.worker. Nothing is emitted before
        // onComplete, so the empty Consumer never runs, and errors only reach the log.
        Observable.create(new ObservableOnSubscribe<Void>() {
            public void subscribe(ObservableEmitter<Void> e) {
                List<FrogAppDownloadRecordData> list = null;

                try {
                    // A failed query is logged and leaves the list null, so nothing restarts.
                    list = DownloadDbManager.getInstance().getSession(AppContextHolder.getAppContext()).recordDao.queryBuilder().where(FrogAppDownloadRecordDataDao.Properties.DownloadStatus.in(Integer.valueOf(1), Integer.valueOf(2))).list();
                } catch (Throwable throwable) {
                    ZtGameLog.e("FrogAppDownloadRecord", Log.getStackTraceString(throwable));
                }

                if (list != null && !list.isEmpty()) {
                    for (FrogAppDownloadRecordData recordData : list) {
                        // Each record goes through download(), which resumes, keeps or replaces it
                        // according to its stored status and the proxy's status.
                        FrogAppDownloadManager.this.download(recordData);
                    }
                }

                e.onComplete();
            }
        }).observeOn(AppSchedulers.worker).subscribeOn(AppSchedulers.worker).subscribe(new Consumer<Void>() {
            public void accept(Void v) {
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) {
                ZtGameLog.e("FrogAppDownloadManage", Log.getStackTraceString(throwable));
            }
        });
    }

    private FrogAppDownloadManager() {
        // Runs asynchronously, so the caches can still be empty for a short time after getInstance
        // returns.
        Observable.create(new ObservableOnSubscribe<Void>() {
            public void subscribe(ObservableEmitter<Void> e) {
                List<FrogAppDownloadRecordData> list = null;

                try {
                    // Status 4 is included alongside 1 and 2 here, so the progress of paused
                    // records is also cached.
                    list = DownloadDbManager.getInstance().getSession(AppContextHolder.getAppContext()).recordDao.queryBuilder().where(FrogAppDownloadRecordDataDao.Properties.DownloadStatus.in(Integer.valueOf(1), Integer.valueOf(4), Integer.valueOf(2))).list();
                } catch (Throwable throwable) {
                    ZtGameLog.e("FrogAppDownloadRecord", Log.getStackTraceString(throwable));
                }

                if (list != null && !list.isEmpty()) {
                    int[] downloadIds = new int[list.size()];

                    for (int index = 0; index < list.size(); ++index) {
                        // If two records share a downloading path, the later one in the list
                        // overwrites the earlier entry.
                        FrogAppDownloadManager.this.mKey2DownloadId.put(list.get(index).getDownloadingPath(), list.get(index).getDownloadId());
                        downloadIds[index] = list.get(index).getDownloadId();
                    }

                    // The sizes come back as Pair(downloaded, total). Ids the proxy returns null
                    // for are left out of the map.
                    Map<Integer, Pair<Long, Long>> sizeMap = FrogAppDownloadManager.this.getDownloadedSizeInMyDownloadManager(downloadIds);
                    if (sizeMap != null && !sizeMap.isEmpty()) {
                        for (Map.Entry<Integer, Pair<Long, Long>> entry : sizeMap.entrySet()) {
                            FrogAppDownloadManager.this.mDownloadId2DownloadedSize.put(entry.getKey(), entry.getValue().first);
                            FrogAppDownloadManager.this.mDownloadId2TotalSize.put(entry.getKey(), entry.getValue().second);
                        }
                    }
                }

                e.onComplete();
            }
        }).subscribeOn(AppSchedulers.worker).observeOn(AppSchedulers.worker).subscribe(new Consumer<Void>() {
            public void accept(Void v) {
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) {
                ZtGameLog.e("FrogAppDownloadManage", Log.getStackTraceString(throwable));
            }
        });
        // Registration comes after the async load has been scheduled. Events can therefore arrive
        // before the caches are filled.
        EventBusUtils.registerSafely(this);
    }

    /**
     * Returns null for a null or empty array. Otherwise it returns a map that may be empty,
     * holding one Pair(downloaded, total) per id the proxy knows.
     */
    public Map<Integer, Pair<Long, Long>> getDownloadedSizeInMyDownloadManager(int[] downloadIds) {
        if (downloadIds != null && downloadIds.length > 0) {
            HashMap result = new HashMap();
            int length = downloadIds.length;

            for (int i = 0; i < length; ++i) {
                int downloadId = downloadIds[i];
                Pair sizeResult = FrogKwaiDownloadManagerProxy.getDownloadSizeByTaskId(downloadId);
                if (sizeResult != null) {
                    result.put(downloadId, sizeResult);
                }
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * Unboxes the list into an int array and uses the array overload. A null element would throw
     * NullPointerException during unboxing.
     */
    public Map<Integer, Pair<Long, Long>> getDownloadedSizeInMyDownloadManager(List<Integer> downloadIds) {
        if (downloadIds != null && !downloadIds.isEmpty()) {
            int[] downloadTaskIdArray = new int[downloadIds.size()];

            for (int i = 0; i < downloadIds.size(); ++i) {
                downloadTaskIdArray[i] = downloadIds.get(i).intValue();
            }

            return this.getDownloadedSizeInMyDownloadManager(downloadTaskIdArray);
        } else {
            return null;
        }
    }

    /**
     * sInstance is not reset, so later getInstance calls return this same instance, which is no
     * longer subscribed to events.
     */
    public void clear() {
        this.mDownloadTypeSet.clear();
        this.mKey2DownloadId.clear();
        this.mDownloadId2TotalSize.clear();
        this.mDownloadId2DownloadedSize.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Throws IllegalArgumentException if the type is already present. The check and the add take
     * the lock separately.
     */
    public void registerDownloadType(int type) {
        if (this.isRegisteredDownloadType(type)) {
            throw new IllegalArgumentException("WTF! type=" + type + " has registered");
        } else {
            synchronized (this.mDownloadTypeSet) {
                this.mDownloadTypeSet.add(Integer.valueOf(type));
            }
        }
    }

    public boolean isRegisteredDownloadType(int type) {
        synchronized (this.mDownloadTypeSet) {
            return this.mDownloadTypeSet.contains(Integer.valueOf(type));
        }
    }

    public int getDownloadStatusInKwaiDownloadManager(int downloadId) {
        return FrogKwaiDownloadManagerProxy.getDownloadStatusInKwaiDownloadManager(downloadId);
    }

    /**
     * Returns -1 when the path is empty, has no id, or has no cached downloaded size.
     */
    public long getDownloadedSize(String downloadingPath) {
        if (!TextUtils.isEmpty(downloadingPath)) {
            Integer downloadId = this.mKey2DownloadId.get(downloadingPath);
            if (downloadId != null) {
                Long downloadedSize = this.mDownloadId2DownloadedSize.get(downloadId);
                if (downloadedSize != null) {
                    return downloadedSize.longValue();
                }
            }
        }

        return -1L;
    }

    /**
     * Returns a rounded percentage. For example, 512 of 2048 bytes gives 25. It returns 0 when the
     * total is missing or at most zero. It returns -1 for an empty or unknown path, or when the
     * downloaded size is missing.
     */
    public int getDownloadPercent(String downloadingPath) {
        if (!TextUtils.isEmpty(downloadingPath)) {
            Integer downloadId = this.mKey2DownloadId.get(downloadingPath);
            if (downloadId != null) {
                Long totalSize = this.mDownloadId2TotalSize.get(downloadId);
                if (totalSize == null || totalSize.longValue() <= 0L) {
                    return 0;
                }

                Long downloadedSize = this.mDownloadId2DownloadedSize.get(downloadId);
                if (downloadedSize != null) {
                    // The float math avoids long overflow in the multiplication by 100. It can
                    // exceed 100 if the downloaded size is larger than the total.
                    return Math.round((float) downloadedSize.longValue() * 100.0F / (float) totalSize.longValue());
                }
            }
        }

        return -1;
    }

    /**
     * Same lookup chain as getDownloadedSize, returning -1 when any step finds nothing.
     */
    public long getTotalSize(String downloadingPath) {
        if (!TextUtils.isEmpty(downloadingPath)) {
            Integer downloadId = this.mKey2DownloadId.get(downloadingPath);
            if (downloadId != null) {
                Long totalSize = this.mDownloadId2TotalSize.get(downloadId);
                if (totalSize != null) {
                    return totalSize.longValue();
                }
            }
        }

        return -1L;
    }

    public void removeKey2DownloadId(String downloadingPath) {
        this.mKey2DownloadId.remove(downloadingPath);
    }

    /**
     * Removes the tasks from the proxy first, then deletes their database records. A null array
     * does nothing.
     */
    public void deleteByDownloadId(Integer[] downloadId) {
        if (downloadId != null) {
            FrogKwaiDownloadManagerProxy.deleteByTaskId(downloadId);
            DownloadRecordManager.deleteRecords(downloadId);
        }
    }

    /**
     * Looks up the stored record by path and removes its task, its record and both size entries.
     * The path's entry in mKey2DownloadId stays until removeKey2DownloadId is called. Returns
     * false if there is no path or no record.
     */
    public boolean deleteByDownloadingPath(String downloadingPath) {
        if (!TextUtils.isEmpty(downloadingPath)) {
            FrogAppDownloadRecordData recordData = DownloadRecordManager.getRecordByDownloadingPath(downloadingPath);
            if (recordData != null) {
                this.deleteByDownloadId(new Integer[]{Integer.valueOf(recordData.getDownloadId())});
                this.removeDownloadId2TotalSize(recordData.getDownloadId());
                this.removeDownloadId2DownloadedSize(recordData.getDownloadId());
                return true;
            }
        }

        return false;
    }

    /**
     * Pauses whichever ids DownloadRecordManager reports as downloading.
     */
    public void pauseAllDownloading() {
        Integer[] downloadingIds = DownloadRecordManager.getDownloadingIds();
        this.pauseByDownloadId(downloadingIds);
    }

    /**
     * The proxy pauses the tasks first, then the records are set to status 4 with reason "unkown".
     * A null array does nothing.
     */
    public void pauseByDownloadId(Integer[] downloadIds) {
        if (downloadIds != null) {
            FrogKwaiDownloadManagerProxy.pauseByTaskId(downloadIds);
            DownloadRecordManager.updateStatusByIds(4, "unkown", downloadIds);
        }
    }

    /**
     * Loads the paused records and resumes them in one batch.
     */
    public void resumeAllPaused() {
        List<FrogAppDownloadRecordData> pausedList = DownloadRecordManager.getPausedRecords();
        this.resumeByDownloadData(pausedList);
    }

    /**
     * Selects records with status 4 and the given type. An empty result is turned into null so
     * nothing is resumed. A query error is logged and likewise resumes nothing.
     */
    public void resumeAllPaused(int type) {
        List<FrogAppDownloadRecordData> tasks = null;

        try {
            tasks = DownloadDbManager.getInstance().getSession(AppContextHolder.getAppContext()).recordDao.queryBuilder().where(FrogAppDownloadRecordDataDao.Properties.DownloadStatus.eq(Integer.valueOf(4)), FrogAppDownloadRecordDataDao.Properties.DownloadType.eq(Integer.valueOf(type))).list();
            if (tasks == null || tasks.isEmpty()) {
                tasks = null;
            }
        } catch (Throwable throwable) {
            ZtGameLog.e("FrogAppDownloadRecord", Log.getStackTraceString(throwable));
        }

        if (tasks != null) {
            this.resumeByDownloadData(tasks);
        }

    }

    /**
     * Each task is resubmitted with mode 1, the same mode download() uses to resume a paused
     * record. All of them are then set to status 1 in one update. An empty list still makes an
     * update call with an empty id array.
     */
    public void resumeByDownloadData(List<FrogAppDownloadRecordData> tasks) {
        if (tasks != null) {
            for (FrogAppDownloadRecordData task : tasks) {
                FrogKwaiDownloadManagerProxy.download(task, 1);
            }

            Integer[] downloadIds = new Integer[tasks.size()];

            for (int i = 0; i < tasks.size(); ++i) {
                downloadIds[i] = tasks.get(i).getDownloadId();
            }

            DownloadRecordManager.updateStatusByIds(1, "unkown", downloadIds);
        }

    }

    /**
     * The size caches are dropped before the record lookup, so the progress getters return -1 for
     * this id from now on.
     */
    private void downloadSuccess(int downloadId) {
        ZtGameLog.w("FrogAppDownloadManage", "downloadSuccess downloadId=" + downloadId);
        this.mDownloadId2TotalSize.remove(Integer.valueOf(downloadId));
        this.mDownloadId2DownloadedSize.remove(Integer.valueOf(downloadId));
        FrogAppDownloadRecordData download = DownloadRecordManager.getRecordByDownloadId(downloadId);
        if (download != null) {
            // If the temporary file is missing, only the in-memory record is set to 16. The stored
            // status is left as it was.
            File temp = new File(download.getDownloadingPath());
            if (temp.exists()) {
                this.mKey2DownloadId.remove(download.getDownloadingPath());
                // When the complete path is empty or equals the downloading path, the file stays
                // where it is and the record still moves to 8.
                if (!TextUtils.isEmpty(download.getCompletePath()) && !download.getCompletePath().equals(download.getDownloadingPath())) {
                    File dest = new File(download.getCompletePath());
                    // When rename fails, the code falls back to a copy. The temp file is removed
                    // after a successful copy; if the copy fails the record is set to 16.
                    if (!FileUtils.renameTo(temp, dest)) {
                        FileUtils.copyFile(temp, dest);
                        if (!dest.exists()) {
                            DownloadRecordManager.updateStatus(downloadId, 16, "unkown");
                            download.setDownloadStatus(16);
                            return;
                        }
                        FileUtils.deleteFile(temp);
                    }
                }

                // Status 8 is written to the database and to the in-memory record only after the
                // move or copy has succeeded.
                DownloadRecordManager.updateStatus(downloadId, 8, "unkown");
                download.setDownloadStatus(8);
            } else {
                download.setDownloadStatus(16);
            }
        }

    }

    /**
     * Clears both caches and the path key, deletes the partial file, and sets status 16 in the
     * database and in memory. The reason is only logged.
     */
    private void downloadFail(int downloadId, String reason) {
        ZtGameLog.w("FrogAppDownloadManage", "downloadFail downloadId=" + downloadId + ", reason=" + reason);
        this.mDownloadId2TotalSize.remove(Integer.valueOf(downloadId));
        this.mDownloadId2DownloadedSize.remove(Integer.valueOf(downloadId));
        FrogAppDownloadRecordData download = DownloadRecordManager.getRecordByDownloadId(downloadId);
        if (download != null) {
            this.mKey2DownloadId.remove(download.getDownloadingPath());
            FileUtils.deleteFile(new File(download.getDownloadingPath()));
            DownloadRecordManager.updateStatus(downloadId, 16, "unkown");
            download.setDownloadStatus(16);
        }

    }

    /**
     * ASYNC mode runs this on an EventBus pool thread, separate from the posting thread.
     */
    @Subscribe(
            threadMode = ThreadMode.ASYNC
    )
    public void onEvent(FrogKwaiDownloadTaskSubmitEvent event) {
        if (event != null && event.recordData != null) {
            FrogAppDownloadRecordData oldData = DownloadRecordManager.getRecordByDownloadingPath(event.recordData.getDownloadingPath());
            if (oldData != null) {
                // The path is mapped to the id the record held before this event. The stored row
                // then gets the event's id through updateRecord.
                this.mKey2DownloadId.put(event.recordData.getDownloadingPath(), Integer.valueOf(oldData.getDownloadId()));
                oldData.setDownloadId(event.recordData.getDownloadId());
                DownloadRecordManager.updateRecord(oldData);
            }
        }

    }

    /**
     * BACKGROUND mode runs on the posting thread when that is already a background thread, and
     * otherwise on EventBus's background thread.
     */
    @Subscribe(
            threadMode = ThreadMode.BACKGROUND
    )
    public void onEvent(FrogKwaiDownloadEvent downloadEvent) {
        if (downloadEvent != null && downloadEvent.getData() != null) {
            int downId = downloadEvent.getData().getDownloadId();
            ZtGameLog.w("FrogAppDownloadManage", "MyDISChangeEvent downId=" + downId + ", dS=" + downloadEvent.getDownloadStatus());
            // Events whose id is Integer.MIN_VALUE are ignored.
            if (downId != -2147483648) {
                // The checks run in order and the first match wins. Statuses that match none of
                // them change nothing.
                if (BaseStatReporter.isSuccess(downloadEvent.getDownloadStatus())) {
                    this.downloadSuccess(downId);
                } else if (BaseStatReporter.isFailed(downloadEvent.getDownloadStatus())) {
                    this.downloadFail(downId, downloadEvent.getDetailReason());
                } else if (BaseStatReporter.isDownloading(downloadEvent.getDownloadStatus())) {
                    // Downloading writes an empty reason, while pausing stores the event's detail
                    // reason.
                    DownloadRecordManager.updateStatus(downId, 2, "");
                } else if (BaseStatReporter.isPaused(downloadEvent.getDownloadStatus())) {
                    DownloadRecordManager.updateStatus(downId, 4, downloadEvent.getDetailReason());
                }
            }
        }

    }

    /**
     * A null record returns false. An empty path or URL throws IllegalArgumentException before any
     * database access.
     */
    public boolean startDownload(FrogAppDownloadRecordData recordData) {
        if (recordData != null) {
            if (TextUtils.isEmpty(recordData.getDownloadingPath())) {
                throw new IllegalArgumentException("WTF! downloadingPath is empty");
            }

            if (TextUtils.isEmpty(recordData.getUrl())) {
                throw new IllegalArgumentException("WTF! url is empty");
            }

            String downloadingPath = recordData.getDownloadingPath();
            FrogAppDownloadRecordData queryData = null;

            try {
                // Looks for an active record with the same path, status 1 or 2, newest id first.
                // If the query fails, the download goes ahead as if no record was found.
                List<FrogAppDownloadRecordData> list = DownloadDbManager.getInstance().getSession(AppContextHolder.getAppContext()).recordDao.queryBuilder().where(FrogAppDownloadRecordDataDao.Properties.DownloadingPath.eq(downloadingPath), FrogAppDownloadRecordDataDao.Properties.DownloadStatus.in(Integer.valueOf(1), Integer.valueOf(2))).orderDesc(FrogAppDownloadRecordDataDao.Properties.Id).list();
                if (list != null && !list.isEmpty()) {
                    queryData = list.get(0);
                }
            } catch (Throwable throwable) {
                ZtGameLog.e("FrogAppDownloadRecord", Log.getStackTraceString(throwable));
            }

            if (queryData == null) {
                ZtGameLog.w("FrogAppDownloadManage", "startDownload url=" + recordData.getUrl());
                return this.download(recordData);
            }

            // A download already running on this path is not started twice, and the method returns
            // false.
            ZtGameLog.w("FrogAppDownloadManage", "downloadingPath=" + recordData.getDownloadingPath() + " is downloading. url=" + recordData.getUrl());
        }

        return false;
    }

    /**
     * Finds the newest record with the same type, version and both paths, then decides between
     * resuming it, keeping it, or deleting it and inserting recordData as a new task. Returns true
     * once a task has been submitted.
     */
    private boolean download(FrogAppDownloadRecordData recordData) {
        int type = recordData.getDownloadType();
        String version = recordData.getVersion();
        String downloadingPath = recordData.getDownloadingPath();
        String completePath = recordData.getCompletePath();
        FrogAppDownloadRecordData oldData = null;

        try {
            List<FrogAppDownloadRecordData> list = DownloadDbManager.getInstance().getSession(AppContextHolder.getAppContext()).recordDao.queryBuilder().where(FrogAppDownloadRecordDataDao.Properties.DownloadType.eq(Integer.valueOf(type)), FrogAppDownloadRecordDataDao.Properties.Version.eq(version), FrogAppDownloadRecordDataDao.Properties.DownloadingPath.eq(downloadingPath), FrogAppDownloadRecordDataDao.Properties.CompletePath.eq(completePath)).orderDesc(FrogAppDownloadRecordDataDao.Properties.Id).list();
            if (list != null && !list.isEmpty()) {
                oldData = list.get(0);
            }
        } catch (Throwable throwable) {
            ZtGameLog.e("FrogAppDownloadRecord", Log.getStackTraceString(throwable));
        }

        // Records whose id is Integer.MIN_VALUE, and those in neither the paused nor the
        // downloading state, skip straight to a fresh insert.
        if (oldData != null && oldData.getDownloadId() != -2147483648) {
            int kwaiStatus;
            if (BaseStatReporter.isPaused(oldData.getDownloadStatus())) {
                ZtGameLog.w("FrogAppDownloadManage", " record has been pause,resume download");
                this.mKey2DownloadId.put(oldData.getDownloadingPath(), Integer.valueOf(oldData.getDownloadId()));
                FrogKwaiDownloadManagerProxy.download(recordData, 1);
                return true;
            }

            if (BaseStatReporter.isDownloading(oldData.getDownloadStatus())) {
                // The proxy is asked about recordData's id, not oldData's. The cache key, however,
                // is given oldData's id.
                kwaiStatus = this.getDownloadStatusInKwaiDownloadManager(recordData.getDownloadId());
                // For -2 the task is resubmitted with mode 1, the same mode used for paused
                // records.
                if (kwaiStatus == -2) {
                    this.mKey2DownloadId.put(oldData.getDownloadingPath(), Integer.valueOf(oldData.getDownloadId()));
                    FrogKwaiDownloadManagerProxy.download(recordData, 1);
                    ZtGameLog.w("FrogAppDownloadManage", "record has been paused ,resumed");
                    return true;
                }

                // For statuses 1, 2, 6 or 3 the task is resubmitted with mode 0 and the existing
                // record is kept.
                if (kwaiStatus == 1 || kwaiStatus == 2 || kwaiStatus == 6 || kwaiStatus == 3) {
                    this.mKey2DownloadId.put(oldData.getDownloadingPath(), Integer.valueOf(oldData.getDownloadId()));
                    ZtGameLog.w("FrogAppDownloadManage", "record downloading");
                    FrogKwaiDownloadManagerProxy.download(recordData, 0);
                    return true;
                }

                ZtGameLog.w("FrogAppDownloadManage", "deleted existed downloadrecord.");
                // Any other proxy status drops the old record by its id, and execution falls
                // through to a fresh start.
                DownloadRecordManager.deleteRecords(oldData.getDownloadId());
            }
        }

        boolean inserted = false;

        try {
            // The partial file is deleted so the new task starts from zero bytes.
            FileUtils.deleteFile(new File(recordData.getDownloadingPath()));
            if (oldData != null) {
                try {
                    // A failed delete of the old row is only logged and does not stop the new
                    // insert.
                    DownloadDbManager.getInstance().getSession(AppContextHolder.getAppContext()).recordDao.delete(oldData);
                } catch (Throwable throwable) {
                    ZtGameLog.e("FrogAppDownloadRecord", Log.getStackTraceString(throwable));
                }
            }

            recordData.setCreatedTime(System.currentTimeMillis());
            // The flag tells the catch block whether there is a stored row to mark as failed.
            inserted = DownloadRecordManager.insertRecord(recordData);
            // Mode 0 submits a new task. The path-to-id cache is not filled here.
            FrogKwaiDownloadManagerProxy.download(recordData, 0);
            return true;
        } catch (Exception exception) {
            ZtGameLog.w("FrogAppDownloadManage", "download exception=" + exception);
            // On an exception the path key is dropped and status 16 is set. The row is updated
            // only if it was inserted before the failure.
            this.mKey2DownloadId.remove(recordData.getDownloadingPath());
            recordData.setDownloadStatus(16);
            if (inserted) {
                DownloadRecordManager.updateRecord(recordData);
            }

            return false;
        }
    }

    /**
     * Used by deleteByDownloadingPath. The success and failure handlers remove this entry
     * themselves.
     */
    public void removeDownloadId2TotalSize(int downloadId) {
        this.mDownloadId2TotalSize.remove(Integer.valueOf(downloadId));
    }

    public void removeDownloadId2DownloadedSize(int downloadId) {
        this.mDownloadId2DownloadedSize.remove(Integer.valueOf(downloadId));
    }

    /**
     * Lets callers outside this class feed the progress caches that the getters read.
     */
    public void addDownloadId2TotalSize(int downloadId, long totalSize) {
        this.mDownloadId2TotalSize.put(Integer.valueOf(downloadId), Long.valueOf(totalSize));
    }

    public void addDownloadId2DownloadedSize(int downloadId, long downloadedSize) {
        this.mDownloadId2DownloadedSize.put(Integer.valueOf(downloadId), Long.valueOf(downloadedSize));
    }

    /**
     * Overwrites any id already mapped to this path.
     */
    public void addKey2DownloadId(String downloadingPath, int downloadId) {
        this.mKey2DownloadId.put(downloadingPath, Integer.valueOf(downloadId));
    }

}
