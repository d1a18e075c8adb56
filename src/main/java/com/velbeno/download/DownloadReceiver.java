package com.velbeno.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download2.DownloadGlobals;

/**
 * Takes the pause, resume and cancel actions of a download (from its notification, or from the
 * task itself when storage runs low) to the download manager.
 */
public class DownloadReceiver extends BroadcastReceiver {
    public static final String ACTION_CANCEL = "download.intent.action.DOWNLOAD_CANCEL";
    public static final String ACTION_PAUSE = "download.intent.action.DOWNLOAD_PAUSE";
    public static final String ACTION_RESUME = "download.intent.action.DOWNLOAD_RESUME";
    public static final String EXTRA_TASK_ID = "download_task_id";

    /** An explicit intent to this receiver carrying the task id and the action. */
    public static Intent createIntent(Context context, int taskId, String action) {
        Intent intent = new Intent(context, DownloadReceiver.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        return intent;
    }

    public static Intent buildIntent(Context context, int taskId, String action) {
        return createIntent(context, taskId, action);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_TASK_ID)) {
            return;
        }
        int taskId = intent.getIntExtra(EXTRA_TASK_ID, 0);
        String action = intent.getAction();
        if (ACTION_CANCEL.equals(action)) {
            DownloadGlobals.instance.cancel(taskId);
        } else if (ACTION_PAUSE.equals(action)) {
            DownloadGlobals.instance.pause(taskId);
        } else if (ACTION_RESUME.equals(action)) {
            DownloadGlobals.instance.resume(taskId);
        }
    }
}
