/*
 * Tells whether an app other than the one owning the given activity is on top of the task stack,
 * using getAppTasks on API 23 and later and getRunningTasks(1) before that.
 */
package app.task;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Build;

import env.AppEnvInfo;
import app.util6.StringUtils2;

public class TopActivityChecker {

    public Activity activity;

    public boolean enabled;

    public TopActivityChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 当前栈顶 Activity 是否属于其他应用。
     * API < 23 时：栈底属于本应用，但栈顶不属于本应用。
     */
    public final boolean isOtherAppOnTop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // get(0) takes this app's first task; an empty task list throws
            // IndexOutOfBoundsException.
            ActivityManager.AppTask task
                    = ((ActivityManager) AppEnvInfo.instance.getContext()
                    .getSystemService("activity")).getAppTasks().get(0);
            ComponentName topActivity = task.getTaskInfo().topActivity;
            String topPackageName = topActivity.getPackageName();
            return !StringUtils2.contentEquals(topPackageName, activity.getPackageName());
        }
        ActivityManager.RunningTaskInfo task
                = ((ActivityManager) AppEnvInfo.instance.getContext()
                .getSystemService("activity")).getRunningTasks(1).get(0);
        ComponentName topChildActivity = task.topActivity;
        String topChildPackageName = topChildActivity.getPackageName();
        String topPackageName = task.baseActivity.getPackageName();
        // Example: base com.a, top com.b and activity package com.a give true; a base from another
        // package gives false whatever the top is.
        return StringUtils2.contentEquals(topPackageName, activity.getPackageName())
                && !StringUtils2.contentEquals(topChildPackageName, activity.getPackageName());
    }
}
