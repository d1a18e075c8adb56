package com.velbeno.gifshow.api.log;

import android.app.Activity;

import com.velbeno.utility.plugin.Plugin;

/**
 * Plugin contract of the app-usage tracker: told of foreground and background switches, sends
 * a usage log for an activity, and schedules the launch-finished report.
 */
public interface IAppUsageTrackerPlugin extends Plugin {
    void onForeground();

    void onBackground();

    void sendLog(Activity activity, String event);

    void scheduleLaunchFinish();
}
