/*
 * On Samsung devices at Android 11 (R) or lower, and only when DeviceInfo2.debugEnabled is set,
 * posts the clipboard preload task to the shared TaskScheduler as a foundation-group work task
 * with a built trace name.
 */
package com.velbeno.gifshow.init.tasks;

import android.os.Build;

import com.velbeno.utility.singleton.Singleton;

import app.device.DeviceInfo2;
import channel.ClipboardPreloadTask;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

public final class AvoidClipboardLeakInitTask extends BaseInitTask {
    public static final AvoidClipboardLeakInitTask INSTANCE = new AvoidClipboardLeakInitTask();

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public void execute() {
        boolean isSamSung = false;
        try {
            // Any exception reading the manufacturer, such as a null value, leaves the check
            // false, so nothing is posted.
            isSamSung = Build.MANUFACTURER.toUpperCase().contains("SAMSUNG");
        } catch (Exception e) {
        }
        if (isSamSung && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && DeviceInfo2.debugEnabled) {
            Singleton.get(TaskScheduler.class).postWorkTask(ClipboardPreloadTask.INSTANCE, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "AvoidClipboardLeakInitTask", "avoidClipboardLeak"));
        }
    }

    @Override
    public String getName() {
        return "AvoidClipboardLeakInitTask";
    }
}
