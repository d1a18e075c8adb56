/*
 * Decides whether the current app launch came from a push and returns the answer as a Boolean. A
 * stored filter mode, defaulting to 1, selects the path. A negative mode means false and mode 0
 * means true with no checks. Any other mode first inspects the first running service, then
 * compares the push process's live pid with the pid saved in preferences. The saved pid is then
 * reset to -1, and a positive result is written to the log manager as a user parameter.
 */
package app.startup4;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;

import collection.SetUtils;

import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;

import app.device.DeviceInfo2;

import kotlin.jvm.functions.Function0;

import app.connection.Intrinsics;

import java.util.List;

import kotlin.Unit;
import result.KotlinResult;

import prefs.ApmPreferenceHelper;

import text.StringBuilderUtils;

public final class PushLaunchFilter implements Function0 {
    /**
     * Used only for the running-service lookup; the pid lookup goes through DeviceInfo2's
     * application instead.
     */
    public final Application app;

    @Override
    public final Object invoke() {
        Application app = this.app;
        ApmPreferenceHelper.accessedKeys.add("ApmLaunchFromPushFilterMode");
        SharedPreferences prefs = ApmPreferenceHelper.preferences;
        boolean fromPush = true;
        int filterMode = prefs.getInt("apm_launch_from_push_filter_mode", 1);
        check: {
            // A negative mode disables detection, while 0 skips the block and leaves the initial
            // true.
            if (filterMode < 0) {
                fromPush = false;
            } else if (filterMode != 0) {
                try {
                    Object systemService = app.getSystemService("activity");
                    ActivityManager activityManager;
                    if (systemService instanceof ActivityManager) {
                        activityManager = (ActivityManager) systemService;
                    } else {
                        activityManager = null;
                    }

                    List<ActivityManager.RunningServiceInfo> runningServices;
                    ActivityManager.RunningServiceInfo runningServiceInfo;
                    ComponentName service;
                    // getRunningServices(1) returns at most one entry, so only the first running
                    // service is examined.
                    if (activityManager != null && (runningServices = activityManager.getRunningServices(1)) != null
                            && (runningServiceInfo = SetUtils.firstOrNull(runningServices)) != null) {
                        service = runningServiceInfo.service;
                    } else {
                        service = null;
                    }

                    if (Intrinsics.objectsEqual(service != null ? service.getClassName() : null,
                            "com.velbeno.gifshow.push.ipc.aidl.service.MainProcessorService")) {
                        // When that service is the push processor, the method returns true at
                        // once, without resetting the saved pid or setting the user parameter.
                        break check;
                    }
                    KotlinResult.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(th));
                }

                ApmPreferenceHelper.accessedKeys.add("PushProcessId");
                int savedPid = ApmPreferenceHelper.preferences.getInt("push_process_id", -1);
                // Targets the process named by the package name followed by ":pushservice".
                String pushProcessName = StringBuilderUtils.appendToString(new StringBuilder(), DeviceInfo2.getApplication().getPackageName(), ":pushservice");

                //查找推送进程当前的pid，找不到为-1
                int pid = -1;
                try {
                    ActivityManager manager = (ActivityManager) DeviceInfo2.getApplication().getSystemService("activity");
                    if (manager != null) {
                        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
                        if (!com.facebook.appevents.n.isEmpty(runningAppProcesses)) {
                            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                                if (TextUtils.equals(info.processName, pushProcessName)) {
                                    pid = info.pid;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }

                // With a saved pid of 1234, a live pid of 1234 keeps true and 5678 gives false.
                // With no live process, a saved -1 gives false while a saved 1234 keeps true.
                if (pid == -1 ? savedPid == -1 : pid != savedPid) {
                    fromPush = false;
                }
                // The saved pid is cleared to -1 after every comparison, so it counts for this
                // launch only.
                androidx.appcompat.widget.e_2.putInt(ApmPreferenceHelper.preferences, "push_process_id", -1);
                if (fromPush) {
                    LogManagerHolder.logManager.setUserParam("launch_from_push", "1");
                }
            }
        }

        return fromPush;
    }

    public PushLaunchFilter(Application application) {
        this.app = application;
    }
}
