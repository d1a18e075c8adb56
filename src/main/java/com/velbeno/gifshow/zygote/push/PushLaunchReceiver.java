/*
 * Broadcast receiver that only logs each broadcast through AutoLogHelper and a
 * "PushLaunchReceiver"/"onReceive" stat event. It neither reads the intent's contents nor starts
 * anything.
 */
package com.velbeno.gifshow.zygote.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.autolog.AutoLogHelper;

import app.storage3.BaseStatReporter;

public final class PushLaunchReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AutoLogHelper.logComponentOnReceive(this, context, intent);
        BaseStatReporter.logSimpleEvent("PushLaunchReceiver", "onReceive");
    }
}
