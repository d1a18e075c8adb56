/*
 * Receives Play Core split-install session updates and turns each status into a log line, an
 * analytics event or an error toast. Each update first logs a banner with the status name. It then
 * dispatches on the status to a handler. The installed, failed and canceled statuses run their own
 * handler first and then a shared final step. That step marks the tracked split inactive and hands
 * it to any cancel listener registered for the session. The manager passed in must be both a
 * SplitApkManager and a FeatureSplitManager, because the handlers cast it to each.
 */
package com.kwai.oversea.split.listener;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.kwai.oversea.split.plugin.ISplitPlugin;
import com.velbeno.gifshow.log.AppLogger;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.plugin.PluginManager;

import app.device.DeviceInfo2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import splitapk.SplitApk;

import splitmanager.FeatureSplitManager;
import splitmanager.SplitApkManager;
import splitmanager.SplitManager;

import app.plugin.PluginRegistry;

public class OnSplitDownloadListener implements SplitInstallStateUpdatedListener {
    /**
     * Maps the numeric session status codes to readable names, used only for the banner log line.
     * A code missing from the map prints as "null" in that banner.
     */
    private static final Map<Integer, String> statusMap = new HashMap<>();

    static {
        statusMap.put(1, "pending");
        statusMap.put(8, "requires_user_confirmation");
        statusMap.put(2, "downloading");
        statusMap.put(3, "downloaded");
        statusMap.put(4, "installing");
        statusMap.put(5, "installed");
        statusMap.put(6, "failed");
        statusMap.put(9, "canceling");
        statusMap.put(7, "canceled");
        statusMap.put(0, "unknown");
    }

    /**
     * Used for two things: looking up the split that belongs to a session, and holding the
     * per-session cancel listeners. A manager of the wrong type fails with a ClassCastException
     * inside the handler that casts it.
     */
    private final SplitManager manager;

    public OnSplitDownloadListener(SplitManager manager) {
        this.manager = manager;
    }

    public void onDownloadSuccess(SplitInstallSessionState state) {
        AppLogger.log(PluginRegistry.INSTANCE.concatPlugins(state) + " download success", false);
    }

    public void onCancel(SplitInstallSessionState state) {
        // When no tracked split matches the session, only a log line is written and the event is
        // not reported.
        SplitApk splitApk = ((SplitApkManager) manager).getSplitApk(state);
        if (splitApk == null) {
            AppLogger.log("split Apk NPE", false);
            return;
        }
        JSONObject data = new JSONObject();
        // JSONException is checked, so it is caught and printed and the log and event calls still
        // run.
        try {
            data.put("name", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.log("onCancel -> " + data, true);
        LogManagerHolder.logManager.logEvent("split_install_success", data.toString());
    }

    public void onFail(SplitInstallSessionState state) {
        SplitApk splitApk = ((SplitApkManager) manager).getSplitApk(state);
        if (splitApk == null) {
            AppLogger.log("split Apk NPE", false);
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("name", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.log("onFail -> " + data, true);
        LogManagerHolder.logManager.logEvent("split_install_success", data.toString());
        // The error code from the session state is passed on so the plugin can choose what the
        // toast says.
        PluginManager.get(ISplitPlugin.class).showErrorToast(state.errorCode());
    }

    /**
     * Runs even when the preceding handler returned early, so the split is always deactivated once
     * a terminal status arrives.
     */
    public void onSplitApkEnteringFinalStatus(SplitInstallSessionState state) {
        AppLogger.log("splitApkEnteringFinalStatus, sessionId = " + state.sessionId(), false);
        SplitApk splitApk = ((SplitApkManager) manager).getSplitApk(state);
        if (splitApk != null) {
            splitApk.active = false;
        }
        // Removing the listener means it fires at most once per session id. It may receive a null
        // split when the lookup above found nothing.
        OnFeatureCancelListener listener = ((FeatureSplitManager) manager).cancelListeners.remove(state.sessionId());
        if (listener != null) {
            listener.onCancel(splitApk);
        }
    }

    public void onAlertUserConfirmation(SplitInstallSessionState state) {
        // Reached when the download needs the user's confirmation. This is reported as the
        // "split_limit_size" event rather than as an install event.
        AppLogger.log(PluginRegistry.INSTANCE.concatPlugins(state) + "hit limit size", false);
        SplitApk splitApk = ((SplitApkManager) manager).getSplitApk(state);
        if (splitApk == null) {
            AppLogger.log("split Apk NPE," + "current Process : " + DeviceInfo2.appVersion + " current Thread :" + Thread.currentThread(), false);
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("name", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.log("onAlertUserConfirmation -> " + data, false);
        LogManagerHolder.logManager.logEvent("split_limit_size", data.toString());
    }

    public void onInstallSuccess(SplitInstallSessionState state) {
        SplitApk splitApk = ((SplitApkManager) manager).getSplitApk(state);
        if (splitApk == null) {
            AppLogger.log("split Apk NPE," + "current Process : " + DeviceInfo2.appVersion + " current Thread :" + Thread.currentThread(), false);
            return;
        }
        long endTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put("name", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.log("install success -> " + data.toString(), true);
        LogManagerHolder.logManager.logEvent("split_install_success", data.toString());
    }

    @Override
    public void onStateUpdate(SplitInstallSessionState state) {
        AppLogger.log("========== " + statusMap.get(state.status()) + " ==========", false);
        switch (state.status()) {
            case SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION:
                onAlertUserConfirmation(state);
                break;
            case SplitInstallSessionStatus.DOWNLOADING:
                long totalBytes = state.totalBytesToDownload();
                // Multiplying by 1d forces floating-point division so the fraction is not
                // truncated to zero. For example, 2,500,000 of 10,000,000 bytes gives 0.25 × 100,
                // which is 25 percent.
                onDownloading(state, (int) (state.bytesDownloaded() * 1d / totalBytes * 100));
                break;
            case SplitInstallSessionStatus.DOWNLOADED:
                onDownloadSuccess(state);
                break;
            case SplitInstallSessionStatus.INSTALLED:
                // The success report runs before the final step, so the split is still marked
                // active while it is reported.
                onInstallSuccess(state);

                onSplitApkEnteringFinalStatus(state);
                break;
            case SplitInstallSessionStatus.FAILED:
                onFail(state);
                onSplitApkEnteringFinalStatus(state);
                break;
            case SplitInstallSessionStatus.CANCELED:
                onCancel(state);
                onSplitApkEnteringFinalStatus(state);
                break;
            // Non-terminal statuses other than confirmation, downloading and downloaded only get
            // the banner log.
            case SplitInstallSessionStatus.PENDING:
            case SplitInstallSessionStatus.CANCELING:
            case SplitInstallSessionStatus.INSTALLING:
            case SplitInstallSessionStatus.UNKNOWN:
            default:
                // do nothing.
        }
    }

    public void onDownloading(SplitInstallSessionState state, int progress) {
        // The progress value is the whole-number percentage worked out in onStateUpdate.
        AppLogger.log(PluginRegistry.INSTANCE.concatPlugins(state) + " progress : " + progress, false);
    }
}
