/*
 * Keeps the number of game tasks in the recents list under a configured cap. It matches each
 * ActivityManager.AppTask's base activity class against a map of known activities to process
 * names, then finishes surplus tasks and kills their processes. A lazily created singleton owns
 * that map, which is filled from GameEngineRegistry at construction and can be extended through
 * addTaskActivity. The lifecycle hooks post to the main thread, where checkAndCleanTask counts
 * matching tasks with getRecentTaskSize and calls cleanLastTask once the cap is reached. A
 * separate path clears every registered game task when the package's update time differs from the
 * stored one.
 */
package com.kwai.frog.game.combus.taskstack;

import drm.ErrorLogger;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import process.RunningProcessUtils;

import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.AppUtils;

import app.frog.launch.GameReadyChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import appcontext.AppContextHolder;

import app.util.DevicePerformance;

import game.engine.GameEngineRegistry;

public class FrogTaskStackManager {
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile FrogTaskStackManager sInstance;

    /**
     * Computed once when the class loads, so it does not follow later changes to the config or to
     * the device classification.
     */
    public static final int MAX_TASK_STACK = getMaxTaskStack();

    public static FrogTaskStackManager getInstance() {
        if (sInstance == null) {
            synchronized (FrogTaskStackManager.class) {
                if (sInstance == null) {
                    sInstance = new FrogTaskStackManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Slow devices, as judged by DevicePerformance.isSlowDevice, get slowDeviceMaxTaskCount; every
     * other device gets normalMaxTaskCount.
     */
    private static int getMaxTaskStack() {
        if (DevicePerformance.isSlowDevice()) {
            return MiniGamePreferenceUtil.getConfig().slowDeviceMaxTaskCount;
        }
        return MiniGamePreferenceUtil.getConfig().normalMaxTaskCount;
    }

    /**
     * The posted checks below go through this handler, so task counting and removal run on the
     * main thread in posting order.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());


    /**
     * Posts the cleanup only when isApkInstallUpdate reports a package update time that differs
     * from the stored one; otherwise it does nothing.
     */
    public void checkNeedCleanAllTaskWhenMainRestart() {
        if (isApkInstallUpdate(AppContextHolder.getContext())) {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    cleanAllGameTask();
                    ZtGameLog.e("Pengine", "开始清理所有的任务，当主进程重新启动");

                }
            });
        }

    }

    /**
     * 清理所有的游戏task
     */
    public void cleanAllGameTask() {
        // Uses the registry's current map rather than mTaskBaseActivitys, so entries added through
        // addTaskActivity are not covered here.
        cleanTaskByActivity(GameEngineRegistry.getInstance().getActivityProcessMap());

    }

    /**
     * 清理所有的task
     */
    public void cleanAllTask() {
        // Unlike cleanAllGameTask, this also covers entries added through addTaskActivity since
        // construction.
        cleanTaskByActivity(mTaskBaseActivitys);

    }

    /**
     * Maps a base activity class name to the process name that is killed along with its task; the
     * counting and cleaning methods look tasks up here by base activity class name.
     */
    private Map<String, String> mTaskBaseActivitys = new HashMap<>();

    /**
     * Field initializers run before this body, so the map and the handler exist even if the
     * registry lookup throws. A null GameReadyChecker makes requireNonNull throw, which is only
     * logged, so the map stays empty and no task is then counted or cleaned through it.
     */
    private FrogTaskStackManager() {
        try {
            Objects.requireNonNull(GameReadyChecker.getInstance());
            mTaskBaseActivitys.putAll(GameEngineRegistry.getInstance().getActivityProcessMap());
        } catch (Throwable e) {
            ZtGameLog.e("FrogTaskStackManager", e.getMessage());
        }
    }


    /**
     * 压入任务时检查并清理任务栈
     */
    public void appendTask(FrogTaskStackItem frogTaskStackItem) {
        // A null item is ignored. The item itself is never stored; it only triggers a check with
        // isAppend true.
        if (frogTaskStackItem == null) {
            return;
        }
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                checkAndCleanTask(true);
            }
        });

    }

    public void checkAndCleanTask(final boolean isAppend) {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // Without an app context the check is skipped.
                if (AppContextHolder.getContext() == null) {
                    return;
                }
                PackageManager pm = AppContextHolder.getContext().getPackageManager();
                ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
                int currentTaskStackSize = getRecentTaskSize(pm, am);
                // Traced with MAX_TASK_STACK 3: a count of 2 returns early, a count of 4 always
                // cleans, and a count of exactly 3 cleans only when isAppend is true, which only
                // appendTask passes.
                if (currentTaskStackSize < MAX_TASK_STACK) {
                    return;
                } else if (currentTaskStackSize > MAX_TASK_STACK || isAppend) {
                    cleanLastTask(pm, am);
                }

            }
        });
    }


    /**
     * 判断是否是跟新升级安装
     */
    public boolean isApkInstallUpdate(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            if (info == null) {
                return false;
            }
            // A missing stored value yields -1L, which differs from any real lastUpdateTime, so a
            // first run reads as an update.
            long currentInstallUpdateTime = AppUtils.getData(context, "lastInstallUpdatetime", -1L);
            // Runs after the stored value is read and before the comparison, whenever package info
            // was found.
            RunningProcessUtils.record(context);
            if (info.lastUpdateTime == currentInstallUpdateTime) {
                return false;
            } else {
                return true;

            }
        } catch (Exception e) {
            // Any failure, including NameNotFoundException from getPackageInfo, is reported and
            // treated as not an update.
            AppContextHolder.reportException(e);
        }
        return false;
    }

    public void onTaskBackground(String string) {
        // The argument is only checked for emptiness. As in onTaskForeground and popTask, the
        // posted runnable calls checkAndCleanTask, which posts again, so the count runs on a later
        // main-loop turn.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                checkAndCleanTask(false);
            }
        });
    }

    public void onTaskForeground(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                checkAndCleanTask(false);
            }
        });

    }

    /**
     * 任务弹出时检查任务栈
     */
    public void popTask(String taskID) {
        if (TextUtils.isEmpty(taskID)) {
            return;
        }
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                checkAndCleanTask(false);
            }
        });
    }


    /**
     * Works in two passes. It first collects every task whose base activity class is a key of
     * activitys, paired with its mapped process name, then finishes each collected task and kills
     * that process.
     */
    private void cleanTaskByActivity(Map<String, String> activitys) {
        if (AppContextHolder.getContext() == null) {
            return;
        }
        if (activitys == null || activitys.size() <= 0) {
            return;
        }
        PackageManager pm = AppContextHolder.getContext().getPackageManager();
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);

        ArrayList<Pair<ActivityManager.AppTask, String>> readyForCleanTask = new ArrayList();

        try {
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            for (ActivityManager.AppTask item : appTasks) {
                if (item != null && item.getTaskInfo() != null) {
                    ComponentName baseActivity = null;
                    // TaskInfo.baseActivity is read only from API 23 (M). On older devices, or
                    // when that field is null, the base intent is resolved against the package
                    // manager instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        baseActivity = item.getTaskInfo().baseActivity;
                    }
                    if (baseActivity == null) {
                        Intent baseIntent = item.getTaskInfo().baseIntent;
                        if (baseIntent != null) {
                            baseActivity = baseIntent.resolveActivity(pm);
                        }
                    }
                    if (baseActivity != null && activitys.containsKey(baseActivity.getClassName())) {
                        readyForCleanTask.add(Pair.create(item, activitys.get(baseActivity.getClassName())));
                        continue;
                    }

                }
            }
            for (int i = 0; i < readyForCleanTask.size(); i++) {
                ActivityManager.AppTask appTask = readyForCleanTask.get(i).first;
                if (appTask != null) {
                    String processName = readyForCleanTask.get(i).second;
                    ZtGameLog.v("FrogTaskStackManager", "开始清理" + readyForCleanTask.get(i).second);
                    appTask.finishAndRemoveTask();
                    killProcess(am, processName);
                }
            }
        } catch (Throwable e) {
            // A failure stops the remaining removals; tasks already finished stay finished.
            ErrorLogger.logError(e, new StringBuilder("cleanAllTask "), "FrogTaskStackManager");
        }

    }

    private void killProcess(ActivityManager am, String processName) {
        // No process is killed when no running process name matches.
        ActivityManager.RunningAppProcessInfo processInfo = getProcessInfo(am, processName);
        if (processInfo != null) {
            android.os.Process.killProcess(processInfo.pid);
            ZtGameLog.d("FrogTaskStackManager", "杀死进程:" + processName);
        }

    }

    /**
     * The first argument becomes the key that later lookups compare with a task's base activity
     * class name, and the second the process name to kill; an existing key is overwritten.
     */
    public void addTaskActivity(String packageName, String atyName) {
        if (mTaskBaseActivitys != null) {
            this.mTaskBaseActivitys.put(packageName, atyName);
        }
    }


    private ActivityManager.RunningAppProcessInfo getProcessInfo(ActivityManager am, String processName) {
        if (TextUtils.isEmpty(processName)) {
            return null;
        }

        if (am == null) {
            ZtGameLog.d("FrogTaskStackManager", "am is null");
            return null;
        }

        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();

        if (runningApps == null || runningApps.size() <= 0) {
            ZtGameLog.d("FrogTaskStackManager", "running app processInfo is null");
            return null;
        }
        try {
            for (ActivityManager.RunningAppProcessInfo item : runningApps) {
                if (item == null) {
                    continue;
                }
                // Only the part from the last colon onward, colon included, is compared. A process
                // "pkg:game1" yields ":game1", so processName must carry the leading colon to
                // match; names without a colon are skipped.
                int index = item.processName.lastIndexOf(":");
                if (index < 0 || index >= item.processName.length()) {
                    continue;
                }
                String itemName = item.processName.substring(index, item.processName.length());
                if (itemName.equals(processName)) {
                    return item;
                }
            }
        } catch (Throwable e) {
            // A process with a null name throws inside the loop, which ends the search with null.
            ErrorLogger.logError(e, new StringBuilder("killProcess "), "FrogTaskStackManager");
        }

        return null;
    }

    /**
     * 清理最后一个任务
     */
    public void cleanLastTask(PackageManager pm, ActivityManager am) {
        // Collects matching tasks in the order getAppTasks returns them, then finishes only those
        // at index MAX_TASK_STACK and beyond. With a cap of 3 and five matches, indexes 3 and 4
        // are finished and their processes killed, while the first three remain.
        ArrayList<Pair<ActivityManager.AppTask, String>> readyForCleanTask = new ArrayList();

        try {
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            for (ActivityManager.AppTask item : appTasks) {
                if (item != null && item.getTaskInfo() != null) {
                    ComponentName baseActivity = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        baseActivity = item.getTaskInfo().baseActivity;
                    }
                    if (baseActivity == null) {
                        Intent baseIntent = item.getTaskInfo().baseIntent;
                        if (baseIntent != null) {
                            baseActivity = baseIntent.resolveActivity(pm);
                        }
                    }
                    if (baseActivity != null && mTaskBaseActivitys.containsKey(baseActivity.getClassName())) {
                        readyForCleanTask.add(Pair.create(item, mTaskBaseActivitys.get(baseActivity.getClassName())));
                        continue;
                    }

                }
            }
            for (int i = MAX_TASK_STACK; i < readyForCleanTask.size(); i++) {
                ActivityManager.AppTask appTask = readyForCleanTask.get(i).first;
                String processName = readyForCleanTask.get(i).second;
                // taskDescription is read only for the log text; if it is null, this throws, is
                // caught below, and skips the remaining removals.
                ZtGameLog.v("FrogTaskStackManager", "开始清理" + processName + " " + appTask.getTaskInfo().taskDescription.getLabel());
                appTask.finishAndRemoveTask();
                killProcess(am, processName);
            }
        } catch (Throwable e) {
            ErrorLogger.logError(e, new StringBuilder("cleanLastTask"), "FrogTaskStackManager");
        }

    }


    /**
     * Counts tasks whose resolved base activity class is a key of mTaskBaseActivitys, using the
     * same API-level fallback as the cleaning methods. Null managers give 0, and a failure returns
     * the count reached so far.
     */
    public int getRecentTaskSize(PackageManager pm, ActivityManager am) {

        int count = 0;

        if (pm == null || am == null) {
            return count;
        }

        try {
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            if (appTasks == null || appTasks.size() <= 0) {
                return 0;
            }

            for (ActivityManager.AppTask item : appTasks) {
                if (item != null && item.getTaskInfo() != null) {
                    ComponentName baseActivity = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        baseActivity = item.getTaskInfo().baseActivity;
                    }
                    if (baseActivity == null) {
                        Intent baseIntent = item.getTaskInfo().baseIntent;
                        if (baseIntent != null) {
                            baseActivity = baseIntent.resolveActivity(pm);
                        }
                    }
                    if (baseActivity != null && mTaskBaseActivitys.containsKey(baseActivity.getClassName())) {
                        count += 1;
                    }

                }
            }
        } catch (Throwable e) {
            ErrorLogger.logError(e, new StringBuilder("getRecentTaskSize"), "FrogTaskStackManager");
        }

        return count;
    }

    /**
     * 通过appTask 获取当前app task所对应的ActivityManager.RunningAppProcessInfo
     */
    public ActivityManager.RunningAppProcessInfo getAppProcessInfoByAppTask(ActivityManager am, PackageManager pm, ActivityManager.AppTask appTask) {
        // Resolves the task's base activity the same way, maps its class name to a process name,
        // and returns getProcessInfo's match. Null inputs, an unmapped class or an exception give
        // null.
        int sdkInt = Build.VERSION.SDK_INT;
        if (am == null || pm == null || appTask == null) {
            return null;
        }
        try {
            if (appTask.getTaskInfo() == null) {
                return null;
            }
            ComponentName baseActivity = null;
            if (sdkInt >= Build.VERSION_CODES.M && appTask.getTaskInfo() != null) {
                baseActivity = appTask.getTaskInfo().baseActivity;
            }
            if (baseActivity == null) {
                Intent baseIntent = null;
                if (appTask.getTaskInfo() != null) {
                    baseIntent = appTask.getTaskInfo().baseIntent;
                }
                if (baseIntent != null) {
                    baseActivity = baseIntent.resolveActivity(pm);
                }
            }
            if (baseActivity != null) {

                if (TextUtils.isEmpty(baseActivity.getClassName())) {
                    return null;
                }

                String processName = mTaskBaseActivitys.get(baseActivity.getClassName());
                if (TextUtils.isEmpty(processName)) {
                    return null;
                }

                return getProcessInfo(am, processName);
            }
        } catch (Exception e) {
            ZtGameLog.e("FrogTaskStackManager", e.getMessage());
        }
        return null;
    }

    /**
     * 杀死appTask 所对应的进程
     */
    public void killProcessByAppTask(ActivityManager am, PackageManager pm, ActivityManager.AppTask appTask) {
        if (am == null || pm == null || appTask == null) {
            return;
        }
        try {
            // Goes through the singleton rather than this; since the constructor is private and
            // only getInstance calls it, that is the same instance.
            ActivityManager.RunningAppProcessInfo processInfo = FrogTaskStackManager.getInstance().getAppProcessInfoByAppTask(am, pm, appTask);
            if (processInfo != null) {
                android.os.Process.killProcess(processInfo.pid);
            }
        } catch (Exception e) {
            ZtGameLog.e("FrogTaskStackManager", e.getMessage());
        }
    }
}
