/*
 * Starts device-info collection and a follow-up request on the shared thread pool, in debug runs
 * only. execute hands a CollectRunnable to the pool, then a RequestRunnable whose outcome goes to
 * a CollectCallback. An outer catch swallows every error, so this task never fails the launch.
 * isAllowed always returns false. provideDependencies lists the tasks this one must follow, adding
 * NetworkPreInitTask when a marker file exists in the app's files directory, and provideConfigs
 * names GidDependencyTask.
 */
package com.velbeno.gifshow.init.tasks;

import android.app.Application;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import scheduler.AppContextHolder;
import com.velbeno.utility.CollectCallback;
import app.devinfo2.CommonUtils;
import app.device.DeviceInfo2;
import devinfo.CollectRunnable;
import devinfo.DeviceInfoCollector;
import devinfo.DeviceInfoCollectorHolder;
import devinfo.RequestRunnable;
import gid.GidDependencyTask;
import app.launch2.DefaultLaunchTask;
import app.runtime.IpcLogSink;
import launch.BaseLaunchTask;
import app.threads.ThreadPoolManager;
import util.AppUtils;

public final class EGidInitTask extends BaseInitTask {
    public static final EGidInitTask INSTANCE = new EGidInitTask();

    public EGidInitTask() {
    }

    @Override
    public List<BaseLaunchTask> provideConfigs() {
        return AppUtils.createArrayListOf(new BaseLaunchTask[]{GidDependencyTask.INSTANCE});
    }

    @Override
    public boolean isAllowed() {
        return false;
    }

    @Override
    public String getTaskName() {
        return "EGidInitTask";
    }

    @Override
    public void execute() {
        try {
            if (DeviceInfo2.debugEnabled) {
                Application application = DeviceInfo2.getApplication();
                String osName = DeviceInfo2.osName;
                AtomicBoolean started = DeviceInfoCollector.started;
                DeviceInfoCollector collector = DeviceInfoCollectorHolder.INSTANCE;
                Objects.requireNonNull(collector);
                try {
                    ThreadPoolManager pool = ThreadPoolManager.getInstance();
                    CollectRunnable collectRunnable = new CollectRunnable(collector, false, application, osName, null, null, "KWAI_COINGAME");
                    pool.executor.execute(collectRunnable);
                } catch (Throwable e) {
                    // If submitting the collect job fails, the latch is counted down so threads
                    // awaiting it are released. The error is rethrown only when throwOnError is
                    // set, and the outer catch then drops it.
                    collector.initLatch.countDown();
                    if (collector.throwOnError) {
                        throw e;
                    }
                }
                CollectCallback callback = new CollectCallback();
                AtomicBoolean startedAgain = DeviceInfoCollector.started;
                DeviceInfoCollector requestCollector = DeviceInfoCollectorHolder.INSTANCE;
                Objects.requireNonNull(requestCollector);
                try {
                    // compareAndSet lets only a caller that finds collecting false submit a
                    // request. While collecting stays true, further calls submit nothing.
                    if (requestCollector.collecting.compareAndSet(false, true)) {
                        ThreadPoolManager pool = ThreadPoolManager.getInstance();
                        RequestRunnable requestRunnable = new RequestRunnable(requestCollector, callback);
                        pool.executor.execute(requestRunnable);
                    }
                } catch (Throwable e) {
                    // A submission error is reported to the callback with code -2 instead of being
                    // thrown.
                    callback.onFailed(-2, CommonUtils.getErrorMessage(e));
                }
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public List<DependencyTask> provideDependencies() {
        File init_after_file = new File(AppContextHolder.context
                .getFilesDir(), "dfp_init_after");
        // With the marker file present, a runtime value is recorded and NetworkPreInitTask is
        // added. Without it, the list holds the same tasks minus that one.
        if (init_after_file.exists()) {
            IpcLogSink.putRuntimeValue("dfp_init_after_aegon", Boolean.TRUE);
            return AppUtils.createArrayListOf(new DependencyTask[]{WebPerformanceInitTask.INSTANCE, DFPPreInitTask.INSTANCE, DeviceInfoInitTask.INSTANCE, NetworkPreInitTask.INSTANCE, DefaultLaunchTask.INSTANCE});
        } else {
            return AppUtils.createArrayListOf(new DependencyTask[]{WebPerformanceInitTask.INSTANCE, DFPPreInitTask.INSTANCE, DeviceInfoInitTask.INSTANCE, DefaultLaunchTask.INSTANCE});
        }
    }
}
