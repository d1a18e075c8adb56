/*
 * Sets up the app's downloader and, when conditions allow, starts the Hodor download engine once.
 * execute always installs a DownloadManagerImpl. It then calls initHodor directly when the debug
 * flag is on, and otherwise only when DeviceInfo2.initialized is set and the downloader push
 * switch (default true) is on. initHodor settles any pending native-library preload, loads missing
 * native libraries on API 21–22, builds a shared DownloadConfig, wires the notifier and listeners,
 * sets product name and carrier codes, picks a log callback and initializes Hodor. The static
 * initialized flag and preloadTask are shared state, and the flag is set only after
 * Hodor.initialize returns.
 */
package com.velbeno.gifshow.init.tasks;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.facebook.datasource.FailureUtils;
import com.kwai.video.hodor.Hodor;
import com.kwai.video.hodor.HodorConfig;
import com.kwai.video.hodor.KlogObserver;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.download.peaktraffic.PeakTrafficMonitor;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.NativeLibraryLoader;
import com.velbeno.utility.TextUtils;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import abtest.AbTestConfig;
import channel.DownloadCallback;
import channel.DownloadLogTask;
import channel.DownloadScheduler;
import crash.CrashGuard;
import app.device.DeviceInfo2;
import download.DownloadManagerImpl;
import download.DownloadNotifier;
import download.KlogCallbackAdapter;
import downloader.DownloadConfig;
import app.download2.DownloadGlobals;
import downloader.DownloadProgressListeners;
import downloader.DownloadRegistry;
import downloader.ProgressListener;
import env.AppEnvInfo;
import app.launch2.InitScheduler;
import app.launch2.PriorityModuleTask;
import network.NetworkProvider;
import app.util7.SlowDeviceKt;
import result.KotlinResult;
import app.state2.StateController;
import app.storage2.CacheDirectories;
import app.storage2.StoragePaths;
import app.switches2.ExperimentClient;
import app.switches2.FeatureSwitches;

public final class DownloadManagerInitTask extends BaseInitTask {
    /**
     * Native libraries loaded by name, in this order, on API 21 and 22 when the preload task has
     * not already loaded them.
     */
    public static final String[] nativeLibs = new String[] {
            "c++_shared",
            "aegon",
            "hodor"
    };

    public static final DownloadManagerInitTask INSTANCE = new DownloadManagerInitTask();

    /**
     * Set only at the very end of initHodor, so a throw anywhere earlier leaves it false and a
     * later call repeats the whole setup.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Optional native-module preload; when null, initHodor skips both the cancel-or-wait step and
     * the API 21–22 library loading.
     */
    public static PriorityModuleTask preloadTask = null;

    public DownloadManagerInitTask() {
    }

    @Override
    public String getTaskName() {
        return "DownloadManagerInitTask";
    }

    @Override
    public boolean isAllowed() {
        return !DeviceInfo2.debugEnabled && !DeviceInfo2.initialized;
    }

    public final void initHodor() {
        // Returns at once after a completed run.
        if (initialized.get()) {
            return;
        }

        CrashGuard.install();

        CacheDirectories.instance
                .initialize();

        PriorityModuleTask task = preloadTask;
        if (task != null) {
            // An unstarted preload is cancelled: compareAndSet lets only one caller flip
            // cancelled, and cancel(false) does not interrupt a thread already running the future.
            if (!task.started.get()) {
                // Not started yet: cancel the pending preload
                if (task.cancelled.compareAndSet(false, true)) {
                    FutureTask<Object> future = task.pendingTask;
                    if (future != null) {
                        future.cancel(false);
                    }
                }
            } else {
                FutureTask<Object> future = task.pendingTask;
                // A missing future counts as not done, so the wait branch is entered; with no
                // future the result is a success holding null.
                if (future != null ? !future.isDone() : true) {
                    // Wait briefly for the running preload to finish
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Object result;
                    try {
                        FutureTask<Object> pending = task.pendingTask;
                        // Blocks at most 1000 ms; a timeout, cancellation or failure is caught and
                        // wrapped as a failure result instead of propagating.
                        result = KotlinResult.constructor_impl(pending != null ? pending.get(1000L, unit) : null);
                    } catch (Throwable t) {
                        result = KotlinResult.constructor_impl(FailureUtils.createFailure(t));
                    }
                    if (!KotlinResult.isSuccess_impl(result)) {
                        KotlinResult.exceptionOrNull_impl(result);
                    }
                }
            }
        }

        // Only API 21 and 22 load libraries here, and only when preloadTask exists; a load failure
        // is passed to CrashReporter.throwException.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            for (String module : nativeLibs) {
                PriorityModuleTask moduleTask = preloadTask;
                if (moduleTask != null && !moduleTask.isModuleLoaded(module)) {
                    try {
                        NativeLibraryLoader.load(module);
                    } catch (Throwable t) {
                        CrashReporter.throwException(t);
                    }
                }
            }
        }

        Application application = DeviceInfo2.getApplication();
        File cacheDir = StoragePaths.cacheDir;

        String productName = null;
        productName = "KWAI_COINGAME";
        HodorConfig.setOverseaProductName(productName);

        DownloadConfig aegonConfig = new DownloadConfig(null);
        aegonConfig.cacheDir = cacheDir;
        aegonConfig.application = application;
        // The same notifier is kept in the config and handed to StateController, so state changes
        // and download notifications share one object.
        DownloadNotifier notifier = (DownloadNotifier) (aegonConfig.notifier = new DownloadNotifier());
        // Publishing the config globally, and to PeakTrafficMonitor below, gives both the same
        // cacheDir and application.
        DownloadGlobals.config = aegonConfig;

        StateController.ControllerHolder.INSTANCE.listener = notifier;

        DownloadRegistry registry = DownloadRegistry.INSTANCE;
        ProgressListener progressListener = DownloadProgressListeners.INSTANCE;
        registry.listeners.add(progressListener);

        PeakTrafficMonitor.INSTANCE.config = aegonConfig;

        // Both stay "-2" unless the operator string is five or six characters, e.g. "31026" gives
        // MCC "310" and MNC "26"; a six-character operator gives a three-digit MNC.
        String MCC = "-2";
        String MNC = "-2";
        // Any exception while reading the operator leaves both codes at -2.
        try {
            String operator = NetworkProvider.getOperator();

            if (!TextUtils.isEmpty(operator) && (operator.length() == 5 || operator.length() == 6)) {
                MCC = operator.substring(0, 3);
                MNC = operator.substring(3);
            }
        } catch (Exception e) {
        }
        HodorConfig.setMCC(MCC);
        HodorConfig.setMNC(MNC);

        Context context = AppContextHolder.appContext;

        kotlin.jvm.functions.Function2 callback = null;
        // Slow devices, Samsung devices on API 22, and runs where the A/B flag drops player logs
        // all get DownloadCallback; every other case gets DownloadLogTask. A failure reading the
        // manufacturer counts as not Samsung.
        if (!SlowDeviceKt.isSlowDevice()) {
            boolean isSamsung = false;
            try {
                isSamsung = Build.MANUFACTURER.toUpperCase().contains("SAMSUNG");
            } catch (Exception e) {
            }
            if (!(isSamsung && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) && !AbTestConfig.isAbandonPlayerLog()) {
                callback = DownloadLogTask.INSTANCE;
            } else {
                callback = DownloadCallback.INSTANCE;
            }
        } else {
            callback = DownloadCallback.INSTANCE;
        }

        KlogObserver.KlogParam klogParam = new KlogObserver.KlogParam();
        klogParam.logCb = new KlogCallbackAdapter(callback);
        klogParam.logLevel = 2;
        // With console output off, Hodor logs reach only the adapter-wrapped callback.
        klogParam.isConsoleEnable = false;
        Hodor.initialize(context, klogParam, FailureUtils.hodorCallback);
        initialized.set(true);
    }

    @Override
    public void execute() {
        AppEnvInfo appEnvInfo = AppEnvInfo.INSTANCE;
        // The downloader is replaced on every run, even when the engine setup below is skipped.
        AppEnvInfo.downloader = new DownloadManagerImpl(new DownloadScheduler());

        // With the debug flag on, both the initialized check and the push switch are bypassed.
        if (!DeviceInfo2.debugEnabled) {
            if (!DeviceInfo2.initialized) {
                return;
            }
            FeatureSwitches featureSwitches = FeatureSwitches.INSTANCE;
            if (!ExperimentClient.getInstance()
                    .getBoolean(FeatureSwitches.PushSwitchKey.PUSH_PROC_INIT_DOWNLOADER.getKey(), true)) {
                return;
            }
        }

        initHodor();
    }
}
