/*
 * Runs the post-attach startup step. In the main process it resets the shared TaskScheduler and,
 * when any debug or feature flag is on, calls each registered module's post-attach hook. It then
 * logs the attach event in debug mode and reads a remote switch that decides whether a
 * process-track listener is registered.
 */
package com.velbeno.gifshow;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.utility.singleton.Singleton;

import config.DebugFlags;

import app.device.DeviceInfo2;

import feature.FeatureGate;

import logging.DownloadLogger;

import modules.AppModule;
import modules.ModuleRegistry;

import phase.AppPhase;

import process.ProcessTrackers;

import app.scheduler.TaskScheduler;

import tracing.TraceLevel;

import tracker.ProcessTrackListener;

import java.util.Map;

public final class LastStartupTask extends DependencyTask {
    @Override
    public String getTaskName() {
        return "LastStartupTask";
    }

    @Override
    public void execute() {
        if (!DeviceInfo2.otherProcess) {
            TaskScheduler scheduler = Singleton.get(TaskScheduler.class);
            scheduler.reset();
            // Any one of the three flags is enough; with all three off, no module gets
            // onApplicationPostAttachContext.
            if (DebugFlags.enabled || DeviceInfo2.debugMode || FeatureGate.isEnabled()) {
                for (Map.Entry entry : ModuleRegistry.modules.entrySet()) {
                    ((AppModule) entry.getValue()).onApplicationPostAttachContext();
                }
            }
        }

        if (DeviceInfo2.debugMode) {
            DownloadLogger.logger.log("obiwan", "lifecycle", "attachBaseContext");
        }

        {
            AppPhase phase = AppPhase.APP_ATTACH_POST;
            TraceLevel trace = TraceLevel.DEFAULT;
            // The switch defaults to false, so tracking stays off when the key is absent.
            boolean enable = SwitchManager.INSTANCE.getBoolean("enable_process_track", false);
            DownloadLogger.logger.debug("ProcessLaunchTracker", "enable process track : " + enable);
            if (enable) {
                ProcessTrackListener listener = new ProcessTrackListener();
                ProcessTrackers.register(listener);
                ProcessTrackers.unregister(listener);
            }
        }
    }
}
