package process;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.kwai.frog.game.combus.utils.AppUtils;

import java.util.Collections;
import java.util.List;

/**
 * The app's running processes, and the install/update time the task stack compares against.
 */
public final class RunningProcessUtils {

    private RunningProcessUtils() {
    }

    /** The running processes of this app; empty when the system gives none. */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        return processes == null ? Collections.<ActivityManager.RunningAppProcessInfo>emptyList() : processes;
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(Context context) {
        return getRunningProcesses(context);
    }

    /** Saves the package's last install/update time as "lastInstallUpdatetime". */
    public static void record(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            AppUtils.saveData(context, "lastInstallUpdatetime", info.lastUpdateTime);
        } catch (Exception e) {
            // not installed as a package: nothing to record
        }
    }
}
