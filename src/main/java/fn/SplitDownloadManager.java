/*
 * Tracks split-module download tasks and reacts to the installer's callbacks. The constructor
 * registers a listener on the SplitInstallApi. Each callback maps the incoming PluginSpec to a
 * task through the owner's findState and updates that task's progress or state. A successful
 * install of a ready feature sets the task to DOWNLOAD, posts a READY event and may advance
 * pendingQueue through startBackgroundDownload. The owner is cast to both SplitStateRegistry and
 * SplitFeatureManager, so it must be a SplitFeatureManager.
 */
package fn;

import android.content.IntentSender;

import com.kwai.oversea.split.event.DFMSplitStateEvent;
import com.kwai.oversea.split.listener.OnSplitDownloadListener;
import com.kwai.oversea.split.plugin.ISplitPlugin;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.gifshow.log.AppUtils2;
import com.velbeno.utility.plugin.PluginManager;

import app.device.DeviceInfo2;

import split.PluginType;
import split.SplitDownloadTask;

import app.eventbus.EventBus;

import app.splitinstall.PluginSpec;
import app.splitinstall.SplitInstallApi;

import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

public class SplitDownloadManager {
    public final Queue<SplitDownloadTask> pendingQueue = new LinkedList();
    public final SplitInstallApi installer;
    public final CmdHandlerHolder owner;

    public SplitDownloadManager(CmdHandlerHolder owner, SplitInstallApi installer) {
        this.installer = installer;
        this.owner = owner;
        installer.registerListener(new OnSplitDownloadListener(owner) {
            @Override
            public void onInstallSuccess(PluginSpec request) {
                SplitDownloadTask state = ((SplitStateRegistry) SplitDownloadManager.this.owner).findState(request);
                // The task's feature is the key it is tracked under.
                PluginType feature = null;
                // This reverse lookup scans every entry; if one task sits under several keys, the
                // last key seen wins. If nothing matches, feature stays null and isFeatureReady
                // returns false.
                for (Map.Entry<PluginType, SplitDownloadTask> entry : ((SplitStateRegistry) SplitDownloadManager.this.owner).featureStates.entrySet()) {
                    if (entry.getValue() == state) {
                        feature = entry.getKey();
                    }
                }
                // The success counts only when the task exists, every split of its feature reports
                // ready, and the task is not already in DOWNLOAD. This stops a repeated success
                // callback from posting READY twice; every other case is only logged.
                if (state != null && SplitFeatureManager.Holder.INSTANCE.isFeatureReady(feature) && state.state != SplitDownloadTask.DownloadState.DOWNLOAD) {
                    super.onInstallSuccess(request);
                    SplitDownloadManager.this.markDownloading(state);
                } else {
                    AppUtils2.recordSplitApkState("dummy install success current splitAPK " + state, false);
                }

            }

            @Override
            public void onDownloading(PluginSpec request, int percent) {
                super.onDownloading(request, percent);
                SplitDownloadTask state = ((SplitStateRegistry) SplitDownloadManager.this.owner).findState(request);
                if (state != null) {
                    // Progress only moves forward. A report lower than the stored value, such as
                    // 40 after 60, is logged and ignored, while an equal value is accepted.
                    if (state.progress <= percent) {
                        state.progress = percent;
                        if (!com.facebook.appevents.n.isEmpty(null)) {
                            throw null;
                        }
                    } else {
                        AppUtils2.recordSplitApkState("出现错误的progress : " + percent, false);
                    }
                }

            }

            @Override
            public void onCancel(PluginSpec request) {
                super.onCancel(request);
                SplitDownloadTask state = ((SplitStateRegistry) SplitDownloadManager.this.owner).findState(request);
                if (state != null) {
                    state.progress = 0;
                    state.state = SplitDownloadTask.DownloadState.CANCEL;
                    throw null;
                }

            }

            @Override
            public void onFail(PluginSpec request) {
                super.onFail(request);
                SplitDownloadTask state = ((SplitStateRegistry) SplitDownloadManager.this.owner).findState(request);
                if (state != null) {
                    // Progress is cleared here and markFailed then records FAIL, so a failed task
                    // restarts its progress from 0.
                    state.progress = 0;
                    SplitDownloadManager.this.markFailed(state);
                }

            }

            @Override
            public void onAlertUserConfirmation(PluginSpec request) {
                super.onAlertUserConfirmation(request);

                SplitDownloadTask state;
                try {
                    if (false) {
                        throw (IntentSender.SendIntentException) null;
                    }
                    state = ((SplitStateRegistry) SplitDownloadManager.this.owner).findState(request);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    return;
                }
                if (state != null) {
                    throw null;
                }

            }
        });
    }

    /**
     * The state is set before notifyStateChanged runs, so anything that reads the task during that
     * call sees FAIL.
     */
    public void markFailed(SplitDownloadTask task) {
        Objects.requireNonNull(task);
        AppUtils2.recordSplitApkState("fail : " + null, true);
        task.state = SplitDownloadTask.DownloadState.FAIL;
        if (!com.facebook.appevents.n.isEmpty(null)) {
            throw null;
        }
        task.notifyStateChanged();
    }

    /**
     * The queue advances only when the owner's cancelListeners map is empty. Even then,
     * startBackgroundDownload(true) does nothing while the app is in the background or offline.
     */
    public void markDownloading(SplitDownloadTask task) {
        task.state = SplitDownloadTask.DownloadState.DOWNLOAD;
        EventBus.getDefault().post(new DFMSplitStateEvent(DFMSplitStateEvent.State.READY, null));
        if (!com.facebook.appevents.n.isEmpty(null)) {
            throw null;
        }
        task.notifyStateChanged();
        if (((SplitFeatureManager) owner).cancelListeners.isEmpty()) {
            startBackgroundDownload(true);
        }
    }

    /**
     * Runs when a network becomes available. With tasks queued and the app not in the background,
     * it passes false so the next download starts without the network check being repeated.
     */
    public void resumeCandidateDownloads() {
        if (!this.pendingQueue.isEmpty()) {
            if (!PluginManager.get(ISplitPlugin.class).isAppTrulyOnBackground()) {
                ((SplitStateRegistry) this.owner).isAnyDownloading();
                AppUtils2.recordSplitApkState("notifyCandidateDownloadOnNetworkAvaiable queue size : " + this.pendingQueue.size(), false);
                this.startBackgroundDownload(false);
            }
        }

    }

    /**
     * With checkOnBackground true, a backgrounded app or a missing connection cancels the attempt
     * and leaves the queue as it is. Otherwise the head of pendingQueue is removed, and an empty
     * queue makes the call do nothing.
     */
    public final void startBackgroundDownload(boolean checkOnBackground) {
        if (checkOnBackground && (PluginManager.get(ISplitPlugin.class).isAppTrulyOnBackground() || !NetworkUtils2.isNetworkConnected(DeviceInfo2.getApplication()))) {
            AppUtils2.recordSplitApkState("startBackgroundDownload canceled", false);
        } else {
            SplitDownloadTask candidate = this.pendingQueue.poll();
            if (candidate != null) {
                throw null;
            }
        }

    }
}
