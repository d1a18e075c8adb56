package process;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import app.holder.AppHolder;

/**
 * The name of the process this code runs in.
 */
public final class ProcessInfo {
    public static final ProcessInfo INSTANCE = new ProcessInfo();
    private static volatile String sProcessName;

    private ProcessInfo() {
    }

    public static String getProcessName() {
        if (sProcessName == null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                sProcessName = Application.getProcessName();
            } else {
                Context context = AppHolder.current;
                ActivityManager manager = context == null ? null
                        : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (manager != null && manager.getRunningAppProcesses() != null) {
                    for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                        if (info.pid == Process.myPid()) {
                            sProcessName = info.processName;
                        }
                    }
                }
            }
        }
        return sProcessName;
    }
}
