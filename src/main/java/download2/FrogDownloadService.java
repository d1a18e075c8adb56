/*
 * Implements the game engine's download service on top of the shared DownloadGlobals task table,
 * and logs a CDN load event when a task ends. download either enqueues a new request, when given
 * the marker id Integer.MIN_VALUE, or resumes, pauses or cancels an existing id. The other methods
 * read the same table by id. The DownloadTaskListener registered at enqueue time calls
 * reportCdnLoadStat back with its own start time and a status code. Unknown ids are not errors:
 * lookups return 0 or null, and control calls still return the id.
 */
package download2;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.frog.game.service.IFrogDownloadService;
import com.kwai.frog.game.ztminigame.download.FrogDownloadListener;
import com.velbeno.gifshow.log.LogManagerHolder;
import cookie.CookieParser;

import app.download2.DownloadGlobals;
import app.download2.DownloadTask;

import proto.StatPackage;

import app.util7.StringCounter;

import game.stats.FrogGameStats;

public class FrogDownloadService implements IFrogDownloadService {

    //上报cdn资源加载统计信息
    public void reportCdnLoadStat(DownloadTask task, long startTime, int loadStatus) {
        // Builds one event from the task's current byte counts and URL; loadStatus comes from
        // DownloadTaskListener as 1 for completed, 2 for canceled and 3 for error.
        ClientStat.CdnResourceLoadStatEvent cdnResourceLoadStatEvent = new ClientStat.CdnResourceLoadStatEvent();
        if (task.getHodorQosJson() != null) {
            cdnResourceLoadStatEvent.cdnQosJson = task.getHodorQosJson();
        }
        cdnResourceLoadStatEvent.resourceType = 0;
        cdnResourceLoadStatEvent.loadSource = 1;
        cdnResourceLoadStatEvent.ratio = 1;
        cdnResourceLoadStatEvent.downloadedSize = task.getSoFarBytes();
        cdnResourceLoadStatEvent.expectedSize = task.getTotalBytes();
        String url = "";
        if (!TextUtils.isEmpty(task.getUrl())) {
            url = task.getUrl();
        }
        cdnResourceLoadStatEvent.url = url;
        // host stays null when getHost throws; the event field then gets "" but the two counters
        // below are queried with the raw value.
        String host = null;
        try {
            host = CookieParser.getHost(url);
        } catch (Throwable ignored) {
            // an unparsable url leaves the host empty
        }
        cdnResourceLoadStatEvent.host = TextUtils.isEmpty(host) ? "" : host;
        cdnResourceLoadStatEvent.ip = "";
        // Failure and success counts are StringCounter's secondary and primary counts for the host
        // string.
        cdnResourceLoadStatEvent.cdnFailCount = StringCounter.getSecondaryCount(host);
        cdnResourceLoadStatEvent.cdnSuccessCount = StringCounter.getPrimaryCount(host);
        cdnResourceLoadStatEvent.loadStatus = loadStatus;
        // Both costs are the same span in milliseconds, e.g. a listener built at 10_000 and a
        // completion at 12_500 reports 2_500.
        cdnResourceLoadStatEvent.networkCost = SystemClock.elapsedRealtime() - startTime;
        cdnResourceLoadStatEvent.totalCost = cdnResourceLoadStatEvent.networkCost;
        StatPackage statPackage = new StatPackage();
        statPackage.cdnResourceLoadStatEvent = cdnResourceLoadStatEvent;
        LogManagerHolder.logManager.logStatPackage(statPackage, FrogGameStats.commonParams);
    }

    @Override
    public int download(int type, int id, FrogDownloadListener listener, String remotePath, String destDir, String destFileName) {
        // A null or empty path does nothing and hands back the caller's id unchanged, even the
        // marker value.
        if (TextUtils.isEmpty(remotePath)) {
            return id;
        }
        DownloadGlobals instance = DownloadGlobals.instance;
        // Integer.MIN_VALUE asks for a new task; the returned id replaces it and is the one later
        // calls must pass.
        if (id == Integer.MIN_VALUE) {
            DownloadTask.DownloadRequest downRequest = new DownloadTask.DownloadRequest(remotePath);
            downRequest.setDownloadTaskType(DownloadTask.DownloadTaskType.IMMEDIATE);
            downRequest.setPriority(3000);
            downRequest.setBizInfo(":ks-features:ft-minigame:tellefen", "game_mini_engine", null);
            downRequest.setNeedCDNReport(true);
            downRequest.setDestinationDir(destDir);
            downRequest.setDestinationFileName(destFileName);
            downRequest.setIsNotForceReDownload(true);
            downRequest.setAllowedNetworkTypes(3);
            downRequest.setNotificationVisibility(0);
            id = instance.enqueue(downRequest);
            // The listener can only be attached after enqueue, because the id comes from it.
            instance.addListener(id, new DownloadTaskListener(this, listener));
            return id;
        } else if (type == 1 || type == 0) {
            if (instance.tasks.get(id) != null) {
                DownloadTask task = instance.tasks.get(id);
                if (task != null) {
                    task.resume(null);
                }
            }
            return id;
        } else if (type == 2) {
            instance.pause(id);
            return id;
        } else if (type == 3) {
            instance.cancel(id);
            return id;
        } else {
            // Any other type leaves the task untouched.
            return id;
        }
    }

    @Override
    public int getDownloadStatus(int id) {
        DownloadTask task = DownloadGlobals.instance.tasks.get(id);
        if (task != null) {
            return task.getStatus();
        }
        return 0;
    }

    @Override
    public Pair<Long, Long> getDownloadedAndTotalSize(int id) {
        DownloadTask task = DownloadGlobals.instance.tasks.get(id);
        if (task != null) {
            return Pair.create(task.getSoFarBytes(), task.getTotalBytes());
        }
        // null rather than a zero pair marks an unknown id, so callers must check before
        // unpacking.
        return null;
    }

    @Override
    public void pauseDownloadTask(int[] ids) {
        DownloadGlobals globals = DownloadGlobals.instance;
        for (int add : ids) {
            globals.pause(add);
        }

    }

    @Override
    public void cancelDownloadTask(int[] ids) {
        DownloadGlobals globals = DownloadGlobals.instance;
        for (int add : ids) {
            globals.cancel(add);
        }
    }
}
