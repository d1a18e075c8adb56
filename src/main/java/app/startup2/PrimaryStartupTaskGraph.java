package app.startup2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.holder.AppHolder;
import app.startup6.StartupConfig;
import app.startup6.TaskNode;

/**
 * The primary start-up graph (the launcher variant StartupAppDelegateA runs it): the process
 * flags and executors of the scheduler, and the task entries that buildTaskList names, each with
 * the tasks it waits for.
 */
public final class PrimaryStartupTaskGraph implements StartupConfig {
    private ExecutorService mComputeExecutor;
    private ExecutorService mIoExecutor;

    /**
     * The entries of this graph. The init tasks the other graphs name belong to other parts
     * and are not in the build yet, so this graph has none of them.
     */
    public List<TaskNode<? extends DependencyTask>> buildTaskList() {
        return new ArrayList<>();
    }

    @Override
    public boolean isMainProcess() {
        Context context = AppHolder.current;
        if (context == null) {
            return true;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    @Override
    public List<TaskNode<? extends DependencyTask>> getTasks() {
        return buildTaskList();
    }

    @Override
    public synchronized ExecutorService getComputeExecutor() {
        if (mComputeExecutor == null) {
            mComputeExecutor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        }
        return mComputeExecutor;
    }

    @Override
    public synchronized ExecutorService getIoExecutor() {
        if (mIoExecutor == null) {
            mIoExecutor = Executors.newCachedThreadPool();
        }
        return mIoExecutor;
    }

    /**
     * Devices that report themselves as low-RAM.
     */
    @Override
    public boolean isLowDevice() {
        Context context = AppHolder.current;
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    @Override
    public void prepare() {
    }
}
