/*
 * Success callback for a split install request, given the new session id. With no SplitApk bound
 * it only logs. Otherwise it starts a "feature : " message.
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
            // building the message ends in a NullPointerException
            throw null;
        } else {
            AppLogger.log("split Apk NPE", false);
        }
    }
}
