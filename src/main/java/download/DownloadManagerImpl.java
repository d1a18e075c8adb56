/*
 * Sends download requests to the shared DownloadGlobals instance and reports load statistics.
 * startDownload wraps the request and listener in a kind-0 DownloadRunnable. The runnable goes to
 * the optional start listener for scheduling, or runs at once on the caller's thread. Cancellation
 * and status lookups go straight to DownloadGlobals.instance, and renameTarget does nothing.
 * reportLoadStat copies a task's progress, timing, QoS data and any error into a CDN load stat
 * event and hands it to the log manager.
 */
package download;

import android.util.Log;

import app.download.DownloadCanceller;
import app.download.DownloadRequest;
import app.download2.DownloadGlobals;
import app.download2.DownloadTask;

import com.dalrario.oversea.framework.download.OnDownLoadStartListener;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.middleware.azeroth.download.KwaiDownloadListener;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;

import proto.StatPackage;

public class DownloadManagerImpl implements DownloadCanceller {
    /**
     * When this is null, startDownload runs the runnable on the calling thread, so the enqueue
     * happens before startDownload returns.
     */
    public final OnDownLoadStartListener listener;

    public DownloadManagerImpl(final OnDownLoadStartListener listener) {
        this.listener = listener;
    }

    @Override
    public void cancelTask(int i) {

        DownloadGlobals downloadGlobals = DownloadGlobals.instance;
        downloadGlobals.cancel(i);
    }

    @Override
    public int queryStatus(final String s) {
        // A key with no entry in statusMap reports 0; the null check comes before unboxing, so a
        // missing key cannot throw.
        final Integer value = DownloadGlobals.instance.statusMap.get(s);
        return (value == null) ? 0 : value.intValue();
    }

    @Override
    public void renameTarget(final String from, final String to) {
    }

    /**
     * The throwable t may be null; loadStatus is passed through unchanged. Expected size and total
     * file size both take the task's total bytes.
     */
    public void reportLoadStat(final DownloadTask downloadTask, final Throwable t, final int loadStatus) {
        final ClientStat.CdnResourceLoadStatEvent cdnResourceLoadStatEvent = new ClientStat.CdnResourceLoadStatEvent();
        cdnResourceLoadStatEvent.resourceType = 13;
        cdnResourceLoadStatEvent.requestId = String.valueOf(downloadTask.getId());
        final ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page = 89;
        cdnResourceLoadStatEvent.urlPackage = urlPackage;
        final long soFarBytes = downloadTask.getSoFarBytes();
        final long totalBytes = downloadTask.getTotalBytes();
        cdnResourceLoadStatEvent.downloadedSize = soFarBytes;
        cdnResourceLoadStatEvent.expectedSize = totalBytes;
        cdnResourceLoadStatEvent.totalFileSize = totalBytes;
        cdnResourceLoadStatEvent.ratio = 1.0f;
        cdnResourceLoadStatEvent.url = downloadTask.getUrl();
        cdnResourceLoadStatEvent.loadStatus = loadStatus;
        cdnResourceLoadStatEvent.loadSource = 1;
        cdnResourceLoadStatEvent.downloadType = 2;
        final long costTime = downloadTask.getCostTime();
        // Only a positive cost time is recorded, and it is used as both total and network cost;
        // zero or a negative value leaves those fields at their defaults.
        if (costTime > 0L) {
            cdnResourceLoadStatEvent.totalCost = costTime;
            cdnResourceLoadStatEvent.networkCost = costTime;
        }
        if (downloadTask.getHodorQosJson() != null) {
            cdnResourceLoadStatEvent.cdnQosJson = downloadTask.getHodorQosJson();
        }
        // A given throwable is reported by its stack trace; if that comes back empty, its own
        // message is used, or an empty string when that is null.
        if (t != null) {
            cdnResourceLoadStatEvent.extraMessage = Log.getStackTraceString(t);
            if (TextUtils.isEmpty(cdnResourceLoadStatEvent.extraMessage)) {
                cdnResourceLoadStatEvent.extraMessage = TextUtils.emptyIfNull(t.getMessage());
            }
        }
        final StatPackage statPackage = new StatPackage();
        statPackage.cdnResourceLoadStatEvent = cdnResourceLoadStatEvent;
        LogManagerHolder.logManager.addStatPackage(statPackage);
    }

    @Override
    public void startDownload(final DownloadRequest downloadRequest, final KwaiDownloadListener kwaiDownloadListener) {
        // Kind 0 selects the download branch of DownloadRunnable.run.
        final DownloadRunnable downloadRunnable = new DownloadRunnable(this, downloadRequest, kwaiDownloadListener, 0);
        // With a listener, this returns at once and the enqueue happens whenever the listener runs
        // the runnable.
        if (this.listener != null) {
            this.listener.scheduleDownLoadRunnable(downloadRunnable);
            return;
        } else {
            downloadRunnable.run();
        }
    }
}
