/*
 * Runs the application-create startup step. It records which process launched, flushes tracing,
 * calls modules' pre-create hooks and adds lifecycle observers when flags allow, installs a crash
 * handler and marks launch stage 2. A secondary process then swaps in a different exception
 * handler and stops. The main process goes on to load the exception catcher, call modules'
 * post-create hooks, set up flags from the task list and possibly start a startup sampling thread.
 */
package com.velbeno.gifshow;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import catcher.ExceptionCatcher;

import com.google.gson.JsonObject;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.kwai.performance.monitor.base.MonitorManager$registerMonitorEventObserver$1;
import com.kwai.performance.monitor.base.Monitor_ApplicationKt$registerApplicationExtension$2;
import com.velbeno.gifshow.apm.crash.KwaiExcludeUncaughtExceptionHandler;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.StartupSampler;
import com.velbeno.utility.singleton.Singleton;

import config.AppConfig;
import config.DebugFlags;


import app.device.DeviceInfo2;

import feature.FeatureGate;

import launchtrace.Launch;
import launchtrace.Tracer;

import logging.DownloadLogger;

import metrics.Metrics;

import modules.ActivityCallbacks;
import modules.ActivityHolder;
import modules.AppModule;
import modules.ModuleRegistry;

import phase.AppPhase;

import process.CrashReportLog;
import process.ProcessInfo;

import sampling.FlagStore;

import tracing.TraceLevel;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Random;

public final class OnCreateStartupTask extends DependencyTask {
    @Override
    public String getTaskName() {
        return "OnCreateStartupTask";
    }

    @Override
    public void execute() {
        {
            LogManager2 lm = LogManagerHolder.logManager;
            JsonObject jsonObject = new JsonObject();
            // The report is a small JSON such as {"reason":1,"process":<name>}, stored as a user
            // parameter on the log manager.
            jsonObject.addProperty("reason", 1);
            ProcessInfo processInfo = ProcessInfo.INSTANCE;
            jsonObject.addProperty("process", ProcessInfo.getProcessName());
            String report = jsonObject.toString();
            DownloadLogger.logger.debug("ProcessLaunchTracker", "onProcessCreate : " + report);
            lm.setUserParam("process_launch_info", report);

            AppPhase phase = AppPhase.APP_PRE_CREATE;
            TraceLevel trace = TraceLevel.DEFAULT;
            Tracer.INSTANCE.flush();

            // Pre-create hooks run before activity callbacks and process lifecycle observers are
            // added; all of it is skipped when every flag is off.
            if (DebugFlags.enabled || DeviceInfo2.debugMode || FeatureGate.isEnabled()) {
                for (Map.Entry entry : ModuleRegistry.modules.entrySet()) {
                    ((AppModule) entry.getValue()).onApplicationPreCreate();
                }

                WeakReference<Activity> currentActivity = ActivityHolder.currentActivity;
                ModuleRegistry.getApplication().registerActivityLifecycleCallbacks(new ActivityCallbacks());

                LifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.get();
                processLifecycleOwner.getLifecycle()
                    .addObserver(new Monitor_ApplicationKt$registerApplicationExtension$2());
                processLifecycleOwner.getLifecycle()
                    .addObserver(new MonitorManager$registerMonitorEventObserver$1());
            }

            trace = TraceLevel.DEFAULT;
            // In a secondary process this handler is replaced again further down.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

            Launch.stage = 2;
            Launch.StageRecorder recorder = Launch.recorder;
            recorder.stageName = "appCreate";
            recorder.record();
            Metrics.INSTANCE.flush();
        }

        // Secondary processes return here, so post-create hooks, flag setup and sampling run only
        // in the main process.
        if (DeviceInfo2.otherProcess) {
            CrashReportLog.log("ExCatcher-flag", "other-proc-onCreate");
            Thread.setDefaultUncaughtExceptionHandler(new KwaiExcludeUncaughtExceptionHandler());
            return;
        }

        Singleton.get(ExceptionCatcher.class);

        if (DebugFlags.enabled || DeviceInfo2.debugMode || FeatureGate.isEnabled()) {
            try {
                // An IndexOutOfBoundsException from any hook ends the loop silently, so modules
                // later in the map miss onApplicationPostCreate while flag setup still runs.
                for (Map.Entry entry : ModuleRegistry.modules.entrySet()) {
                    ((AppModule) entry.getValue()).onApplicationPostCreate();
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
            FlagStore.init(AppConfig.taskList);
        }

        if (DeviceInfo2.debugMode) {
            DownloadLogger.logger.log("obiwan", "lifecycle", "onApplicationCreate");
        }

        {
            boolean enabled = StartupSampler.enabled;
            // Samples roughly one launch in a hundred.
            double v = new Random().nextDouble();
            // The branch below runs when v <= 0.01: v = 0.004 gives sampled false and starts a
            // SampleThread, while v = 0.5 skips it.
            boolean sampled = v > 0.01;
            if (!sampled) {
                if (StartupSampler.enabled) {
                    FlagStore.sampled = false;
                    FlagStore.forceSampled = false;
                }

                new StartupSampler.SampleThread().start();
            }
        }

        {
            AppPhase phase = AppPhase.APP_CREATE_POST;
            TraceLevel trace = TraceLevel.DEFAULT;
        }
    }
}
