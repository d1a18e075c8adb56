/*
 * Reports facts about the running process. getProcessName finds this process's id in the system's
 * running-process list and caches the matching name in a static field, so later calls skip the
 * lookup. isRestartProcess and is64Bit ask the platform directly.
 */
package fl;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class ProcessUtils {
	public static String processName;

	public ProcessUtils() {
	}

	public static String getProcessName(Context context) {
		// An empty result is never stored, so a failed lookup is tried again on the next call.
		if (!TextUtils.isEmpty(processName)) {
			return processName;
		} else {
			try {
				int pid = android.os.Process.myPid();
				ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
				if (activityManager == null) {
					return "";
				}

				List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
				if (processes != null) {
					Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();

					while(iterator.hasNext()) {
						ActivityManager.RunningAppProcessInfo info = iterator.next();
						if (info.pid == pid) {
							processName = info.processName;
							return processName;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return "";
		}
	}

	/**
	 * True in the process that the app starts to come back after it was killed (":restart").
	 */
	public static boolean isRestartProcess() {
		String name = android.app.Application.getProcessName();
		return name != null && name.endsWith(":restart");
	}

	public static boolean is64Bit() {
		return android.os.Process.is64Bit();
	}
}
