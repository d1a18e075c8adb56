/*
 * Shows an install prompt for a game APK and reacts when that APK gets installed. setData fills
 * the icon, name and download control from a TelleFenApkGuideInfo, and marks the control as
 * installed if the package is already on the device. installReceiver handles package-added
 * broadcasts: when the added package matches guideInfo, it hides the view, tells the
 * MiniGameApkResultListener, unregisters itself, deletes the downloaded APK and sends a statistics
 * event through StaticsEvent. The receiver needs guideInfo and staticsEvent to be set first, and
 * receiverUnregistered stops a successful unregister from being repeated.
 */
package com.velbeno.gifshow.minigame.tellefen.view;

import aegon.chrome.base.LogStringBuilder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.storage.FrogStorage;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtGameTextView;
import com.velbeno.gifshow.minigame.base.ui.widgets.ZtRoundImageView;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenApkGuideInfo;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ProcessStats;

import app.device.DeviceInfo2;

import fileio.FileUtils2;

import java.io.File;
import java.util.HashMap;

import app.util7.ActivityContentHelper;

public class TelleFenApkGuideView extends FrameLayout {
    public ZtRoundImageView gameIcon;
    public ZtGameTextView gameName;
    public GameDownloadView downloadView;
    public RelativeLayout closeView;

    public TelleFenApkGuideInfo guideInfo;
    public boolean receiverUnregistered;
    public MiniGameApkResultListener apkResultListener;
    public StaticsEvent staticsEvent;

    public TelleFenApkGuideView(Context context) {
        super(context);
    }

    public interface MiniGameApkResultListener {
        default void onDownloadComplete() {}

        default void onApkInstallCall() {}
    }

    /**
     * A null argument is ignored and leaves any earlier info in place. An empty icon path leaves
     * the current image untouched, while the name is always overwritten.
     */
    public void setData(TelleFenApkGuideInfo guideInfo) {
        if (guideInfo != null) {
            this.guideInfo = guideInfo;
            if (!TextUtils.isEmpty(guideInfo.getGameIconFilePath())) {
                gameIcon.setImageURI(Uri.fromFile(new File(guideInfo.getGameIconFilePath())));
            }
            gameName.setText(guideInfo.getGameName());
            DeviceInfo2.getApplication();

            // If the package is already installed, the control shows the installed text and state
            // 3 before any download starts, so getProgress then reports -1.
            boolean isInstalled = ProcessStats.isAppInstalled(guideInfo.getApkPackageName());
            if (isInstalled) {
                downloadView.text = ActivityContentHelper.getString(getContext().getResources(), R.string.e9f);
                // state 3 marks the apk as installed
                downloadView.state = 3;
                downloadView.invalidate();
            }
        }
    }

    /**
     * Returns -1 when there is no download view or the state is 0, -1 or 3 (installed); otherwise
     * it returns the view's own progress. For example, state 3 gives -1 even if the view still
     * holds an older progress value.
     */
    public int getProgress() {
        if (downloadView != null) {
            int state = downloadView.state;
            if (state != 0 && state != -1 && state != 3) {
                return downloadView.getProgress();
            }
        }
        return -1;
    }

    public void setMiniGameApkListener(MiniGameApkResultListener apkListener) {
        this.apkResultListener = apkListener;
    }

    /**
     * A null listener leaves the existing click listener on closeView in place rather than
     * clearing it.
     */
    public void setOnCloseListener(View.OnClickListener listener) {
        if (listener != null) {
            closeView.setOnClickListener(listener);
        }
    }

    public void setStaticsEvent(StaticsEvent staticsEvent) {
        this.staticsEvent = staticsEvent;
    }

    /**
     * The flag is set only after a successful unregister. If unregisterReceiver throws, as Android
     * does for a receiver that is not registered, the error is logged, the flag stays false, and a
     * later call tries again.
     */
    public void unregisterInstallReceiver() {
        if (receiverUnregistered) {
            return;
        }
        try {
            getContext().unregisterReceiver(installReceiver);
            receiverUnregistered = true;
        } catch (Exception e) {
            ZtGameLog.e("TelleFenApkGuideView", e.getMessage());
        }
    }

    public BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AutoLogHelper.logComponentOnReceive(this, context, intent);
            if (intent == null) return;
            String action = intent.getAction();
            ZtGameLog.d("TelleFenApkGuideView", "onApkInstallCall " + intent);
            // For PACKAGE_ADDED, the data string is the package URI in the form "package:<name>".
            // For example, package com.example.game is compared as "package:com.example.game".
            if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                String packageName = intent.getDataString();
                // Broadcasts that arrive before setData, or that are for other packages, are
                // ignored.
                if (guideInfo != null && TextUtils.equals(packageName,
                        LogStringBuilder.newBuilder("package:").append(guideInfo.getApkPackageName()).toString())) {
                    setVisibility(View.GONE);
                    if (apkResultListener != null) {
                        apkResultListener.onApkInstallCall();
                    }
                    // Unregistering before the cleanup stops further install broadcasts from
                    // running this branch again.
                    unregisterInstallReceiver();

                    try {
                        // The downloaded file is looked up in the download directory by the file
                        // name taken from the APK URL. A failure is only logged, so the statistics
                        // event below is still sent.
                        File apkFile = new File(FrogStorage.getDownloadDir(), FileUtils2.getFileName(guideInfo.getApkUrl()));
                        apkFile.delete();
                    } catch (Exception e) {
                        ZtGameLog.e("TelleFenApkGuideView", e.getMessage());
                    }

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("event", 2);
                    map.put("type", guideInfo.getApkType());
                    // staticsEvent is used without a null check, so setStaticsEvent must have been
                    // called before a matching install arrives. The event carries event 2 and the
                    // APK type.
                    staticsEvent.send("PRIROBEX_GAME_SHORTCUT_APK", 1, map);
                }
            }
        }
    };
}
