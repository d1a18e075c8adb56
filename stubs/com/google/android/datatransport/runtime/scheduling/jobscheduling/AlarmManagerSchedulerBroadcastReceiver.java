// Stand-in for the Google data-transport runtime's alarm receiver (not on this build's class path): the app reads its static field only to load the class.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Woken by the alarm scheduler; the transport runtime is not in this build, so a wake-up has
 * nothing to send.
 */
public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    /** Read by the app's wake-up task to make sure the class is loaded. */
    public static int a;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
