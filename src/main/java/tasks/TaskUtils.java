package tasks;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.device.DeviceInfo2;

/**
 * The app's own task stack as the system reports it.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    /** The app's most recent tasks, at most max of them; empty when the system gives none. */
    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(int max) {
        ActivityManager manager = (ActivityManager) DeviceInfo2.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(max);
        return tasks == null ? Collections.<ActivityManager.RunningTaskInfo>emptyList() : tasks;
    }
}
