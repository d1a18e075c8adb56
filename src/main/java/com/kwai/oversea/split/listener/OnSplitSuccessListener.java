/*
 * Success callback for a split-install request task. It logs the split together with the session
 * id that the request returned, or a fixed line when no split was given.
 */
package com.kwai.oversea.split.listener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velbeno.gifshow.log.AppLogger;

import splitapk.SplitApk;

public class OnSplitSuccessListener implements OnSuccessListener<Integer> {
    private SplitApk splitApk;

    public OnSplitSuccessListener(SplitApk splitApk) {
        this.splitApk = splitApk;
    }

    @Override
    public void onSuccess(Integer sessionId) {
        if (splitApk != null) {
            StringBuilder message = new StringBuilder().append("feature : ");
            // the message names the split and its install session
            message.append(splitApk).append(" sessionId : ").append(sessionId);
            AppLogger.log(message.toString(), false);
        } else {
            AppLogger.log("split Apk NPE", false);
        }
    }
}
