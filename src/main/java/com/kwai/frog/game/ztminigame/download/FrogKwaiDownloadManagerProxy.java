/*
 * Static wrappers around the download service obtained from KSFrogGameLaunchManager, fetched again
 * on each call. Each method first checks that the service exists. When it does not, queries return
 * null or 0 and commands do nothing. Pause and delete convert boxed id arrays to primitive arrays,
 * and download submits a record with a FrogDownloadListener that reports progress over EventBus.
 */
package com.kwai.frog.game.ztminigame.download;

import android.util.Pair;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadTaskSubmitEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FrogKwaiDownloadManagerProxy {

    /**
     * 通过任务id查询下载情况
     *
     * @return 已下载和总共需要下载的大小
     */
    public static Pair<Long, Long> getDownloadSizeByTaskId(int taskId) {
        // Returns null rather than a pair when no download service is available.
        if (KSFrogGameLaunchManager.getInstance().getIFrogDownloadService() != null) {
            return KSFrogGameLaunchManager.getInstance().getIFrogDownloadService()
                    .getDownloadedAndTotalSize(taskId);
        } else {
            return null;
        }
    }

    /**
     * 通过任务id下载状态
     *
     * @return 下载状态number
     */
    public static int getDownloadStatusInKwaiDownloadManager(int taskId) {
        // Returns 0 when no download service is available.
        if (KSFrogGameLaunchManager.getInstance().getIFrogDownloadService() != null) {
            return KSFrogGameLaunchManager.getInstance().getIFrogDownloadService().getDownloadStatus(taskId);
        } else {
            return 0;
        }
    }

    public static void deleteByTaskId(Integer[] ids) {
        if (ids == null) {
            return;
        }
        if (KSFrogGameLaunchManager.getInstance().getIFrogDownloadService() != null) {
            // Null entries are dropped before unboxing, so {3, null, 7} becomes int[]{3, 7}. An
            // empty array, or one holding only nulls, never reaches the service.
            List<Integer> newIde = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] != null) {
                    newIde.add(ids[i]);
                }
            }
            if (newIde.size() <= 0) {
                return;
            }
            int[] downloadIds = new int[newIde.size()];
            for (int i = 0; i < newIde.size(); i++) {
                downloadIds[i] = newIde.get(i);
            }
            KSFrogGameLaunchManager.getInstance().getIFrogDownloadService()
                    .cancelDownloadTask(downloadIds);
        }
    }

    public static void pauseByTaskId(Integer[] ids) {
        if (ids == null) {
            return;
        }
        if (KSFrogGameLaunchManager.getInstance().getIFrogDownloadService() != null) {
            // Filters ids the same way as deleteByTaskId before pausing the remaining ones.
            List<Integer> newIde = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] != null) {
                    newIde.add(ids[i]);
                }
            }
            if (newIde.size() <= 0) {
                return;
            }
            int[] downloadIds = new int[newIde.size()];
            for (int i = 0; i < newIde.size(); i++) {
                downloadIds[i] = newIde.get(i);
            }
            KSFrogGameLaunchManager.getInstance().getIFrogDownloadService()
                    .pauseDownloadTask(downloadIds);
        }
    }

    public static void download(FrogAppDownloadRecordData data, int priority) {
        if (KSFrogGameLaunchManager.getInstance().getIFrogDownloadService() != null) {
            // The downloading path is split into its parent directory and file name, which the
            // service receives as separate arguments.
            File file = new File(data.getDownloadingPath());
            int taskId = KSFrogGameLaunchManager.getInstance().getIFrogDownloadService().download(
                    priority,
                    data.getDownloadId(),
                    new FrogDownloadListener(data),
                    data.getUrl(),
                    file.getParent(),
                    file.getName()
            );
            // The service returns the task id it actually used. When that differs from the
            // record's stored id, the record is updated and FrogKwaiDownloadTaskSubmitEvent is
            // posted so listeners learn the new id. When the ids match, no event is sent.
            if (taskId != data.getDownloadId()) {
                data.setDownloadId(taskId);
                EventBus.getDefault().post(new FrogKwaiDownloadTaskSubmitEvent(data));
            }
            // The URL is logged only when present, after the task has been submitted.
            if (data.getUrl() != null) {
                ZtGameLog.consoleLog("FrogKwaiDownloadManagerProxy","download url：" + data.getUrl());
            }
        }
    }
}
