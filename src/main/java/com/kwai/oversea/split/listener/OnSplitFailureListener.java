/*
 * Failure callback for a split-install request task. It always prints the stack trace. When a
 * split was given, it logs and shows a debug toast naming the split and the exception message.
 * Without a split it logs only a fixed line.
 */
package com.kwai.oversea.split.listener;

import com.google.android.gms.tasks.OnFailureListener;
import com.kwai.oversea.split.plugin.ISplitPlugin;
import com.velbeno.gifshow.log.AppLogger;
import com.velbeno.utility.plugin.PluginManager;

import splitapk.SplitApk;

public class OnSplitFailureListener implements OnFailureListener {
    private final SplitApk splitApk;

    public OnSplitFailureListener(SplitApk splitApk) {
        this.splitApk = splitApk;
    }

    private static void showDebugMessage(String message) {
        PluginManager.get(ISplitPlugin.class).showDebugToast(message);
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        if (splitApk != null) {
            String errorMessage = e.getMessage();
            // The message reads "feature : <split> , error : <message>" and uses the split's
            // string form.
            StringBuilder message = new StringBuilder().append("feature : ");
            message.append(splitApk).append(" , error : ").append(errorMessage);
            AppLogger.log(message.toString(), false);
            showDebugMessage(message.toString());
        } else {
            AppLogger.log("split Apk NPE", false);
        }
    }
}
