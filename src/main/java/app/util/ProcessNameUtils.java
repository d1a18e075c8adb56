/*
 * Finds the current process name by matching this pid against the running app processes, then
 * keeps it in a static field that later calls return directly.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessNameUtils {
    public static String processName;

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {
            try {
                int pid = android.os.Process.myPid();

                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager == null) {
                    // Returns "" without caching when there's no activity manager, so the next
                    // call tries again.
                    return "";
                }

                List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
                if (processList != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processList) {
                        if (info.pid == pid) {
                            processName = info.processName;
                            return processName;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returned when no pid matches or an exception was thrown. Because the cache check
            // uses isEmpty, empty results are never cached.
            return "";
        }
    }
}
